/*
 * Opens settings by setting the shared MutableState to true; HideSettingsAction clears a
 * MutableState flag the same way.
 */
package com.branomex.fanqiedl

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ShowSettingsAction(private val showSettingsDelegate: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showSettingsDelegate.value = true
    }
}

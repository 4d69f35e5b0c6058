/*
 * Closes settings by writing false into the shared MutableState, which recomposes anything reading
 * that state.
 */
package com.branomex.fanqiedl

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class HideSettingsAction(private val showSettingsDelegate: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showSettingsDelegate.value = false
    }
}

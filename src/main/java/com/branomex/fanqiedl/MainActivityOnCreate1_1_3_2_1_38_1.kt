package com.branomex.fanqiedl

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreate1_1_3_2_1_38_1(private val showSettingsDelegate: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Setting the state true recomposes readers so the settings screen appears.
        showSettingsDelegate.value = true
    }
}

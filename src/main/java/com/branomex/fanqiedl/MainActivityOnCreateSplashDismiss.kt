/*
 * Callback that hides the splash by setting the shared showSplash state to false.
 */
package com.branomex.fanqiedl

import androidx.compose.runtime.MutableState

internal class MainActivityOnCreateSplashDismiss(
    private val showSplash: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSplash.value = false
    }
}

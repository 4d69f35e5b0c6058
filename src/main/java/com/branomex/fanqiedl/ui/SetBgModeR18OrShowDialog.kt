/*
 * Switches to the R18 background only if the user has already accepted it; otherwise it opens the
 * confirmation dialog and leaves the mode unchanged.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.viewmodel.MainUiState

internal class SetBgModeR18OrShowDialog(
    private val state: MainUiState,
    private val onBgModeChange: (BackgroundMode) -> Unit,
    private val showR18Dialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (state.r18Accepted) {
            onBgModeChange(BackgroundMode.R18)
        } else {
            writeShowR18Dialog(showR18Dialog, true)
        }
    }
}

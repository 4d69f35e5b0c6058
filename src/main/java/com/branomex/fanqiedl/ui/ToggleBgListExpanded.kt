/*
 * Holds small state accessors and a handler that flips whether the background list is expanded.
 */
package com.branomex.fanqiedl.ui

private fun readBgListExpanded(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
private fun writeBgListExpanded(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shared setter that SetBgModeR18OrShowDialog uses to open the R18 dialog.
 */
internal fun writeShowR18Dialog(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal class ToggleBgListExpanded(
    private val bgListExpanded: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Reads the value, then writes its inverse, so each call flips false to true and back.
        writeBgListExpanded(
            bgListExpanded,
            !readBgListExpanded(bgListExpanded),
        )
    }
}

/*
 * Flips a shared reorder flag on every tap, whatever the tap position.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** Toggles showReorder on tap. */
internal class ToggleReorderLambda(
    private val showReorder: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Readers of this state recompose after the write.
        showReorder.value = !showReorder.value
    }
}

/*
 * Adapts a no-argument dismiss callback into a tap handler and ignores the tap position.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.ui.geometry.Offset

internal class UpdateDialogOffsetDismiss(
    private val onDismiss: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        onDismiss()
    }
}

/*
 * A pointer-input block that waits for taps and calls onDismiss on each one, with
 * UpdateDialogOffsetDismiss discarding the tap position.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class UpdateDialogTapDetector(
    private val onDismiss: () -> Unit
) : UpdateDialogPointerBlock {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = UpdateDialogOffsetDismiss(onDismiss))
    }
}

/*
 * A pointer-input block that does nothing, so it handles no gestures.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.ui.input.pointer.PointerInputScope

internal class UpdateDialogEmptyPointerBlock : UpdateDialogPointerBlock {

    override suspend fun PointerInputScope.invoke() {
    }
}

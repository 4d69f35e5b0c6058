package com.branomex.fanqiedl.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** Gesture handling installed on the area around the home update dialog. */
internal interface UpdateDialogPointerBlock {
    /**
     * The extension receiver lets an implementation call Compose gesture detectors directly.
     */
    suspend fun PointerInputScope.invoke()
}

package com.branomex.fanqiedl.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Offset lambda that always yields a zero offset. */
internal object ZeroIntOffset : (Density) -> IntOffset {
    /**
     * Density is unused, so the content stays at its laid-out position.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(0, 0)
}

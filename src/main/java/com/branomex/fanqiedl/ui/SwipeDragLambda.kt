/*
 * Moves a swipe offset by each horizontal drag delta, clamped so it can reveal at most
 * actionWidthPx to the left and never pass its resting zero.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Invoke-style lambda for drag tracking: updates the animatable with coerced deltaX. */
internal class SwipeDragLambda(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val actionWidthPx: Float,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // snapTo suspends, so each drag event launches a coroutine in scope.
        scope.launch {
            // With actionWidthPx 200, an offset of -150 and a drag of -80 gives -230, which is
            // clamped to -200.
            val newOffset = (offsetX.value + dragAmount).coerceIn(-actionWidthPx, 0f)
            offsetX.snapTo(newOffset)
        }
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Settles the swipe: if past half threshold, animate to -actionWidthPx; otherwise bounce back to 0. */
internal class SwipeSettleAction(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val actionWidthPx: Float,
) : () -> Unit {
    override fun invoke() {
        // Each call launches its own coroutine, and a newer animateTo cancels one still running.
        scope.launch {
            // With actionWidthPx = 120, an offset of -70 is past -60 and opens; -50 springs back
            // to 0.
            if (offsetX.value < -actionWidthPx / 2) {
                offsetX.animateTo(-actionWidthPx)
            } else {
                offsetX.animateTo(0f)
            }
        }
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Animates the offset animatable back to 0f. */
internal suspend fun resetNodeOffset(offsetX: Animatable<Float, AnimationVector1D>) {
    // This suspends until the animation ends or is cancelled by another animation on offsetX.
    offsetX.animateTo(0f)
}

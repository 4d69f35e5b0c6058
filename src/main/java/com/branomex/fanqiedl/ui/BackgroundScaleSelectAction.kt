package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.BackgroundScale

/** Selects a BackgroundScale option — calls onBackgroundScaleChange with the scale value. */
internal class BackgroundScaleSelectAction(
    private val onBackgroundScaleChange: (BackgroundScale) -> Unit,
    private val scale: BackgroundScale,
) : () -> Unit {
    override fun invoke() {
        // Passes the scale captured at construction, so one instance always selects the same
        // option.
        onBackgroundScaleChange(scale)
    }
}

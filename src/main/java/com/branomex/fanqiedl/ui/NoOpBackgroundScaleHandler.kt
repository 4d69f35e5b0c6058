package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.BackgroundScale

/** No-op lambda for default parameters that take a single BackgroundScale arg. */
internal object NoOpBackgroundScaleHandler : (BackgroundScale) -> Unit {
    /**
     * The scale is ignored; it stands in for an absent handler.
     */
    override fun invoke(p: BackgroundScale) {}
}

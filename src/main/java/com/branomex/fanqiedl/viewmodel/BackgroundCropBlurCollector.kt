package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies each emitted Float into backgroundCropBlur as is, with no clamping or range check.
 */
class BackgroundCropBlurCollector(private val viewModel: MainViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // update retries the copy if another writer changes the state at the same time.
        viewModel._ui.update { it.copy(backgroundCropBlur = value) }
    }
}

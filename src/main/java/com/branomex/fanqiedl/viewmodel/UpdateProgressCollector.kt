package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies each emitted Float into updateDownloadProgress as is, with no range check.
 */
class UpdateProgressCollector(private val viewModel: MainViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Fed from updater.progress, in whatever scale the updater emits.
        viewModel._ui.update { it.copy(updateDownloadProgress = value) }
    }
}

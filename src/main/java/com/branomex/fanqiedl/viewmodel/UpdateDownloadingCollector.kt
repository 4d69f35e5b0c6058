package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UpdateDownloadingCollector(private val viewModel: MainViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Read before the update so the stop transition, true then false, can be detected.
        val wasDownloading = viewModel._ui.value.updateDownloading
        // Two separate updates, so an observer can briefly see downloading stopped while
        // updateCancelling is still set.
        viewModel._ui.update { it.copy(updateDownloading = value) }
        // Once a running update download stops, clear the related flag as well.
        if (wasDownloading && !value) viewModel._ui.update { it.copy(updateCancelling = false) }
    }
}

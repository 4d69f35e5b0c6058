package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * A null emission clears selectedCustomBgId rather than keeping the old value.
 */
class OptionalSelectedBgCollector(private val viewModel: MainViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Fed from settings.selectedCustomBg, so clearing the saved choice clears the UI too.
        viewModel._ui.update { it.copy(selectedCustomBgId = value) }
    }
}

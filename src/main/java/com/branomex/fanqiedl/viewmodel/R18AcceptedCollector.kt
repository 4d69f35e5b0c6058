package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each emitted flag into the UI state as r18Accepted; nothing else in the state changes.
 */
class R18AcceptedCollector(private val viewModel: MainViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Fed from settings.r18Accepted, so the flag follows the stored value.
        viewModel._ui.update { it.copy(r18Accepted = value) }
    }
}

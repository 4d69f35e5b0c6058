/*
 * Writes each emitted non-null id into the UI state's selectedCustomBgId, replacing any previous
 * selection.
 */
package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SelectedBgCollector(private val viewModel: MainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._ui.update { it.copy(selectedCustomBgId = value) }
    }
}

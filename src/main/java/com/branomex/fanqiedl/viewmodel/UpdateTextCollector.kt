/*
 * Copies each emitted string into the UI state's updateText, replacing the previous text, while
 * other fields stay unchanged.
 */
package com.branomex.fanqiedl.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UpdateTextCollector(private val viewModel: MainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._ui.update { it.copy(updateText = value) }
    }
}

/*
 * Mirrors each emitted BackgroundScale into the backgroundScale field of MainViewModel's _ui
 * state, leaving every other field unchanged.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BackgroundScale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BackgroundScaleCollector(private val viewModel: MainViewModel) : FlowCollector<BackgroundScale> {
    override suspend fun emit(value: BackgroundScale) {
        viewModel._ui.update { it.copy(backgroundScale = value) }
    }
}

/*
 * Each emitted list replaces customBackgrounds in the UI state. If selectedCustomBgId is set but
 * matches no id in the list, both the stored settings and the state fall back to DEFAULT mode with
 * the default API and no selection. The check and the reset read one state snapshot inside a
 * single _ui.update, so an empty list clears any selection.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.CustomBackground
import com.branomex.fanqiedl.data.DefaultNodes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CustomBackgroundsCollector(private val viewModel: MainViewModel) : FlowCollector<List<CustomBackground>> {
    override suspend fun emit(value: List<CustomBackground>) {
        viewModel._ui.update { state ->
            val selectedId = state.selectedCustomBgId
            // The selected custom background was removed: fall back to the default background.
            if (selectedId != null && value.none { it.id == selectedId }) {
                // The update lambda can rerun if _ui changes concurrently, so these two settings
                // writes may repeat with the same fixed values.
                viewModel.container.settings.setBackground(BackgroundMode.DEFAULT, "", "")
                viewModel.container.settings.setSelectedCustomBg(null)
                state.copy(
                    customBackgrounds = value,
                    selectedCustomBgId = null,
                    backgroundMode = BackgroundMode.DEFAULT,
                    backgroundApi = DefaultNodes.DEFAULT_BACKGROUND_API
                )
            } else {
                state.copy(customBackgrounds = value)
            }
        }
    }
}

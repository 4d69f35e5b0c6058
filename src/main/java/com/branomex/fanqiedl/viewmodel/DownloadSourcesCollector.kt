/*
 * Publishes the emitted download sources with DefaultNodes.DOWNLOAD_SOURCES appended after them,
 * so the built-ins always appear, even for an empty list, and duplicates are kept.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.DefaultNodes
import com.branomex.fanqiedl.data.DownloadSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DownloadSourcesCollector(private val viewModel: MainViewModel) : FlowCollector<List<DownloadSource>> {
    override suspend fun emit(value: List<DownloadSource>) {
        viewModel._ui.update { state ->
            state.copy(
                downloadSources = value + DefaultNodes.DOWNLOAD_SOURCES
            )
        }
    }
}

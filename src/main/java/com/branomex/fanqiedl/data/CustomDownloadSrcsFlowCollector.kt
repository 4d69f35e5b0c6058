/*
 * Reads the raw keyCustomDownloadSrcs value from each Preferences snapshot, passes it to
 * settings.parseDownloadSources even when it is null, and emits the resulting list downstream.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CustomDownloadSrcsFlowCollector(
    private val downstream: FlowCollector<List<DownloadSource>>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val raw = value[settings.keyCustomDownloadSrcs]
        downstream.emit(settings.parseDownloadSources(raw))
    }
}

/*
 * Exposes the custom download sources as a Flow of DownloadSource lists; each preferences emission
 * is parsed by CustomDownloadSrcsFlowCollector before it reaches the collector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomDownloadSrcsFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<List<DownloadSource>> {

    override suspend fun collect(collector: FlowCollector<List<DownloadSource>>) {
        source.collect(
            CustomDownloadSrcsFlowCollector(collector, settings)
        )
    }
}

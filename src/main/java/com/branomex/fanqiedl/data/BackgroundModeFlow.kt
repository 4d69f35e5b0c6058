/*
 * Exposes the background mode setting as a Flow of BackgroundMode; collecting it collects the
 * preferences source and decodes every snapshot through BackgroundModeFlowCollector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackgroundModeFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<BackgroundMode> {

    override suspend fun collect(collector: FlowCollector<BackgroundMode>) {
        source.collect(
            BackgroundModeFlowCollector(collector, settings)
        )
    }
}

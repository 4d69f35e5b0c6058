/*
 * Exposes the keyBgApi setting as a Flow of String, with one value per preferences snapshot, by
 * wrapping the collector in BgApiFlowCollector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BgApiFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            BgApiFlowCollector(collector, settings)
        )
    }
}

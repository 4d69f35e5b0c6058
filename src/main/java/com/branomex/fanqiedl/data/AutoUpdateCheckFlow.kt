/*
 * Exposes the auto-update-check setting as a cold Flow of Boolean: each collection subscribes to
 * the preferences source and maps every snapshot through AutoUpdateCheckFlowCollector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateCheckFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            AutoUpdateCheckFlowCollector(collector, settings)
        )
    }
}

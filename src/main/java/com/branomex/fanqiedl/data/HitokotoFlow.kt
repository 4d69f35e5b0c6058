/*
 * Exposes the hitokoto setting as a Flow of String; each collection subscribes to the preferences
 * source through HitokotoFlowCollector and emits once per snapshot.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HitokotoFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            HitokotoFlowCollector(collector, settings)
        )
    }
}

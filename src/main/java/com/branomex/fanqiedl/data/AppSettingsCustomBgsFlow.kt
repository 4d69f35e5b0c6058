/*
 * Adapts the upstream preferences flow into a Flow of custom-background lists, wrapping each
 * downstream collector in AppSettingsCustomBgsCollector so parsing happens per emission.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsCustomBgsFlow(
    private val flow: Flow<Preferences>,
    private val settings: AppSettings,
) : Flow<List<CustomBackground>> {
    override suspend fun collect(collector: FlowCollector<List<CustomBackground>>) {
        // Parsing runs in the collecting coroutine for every upstream snapshot, with no caching.
        flow.collect(AppSettingsCustomBgsCollector(collector, settings))
    }
}

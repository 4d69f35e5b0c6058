/*
 * Presents the R18 acceptance setting as a Flow<Boolean>, routing every upstream preferences
 * snapshot through AppSettingsR18Collector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsR18Flow(
    private val flow: Flow<Preferences>,
    private val settings: AppSettings,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Exceptions and cancellation from the upstream flow reach the caller unchanged.
        flow.collect(AppSettingsR18Collector(collector, settings))
    }
}

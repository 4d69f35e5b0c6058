/*
 * Exposes the selected custom-background setting as a Flow<String?>, delegating each upstream
 * snapshot to AppSettingsSelectedBgCollector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsSelectedBgFlow(
    private val flow: Flow<Preferences>,
    private val settings: AppSettings,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collection of this flow starts its own collection of the preferences flow.
        flow.collect(AppSettingsSelectedBgCollector(collector, settings))
    }
}

/*
 * Exposes the background-image setting as a Flow<String> by collecting the upstream preferences
 * flow through AppSettingsBgImageCollector.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsBgImageFlow(
    private val flow: Flow<Preferences>,
    private val settings: AppSettings,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect call subscribes to the upstream flow anew, and each snapshot is emitted
        // even when the image value is unchanged.
        flow.collect(AppSettingsBgImageCollector(collector, settings))
    }
}

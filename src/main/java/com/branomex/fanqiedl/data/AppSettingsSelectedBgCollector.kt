/*
 * Forwards the selected custom-background value from each preferences snapshot, keeping null when
 * nothing is stored.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsSelectedBgCollector(
    private val downstream: FlowCollector<String?>,
    private val settings: AppSettings,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Unlike the background-image collector, null is passed on rather than replaced with an
        // empty string.
        downstream.emit(value[settings.keySelectedCustomBg])
    }
}

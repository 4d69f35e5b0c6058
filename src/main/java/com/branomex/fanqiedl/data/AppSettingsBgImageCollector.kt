/*
 * Maps each DataStore Preferences snapshot to the stored background-image string and forwards it
 * downstream.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsBgImageCollector(
    private val downstream: FlowCollector<String>,
    private val settings: AppSettings,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is emitted as an empty string, so downstream never sees null.
        downstream.emit(value[settings.keyBgImage].orEmpty())
    }
}

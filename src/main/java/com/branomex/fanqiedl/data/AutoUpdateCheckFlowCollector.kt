/*
 * Turns each Preferences snapshot into one Boolean for the downstream collector by reading the
 * string under keyAutoUpdateCheck, so an absent key or "1" both yield true.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateCheckFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val raw = value[settings.keyAutoUpdateCheck]
        // Enabled unless explicitly stored as "0"
        downstream.emit(raw != "0")
    }
}

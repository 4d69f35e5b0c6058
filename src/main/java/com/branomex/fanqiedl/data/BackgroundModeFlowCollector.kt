/*
 * Decodes the keyBgMode string of each Preferences snapshot through BackgroundMode.fromStorage,
 * which receives null when the key is absent.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BackgroundModeFlowCollector(
    private val downstream: FlowCollector<BackgroundMode>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(BackgroundMode.fromStorage(value[settings.keyBgMode]))
    }
}

/*
 * Passes the keyLastGood value of each Preferences snapshot straight downstream with no default,
 * so an unset key emits null.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastGoodFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[settings.keyLastGood])
    }
}

/*
 * Forwards the keyBgApi string of each Preferences snapshot downstream and substitutes an empty
 * string when the key is unset.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BgApiFlowCollector(
    private val downstream: FlowCollector<String>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[settings.keyBgApi] ?: "")
    }
}

/*
 * Converts each preferences snapshot into a Boolean telling whether the R18 key holds exactly the
 * string "1".
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsR18Collector(
    private val downstream: FlowCollector<Boolean>,
    private val settings: AppSettings,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key or any other value, such as "0" or "true", yields false.
        downstream.emit(value[settings.keyR18Accepted] == "1")
    }
}

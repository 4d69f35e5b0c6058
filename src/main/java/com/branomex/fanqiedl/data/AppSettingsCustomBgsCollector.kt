/*
 * Turns each preferences snapshot into a list of custom backgrounds by handing the raw stored
 * value to settings.parseCustomBgs.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsCustomBgsCollector(
    private val downstream: FlowCollector<List<CustomBackground>>,
    private val settings: AppSettings,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The read value is null when the key is absent, and parseCustomBgs receives it as is.
        downstream.emit(settings.parseCustomBgs(value[settings.keyCustomBgs]))
    }
}

/*
 * Emits whether hiding R18 content is enabled, once per upstream preferences snapshot.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsR18HiddenFlow(
	private val upstream: Flow<Preferences>,
	private val settings: AppSettings
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Only the exact string "1" counts as true; a missing key or any other value gives false.
		upstream.collect { prefs ->
			collector.emit(prefs[settings.keyR18HiddenEnabled] == "1")
		}
	}
}

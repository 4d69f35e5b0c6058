/*
 * Turns each preferences snapshot from upstream into a BackgroundScale, emitting once per
 * snapshot.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsBgScaleFlow(
	private val upstream: Flow<Preferences>,
	private val settings: AppSettings
) : Flow<BackgroundScale> {
	override suspend fun collect(collector: FlowCollector<BackgroundScale>) {
		// The raw stored string, or null when the key is absent, is handed to
		// BackgroundScale.fromStorage to decode.
		upstream.collect { prefs ->
			collector.emit(BackgroundScale.fromStorage(prefs[settings.keyBgScale]))
		}
	}
}

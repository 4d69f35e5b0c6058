/*
 * Maps each upstream preferences snapshot to the stored crop-blur amount as a Float, emitting once
 * per snapshot.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsBgCropBlurFlow(
	private val upstream: Flow<Preferences>,
	private val settings: AppSettings
) : Flow<Float> {
	override suspend fun collect(collector: FlowCollector<Float>) {
		// A missing key or text that does not parse as a float, such as "abc", yields 0f.
		upstream.collect { prefs ->
			collector.emit(prefs[settings.keyBgCropBlur]?.toFloatOrNull() ?: 0f)
		}
	}
}

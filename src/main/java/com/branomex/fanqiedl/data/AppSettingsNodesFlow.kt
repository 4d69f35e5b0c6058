/*
 * Emits the parsed node configuration list for each preferences snapshot from upstream.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsNodesFlow(
	private val upstream: Flow<Preferences>,
	private val settings: AppSettings
) : Flow<List<NodeConfig>> {
	override suspend fun collect(collector: FlowCollector<List<NodeConfig>>) {
		// The stored string, which is null when unset, goes to AppSettings.parseNodes, and its
		// result is emitted as is.
		upstream.collect { prefs ->
			collector.emit(AppSettings.parseNodes(prefs[settings.keyNodes]))
		}
	}
}

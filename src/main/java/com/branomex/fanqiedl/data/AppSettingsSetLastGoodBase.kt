/*
 * Records or clears the last good base URL inside a preferences edit.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.MutablePreferences

internal class AppSettingsSetLastGoodBase(
	private val base: String?,
	private val settings: AppSettings
) {
	suspend operator fun invoke(prefs: MutablePreferences) {
		// Null, empty or whitespace-only input removes the key; otherwise the URL is stored
		// normalized.
		if (!base.isNullOrBlank()) prefs[settings.keyLastGood] = DefaultNodes.normalizeBaseUrl(base)
		else prefs.remove(settings.keyLastGood)
	}
}

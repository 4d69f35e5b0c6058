/*
 * Stores or clears the selected custom background id within a preferences edit.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.MutablePreferences

internal class AppSettingsSetSelectedCustomBg(
	private val id: String?,
	private val settings: AppSettings
) {
	suspend operator fun invoke(prefs: MutablePreferences) {
		// A null or blank id removes the key; any other id is stored unchanged.
		if (!id.isNullOrBlank()) prefs[settings.keySelectedCustomBg] = id
		else prefs.remove(settings.keySelectedCustomBg)
	}
}

/*
 * Resets the custom download source list to the serialized default mirrors and marks mirror setup
 * as done, inside a preferences edit.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.MutablePreferences

internal class AppSettingsEnsureDefaultMirrors(
	private val settings: AppSettings
) {
	/**
	 * Any existing custom sources are replaced, not merged.
	 */
	suspend operator fun invoke(prefs: MutablePreferences) {
		// 强制写入默认镜像列表
		prefs[settings.keyCustomDownloadSrcs] = settings.serializeDownloadSources(DefaultNodes.DEFAULT_MIRRORS)

		prefs[settings.keyMirrorInit] = "1"
	}
}

/*
 * Hands the picked image Uri to the background image store and returns its string result.
 */
package com.branomex.fanqiedl.viewmodel

import android.net.Uri

internal suspend fun importLocalBackgroundPath(model: MainViewModel, uri: Uri): String = model.container.backgroundImages.saveFromUri(uri)

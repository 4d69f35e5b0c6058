/*
 * Wraps the dialog text objects into bodies of the two shapes their callers take: row-scoped
 * button content and plain no-receiver composables.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.Composable

// Bodies for ComposableSingletons.DialogsKt, under the names its fields pass; RowScope ones go
// through row() as in ComposableSingletonsSettingsScreenBodies.kt.
internal val DownloadButtonTextBody = row { with(DownloadButtonText) { invoke() } }
/**
 * DownloadingText, the options title and the chapter-range texts take no row receiver, so each is
 * a plain composable lambda that calls the object.
 */
internal val DownloadingTextBody: @Composable () -> Unit = { DownloadingText() }
/**
 * Inside with(...), invoke() is resolved against both the object and the RowScope receiver of the
 * row lambda.
 */
internal val OkTextBody = row { with(OkText) { invoke() } }
internal val OnlineReadTextBody = row { with(OnlineReadText) { invoke() } }
internal val CloseTextBody = row { with(CloseText) { invoke() } }
internal val StartButtonTextBody = row { with(StartButtonText) { invoke() } }
internal val CancelSecondaryTextBody = row { with(CancelSecondaryText) { invoke() } }
internal val DownloadOptionsTitleBody: @Composable () -> Unit = { DownloadOptionsTitle() }
internal val StartChapterTextBody: @Composable () -> Unit = { StartChapterText() }
internal val EndChapterTextBody: @Composable () -> Unit = { EndChapterText() }
internal val CancelPrimaryTextBody = row { with(CancelPrimaryText) { invoke() } }

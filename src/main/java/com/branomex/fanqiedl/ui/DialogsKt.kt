package com.branomex.fanqiedl.ui

import androidx.compose.runtime.Composable

// Bodies for ComposableSingletons.DialogsKt, under the names its fields pass; RowScope ones go
// through row() as in ComposableSingletonsSettingsScreenBodies.kt.
internal val DialogsKt1 = row { with(DownloadButtonText) { invoke() } }
internal val DialogsKt2: @Composable () -> Unit = { DownloadingText() }
internal val DialogsKt3 = row { with(OkText) { invoke() } }
internal val DialogsKt4 = row { with(OnlineReadText) { invoke() } }
internal val DialogsKt5 = row { with(CloseText) { invoke() } }
internal val DialogsKt6 = row { with(StartButtonText) { invoke() } }
internal val DialogsKt7 = row { with(CancelSecondaryText) { invoke() } }
internal val DialogsKt8: @Composable () -> Unit = { DownloadOptionsTitle() }
internal val DialogsKt9: @Composable () -> Unit = { StartChapterText() }
internal val DialogsKt10: @Composable () -> Unit = { EndChapterText() }
internal val DialogsKt11 = row { with(CancelPrimaryText) { invoke() } }

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.branomex.fanqiedl.ui.theme.textPrimary

// 对话框的按钮标签与标题（ComposableSingletons.DialogsKt 包装的也是它们）
internal val DialogsKt1: @Composable RowScope.() -> Unit = { with(DownloadButtonText) { invoke() } }
internal val DialogsKt2: @Composable () -> Unit = { DownloadingText() }
internal val DialogsKt3: @Composable RowScope.() -> Unit = { with(OkText) { invoke() } }
internal val DialogsKt4: @Composable RowScope.() -> Unit = { with(OnlineReadText) { invoke() } }
internal val DialogsKt5: @Composable RowScope.() -> Unit = { with(CloseText) { invoke() } }
internal val DialogsKt6: @Composable RowScope.() -> Unit = { with(StartButtonText) { invoke() } }
internal val DialogsKt7: @Composable RowScope.() -> Unit = { with(CancelSecondaryText) { invoke() } }
internal val DialogsKt8: @Composable () -> Unit = { DownloadOptionsTitle() }
internal val DialogsKt9: @Composable () -> Unit = { StartChapterText() }
internal val DialogsKt10: @Composable () -> Unit = { EndChapterText() }
internal val DialogsKt11: @Composable RowScope.() -> Unit = { with(CancelPrimaryText) { invoke() } }

// 放在这里而非 Dialogs.kt：那里不能有无捕获的可组合 lambda
internal val DownloadDoneTitle: @Composable () -> Unit = {
    Text("下载完成", color = textPrimary, fontWeight = FontWeight.SemiBold)
}

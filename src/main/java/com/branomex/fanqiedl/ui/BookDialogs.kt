package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary
import com.branomex.fanqiedl.viewmodel.MainUiState

/**
 * Shared by all four dialogs so they share one shape and background.
 */
private val DialogShape = RoundedCornerShape(16.dp)
private val DialogColor = Color(0xE61A1A20)

@Composable
fun BookDetailDialog(book: MainUiState, onDownload: () -> Unit, onDismiss: () -> Unit, onRead: () -> Unit) {
    // d stays null while the detail loads. The title then falls back to the selected search
    // result, and the body shows a spinner.
    val d = book.detail
    // Download stays disabled until the chapter list is filled, since an empty catalogue gives
    // nothing to download.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDownload, enabled = book.chapters.isNotEmpty()) { ComposableSingletons.DialogsKt.downloadButtonText(this, currentComposer, 0) } },
        dismissButton = {
            Row {
                TextButton(onRead) { ComposableSingletons.DialogsKt.onlineReadText(this, currentComposer, 0) }
                TextButton(onDismiss) { ComposableSingletons.DialogsKt.closeText(this, currentComposer, 0) }
            }
        },
        title = { Text(d?.title ?: book.selected?.title.orEmpty(), color = textPrimary) },
        text = {
            if (d == null) {
                CircularProgressIndicator()
            } else {
                // Scrolls so that a long abstract cannot push the chapter count out of the dialog.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Text(d.author, color = textSecondary)
                    Text(d.abstract, Modifier.padding(vertical = 8.dp), textPrimary)
                    Text("共 ${book.chapters.size} 章", color = textSecondary)
                }
            }
        },
        shape = DialogShape,
        containerColor = DialogColor,
    )
}

@Composable
fun DownloadOptionsDialog(book: MainUiState, onConfirm: (IntRange) -> Unit, onDismiss: () -> Unit) {
    // Remembered without a key, so start and end keep the values from when the dialog first
    // composed, even if chapters change later.
    var start by remember { mutableStateOf("1") }
    var end by remember { mutableStateOf("${book.chapters.size}") }
    // The number keyboard is only a hint and non-digit text can still be typed, which is why
    // parsing falls back to 0.
    val number = KeyboardOptions(keyboardType = KeyboardType.Number)
    // The range is 1-based and inclusive as typed. For example, the defaults give 1..120 for a
    // 120-chapter book.
    AlertDialog(
        onDismissRequest = onDismiss,
        // 不是数字按 0 处理，由 view model 拒绝无效范围
        confirmButton = { TextButton({ onConfirm((start.toIntOrNull() ?: 0)..(end.toIntOrNull() ?: 0)) }) { ComposableSingletons.DialogsKt.startButtonText(this, currentComposer, 0) } },
        dismissButton = { TextButton(onDismiss) { ComposableSingletons.DialogsKt.cancelSecondaryText(this, currentComposer, 0) } },
        title = { ComposableSingletons.DialogsKt.downloadOptionsTitle(currentComposer, 0) },
        text = {
            Column {
                Text("共 ${book.chapters.size} 章", color = textSecondary)
                OutlinedTextField(start, { start = it }, label = { ComposableSingletons.DialogsKt.startChapterText(currentComposer, 0) }, singleLine = true, keyboardOptions = number)
                OutlinedTextField(end, { end = it }, label = { ComposableSingletons.DialogsKt.endChapterText(currentComposer, 0) }, singleLine = true, keyboardOptions = number)
            }
        },
        shape = DialogShape,
        containerColor = DialogColor,
    )
}

// 点外部只是隐藏，下载继续；取消才停止
@Composable
fun DownloadProgressDialog(progress: MainUiState, onHide: () -> Unit, onCancel: () -> Unit) {
    // Before the first progress update this shows 0 / 0.
    val (done, total) = progress.downloadProgress ?: (0 to 0)
    AlertDialog(
        onDismissRequest = onHide,
        confirmButton = { TextButton(onCancel) { ComposableSingletons.DialogsKt.cancelPrimaryText(this, currentComposer, 0) } },
        title = { ComposableSingletons.DialogsKt.downloadingText(currentComposer, 0) },
        text = {
            Column {
                Text(progress.detail?.title ?: progress.selected?.title.orEmpty(), color = textPrimary)
                // The total > 0 guard avoids dividing 0 by 0. For example, 3 of 12 done gives
                // 0.25.
                LinearProgressIndicator(
                    { if (total > 0) done.toFloat() / total else 0f },
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                )
                Text("已完成 $done / $total 章", color = textSecondary)
            }
        },
        shape = DialogShape,
        containerColor = DialogColor,
    )
}

@Composable
fun DownloadResultDialog(result: MainUiState, onDismiss: () -> Unit) {
    // A null downloadResult shows an empty path after the label.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { ComposableSingletons.DialogsKt.okText(this, currentComposer, 0) } },
        title = { Text("下载完成", color = textPrimary, fontWeight = FontWeight.SemiBold) },
        text = { Text("已保存到：\n${result.downloadResult.orEmpty()}", color = textPrimary) },
        shape = DialogShape,
        containerColor = DialogColor,
    )
}

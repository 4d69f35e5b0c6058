/*
 * Builds the home screen: a title bar with web search, update check and settings buttons, a
 * tappable quote line, the query row and the paged book list. It also shows a bottom update card
 * over a scrim. State comes in through MainUiState and actions go out through the callbacks. The
 * card's pointer block, progress display and button set all switch on updateDownloading.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.R
import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.ui.theme.glassTextSecondary
import com.branomex.fanqiedl.ui.theme.scrim
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary
import com.branomex.fanqiedl.viewmodel.MainUiState

// 本文件不能有无捕获的可组合 lambda：编译器会为它生成 ComposableSingletons$SearchScreenKt，与手写的同名类冲突
@Composable
fun SearchScreen(
    state: MainUiState,
    searchText: (String) -> Unit,
    onBookClick: (BookSummary) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onCheckUpdate: () -> Unit,
    gotoUpdate: () -> Unit,
    closeUpdate: () -> Unit,
    onCancelUpdate: () -> Unit,
    onWebSearch: () -> Unit,
    onLoadMore: () -> Unit,
    onRefreshHotWords: () -> Unit,
) {
    // The root Box holds the main column and, layered above it, the update scrim and card.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The app name takes all width left over by the three header buttons.
                Text(stringResource(R.string.app_name), Modifier.weight(1f), textPrimary, 22.sp, fontWeight = FontWeight.Bold)
                TextButton(onWebSearch, content = ComposableSingletons.SearchScreenKt.webPageLabel)
                TextButton(onCheckUpdate, content = ComposableSingletons.SearchScreenKt.updateLabel)
                IconButton(onSettings, content = ComposableSingletons.SearchScreenKt.settingsIcon)
            }
            // The hitokoto line is capped at two lines, and tapping it calls onRefreshHotWords.
            Text(state.hitokoto, Modifier.clickable(onClick = onRefreshHotWords).padding(vertical = 4.dp), glassTextSecondary, 13.sp, maxLines = 2)
            QueryRow(state, searchText, onSearch)
            // This spinner shows only while a search runs and no results are listed yet. Once
            // books are present it stays hidden.
            if (state.searching && state.books.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(24.dp))
            }
            // The LazyColumn content is built by SearchScreenBookList from the state and the two
            // list callbacks.
            LazyColumn(Modifier.fillMaxSize(), content = SearchScreenBookList(state, onBookClick, onLoadMore))
        }

        // 更新弹窗：下载中点外部无效，否则点外部关闭
        if (state.showUpdateDialog) {
            // The block is picked on each recomposition. pointerInput is keyed on
            // updateDownloading, so the gesture coroutine restarts with the new block when a
            // download starts or ends. Without the key, the first block would stay in force.
            val block: UpdateDialogPointerBlock =
                if (state.updateDownloading) UpdateDialogEmptyPointerBlock() else UpdateDialogTapDetector(closeUpdate)
            // The scrim is drawn before the AnimatedVisibility card so the card lies on top of it.
            // Being a plain if, the scrim disappears at once while the card still slides out.
            Box(Modifier.fillMaxSize().background(scrim).pointerInput(state.updateDownloading) { with(block) { invoke() } })
        }
        // The card enters from and exits to the bottom edge. UpdateDialogEnterOffset and
        // UpdateDialogExitOffset set the slide offsets.
        AnimatedVisibility(
            visible = state.showUpdateDialog,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = UpdateDialogEnterOffset),
            exit = slideOutVertically(targetOffsetY = UpdateDialogExitOffset),
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .background(Color(0xE61A1A20), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .pointerInput(Unit) {} // 吞掉卡片上的点按，免得落到下层而关闭
                    .navigationBarsPadding()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("发现新版本", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // Long release notes are capped at 280 dp and scroll inside the card rather than
                // pushing the buttons off screen.
                Text(state.updateText, Modifier.heightIn(max = 280.dp).verticalScroll(rememberScrollState()), textSecondary, 14.sp)
                if (state.updateDownloading) {
                    // The progress bar gets a provider lambda, so it reads the latest progress
                    // when it draws.
                    LinearProgressIndicator(progress = UpdateDialogDownloadProgress(state), modifier = Modifier.fillMaxWidth())
                    // The percentage truncates through toInt(). A progress of 0.456 shows "45%".
                    Text("${(UpdateDownloadProgress(state)() * 100).toInt()}%", color = textSecondary, fontSize = 13.sp)
                }
                // The download button is disabled while a download runs, so a second download
                // cannot start from here. Its label is chosen by DownloadButtonLabel(state),
                // called with the button's RowScope.
                Button(gotoUpdate, Modifier.fillMaxWidth(), enabled = !state.updateDownloading) { DownloadButtonLabel(state)(this) }
                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                    if (state.updateDownloading) {
                        // Cancel goes through UpdateDialogCancelAndDismiss, which is given both
                        // onCancelUpdate and closeUpdate. The background-download button calls
                        // only closeUpdate, so it hides the card without cancelling anything.
                        TextButton(UpdateDialogCancelAndDismiss(onCancelUpdate, closeUpdate), content = CancelUpdateLabel)
                        TextButton(closeUpdate, content = BackgroundDownloadLabel)
                    } else {
                        // Without a running download, the only button closes the card.
                        TextButton(closeUpdate, content = SkipUpdateLabel)
                    }
                }
            }
        }
    }
}

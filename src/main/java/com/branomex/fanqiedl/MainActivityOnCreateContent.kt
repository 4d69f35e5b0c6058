package com.branomex.fanqiedl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.branomex.fanqiedl.ui.BookDetailDialog
import com.branomex.fanqiedl.ui.DownloadOptionsDialog
import com.branomex.fanqiedl.ui.DownloadProgressDialog
import com.branomex.fanqiedl.ui.DownloadResultDialog
import com.branomex.fanqiedl.ui.ReaderScreen
import com.branomex.fanqiedl.ui.SearchScreen
import com.branomex.fanqiedl.ui.SettingsScreen
import com.branomex.fanqiedl.viewmodel.MainUiState
import com.branomex.fanqiedl.viewmodel.MainViewModel

/**
 * Hosts the main screen content and its overlays. Screen choice and dialog visibility are derived
 * from the UI state on every recomposition.
 */
internal class MainActivityOnCreateContent(
    private val vm: MainViewModel,
    private val activity: MainActivity,
    private val state: State<MainUiState>,
    private val showSettings: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Children are drawn in declaration order, so every dialog declared below the screen
        // branch appears on top of the chosen screen.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The reader takes priority: while reading is set, settings and search are not shown,
            // even if showSettings is true.
            if (MainActivityOnCreate11.invokeLambda0(state).reading) {
                ReaderScreen(
                    chapter = MainActivityOnCreate11.invokeLambda0(state),
                    onBack = { vm.closeReader() },
                    onImmersionChange = { vm.setReaderImmersion(it) },
                    onPrev = { vm.prevChapter() },
                    onNext = { vm.nextChapter() },
                    onChapters = { vm.openChapterList() },
                    onJumpChapter = { vm.jumpToChapter(it) },
                )
            } else if (MainActivityOnCreate11.invokeLambda3(showSettings)) {
                // Settings is shown only when not reading. Closing it clears showSettings, which
                // returns to search.
                SettingsScreen(
                    nodeList = MainActivityOnCreate11.invokeLambda0(state),
                    onDismiss = {
                        MainActivityOnCreate11.invokeLambda7(showSettings, false)
                    },
                    onAddNode = { id, url -> vm.addNode(id, url) },
                    onRemoveNode = { vm.removeNode(it) },
                    onUpdateNodeUrl = vm::updateNodeUrl,
                    onToggleNode = { vm.toggleNode(it) },
                    onSelectNode = { vm.selectNode(it) },
                    onCacheDownloads = { vm.toggleCacheDownloads(it) },
                    onRequestStoragePermission = { vm.onRequestStoragePermission(it) },
                    onDownloadPathChange = { vm.updateDownloadPath(it) },
                    onSelectDownloadFolder = { vm.onSelectDownloadFolder() },
                    onClearBookCache = { vm.clearBookCache() },
                    onClearImageCache = { vm.clearImageCache() },
                    onRequestStorageForClear = { vm.onRequestStorageForClear(it) },
                    onMutualAidCommunityUrlStrategyChange = { vm.updateMutualAidCommunityUrlStrategy(it) },
                    onMutualAidCommunityUrlChange = { vm.updateMutualAidCommunityUrl(it) },
                    onCheckUpdate = { activity.checkUpdate() },
                    r18Unlocked = MainActivityOnCreate11.invokeLambda0(state).r18Accepted,
                    onEnableContentUnlock = { vm.enableContentUnlock(it) },
                    onOpenMutualAidGroup = { vm.openMutualAidGroup() },
                    onOpenFqweb = { vm.openFqwebInApp() },
                    onResetNodes = vm::resetNodes,
                    onTestNodes = { vm.testAllNodes() },
                    onAddCustomSource = { name, url, type -> vm.addCustomSource(name, url, type) },
                    onUpdateNodeTimeout = { id, timeout -> vm.updateNodeTimeout(id, timeout) },
                    onDisableContentUnlock = vm::disableContentUnlock,
                    onVerifyContentUnlock = { first, second -> vm.verifyContentUnlock(first, second) },
                    onOpenLogs = { vm.openLogs() },
                    onExportSettings = vm::exportSettings,
                    onImportSettings = vm::importSettings,
                )
            } else {
                // Search is the fallback screen. Its settings action sets showSettings, which
                // makes the settings branch win on the next recomposition.
                SearchScreen(
                    state = MainActivityOnCreate11.invokeLambda0(state),
                    searchText = { vm.onSearchTextChanged(it) },
                    onBookClick = { book -> vm.selectBook(book) },
                    onSearch = { vm.openSearch() },
                    onSettings = { MainActivityOnCreate11.invokeLambda7(showSettings, true) },
                    onCheckUpdate = { activity.checkUpdate() },
                    gotoUpdate = { vm.hideUpdateDialog() },
                    onCopyUpdate = { vm.copyUpdate() },
                    closeUpdate = { vm.hideUpdateDialog() },
                    onWebSearch = { vm.doWebSearch() },
                    onBotSearch = { vm.doBotSearch() },
                    onLoadMore = { vm.loadMore() },
                    onClearHistory = { vm.clearHistory() },
                    onRefreshHotWords = { vm.refreshHotWords() },
                )
            }

            // The book detail dialog is shown only for a selected book that is not in the options,
            // downloading or reading flows, so it never stacks with those views.
            if (MainActivityOnCreate11.invokeLambda0(
                    state,
                ).selected != null && !MainActivityOnCreate11.invokeLambda0(
                    state,
                ).showDownloadOptions && !MainActivityOnCreate11.invokeLambda0(
                    state,
                ).downloading && !MainActivityOnCreate11.invokeLambda0(
                    state,
                ).reading
            ) {
                BookDetailDialog(
                    book = MainActivityOnCreate11.invokeLambda0(state),
                    onDownload = { vm.openDownloadOptions() },
                    onDismiss = { vm.closeDialog() },
                    onRead = { vm.openReader() },
                )
            }

            // Download options depend only on this flag and are checked independently of the
            // detail dialog condition above.
            if (MainActivityOnCreate11.invokeLambda0(state).showDownloadOptions) {
                DownloadOptionsDialog(
                    book = MainActivityOnCreate11.invokeLambda0(state),
                    onConfirm = { vm.startDownload(it) },
                    onDismiss = { vm.closeDownloadOptions() },
                    onCancel = { vm.cancelDownload() },
                    onSwitchSource = { vm.switchOption(it) },
                    editUrl = { vm.saveApi(it) },
                )
            }

            // Both conditions are required. If downloading is set but downloadProgress is still
            // null, no progress dialog is shown.
            if (MainActivityOnCreate11.invokeLambda0(
                    state,
                ).downloading && MainActivityOnCreate11.invokeLambda0(
                    state,
                ).downloadProgress != null
            ) {
                DownloadProgressDialog(
                    progress = MainActivityOnCreate11.invokeLambda0(state),
                    onHide = { vm.hideDownloadProgress() },
                )
            }

            // The result dialog is keyed on downloadResult alone, so it can appear alongside the
            // other dialogs if their flags are also set.
            if (MainActivityOnCreate11.invokeLambda0(state).downloadResult != null) {
                DownloadResultDialog(
                    result = MainActivityOnCreate11.invokeLambda0(state),
                    onDismiss = { vm.closeDownloadResult() },
                )
            }

            if (MainActivityOnCreate11.invokeLambda0(state).showApkExistsPrompt) {
                // Dismissing by tapping outside and pressing the dismiss button both call the same
                // handler. Only the confirm button reuses the APK.
                AlertDialog(
                    onDismissRequest = { vm.dismissApkExistsPrompt() },
                    confirmButton = { vm.confirmReuseApk() },
                    dismissButton = { vm.dismissApkExistsPrompt() },
                    title = ComposableSingletonsMainActivity.lambda5,
                    text = ComposableSingletonsMainActivity.lambda6,
                    shape = RoundedCornerShape(16.dp),
                    containerColor = Color(0xE61A1A20),
                )
            }
        }
    }
}

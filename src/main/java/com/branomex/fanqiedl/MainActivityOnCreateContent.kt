package com.branomex.fanqiedl

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.ui.BookDetailDialog
import com.branomex.fanqiedl.ui.DownloadOptionsDialog
import com.branomex.fanqiedl.ui.DownloadProgressDialog
import com.branomex.fanqiedl.ui.DownloadResultDialog
import com.branomex.fanqiedl.ui.ReaderScreen
import com.branomex.fanqiedl.ui.SearchScreen
import com.branomex.fanqiedl.ui.SettingsScreen
import com.branomex.fanqiedl.ui.SplashScreen
import com.branomex.fanqiedl.ui.theme.FanqieTheme
import com.branomex.fanqiedl.ui.theme.bgBlack
import com.branomex.fanqiedl.ui.theme.primary
import com.branomex.fanqiedl.ui.theme.scrim
import com.branomex.fanqiedl.ui.theme.textSecondary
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
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // The reader takes priority: while reading is set, settings and search are not shown,
            // even if showSettings is true.
            if (MainActivityOnCreate11.invokeLambda0(state).reading) {
                ReaderScreen(
                    chapter = MainActivityOnCreate11.invokeLambda0(state),
                    onBack = { vm.closeReader() },
                    onPrev = MainActivityOnCreate1_1_3_2_1_3(vm),
                    onNext = MainActivityOnCreate1_1_3_2_1_4(vm),
                    onChapters = { vm.openChapterList() },
                    onJumpChapter = { vm.jumpToChapter(it) },
                    onRetry = { vm.retryChapter() },
                )
            } else if (MainActivityOnCreate11.invokeLambda3(showSettings)) {
                // Settings is shown only when not reading. Closing it clears showSettings, which
                // returns to search.
                SettingsScreen(
                    nodeList = MainActivityOnCreate11.invokeLambda0(state),
                    onDismiss = MainActivityOnCreate1_1_3_2_1_28_1(showSettings),
                    onAddNode = { vm.addNode(it) },
                    onRemoveNode = { vm.removeNode(it) },
                    onUpdateNodeUrl = vm::updateNodeUrl,
                    onCheckUpdate = MainActivityOnCreate1_1_3_2_1_32(vm),
                    r18Unlocked = MainActivityOnCreate11.invokeLambda0(state).r18Accepted,
                    onEnableContentUnlock = { vm.enableContentUnlock(it) },
                    onResetNodes = vm::resetNodes,
                    onTestNodes = { vm.testAllNodes() },
                    onAddCustomSource = MainActivityOnCreate1_1_3_2_1_34(vm),
                    onBackgroundScaleChange = MainActivityOnCreate1_1_3_2_1_24(vm),
                    onBackgroundCropBlurChange = MainActivityOnCreate1_1_3_2_1_25(vm),
                    onResetMirrors = MainActivityOnCreate1_1_3_2_1_26(vm),
                    onToggleAutoUpdateCheck = MainActivityOnCreate1_1_3_2_1_27(vm),
                    onAddCustomBg = MainActivityOnCreate1_1_3_2_1_29(vm),
                    onUpdateCustomBg = MainActivityOnCreate1_1_3_2_1_30(vm),
                    onMoveCustomBg = MainActivityOnCreate1_1_3_2_1_31(vm),
                    onOpenRepo = MainActivityOnCreate1_1_3_2_1_33_1(activity),
                    onRemoveCustomBg = { vm.removeCustomBackground(it) },
                    onSelectCustomBg = { vm.selectCustomBackground(it) },
                    onRemoveDownloadSource = { vm.removeCustomDownloadSource(it) },
                    onRefreshBackground = { vm.refreshBackground() },
                    onDownloadUpdate = MainActivityOnCreate1_1_3_2_1_42(vm),
                    onBgModeChange = { vm.setBackgroundMode(it) },
                    onLocalBackground = { vm.importLocalBackground(it) },
                    onSelectDownloadSource = { vm.selectDownloadSource(it) },
                    onTestNode = { vm.testNode(it) },
                )
            } else {
                // Search is the fallback screen. Its settings action sets showSettings, which
                // makes the settings branch win on the next recomposition.
                SearchScreen(
                    state = MainActivityOnCreate11.invokeLambda0(state),
                    searchText = MainActivityOnCreate1_1_3_2_1_35(vm),
                    onBookClick = MainActivityOnCreate1_1_3_2_1_40(vm),
                    onSearch = MainActivityOnCreate1_1_3_2_1_36(vm),
                    onSettings = MainActivityOnCreate1_1_3_2_1_38_1(showSettings),
                    onCheckUpdate = MainActivityOnCreate1_1_3_2_1_32(vm),
                    gotoUpdate = MainActivityOnCreate1_1_3_2_1_42(vm),
                    closeUpdate = MainActivityOnCreate1_1_3_2_1_44(vm),
                    onCancelUpdate = MainActivityOnCreate1_1_3_2_1_43(vm),
                    onWebSearch = MainActivityOnCreate1_1_3_2_1_39_1(activity),
                    onLoadMore = MainActivityOnCreate1_1_3_2_1_37(vm),
                    onRefreshHotWords = MainActivityOnCreate1_1_3_2_1_41(vm),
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
                    onCancel = { vm.cancelDownload() },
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
                // Dismissing by tapping outside and pressing 取消 both call the same handler. Only
                // the confirm button reuses the APK; 重新下载 fetches it again.
                AlertDialog(
                    onDismissRequest = MainActivityOnCreate1_1_3_2_1_47(vm),
                    confirmButton = { TextButton(onClick = MainActivityOnCreate1_1_3_2_1_45(vm)) { Text("直接安装", color = primary) } },
                    dismissButton = {
                        Row {
                            TextButton(onClick = MainActivityOnCreate1_1_3_2_1_46(vm)) { Text("重新下载", color = textSecondary) }
                            TextButton(onClick = MainActivityOnCreate1_1_3_2_1_47(vm)) { Text("取消", color = textSecondary) }
                        }
                    },
                    title = ComposableSingletonsMainActivity.lambda5,
                    text = ComposableSingletonsMainActivity.lambda6,
                    shape = RoundedCornerShape(16.dp),
                    containerColor = Color(0xE61A1A20),
                )
            }
        }
    }

    companion object {
        @Composable
        fun Content(app: FanqieApp, activity: MainActivity) {
            FanqieTheme {
                val vm: MainViewModel = viewModel<MainViewModel>(factory = MainViewModel.Factory(app.container))
                val uiState = vm.ui.collectAsState()
                val ui by uiState
                val showSettings = androidx.compose.runtime.remember { mutableStateOf<Boolean>(false) }
                val router = androidx.compose.runtime.remember(vm) { MainActivityOnCreateContent(vm, activity, uiState, showSettings) }
                val snackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() }
                val backPressConsumed = androidx.compose.runtime.remember { mutableStateOf<Boolean>(false) }
                val showSplash = androidx.compose.runtime.remember { mutableStateOf<Boolean>(true) }
                val context = LocalContext.current
                // Remote and content URIs are passed through; plain paths are loaded only when they point at an existing file
                val backgroundRequest = androidx.compose.runtime.remember(ui.backgroundDisplayUrl) {
                    val data: Any? = ui.backgroundDisplayUrl.takeIf { it.isNotBlank() }?.let { path ->
                        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://") || path.startsWith("content://")) {
                            path
                        } else {
                            val f = java.io.File(path)
                            // A plain path that is missing or is a directory gives null, so no image request is
                            // built and only the black background shows.
                            if (f.isFile) android.net.Uri.fromFile(f) else null
                        }
                    }
                    data?.let {
                        coil.request.ImageRequest.Builder(context)
                                .data(data)
                                .diskCachePolicy(coil.request.CachePolicy.DISABLED)
                                .crossfade(false)
                                .build()
                    }
                }
                // Keyed on the message, so each new text shows once; the snackbar is cleared only after
                // showSnackbar returns, which happens when it is dismissed or times out.
                LaunchedEffect(ui.snackbar) {
                    val message = ui.snackbar ?: return@LaunchedEffect
                    snackbarHostState.showSnackbar(message)
                    vm.dismissSnackbar()
                }
                // Back presses are not intercepted while the splash is visible, so they fall through to the
                // default back handling.
                BackHandler(!showSplash.value) {
                    vm.onBackPressed(activity, ui, backPressConsumed)
                }
                Box(modifier = Modifier
                        .fillMaxSize()
                        .background(bgBlack)) {
                    if (backgroundRequest != null) {
                        // FIT shows the image scaled to fit only once loading succeeds; while loading or after
                        // an error it falls back to Crop with no blur.
                        if (ui.backgroundScale == BackgroundScale.FIT) {
                            SubcomposeAsyncImage(
                                model = backgroundRequest,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                success = { SubcomposeAsyncImageContent(contentScale = ContentScale.Fit) },
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            SubcomposeAsyncImage(
                                model = backgroundRequest,
                                contentDescription = null,
                                modifier = Modifier
                                        .fillMaxSize()
                                        .blur(ui.backgroundCropBlur.dp),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    // The scrim sits above the background image and below the Scaffold, so screen content
                    // stays readable over any picture.
                    Box(modifier = Modifier
                            .fillMaxSize()
                            .background(scrim))
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        snackbarHost = {
                            SnackbarHost(hostState = snackbarHostState)
                        },
                        containerColor = Color.Transparent,
                        contentWindowInsets = WindowInsets(0, 0, 0, 0),
                        content = { innerPadding ->
                            router(innerPadding)
                        },
                    )
                    // Drawn last, so the splash covers everything beneath until dismissed.
                    if (showSplash.value) {
                        // The lambda is remembered so SplashScreen gets the same onDismiss instance on every
                        // recomposition instead of a new closure each time.
                        val dismissSplash: () -> Unit = androidx.compose.runtime.remember { MainActivityOnCreateSplashDismiss(showSplash) }
                        SplashScreen(onDismiss = dismissSplash)
                    }
                }
            }
        }
    }
}

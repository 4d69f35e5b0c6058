/*
 * Builds the app's whole Compose UI: a themed background layer, a transparent Scaffold whose
 * content switches between the reader, settings and search screens, and the dialogs layered over
 * them. Content obtains the MainViewModel and collects its ui flow into a State. It hands that
 * State and a local settings flag to a remembered MainActivityOnCreateContent, which reads
 * state.value each time it is invoked. User actions go back to the ViewModel, either as lambdas or
 * as small action objects built around vm, showSettings or activity.
 */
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

internal class MainActivityOnCreateContent(
    private val vm: MainViewModel,
    private val activity: MainActivity,
    private val state: State<MainUiState>,
    private val showSettings: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // One screen is shown, in priority order: reader, then settings, then search.
            // showSettings is not cleared when the reader opens, so if it was true, settings
            // reappear once reading turns false.
            if (state.value.reading) {
                ReaderScreen(
                    chapter = state.value,
                    onBack = { vm.closeReader() },
                    onPrev = PrevChapterAction(vm),
                    onNext = NextChapterAction(vm),
                    onChapters = { vm.openChapterList() },
                    onJumpChapter = { vm.jumpToChapter(it) },
                    onRetry = { vm.retryChapter() },
                )
            } else if (showSettings.value) {
                // Settings visibility lives in the local showSettings state, not in MainUiState,
                // and is shared with the action objects for showing and hiding settings. Like the
                // other screens, this one gets the whole MainUiState.
                SettingsScreen(
                    nodeList = state.value,
                    onDismiss = HideSettingsAction(showSettings),
                    onAddNode = { vm.addNode(it) },
                    onRemoveNode = { vm.removeNode(it) },
                    onUpdateNodeUrl = vm::updateNodeUrl,
                    onCheckUpdate = CheckForUpdateAction(vm),
                    r18Unlocked = state.value.r18Accepted,
                    onEnableContentUnlock = { vm.enableContentUnlock(it) },
                    onResetNodes = vm::resetNodes,
                    onTestNodes = { vm.testAllNodes() },
                    onAddCustomSource = AddCustomDownloadSourceAction(vm),
                    onBackgroundScaleChange = SetBackgroundScaleAction(vm),
                    onBackgroundCropBlurChange = SetBackgroundCropBlurAction(vm),
                    onResetMirrors = ResetMirrorsAction(vm),
                    onToggleAutoUpdateCheck = ToggleAutoUpdateCheckAction(vm),
                    onAddCustomBg = AddCustomBackgroundAction(vm),
                    onUpdateCustomBg = UpdateCustomBackgroundAction(vm),
                    onMoveCustomBg = MoveCustomBackgroundAction(vm),
                    onOpenRepo = OpenRepositoryAction(activity),
                    onRemoveCustomBg = { vm.removeCustomBackground(it) },
                    onSelectCustomBg = { vm.selectCustomBackground(it) },
                    onRemoveDownloadSource = { vm.removeCustomDownloadSource(it) },
                    onRefreshBackground = { vm.refreshBackground() },
                    onDownloadUpdate = DownloadApkAction(vm),
                    onBgModeChange = { vm.setBackgroundMode(it) },
                    onLocalBackground = { vm.importLocalBackground(it) },
                    onSelectDownloadSource = { vm.selectDownloadSource(it) },
                    onTestNode = { vm.testNode(it) },
                )
            } else {
                SearchScreen(
                    state = state.value,
                    searchText = QueryChangeAction(vm),
                    onBookClick = OpenDetailAction(vm),
                    onSearch = SearchAction(vm),
                    onSettings = ShowSettingsAction(showSettings),
                    onCheckUpdate = CheckForUpdateAction(vm),
                    gotoUpdate = DownloadApkAction(vm),
                    closeUpdate = DismissHomeUpdateAction(vm),
                    onCancelUpdate = CancelApkDownloadAction(vm),
                    onWebSearch = OpenHomepageAction(activity),
                    onLoadMore = LoadMoreSearchAction(vm),
                    onRefreshHotWords = RefreshHitokotoAction(vm),
                )
            }

            // Needs a selected book and is suppressed while the options dialog, a download or the
            // reader is active, so those states hide it without clearing the selection. Example:
            // if selected is set and showDownloadOptions is true, only the options dialog below is
            // composed.
            if (state.value.selected != null && !state.value.showDownloadOptions && !state.value.downloading && !state.value.reading) {
                BookDetailDialog(
                    book = state.value,
                    onDownload = { vm.openDownloadOptions() },
                    onDismiss = { vm.closeDialog() },
                    onRead = { vm.openReader() },
                )
            }

            // These dialog checks are independent of each other, so more than one dialog can be
            // composed in the same pass.
            if (state.value.showDownloadOptions) {
                DownloadOptionsDialog(
                    book = state.value,
                    onConfirm = { vm.startDownload(it) },
                    onDismiss = { vm.closeDownloadOptions() },
                )
            }

            // While downloading is true but downloadProgress is still null, no progress dialog is
            // composed.
            if (state.value.downloading && state.value.downloadProgress != null) {
                DownloadProgressDialog(
                    progress = state.value,
                    onHide = { vm.hideDownloadProgress() },
                    onCancel = { vm.cancelDownload() },
                )
            }

            if (state.value.downloadResult != null) {
                DownloadResultDialog(
                    result = state.value,
                    onDismiss = { vm.closeDownloadResult() },
                )
            }

            if (state.value.showApkExistsPrompt) {
                // Dismissing by tapping outside and pressing 取消 both call the same handler. Only
                // the confirm button reuses the APK; 重新下载 fetches it again.
                AlertDialog(
                    onDismissRequest = DismissApkExistsPromptAction(vm),
                    confirmButton = { TextButton(onClick = InstallCachedApkAction(vm)) { Text("直接安装", color = primary) } },
                    dismissButton = {
                        Row {
                            // A Row fits both buttons into the single dismissButton slot.
                            TextButton(onClick = ForceRedownloadApkAction(vm)) { Text("重新下载", color = textSecondary) }
                            TextButton(onClick = DismissApkExistsPromptAction(vm)) { Text("取消", color = textSecondary) }
                        }
                    },
                    title = ComposableSingletonsMainActivity.apkExistsTitle,
                    text = ComposableSingletonsMainActivity.apkExistsText,
                    shape = RoundedCornerShape(16.dp),
                    containerColor = Color(0xE61A1A20),
                )
            }
        }
    }

    companion object {
        /**
         * viewModel() looks up a ViewModelStoreOwner from the composition, and the factory built
         * from app.container is used only when a new ViewModel has to be created.
         */
        @Composable
        fun Content(app: FanqieApp, activity: MainActivity) {
            FanqieTheme {
                val vm: MainViewModel = viewModel<MainViewModel>(factory = MainViewModel.Factory(app.container))
                // The State object itself goes to the router, while the ui delegate gives the
                // current value for reads in this function.
                val uiState = vm.ui.collectAsState()
                val ui by uiState
                // These flags use plain remember, not rememberSaveable, so the settings,
                // back-press and splash flags reset when the activity is recreated, and the splash
                // then shows again.
                val showSettings = androidx.compose.runtime.remember { mutableStateOf<Boolean>(false) }
                // Keyed on vm only, so one router instance is reused across recompositions; it
                // still sees fresh values because it holds the State objects.
                val router = androidx.compose.runtime.remember(vm) { MainActivityOnCreateContent(vm, activity, uiState, showSettings) }
                val snackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() }
                // Handed to vm.onBackPressed along with the current ui; nothing else in this file
                // reads or writes it.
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
                            if (f.isFile) android.net.Uri.fromFile(f) else null
                        }
                    }
                    // A null data value yields no request, so only the black fill and scrim are
                    // drawn. Otherwise the request turns off Coil's disk cache and crossfade.
                    data?.let {
                        coil.request.ImageRequest.Builder(context)
                                .data(data)
                                .diskCachePolicy(coil.request.CachePolicy.DISABLED)
                                .crossfade(false)
                                .build()
                    }
                }
                // Keyed on the message text. A new message cancels any snackbar still showing from
                // the previous run and starts again. dismissSnackbar runs only after showSnackbar
                // returns.
                LaunchedEffect(ui.snackbar) {
                    val message = ui.snackbar ?: return@LaunchedEffect
                    snackbarHostState.showSnackbar(message)
                    vm.dismissSnackbar()
                }
                // Disabled while the splash is visible, so a back press during the splash falls
                // through to default handling instead of reaching the ViewModel.
                BackHandler(!showSplash.value) {
                    vm.onBackPressed(activity, ui, backPressConsumed)
                }
                // Children are drawn in order: black fill, background image, scrim, Scaffold, and
                // finally the splash on top.
                Box(modifier = Modifier
                        .fillMaxSize()
                        .background(bgBlack)) {
                    if (backgroundRequest != null) {
                        // In FIT mode the success slot draws the image with ContentScale.Fit,
                        // which overrides the Crop passed to the call. No blur is applied in this
                        // mode, so any uncovered area shows the black fill.
                        if (ui.backgroundScale == BackgroundScale.FIT) {
                            SubcomposeAsyncImage(
                                model = backgroundRequest,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                success = { SubcomposeAsyncImageContent(contentScale = ContentScale.Fit) },
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // Any other scale mode crops the image to fill the screen, centered,
                            // and blurs it by backgroundCropBlur taken as dp.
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
                    Box(modifier = Modifier
                            .fillMaxSize()
                            .background(scrim))
                    // The transparent container and zero window insets let the background show
                    // through. innerPadding then comes only from the Scaffold's own slots, of
                    // which only the snackbar host is set.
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
                    if (showSplash.value) {
                        // Remembered without a key, so the splash receives one stable callback for
                        // as long as it stays composed.
                        val dismissSplash: () -> Unit = androidx.compose.runtime.remember { MainActivityOnCreateSplashDismiss(showSplash) }
                        SplashScreen(onDismiss = dismissSplash)
                    }
                }
            }
        }
    }
}

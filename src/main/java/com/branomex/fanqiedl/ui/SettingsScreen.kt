/*
 * Renders the settings page: a scrolling column of four sections for nodes, download sources,
 * background, and about and update. Three AlertDialogs and an image-crop dialog are layered over
 * it. Settings values arrive in the MainUiState parameter, and changes are reported through the
 * callbacks. The screen itself remembers only UI state: input drafts, dialog flags, swipe offsets,
 * the countdown and the version-tap counters. Most labels are fields of
 * ComposableSingletonsSettingsScreenKt, imported as L, and most click handlers are small wrapper
 * objects built around a callback and its state holders.
 */
package com.branomex.fanqiedl.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.BuildConfig
import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.data.DefaultNodes
import com.branomex.fanqiedl.ui.ComposableSingletonsSettingsScreenKt as L
import com.branomex.fanqiedl.ui.theme.primary
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary
import com.branomex.fanqiedl.viewmodel.MainUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Shared container colour for all three AlertDialogs on this screen.
 */
private val dialogBg = Color(0xE61A1A20)

/**
 * The callbacks without defaults must be supplied. Those with defaults fall back to no-op objects,
 * so a caller can leave out custom backgrounds, updates and similar features and their buttons
 * simply do nothing.
 */
@Composable
fun SettingsScreen(
    nodeList: MainUiState,
    onDismiss: () -> Unit,
    onAddNode: (String) -> Unit,
    onRemoveNode: (String) -> Unit,
    onUpdateNodeUrl: (String, String) -> Unit,       // node id, new url
    onCheckUpdate: () -> Unit,
    r18Unlocked: Boolean,                            // the R18 notice was accepted
    onEnableContentUnlock: (Boolean) -> Unit,        // false: hidden feature on; true: R18 notice accepted too
    onResetNodes: () -> Unit,
    onTestNodes: () -> Unit,
    onAddCustomSource: (String, String) -> Unit,     // name, url template
    onBackgroundScaleChange: (BackgroundScale) -> Unit = NoOpBackgroundScaleHandler,
    onBackgroundCropBlurChange: (Float) -> Unit = NoOpFloatHandler,
    onResetMirrors: () -> Unit = NoOpAction,
    onToggleAutoUpdateCheck: () -> Unit = NoOpAutoUpdateToggle,
    onAddCustomBg: (String, String) -> Unit = NoOpStringPairHandler,
    onUpdateCustomBg: (String, String, String) -> Unit = NoOpThreeStrings,
    onMoveCustomBg: (String, Int) -> Unit = NoOpStringInt,
    onOpenRepo: () -> Unit = NoOpOpenRepo,
    onRemoveCustomBg: (String) -> Unit = NoOpStringHandler,
    onSelectCustomBg: (String) -> Unit = NoOpStringEntry,
    onRemoveDownloadSource: (String) -> Unit = NoOpStringChange,
    onRefreshBackground: () -> Unit = NoOpClick,
    onDownloadUpdate: () -> Unit = NoOpPress,
    onBgModeChange: (BackgroundMode) -> Unit,
    onLocalBackground: (Uri) -> Unit,                // the cropped picture's uri
    onSelectDownloadSource: (String) -> Unit,        // source id
    onTestNode: (String) -> Unit,                    // node id
) {
    // While this screen is composed, the system back gesture calls onDismiss instead of going
    // further back.
    BackHandler(onBack = onDismiss)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // 72 dp in pixels, matching the 72 dp delete button behind each node row. At density 3.0 this
    // is 216 px. The swipe handlers use it as the row's open offset.
    val actionWidthPx = with(LocalDensity.current) { 72.dp.toPx() }
    // Draft URL for the add-node field. AddNewUrl receives this holder along with onAddNode.
    val newUrl = remember { mutableStateOf("") }
    val showAddDownloadSource = remember { mutableStateOf(false) }
    val newSrcName = remember { mutableStateOf("") }
    val newSrcTmpl = remember { mutableStateOf("") }
    val bgListExpanded = remember { mutableStateOf(false) }
    val showReorder = remember { mutableStateOf(false) }
    // lastTapTime and versionTapCount are only read and written by VersionTapHandler, which also
    // gets the two flags and the tick below.
    val lastTapTime = remember { mutableLongStateOf(0L) }
    val versionTapCount = remember { mutableIntStateOf(0) }
    val showHiddenAlreadyEnabled = remember { mutableStateOf(false) }
    // Bumping toastTick restarts the effect below. The toast appears only if
    // showHiddenAlreadyEnabled is true when it runs. The effect also runs once on first
    // composition, with tick 0.
    val toastTick = remember { mutableIntStateOf(0) }
    val showHiddenFeatureQuery = remember { mutableStateOf(false) }
    val showR18Dialog = remember { mutableStateOf(false) }
    // The countdown starts at 5 and is reset to 5 each time the R18 dialog opens or closes.
    val countdown = remember { mutableIntStateOf(5) }
    // The picker stores the chosen image here, and a non-null value opens the crop dialog.
    // GetContent returns null when the user backs out, so cancelling the picker opens nothing.
    var cropUri by remember { mutableStateOf<Uri?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { cropUri = it }
    // Launches the battery-optimisation request through RequestBatteryExemption. The result
    // callback is empty, so the outcome is not read here.
    val batteryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    LaunchedEffect(toastTick.intValue) {
        if (showHiddenAlreadyEnabled.value) Toast.makeText(context, "隐藏功能已开启", Toast.LENGTH_SHORT).show()
    }
    // 声明对话框每次打开都从 5 秒倒数
    LaunchedEffect(showR18Dialog.value) {
        // The key change cancels any running loop, so closing the dialog stops the countdown. On
        // opening it counts 5, 4, 3, 2, 1, 0, one step a second, and the confirm button enables
        // after about five seconds.
        countdown.intValue = 5
        if (showR18Dialog.value) while (countdown.intValue > 0) { delay(1000); countdown.intValue-- }
    }

    // The Box holds the page and the crop dialog overlay. The AlertDialogs are declared after it,
    // outside the Box.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().systemBarsPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // L's fields are called in their raw (Composer, Int) form with the current
                // composer and 0 as the change flags. Row-scoped ones also get this as the
                // receiver.
                IconButton(onClick = onDismiss) { L.settingsBackIcon(currentComposer, 0) }
                Text("设置", color = textPrimary, fontSize = 20.sp)
            }
            // The padding is start 16 dp, top 0, end 16 dp and bottom 24 dp, so the last section
            // clears the bottom edge.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp, 0.dp, 16.dp, 24.dp)) {
                // Inside each row, key(node.id) ties the remembered offset and edit flag to the
                // node id rather than its position. Removing one node therefore does not hand its
                // swipe or edit state to its neighbour.
                Section("节点") {
                    nodeList.nodes.forEach { node ->
                        key(node.id) {
                            // The horizontal offset is in pixels. 0 means closed and negative
                            // values slide the row left.
                            val offsetX = remember { Animatable(0f) }
                            var editing by remember { mutableStateOf(false) }
                            // 左滑露出背后的删除
                            Box(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                                // The delete button is composed only while the row is shifted
                                // left. A click removes the node through RemoveNode and then
                                // animates the offset back to 0 in the screen's coroutine scope.
                                if (offsetX.value < 0f) TextButton(
                                    onClick = { RemoveNode(onRemoveNode, node)(); scope.launch { resetNodeOffset(offsetX) } },
                                    modifier = Modifier.align(Alignment.CenterEnd).offset(ZeroIntOffset).width(72.dp),
                                ) { L.deleteLabel(this, currentComposer, 0) }
                                // offset is applied before background, so the rounded background
                                // moves with the row and covers the delete button until the row is
                                // swiped.
                                Row(
                                    Modifier.fillMaxWidth()
                                        .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                                        .background(Color(0xF0202026), RoundedCornerShape(8.dp))
                                        .pointerInput(node.id) {
                                            // SwipeDragLambda moves the offset during the drag and
                                            // SwipeSettleAction decides where it rests on release.
                                            // Both share the offset and actionWidthPx.
                                            // pointerInput is keyed on node.id, so the detector
                                            // restarts only if the id changes.
                                            detectHorizontalDragGestures(
                                                onDragEnd = SwipeSettleAction(scope, offsetX, actionWidthPx),
                                                onHorizontalDrag = SwipeDragLambda(scope, offsetX, actionWidthPx),
                                            )
                                        }
                                        .clickable { editing = true }
                                        .padding(start = 10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Column(Modifier.weight(1f)) {
                                        Text(node.name, color = textPrimary)
                                        Text(node.baseUrl, color = textSecondary, fontSize = 12.sp)
                                        // A probe result line appears only once nodeProbes holds
                                        // an entry for this node's id.
                                        nodeList.nodeProbes[node.id]?.let { Text(it, color = primary, fontSize = 12.sp) }
                                    }
                                    // Tests this node alone. The probe button below the list tests
                                    // all nodes.
                                    TextButton(onClick = { onTestNode(node.id) }) { L.testNodeLabel(this, currentComposer, 0) }
                                }
                            }
                            // The draft is remembered inside the if, so leaving edit mode drops
                            // it. Reopening seeds it again from the node's current baseUrl.
                            if (editing) {
                                var text by remember { mutableStateOf(node.baseUrl) }
                                // Save passes the draft through NodeUrlChanged(onUpdateNodeUrl,
                                // node) and then closes the editor. It runs even when the text is
                                // unchanged.
                                val save = { NodeUrlChanged(onUpdateNodeUrl, node)(text); editing = false }
                                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), singleLine = true)
                                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                                    // 改过的地址用实心按钮提示保存
                                    if (text != node.baseUrl) Button(save) { L.saveChangedNodeLabel(this, currentComposer, 0) }
                                    else TextButton(save) { L.saveNodeLabel(this, currentComposer, 0) }
                                    // Cancel only closes the editor, and no callback sees the
                                    // draft.
                                    TextButton({ editing = false }) { L.cancelNodeEditLabel(this, currentComposer, 0) }
                                }
                            }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // NewUrlChanged writes edits into newUrl. AddNewUrl hands onAddNode and
                        // the same holder to the add button.
                        OutlinedTextField(newUrl.value, NewUrlChanged(newUrl), Modifier.weight(1f), singleLine = true)
                        Button(AddNewUrl(onAddNode, newUrl), Modifier.padding(start = 8.dp)) { L.addLabel(this, currentComposer, 0) }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Tests every node, with the label chosen by ProbeButtonLabel from the
                        // current state.
                        Button(onTestNodes) { ProbeButtonLabel(nodeList)(this) }
                        TextButton(onResetNodes) { L.resetNodesLabel(this, currentComposer, 0) }
                    }
                }

                Section("下载源") {
                    // With no saved choice the first source counts as selected. An empty list
                    // gives null, so no radio button is checked.
                    val selectedId = nodeList.selectedSourceId ?: nodeList.downloadSources.firstOrNull()?.id
                    nodeList.downloadSources.forEach { src ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(src.id == selectedId, { onSelectDownloadSource(src.id) })
                            Column(Modifier.weight(1f)) {
                                Text(src.name, color = textPrimary)
                                Text(src.template, color = textSecondary, fontSize = 12.sp)
                            }
                            // Only sources whose id is missing from DefaultNodes.DOWNLOAD_SOURCES
                            // get a delete button, so built-in sources cannot be removed here.
                            if (DefaultNodes.DOWNLOAD_SOURCES.none { it.id == src.id }) {
                                TextButton(RemoveDownloadSourceAction(onRemoveDownloadSource, src)) { L.deleteLabel(this, currentComposer, 0) }
                            }
                        }
                    }
                    Row {
                        // Opens the add-source dialog further down by setting
                        // showAddDownloadSource.
                        TextButton(ShowAddDownloadSourceAction(showAddDownloadSource)) { L.addDownloadSourceLabel(this, currentComposer, 0) }
                        TextButton(onResetMirrors) { L.resetMirrorsLabel(this, currentComposer, 0) }
                    }
                }

                Section("背景") {
                    val mode = nodeList.backgroundMode
                    Choice("默认", mode == BackgroundMode.DEFAULT, SetBgModeDefault(onBgModeChange))
                    Choice("自定义", mode == BackgroundMode.CUSTOM) { onBgModeChange(BackgroundMode.CUSTOM) }
                    Choice("本地图片", mode == BackgroundMode.LOCAL) { picker.launch("image/*") }
                    // The R18 choice appears only while r18HiddenEnabled is set. Until r18Unlocked
                    // it carries a needs-confirmation label, and SetBgModeR18OrShowDialog gets
                    // showR18Dialog to open the notice.
                    if (nodeList.r18HiddenEnabled) {
                        Choice(if (r18Unlocked) "R18" else "R18（需确认）", mode == BackgroundMode.R18,
                            SetBgModeR18OrShowDialog(nodeList, onBgModeChange, showR18Dialog))
                    }
                    TextButton(onRefreshBackground) { L.refreshBackgroundLabel(this, currentComposer, 0) }
                    Row {
                        // One choice is drawn for each BackgroundScale entry, in declaration
                        // order.
                        BackgroundScale.entries.forEach { scale ->
                            Choice(scale.label, nodeList.backgroundScale == scale, BackgroundScaleSelectAction(onBackgroundScaleChange, scale))
                        }
                    }
                    // The blur slider appears only in CROP scale and covers 0 to 25.
                    if (nodeList.backgroundScale == BackgroundScale.CROP) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("模糊", color = textPrimary, modifier = Modifier.padding(end = 12.dp))
                            Slider(nodeList.backgroundCropBlur, onBackgroundCropBlurChange, Modifier.weight(1f), valueRange = 0f..25f)
                        }
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The header shows the count, for example "自定义背景（3）". Tapping it expands
                        // or collapses the list below.
                        Text("自定义背景（${nodeList.customBackgrounds.size}）", color = textPrimary,
                            modifier = Modifier.weight(1f).clickable(onClick = ToggleBgListExpanded(bgListExpanded)).padding(vertical = 12.dp))
                        // AddBlankCustomBg wraps onAddCustomBg and is used for the add button.
                        TextButton(AddBlankCustomBg(onAddCustomBg)) { L.addLabel(this, currentComposer, 0) }
                    }
                    // 点列表空白处切换排序模式
                    if (bgListExpanded.value) Column(Modifier.pointerInput(Unit) { detectTapGestures(onTap = ToggleReorderLambda(showReorder)) }) {
                        // The index drives which move arrows are shown and the target position
                        // passed to MoveCustomBg.
                        nodeList.customBackgrounds.forEachIndexed { index, cbg ->
                            key(cbg.id) {
                                var editing by remember { mutableStateOf(false) }
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The radio is checked only in CUSTOM mode with a matching
                                    // selectedCustomBgId. In any other mode every radio stays
                                    // unchecked even if an id is saved.
                                    RadioButton(mode == BackgroundMode.CUSTOM && nodeList.selectedCustomBgId == cbg.id, SelectCustomBg(onSelectCustomBg, cbg))
                                    Column(Modifier.weight(1f)) {
                                        // An empty name is shown as 未命名. The stored name is not
                                        // changed.
                                        Text(cbg.name.ifEmpty { "未命名" }, color = textPrimary)
                                        Text(cbg.url, color = textSecondary, fontSize = 12.sp)
                                    }
                                    // The arrows show only in reorder mode. The first item gets no
                                    // up arrow and the last gets no down arrow. With three items,
                                    // index 1 moves to 0 or to 2.
                                    if (showReorder.value) {
                                        if (index > 0) IconButton({ MoveCustomBg(onMoveCustomBg, cbg)(index - 1) }) { L.moveUpIcon(currentComposer, 0) }
                                        if (index < nodeList.customBackgrounds.lastIndex) {
                                            IconButton({ MoveCustomBg(onMoveCustomBg, cbg)(index + 1) }) { L.moveDownIcon(currentComposer, 0) }
                                        }
                                    }
                                    // This edit flag lives under key(cbg.id), so it follows the
                                    // background when the list is reordered.
                                    TextButton({ editing = true }) { Text("编辑", color = primary, fontSize = 13.sp) }
                                }
                                if (editing) {
                                    // The name and URL drafts are seeded from the background when
                                    // editing opens and dropped when it closes.
                                    var name by remember { mutableStateOf(cbg.name) }
                                    var url by remember { mutableStateOf(cbg.url) }
                                    OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), singleLine = true, label = { L.nameFieldLabel(currentComposer, 0) })
                                    OutlinedTextField(url, { url = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("URL") })
                                    Row(Modifier.fillMaxWidth(), Arrangement.End) {
                                        // Save sends the two drafts through
                                        // UpdateCustomBg(onUpdateCustomBg, cbg) and closes the
                                        // editor. Delete goes through RemoveCustomBg, and the
                                        // editor's state leaves with its key.
                                        TextButton({ UpdateCustomBg(onUpdateCustomBg, cbg)(name, url); editing = false }) { L.saveBackgroundLabel(this, currentComposer, 0) }
                                        TextButton(RemoveCustomBg(onRemoveCustomBg, cbg)) { L.deleteBackgroundLabel(this, currentComposer, 0) }
                                        TextButton({ editing = false }) { L.cancelBackgroundEditLabel(this, currentComposer, 0) }
                                    }
                                }
                            }
                        }
                    }
                }

                Section("关于与更新") {
                    // Taps on the version line go to VersionTapHandler with the tap counters, the
                    // two dialog flags and toastTick.
                    Text("版本 ${BuildConfig.VERSION_NAME}", color = textPrimary, modifier = Modifier
                        .clickable(onClick = VersionTapHandler(nodeList, lastTapTime, versionTapCount, showHiddenAlreadyEnabled, toastTick, showHiddenFeatureQuery))
                        .padding(vertical = 8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The button label comes from UpdateCheckLabel, which is given the whole
                        // state.
                        Button(onCheckUpdate) { UpdateCheckLabel(nodeList)(this) }
                        Text("自动检查更新", color = textPrimary, modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
                        // The switch shows autoUpdateCheck and goes through AutoUpdateCheckToggle
                        // to onToggleAutoUpdateCheck.
                        Switch(nodeList.autoUpdateCheck, AutoUpdateCheckToggle(onToggleAutoUpdateCheck))
                    }
                    // The update notes and download button show only once updateText is non-empty.
                    if (nodeList.updateText.isNotEmpty()) {
                        Text(nodeList.updateText, color = textSecondary, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
                        Button(onDownloadUpdate) { DownloadButtonLabel(nodeList)(this) }
                        if (nodeList.updateDownloading) {
                            // The progress bar reads updateDownloadProgress inside a lambda and
                            // shows only while a download runs.
                            LinearProgressIndicator({ nodeList.updateDownloadProgress }, Modifier.fillMaxWidth().padding(vertical = 8.dp))
                        }
                    }
                    Row {
                        // RequestBatteryExemption gets the launcher and the context to start the
                        // system request.
                        TextButton(RequestBatteryExemption(batteryLauncher, context)) { L.batteryOptimizationLabel(this, currentComposer, 0) }
                        TextButton(onOpenRepo) { L.openRepositoryLabel(this, currentComposer, 0) }
                    }
                }
            }
        }

        // Confirming sends the cropped picture's uri to onLocalBackground and clears cropUri.
        // Cancelling only clears it. In both cases the dialog leaves composition.
        cropUri?.let { uri ->
            ImageCropDialog(uri, onConfirm = { onLocalBackground(it); cropUri = null }, onCancel = { cropUri = null })
        }
    }

    // A tap outside and the cancel button both hide the dialog through
    // HideAddDownloadSourceAction. Save goes through AddDownloadSourceAction, which gets
    // onAddCustomSource, both draft holders and the visibility flag.
    if (showAddDownloadSource.value) {
        AlertDialog(
            onDismissRequest = HideAddDownloadSourceAction(showAddDownloadSource),
            confirmButton = {
                TextButton(AddDownloadSourceAction(onAddCustomSource, newSrcTmpl, newSrcName, showAddDownloadSource)) {
                    L.saveSourceLabel(this, currentComposer, 0)
                }
            },
            dismissButton = { TextButton(HideAddDownloadSourceAction(showAddDownloadSource)) { L.cancelSourceLabel(this, currentComposer, 0) } },
            text = {
                Column {
                    // The drafts live at screen level, so text typed before cancelling is still
                    // there when the dialog reopens.
                    OutlinedTextField(newSrcName.value, SetNewSrcName(newSrcName), singleLine = true, label = { L.nameFieldLabel(currentComposer, 0) })
                    OutlinedTextField(newSrcTmpl.value, SetNewSrcTmpl(newSrcTmpl), singleLine = true, label = { L.urlTemplateFieldLabel(currentComposer, 0) })
                }
            },
            containerColor = dialogBg,
        )
    }

    // Yes calls onEnableContentUnlock(false) first, which turns the hidden feature on.
    // OpenR18DialogAction then moves from this dialog to the R18 notice. No, or a tap outside,
    // only closes it.
    if (showHiddenFeatureQuery.value) {
        AlertDialog(
            onDismissRequest = DismissHiddenFeatureQueryAction(showHiddenFeatureQuery),
            confirmButton = {
                TextButton({ onEnableContentUnlock(false); OpenR18DialogAction(showHiddenFeatureQuery, showR18Dialog)() }) {
                    L.yesLabel(this, currentComposer, 0)
                }
            },
            dismissButton = { TextButton(DismissHiddenFeatureQueryAction(showHiddenFeatureQuery)) { L.noLabel(this, currentComposer, 0) } },
            title = { L.hiddenFeatureTitle(currentComposer, 0) },
            text = { L.hiddenFeatureQueryText(currentComposer, 0) },
            containerColor = dialogBg,
        )
    }

    // 点外面关不掉，须等倒数结束才能确认
    if (showR18Dialog.value) {
        // Confirming calls onEnableContentUnlock(true) and then closes the dialog. Cancel only
        // closes it, so the earlier false call stays in effect.
        AlertDialog(
            onDismissRequest = R18NoOpAction,
            confirmButton = {
                TextButton({ onEnableContentUnlock(true); writeShowR18Dialog(showR18Dialog, false) }, enabled = countdown.intValue == 0) {
                    // The label comes from ConfirmButtonLabel, which reads the countdown holder.
                    ConfirmButtonLabel(countdown)
                }
            },
            dismissButton = { TextButton({ writeShowR18Dialog(showR18Dialog, false) }) { L.r18CancelLabel(this, currentComposer, 0) } },
            title = { L.r18DialogTitle(currentComposer, 0) },
            text = { L.r18DialogNotice(currentComposer, 0) },
            containerColor = dialogBg,
        )
    }
}

/**
 * Emits a header and a rounded panel as two siblings into the caller's column. The content runs in
 * the panel's ColumnScope with 12 dp padding.
 */
@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    Text(title, color = primary, fontSize = 14.sp, modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 6.dp))
    Column(Modifier.fillMaxWidth().background(Color(0x66000000), RoundedCornerShape(12.dp)).padding(12.dp), content = content)
}

/**
 * Both a tap on the row and a tap on the radio call the same onClick.
 */
@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        Text(label, color = textPrimary)
    }
}

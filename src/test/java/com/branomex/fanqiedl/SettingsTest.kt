/*
 * UI tests for the settings screen and the view model calls behind it. They cover adding, testing,
 * editing and deleting nodes and the all-node speed test, editing download sources, custom API
 * backgrounds, importing a local picture with scale and blur, the hidden R18 image source and its
 * countdown dialog, the system intents for battery settings and the repository, and
 * VersionTapHandler's tap streak. Most tests open settings from the search screen and check the
 * view model's ui state as well as the screen. A ServerSocket that is bound but never accepts
 * serves as a node that gives no answer while it is open.
 */
package com.branomex.fanqiedl

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.ui.VersionTapHandler
import com.branomex.fanqiedl.viewmodel.MainUiState
import java.io.File
import java.net.ServerSocket
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    /**
     * Read afresh on every access, so each wait sees the latest state.
     */
    private val ui get() = vm.ui.value

    private fun openSettings() {
        started()
        rule.onNodeWithContentDescription("设置").performClick()
        waitFor("节点")
    }

    /**
     * Takes the i-th node with that text and scrolls it into view first, because settings is one
     * long scrolling page.
     */
    private fun tap(text: String, i: Int = 0) {
        waitFor(text)
        rule.onAllNodesWithText(text)[i].performScrollTo().performClick()
    }

    private fun until(check: () -> Boolean) = rule.waitUntil(10_000, check)

    private fun type(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo().apply { performTextClearance() }.performTextInput(text)

    /**
     * Ten taps on the version label in a row make the streak that versionTapStreak checks directly
     * on the handler.
     */
    private fun tapVersion() = repeat(10) { rule.onNodeWithText("版本 1.5.5").performScrollTo().performClick() }

    /**
     * Matches one of five image URLs numbered from the given value; for from = 1 the pattern is
     * the escaped prefix followed by (1|2|3|4|5).
     */
    private fun bgImage(from: Int) = Regex(Regex.escape("$base/bg/image?n=") + "(${(from until from + 5).joinToString("|")})")

    /** The custom backgrounds' radios are the last selectable nodes on the screen. */
    private fun bgRadio(i: Int) = rule.onAllNodes(isSelectable()).let { it[it.fetchSemanticsNodes().size - ui.customBackgrounds.size + i] }

    @Test
    fun nodes() {
        openSettings()
        waitFor("节点一"); waitFor("节点二")
        tap("添加")
        // An empty address is refused with a snackbar, and the two default nodes stay.
        waitFor("节点地址不能为空")
        assertEquals(2, ui.nodes.size)
        rule.mainClock.advanceTimeBy(5_000) // the snackbar would cover the buttons below
        until { ui.snackbar == null }
        rule.onNode(hasSetTextAction()).performTextInput("$base/node9")
        tap("添加")
        until { ui.nodes.size == 3 }
        // Index 2 is the test button of the third node, the one just added; a successful probe
        // stores a result ending in " ms".
        tap("测试", 2)
        until { ui.nodeProbes[ui.nodes[2].id]?.endsWith(" ms") == true }
        tap("$base/node9")
        rule.onAllNodes(hasSetTextAction())[0].apply { performTextClearance() }.performTextInput("$base/down")
        tap("保存")
        until { ui.nodes[2].baseUrl == "$base/down" }
        tap("测试", 2)
        waitFor("失败")
        // Swiping a node row to the left shows its delete action.
        rule.onNodeWithText("$base/down").performScrollTo().performTouchInput { swipeLeft() }
        tap("删除")
        until { ui.nodes.size == 2 }
        waitGone("$base/down")
        // While the socket is open, a probe to it gets no reply, so the speed test is still
        // running when checked. After the block the run finishes with that node marked 失败 and
        // node1 given a time.
        ServerSocket(0).use { hang ->
            rule.onNode(hasSetTextAction()).performTextInput("http://127.0.0.1:${hang.localPort}")
            tap("添加")
            until { ui.nodes.size == 3 }
            tap("一键测速")
            waitFor("测速中…")
        }
        waitFor("一键测速")
        assertTrue(ui.nodeProbes.getValue("node1").endsWith(" ms"))
        assertEquals("失败", ui.nodeProbes[ui.nodes[2].id])
        // Restoring the defaults leaves exactly node1 and node2, in that order.
        tap("恢复默认")
        until { ui.nodes.map { it.id } == listOf("node1", "node2") }
    }

    @Test
    fun downloadSources() {
        openSettings()
        waitFor("镜像一"); waitFor("直连")
        tap("+ 添加自定义源")
        rule.onNodeWithText("名称").performTextInput("我的源")
        // Saving with only a name keeps the dialog open and adds nothing, so the two default
        // sources remain.
        click("保存")
        waitFor("URL 模板（用 {url} 占位）")
        assertEquals(2, ui.downloadSources.size)
        rule.onNodeWithText("URL 模板（用 {url} 占位）").performTextInput("$base/mirror/{url}")
        click("保存")
        waitGone("URL 模板（用 {url} 占位）")
        waitFor("我的源")
        assertTrue(ui.downloadSources.any { it.name == "我的源" && it.template == "$base/mirror/{url}" })
        // The second delete button removes the custom source and the first then removes the
        // mirror. The direct source has no delete button, so none are left.
        tap("删除", 1)
        waitGone("我的源")
        tap("删除")
        waitGone("镜像一")
        assertEquals(listOf("direct"), ui.downloadSources.map { it.id })
        assertEquals(0, rule.onAllNodesWithText("删除").fetchSemanticsNodes().size)
        tap("恢复默认镜像")
        waitFor("镜像一")
    }

    @Test
    fun customApiBackgrounds() {
        openSettings()
        tap("添加", 1)
        waitFor("自定义背景（1）")
        tap("添加", 1)
        // Tapping the header expands the custom background list, which then shows both unnamed
        // entries.
        tap("自定义背景（2）")
        until { rule.onAllNodesWithText("未命名").fetchSemanticsNodes().size == 2 }
        tap("编辑")
        type("名称", "接口A")
        // Cancel drops the edit, so the typed name never reaches the list.
        tap("取消")
        waitGone("接口A")
        tap("编辑")
        type("名称", "接口A")
        type("URL", "$base/imgapi")
        tap("保存")
        waitFor("接口A")
        val a = ui.customBackgrounds[0]
        assertEquals("$base/imgapi", a.url)
        bgRadio(0).performScrollTo().performClick()
        // Selecting an API background switches to custom mode and shows one of the five images
        // that its API lists; no error snackbar follows.
        until { ui.backgroundMode == BackgroundMode.CUSTOM && bgImage(1).matches(ui.backgroundDisplayUrl) }
        assertEquals(a.id, ui.selectedCustomBgId)
        assertEquals(null, ui.snackbar)
        tap("接口A")
        // Moving the first entry down puts it at index 1, where it offers move up instead.
        rule.onNodeWithContentDescription("下移").performClick()
        until { ui.customBackgrounds[1].id == a.id }
        rule.onNodeWithContentDescription("上移").assertExists()
        // The header is collapsed and opened again. The first edit button then opens the entry now
        // at index 0, which is not the selected one, so deleting it keeps custom mode and the
        // selection.
        tap("自定义背景（2）")
        waitGone("接口A")
        tap("自定义背景（2）")
        tap("编辑")
        rule.onAllNodesWithText("删除").onLast().performScrollTo().performClick()
        waitFor("自定义背景（1）")
        assertEquals(listOf(a.id), ui.customBackgrounds.map { it.id })
        assertEquals(BackgroundMode.CUSTOM, ui.backgroundMode)
        assertEquals(a.id, ui.selectedCustomBgId)
    }

    @Test
    fun localPictureScaleBlurAndRefresh() {
        openSettings()
        val first = ui.backgroundDisplayUrl
        // Default mode shows a server image URL with a t= query, and each tap on 换一张 changes it.
        assertTrue(first.startsWith("$base/bg/image?t="))
        tap("换一张")
        until { ui.backgroundDisplayUrl.startsWith("$base/bg/image?t=") && ui.backgroundDisplayUrl != first }
        tap("本地图片")
        val shadow = shadowOf(rule.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The picked file is an image fetched from the server and written to the cache directory,
        // then returned as the picker's result.
        val png = File(rule.activity.cacheDir, "pick.png").apply { writeBytes(URL("$base/bg/image?n=7").readBytes()) }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        click("确定")
        until { ui.backgroundMode == BackgroundMode.LOCAL }
        val saved = File(ui.backgroundDisplayUrl)
        assertEquals(File(rule.activity.filesDir, "backgrounds"), saved.parentFile)
        assertTrue(saved.isFile)
        // Confirmed unmoved, a 9:16 picture smaller than the frame is kept whole.
        BitmapFactory.decodeFile(saved.path).run { assertEquals(90 to 160, width to height) }
        tap("铺满屏幕")
        until { ui.backgroundScale == BackgroundScale.CROP }
        // The blur slider is found by its SetProgress action and set straight to 10.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        until { ui.backgroundCropBlur == 10f }
        tap("完整显示")
        // The blur control only shows in crop scale, so it goes away when the scale switches back
        // to fit.
        waitGone("模糊")
        assertEquals(BackgroundScale.FIT, ui.backgroundScale)
        tap("默认")
        until { ui.backgroundMode == BackgroundMode.DEFAULT && ui.backgroundDisplayUrl.startsWith("$base/bg/image?t=") }
    }

    @Test
    fun hiddenR18Source() {
        openSettings()
        tapVersion()
        // The first completed streak asks whether to enable the hidden feature; after 是, the R18
        // dialog opens with a 5 second countdown.
        waitFor("隐藏功能"); waitFor("是否启用隐藏功能？")
        click("是")
        waitFor("是否启用内置隐藏R18图源")
        waitFor("启用后将解锁隐藏 R18 图源", substring = true)
        waitFor("确定（5s）")
        // Cancelling leaves the mode at default, and reopening from the R18 entry starts the
        // countdown again at 5s.
        click("取消")
        tap("R18（需确认）")
        waitFor("确定（5s）")
        assertEquals(BackgroundMode.DEFAULT, ui.backgroundMode)
        // Advancing the test clock past the countdown enables the confirm button.
        rule.mainClock.advanceTimeBy(5_000)
        click("确定")
        until { ui.r18Accepted }
        tap("R18")
        until { ui.backgroundMode == BackgroundMode.R18 && bgImage(101).matches(ui.backgroundDisplayUrl) }
        // R18 mode reads the server's r18 API and shows one of the images numbered 101 to 105.
        assertEquals("$base/r18/api", ui.backgroundApi)
        // Once the feature is on, another streak only shows a toast and asks no question.
        tapVersion()
        rule.waitForIdle()
        assertEquals("隐藏功能已开启", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rule.onAllNodesWithText("是否启用隐藏功能？").fetchSemanticsNodes().size)
    }

    @Test
    fun batteryRequestAndRepository() {
        openSettings()
        tap("关闭电池优化")
        tap("打开仓库")
        // Drains every intent the activity started, in order, until none are left.
        val started = generateSequence { shadowOf(rule.activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS && it.data == Uri.parse("package:com.branomex.fanqiedl") })
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://repo.example/project") })
    }

    @Test
    fun deletingSelectedCustomBackgroundFallsBackToDefault() {
        started()
        vm.addCustomBackground("A", "$base/imgapi")
        until { ui.customBackgrounds.size == 1 }
        val id = ui.customBackgrounds[0].id
        vm.selectCustomBackground(id)
        until { bgImage(1).matches(ui.backgroundDisplayUrl) }
        vm.removeCustomBackground(id)
        until { ui.backgroundMode == BackgroundMode.DEFAULT && ui.selectedCustomBgId == null }
        until { ui.backgroundDisplayUrl.startsWith("$base/bg/image?t=") }
    }

    @Test
    fun versionTapStreak() {
        val last = mutableLongStateOf(0L); val count = mutableIntStateOf(0); val tick = mutableIntStateOf(0)
        val already = mutableStateOf(false); val query = mutableStateOf(false)
        // The handler gets the very states it reads and writes, so the test can set the last tap
        // time itself.
        val tap = VersionTapHandler(MainUiState(), last, count, already, tick, query)
        // Nine quick taps are not enough to ask the question.
        repeat(9) { tap() }
        assertFalse(query.value)
        // A gap of more than 1000 ms since the last tap restarts the count at 1.
        last.longValue = System.currentTimeMillis() - 1_001
        tap()
        assertEquals(1, count.intValue)
        repeat(8) { tap() }
        // 900 ms is inside the window, so this is the tenth tap of an unbroken streak and it sets
        // query.
        last.longValue = System.currentTimeMillis() - 900
        tap()
        assertTrue(query.value)
        val onQuery = mutableStateOf(false)
        // With the feature already enabled, ten taps set already and raise tick once instead of
        // asking.
        val on = VersionTapHandler(MainUiState(r18HiddenEnabled = true), mutableLongStateOf(0L), mutableIntStateOf(0), already, tick, onQuery)
        repeat(10) { on() }
        assertTrue(already.value)
        assertEquals(1, tick.intValue)
        assertFalse(onQuery.value)
    }

    @Test
    fun r18ConfirmWaitsForCountdown() {
        openSettings()
        // Enabling through the view model skips the version-tap dialogs and brings up the R18
        // entry that needs confirmation.
        vm.enableContentUnlock(false)
        tap("R18（需确认）")
        rule.onNodeWithText("确定（5s）").assertIsNotEnabled()
        // After 4 of the 5 seconds the label reads 1s and the button is still disabled. Cancelling
        // and reopening starts again from 5s.
        rule.mainClock.advanceTimeBy(4_000)
        rule.onNodeWithText("确定（1s）").assertIsNotEnabled()
        click("取消")
        tap("R18（需确认）")
        rule.onNodeWithText("确定（5s）").assertIsNotEnabled()
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("确定").assertIsEnabled().performClick()
        until { ui.r18Accepted }
    }

    @Test
    fun probesAreKeptOnlyForExistingNodes() {
        started()
        ServerSocket(0).use { hang ->
            vm.addNode("http://127.0.0.1:${hang.localPort}")
            until { ui.nodes.size == 3 }
            val gone = ui.nodes[2].id
            // node1 answers, while the hanging node stays at 测试中… with both its single probe and
            // the all-node run pending.
            vm.testNode("node1"); vm.testNode(gone); vm.testAllNodes()
            until { ui.nodeProbes["node1"]?.endsWith(" ms") == true && ui.nodeProbes[gone] == "测试中…" }
            // Removing the node drops its probe entry at once, and answers that arrive later must
            // not put it back.
            vm.removeNode(gone)
            until { gone !in ui.nodeProbes }
        }
        until { !ui.probingAll }
        Thread.sleep(500) // lets the single probe's late answer land
        rule.waitForIdle()
        assertEquals(setOf("node1", "node2"), ui.nodeProbes.keys)
    }
}

/*
 * Drives the in-app update flow against StubServer: version checks, the update dialog, downloading
 * the release package into the cache directory and handing it to the installer. Each test sets the
 * stub's release version or chunk delay, acts through the UI or directly on vm, then polls with
 * until. assertInstalled takes one intent from Robolectric's queue of started activities on each
 * call, so a later assertNull proves that nothing else was launched.
 */
package com.branomex.fanqiedl

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.FileProvider
import com.branomex.fanqiedl.data.AppUpdater
import com.branomex.fanqiedl.data.DefaultNodes
import com.branomex.fanqiedl.data.DownloadSource
import com.branomex.fanqiedl.viewmodel.MainViewModel
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

class UpdateTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val apk get() = File(app.cacheDir, "update-1.6.0.apk")
    private val part get() = File(apk.path + ".part")
    /**
     * Size of the package StubServer sends, 16 chunks of 16 KiB; a finished download must match it
     * exactly.
     */
    private val whole = 256 * 1024L

    /**
     * Polls for up to 10 s and lets the UI settle before each check, so state pushed from
     * coroutines is visible.
     */
    private fun until(cond: () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); cond() }

    @Before
    fun forgetFileProviderRoots() = // FileProvider caches the first test's cache dir in a static map
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun assertInstalled() {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one install.
        until { shadowOf(app).nextStartedActivity.also { i = it } != null }
        assertEquals(Intent.ACTION_VIEW, i!!.action)
        assertEquals("application/vnd.android.package-archive", i!!.type)
        // The URI comes from the app's FileProvider and its cache path, which is why the
        // provider's cached roots are cleared before each test.
        assertEquals("content://com.branomex.fanqiedl.fileprovider/cache/${apk.name}", i!!.data.toString())
        assertTrue(i!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /**
     * A tap near the top-left corner lands outside the dialog; it closes the dialog only when no
     * download is running (see the two uses below).
     */
    private fun tapOutside() = rule.onRoot().performTouchInput { click(Offset(20f, 20f)) }

    private fun checkInSettings() = rule.onNodeWithText("检查更新").performScrollTo().performClick()

    /**
     * The dialog can only appear because 59 is above BuildConfig.VERSION_CODE, as the strict
     * comparison below requires.
     */
    private fun newer() {
        started()
        StubServer.releaseVersionCode = 59
        vm.checkForUpdate(false)
        until { vm.ui.value.showUpdateDialog }
    }

    @Test
    fun updateThroughTheUi() {
        started()
        click("更新")
        waitFor("已是最新版本")
        rule.onNodeWithText("发现新版本").assertDoesNotExist()
        // The "already latest" notice clears only after the test clock moves on.
        rule.mainClock.advanceTimeBy(5_000)
        waitGone("已是最新版本")
        rule.onNodeWithContentDescription("设置").performClick()
        ServerSocket(0).use { // a server that never answers keeps the check running
            System.setProperty("fanqie.stub", "http://127.0.0.1:${it.localPort}")
            checkInSettings()
            waitFor("检查中…")
        }
        // Restored so that later checks reach the stub again; the pending check fails because the
        // socket is closed by now.
        System.setProperty("fanqie.stub", base)
        waitFor("检查更新失败", true)
        rule.mainClock.advanceTimeBy(5_000)
        until { vm.ui.value.snackbar == null }
        StubServer.releaseVersionCode = 59
        checkInSettings()
        waitFor("新版本 1.6.0（当前 1.5.5）", true)
        rule.onNodeWithContentDescription("返回").performClick()
        waitFor("发现新版本")
        rule.onNodeWithText("新版本 1.6.0（当前 1.5.5）", true).assertExists()
        click("暂不更新")
        waitGone("发现新版本")
        click("更新")
        waitFor("发现新版本")
        // With no download running, a tap outside dismisses the dialog.
        tapOutside()
        waitGone("发现新版本")

        click("更新")
        // 80 ms before each chunk after the first makes the download last at least 15 × 80 = 1.2
        // s, long enough to see progress and tap.
        StubServer.apkChunkDelayMs = 80
        click("下载新版本")
        waitFor("下载中…")
        // Matches text of one or two digits from 1% to 99%, so the download has started but not
        // finished.
        val pct = SemanticsMatcher("1-99%") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("[1-9][0-9]?%").matches(it.text) } }
        until { rule.onAllNodes(pct).fetchSemanticsNodes().isNotEmpty() }
        // While downloading, a tap outside keeps the dialog open; only 后台下载 closes it, and the
        // download carries on to the install.
        tapOutside()
        rule.onNodeWithText("发现新版本").assertExists()
        click("后台下载")
        waitGone("发现新版本")
        assertInstalled()
        assertEquals(whole, apk.length())
        assertFalse(part.exists())

        // The package now exists, so 下载新版本 asks first (安装包已存在); 取消 leaves the update dialog open
        // and starts nothing.
        click("更新")
        click("下载新版本")
        click("取消")
        waitGone("安装包已存在")
        assertNull(shadowOf(app).nextStartedActivity)
        click("下载新版本")
        click("直接安装")
        assertInstalled()
        click("下载新版本")
        // Cancelling this fresh download still leaves the earlier full package in place, with no
        // .part file and no install.
        click("重新下载")
        waitFor("下载中…")
        click("取消")
        waitFor("已取消下载")
        waitGone("发现新版本")
        until { !vm.ui.value.updateDownloading }
        assertEquals(whole, apk.length())
        assertFalse(part.exists())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun releaseIsNewerOnlyAboveTheBuildsVersionCode() {
        assertTrue(AppUpdater.isNewer(BuildConfig.VERSION_CODE + 1))
        assertFalse(AppUpdater.isNewer(BuildConfig.VERSION_CODE))
        assertFalse(AppUpdater.isNewer(BuildConfig.VERSION_CODE - 1))
    }

    @Test
    fun apkIsFetchedThroughTheChosenSourcesTemplate() {
        val url = "$base/release/app.apk"
        // {url} in a template is replaced by the whole release URL; the first built-in source
        // passes it on unchanged.
        assertEquals("$base/mirror/$url", AppUpdater.sourceUrl(DefaultNodes.DEFAULT_MIRRORS.first(), url))
        assertEquals(url, AppUpdater.sourceUrl(DefaultNodes.DOWNLOAD_SOURCES.first(), url))
        assertEquals("https://p.example/get?u=$url&r=1", AppUpdater.sourceUrl(DownloadSource("p", "p", "https://p.example/get?u={url}&r=1"), url))
        newer()
        // The source is added asynchronously, so the test waits for it before selecting it by its
        // generated id.
        vm.addCustomDownloadSource("坏源", "$base/none/{url}")
        until { vm.ui.value.downloadSources.any { it.name == "坏源" } }
        vm.selectDownloadSource(vm.ui.value.downloadSources.first { it.name == "坏源" }.id)
        // StubServer has no "none" service and answers 404, which must fail the download and leave
        // no package.
        vm.downloadApk()
        waitFor("下载失败：HTTP 404")
        assertFalse(apk.exists())
        vm.selectDownloadSource("direct")
        vm.downloadApk()
        assertInstalled()
        assertEquals(whole, apk.length())
    }

    @Test
    fun cancelledDownloadLeavesNoApkSoTheNextTryDownloads() {
        newer()
        StubServer.apkChunkDelayMs = 80
        vm.downloadApk()
        // Progress above zero means at least one chunk has arrived, so the cancel hits a download
        // in flight.
        until { vm.ui.value.updateDownloadProgress > 0f }
        vm.cancelApkDownload()
        until { !vm.ui.value.updateDownloading }
        assertFalse(apk.exists())
        assertFalse(part.exists())
        StubServer.apkChunkDelayMs = 0
        vm.downloadApk()
        assertFalse(vm.ui.value.showApkExistsPrompt)
        assertInstalled()
        assertEquals(whole, apk.length())
    }

    @Test
    fun cachedApkPromptsThenInstallsItAsIsOrFetchesItAgain() {
        newer()
        // Any file at the package path counts as cached, whatever its content.
        apk.writeText("cached")
        vm.downloadApk()
        assertTrue(vm.ui.value.showApkExistsPrompt)
        rule.waitForIdle()
        assertFalse(vm.ui.value.updateDownloading)
        vm.installCachedApk()
        assertFalse(vm.ui.value.showApkExistsPrompt)
        assertInstalled()
        assertEquals("cached", apk.readText())
        // forceRedownloadApk replaces the cached content with the full 256 KiB package.
        vm.downloadApk()
        vm.forceRedownloadApk()
        assertInstalled()
        assertEquals(whole, apk.length())
    }

    @Test
    fun autoCheckAtStartRunsOnlyWhileTheSettingIsOn() {
        started()
        StubServer.releaseVersionCode = 59
        // The setting starts on, since one toggle turns it off.
        vm.toggleAutoUpdateCheck()
        until { !vm.ui.value.autoUpdateCheck }
        // A new model on the same container reads the stored setting at creation; only one created
        // while it is on runs the start check.
        val off = MainViewModel(vm.container)
        until { !off.ui.value.autoUpdateCheck }
        vm.toggleAutoUpdateCheck()
        until { vm.ui.value.autoUpdateCheck }
        val on = MainViewModel(vm.container)
        until { on.ui.value.showUpdateDialog }
        rule.waitForIdle()
        // waitForIdle lets any pending check finish; neither the model built while off nor the
        // original one shows the dialog.
        assertFalse(off.ui.value.showUpdateDialog)
        assertFalse(vm.ui.value.showUpdateDialog)
    }
}

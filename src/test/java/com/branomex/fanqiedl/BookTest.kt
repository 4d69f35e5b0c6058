/*
 * UI tests for a single book opened from the first search page. They cover its detail dialog, a
 * text download with range checks, cancelling a running download versus only hiding it, the online
 * reader with a node failure and a retry, and how back presses unwind each layer. Every test
 * starts through openBook, which waits until the book's catalogue shows five chapters.
 */
package com.branomex.fanqiedl

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.branomex.fanqiedl.data.NodeConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BookTest : AppTest() {
    private fun openBook() {
        started()
        click("搜索")
        click("星河彼岸的旅人")
        waitFor("共 5 章")
    }

    /**
     * Both fields are cleared before typing, so a second call replaces the first range instead of
     * adding to it.
     */
    private fun range(start: String, end: String) {
        rule.onNodeWithText("起始章").performTextClearance()
        rule.onNodeWithText("起始章").performTextInput(start)
        rule.onNodeWithText("结束章").performTextClearance()
        rule.onNodeWithText("结束章").performTextInput(end)
        click("开始")
    }

    @Test
    fun detailShowsTheBookFromTheNode() {
        openBook()
        rule.onNode(isDialog()).assert(hasAnyDescendant(hasText("云间客")))
            .assert(hasAnyDescendant(hasText("少年林舟在星河尽头醒来，踏上归途。")))
        click("关闭")
        rule.waitUntil { vm.ui.value.selected == null }
    }

    @Test
    fun downloadWritesTheChosenChaptersAndRefusesABadRange() {
        openBook()
        click("下载")
        waitFor("下载选项")
        // An end before the start is refused: an error message appears and showDownloadOptions
        // stays true, so the dialog is still open for the next range.
        range("4", "2")
        waitFor("章节范围无效", substring = true)
        assertTrue(vm.ui.value.showDownloadOptions)
        range("2", "4")
        waitFor("下载完成")
        // downloadResult holds the written file's path. The file must sit in the app's external
        // Downloads directory, begin with the title and author lines, and hold chapters 2 to 4
        // only.
        val file = File(vm.ui.value.downloadResult!!)
        assertEquals(rule.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), file.parentFile)
        val text = file.readText()
        assertTrue(text.startsWith("星河彼岸的旅人\n作者：云间客\n\n第二章 渡口\n\n河边有一座旧渡口"))
        assertTrue("第四章 故人" in text && "第一章" !in text && "第五章" !in text)
        click("好的")
        rule.waitUntil { vm.ui.value.downloadResult == null }
    }

    @Test
    fun cancelStopsADownloadAndHidingLetsItGoOn() {
        openBook()
        // Start and cancel run in one UI-thread block, so the cancel reaches the job before it can
        // finish. A cancelled run leaves no result and no file named after the title.
        rule.runOnUiThread { vm.startDownload(1..5); vm.cancelDownload() }
        waitFor("已取消下载")
        assertFalse(vm.ui.value.downloading)
        assertNull(vm.ui.value.downloadResult)
        assertFalse(File(rule.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "星河彼岸的旅人.txt").exists())
        // Hiding only closes the progress view, so the full range 1..5 still completes and its
        // file includes the fifth chapter.
        rule.runOnUiThread { vm.startDownload(1..5); vm.hideDownloadProgress() }
        waitFor("下载完成")
        assertTrue(File(vm.ui.value.downloadResult!!).readText().contains("第五章 归途"))
    }

    @Test
    fun readerPagesJumpsAndRetriesAfterAFailure() {
        openBook()
        click("在线阅读")
        waitFor("林舟睁开眼，头顶是一条流淌的星河。他不记得自己是谁。")
        click("下一章")
        waitFor("河边有一座旧渡口，船夫说要用一段记忆换一张船票。")
        click("上一章")
        waitFor("第一章 醒来")
        rule.onNodeWithContentDescription("目录").performClick()
        click("第四章 故人")
        waitFor("灯塔下站着一个少女，她说已经等了他三百年。")
        // With only the failing down node configured, the next chapter fetch fails. Setting the
        // nodes back to null lets the retry load the chapter again.
        runBlocking { vm.container.settings.updateNodes { listOf(NodeConfig("d", "$base/down")) } }
        click("下一章")
        waitFor("加载失败", substring = true)
        runBlocking { vm.container.settings.updateNodes { null } }
        click("重试")
        waitFor("林舟终于想起了回家的路。星河在身后慢慢合拢。")
    }

    @Test
    fun backClosesEachLayerThenLeaves() {
        openBook()
        click("在线阅读")
        rule.onNodeWithContentDescription("目录").performClick()
        rule.waitUntil { vm.ui.value.showChapterList }
        back()
        rule.waitUntil { !vm.ui.value.showChapterList && vm.ui.value.reading }
        back()
        rule.waitUntil { !vm.ui.value.reading && vm.ui.value.selected != null }
        back()
        rule.waitUntil { vm.ui.value.selected == null && vm.ui.value.books.isNotEmpty() }
        back()
        rule.waitUntil { vm.ui.value.books.isEmpty() }
        rule.onNodeWithContentDescription("设置").performClick()
        waitFor("恢复默认")
        back()
        waitGone("恢复默认")
        back()
        waitFor("再按一次返回键退出")
        assertFalse(rule.activity.isFinishing)
        back()
        assertTrue(rule.activity.isFinishing)
    }
}

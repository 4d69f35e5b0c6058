/*
 * UI tests for the search screen. They cover the empty-box search and its paging to the last page,
 * the failure message when no node answers, the hitokoto line and how a tap refreshes it, and the
 * intent that the web button starts.
 */
package com.branomex.fanqiedl

import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.branomex.fanqiedl.data.NodeConfig
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {
    /**
     * Scrolls the lazy list to the load-more item before clicking it, then waits until the list
     * holds the expected total.
     */
    private fun loadMore(books: Int) {
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("加载更多"))
        click("加载更多")
        rule.waitUntil(10_000) { vm.ui.value.books.size == books }
    }

    @Test
    fun emptyBoxSearchesTheExampleQueryAndPagesToTheEnd() {
        started()
        click("搜索")
        // An empty box searches for 星, as lastSearchQuery shows. Pages of 10, 10 and 2 books bring
        // the list to 10, then 20, then 22.
        rule.waitUntil(10_000) { vm.ui.value.books.size == 10 }
        assertEquals("星", vm.ui.value.lastSearchQuery)
        loadMore(20)
        loadMore(22)
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("已经到底了", substring = true))
        waitFor("— 已经到底了，共 22 本 —")
        // Counting distinct ids checks that no page repeated a book.
        assertEquals(22, vm.ui.value.books.map { it.bookId }.toSet().size)
    }

    @Test
    fun aSearchNoNodeAnswersShowsAMessage() {
        started()
        runBlocking { vm.container.settings.updateNodes { listOf(NodeConfig("d", "$base/down")) } }
        rule.onNode(hasSetTextAction()).performTextInput("剑")
        click("搜索")
        waitFor("搜索失败", substring = true)
        assertTrue(vm.ui.value.books.isEmpty())
    }

    @Test
    fun hitokotoLineShowsAQuoteAndATapFetchesAnother() {
        started()
        rule.waitUntil(10_000) { vm.ui.value.hitokoto.isNotEmpty() }
        // Expected quotes come from the lines starting with Q| in the catalogue file, read
        // relative to the working directory; the second field is the quote. The line shown only
        // has to start with one of them.
        val quotes = File("stubs/catalogue.txt").readLines().filter { it.startsWith("Q|") }.map { it.split("|")[1] }
        assertTrue(quotes.any { vm.ui.value.hitokoto.startsWith(it) })
        // Writing a known value into the backing state flow gives the click a text to find and a
        // change to wait for.
        vm._ui.update { it.copy(hitokoto = "旧的一句") }
        click("旧的一句")
        rule.waitUntil(10_000) { vm.ui.value.hitokoto != "旧的一句" }
    }

    @Test
    fun webButtonOpensTheHomepage() {
        started()
        click("网页端")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://homepage.example/", intent.dataString)
    }
}

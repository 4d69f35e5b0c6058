/*
 * Checks the data layer without any UI, using a real AppContainer built on the Robolectric
 * application context. The tests cover settings storage and its parse fallbacks, seeding of the
 * default mirrors, base URL normalisation, the client's node failover and paging, image URL
 * resolution with the hitokoto fallback, and the downloader's file output and its cleanup after a
 * failure. StubServer's address is published through fanqie.stub before the container is created,
 * so the container's components reach that server.
 */
package com.branomex.fanqiedl

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branomex.fanqiedl.data.AppContainer
import com.branomex.fanqiedl.data.AppSettings
import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.data.BookInfo
import com.branomex.fanqiedl.data.ChapterRef
import com.branomex.fanqiedl.data.CustomBackground
import com.branomex.fanqiedl.data.DefaultNodes
import com.branomex.fanqiedl.data.DownloadSource
import com.branomex.fanqiedl.data.NodeConfig
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** The data rules the jobs rest on, through the real classes against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class RulesTest {
    /**
     * The property is set in the same initializer that starts the server, ahead of the container
     * field, so it exists before the container is built.
     */
    private val base = StubServer.start().also { System.setProperty("fanqie.stub", it) }
    private val container = AppContainer(ApplicationProvider.getApplicationContext())
    private val settings = container.settings

    @Test
    fun storedListsRoundTripAndBadValuesFallBack(): Unit = runBlocking {
        val nodes = listOf(NodeConfig("a", "http://a.example", "甲"))
        settings.updateNodes { nodes }
        assertEquals(nodes, settings.nodes.first())
        // parseNodes falls back to the built-in node list both for missing input and for text that
        // is not JSON.
        assertEquals(DefaultNodes.NODES, AppSettings.parseNodes(null))
        assertEquals(DefaultNodes.NODES, AppSettings.parseNodes("not json"))
        val bgs = listOf(CustomBackground("b", "", "http://img.example"))
        settings.updateCustomBgs { bgs }
        assertEquals(bgs, settings.customBgs.first())
        // Two concurrent read-modify-write updates run on the IO dispatcher, and coroutineScope
        // waits for both. A size of 3 (one stored entry plus two added) shows that neither update
        // was lost.
        coroutineScope { repeat(2) { n -> launch(Dispatchers.IO) { settings.updateCustomBgs { it + CustomBackground("c$n", "", "") } } } }
        assertEquals(3, settings.customBgs.first().size)
        // A field of the wrong JSON type gives an empty list instead of an exception.
        assertEquals(emptyList<CustomBackground>(), settings.parseCustomBgs("[{\"name\":1}]"))
        val sources = listOf(DownloadSource("s", "源", "http://m.example/{url}"))
        assertEquals(sources, settings.parseDownloadSources(settings.serializeDownloadSources(sources)))
        assertEquals(emptyList<DownloadSource>(), settings.parseDownloadSources(null))
        assertEquals(BackgroundMode.DEFAULT, BackgroundMode.fromStorage("nope"))
        assertEquals(BackgroundScale.FIT, BackgroundScale.fromStorage(null))
        // These are the defaults for unset values: no crop blur, and update checks turned on until
        // set to false.
        assertEquals(0f, settings.bgCropBlur.first())
        assertTrue(settings.autoUpdateCheck.first())
        settings.setAutoUpdateCheck(false)
        assertFalse(settings.autoUpdateCheck.first())
    }

    @Test
    fun mirrorsAreWrittenOnceUnlessForced(): Unit = runBlocking {
        settings.ensureDefaultMirrors(false)
        assertEquals(DefaultNodes.DEFAULT_MIRRORS, settings.customDownloadSources.first())
        settings.updateDownloadSources { emptyList() }
        settings.ensureDefaultMirrors(false)
        assertEquals(emptyList<DownloadSource>(), settings.customDownloadSources.first())
        settings.ensureDefaultMirrors(true)
        assertEquals(DefaultNodes.DEFAULT_MIRRORS, settings.customDownloadSources.first())
    }

    @Test
    fun normalizeBaseUrlAddsASchemeAndDropsTrailingSlashes() {
        // Surrounding spaces are trimmed, https is added when there is no scheme, and every
        // trailing slash is dropped. An existing http scheme, its port and its path stay as they
        // are.
        assertEquals("https://node.example", DefaultNodes.normalizeBaseUrl("  node.example/ "))
        assertEquals("http://127.0.0.1:80/api", DefaultNodes.normalizeBaseUrl("http://127.0.0.1:80/api//"))
    }

    @Test
    fun clientPagesAndMovesOnFromAFailingNodeRememberingTheOneThatAnswered(): Unit = runBlocking {
        // The failing down node comes first, so the client has to move on to node1, and lastGood
        // then records node1 as the node that answered.
        settings.updateNodes { listOf(NodeConfig("d", "$base/down"), NodeConfig("n", "$base/node1")) }
        val first = container.client.search("星", 0)
        // Pages hold 10 results: offset 0 gives next offset 10 with more to come, and offset 20
        // gives the last 2 books with hasMore false.
        assertEquals(10 to true, first.nextOffset to first.hasMore)
        assertEquals("$base/node1", settings.lastGood.first())
        val last = container.client.search("星", 20)
        assertEquals(2, last.books.size)
        assertFalse(last.hasMore)
        settings.updateNodes { listOf(NodeConfig("d", "$base/down")) }
        // With only the failing node left, info throws IOException instead of returning.
        assertThrows(IOException::class.java) { runBlocking { container.client.info("1001") } }
    }

    @Test
    fun jsonResolverPicksAListedImageAndTakesAnImageAsItself(): Unit = runBlocking {
        val listed = (1..5).map { "$base/bg/image?n=$it" }
        // A URL that answers with a list of images resolves to one of its five listed image URLs,
        // and an image URL resolves to itself. A URL that gives neither makes resolve throw
        // IOException.
        assertTrue(container.jsonResolver.resolve("$base/imgapi") in listed)
        assertEquals("$base/bg/image?n=3", container.jsonResolver.resolve("$base/bg/image?n=3"))
        assertThrows(IOException::class.java) { runBlocking { container.jsonResolver.resolve("$base/node1/") } }
        // When the given node fails, fetchOrFallback returns the fixed fallback line.
        assertEquals(DefaultNodes.HITOKOTO_FALLBACK, container.hitokoto.fetchOrFallback("$base/down"))
    }

    @Test
    fun writerPutsTitleAuthorAndEachGivenChapterInOrder(): Unit = runBlocking {
        val chapters = container.client.catalog("1001")
        // subList(3, 5) takes the fourth and fifth chapters. The slash in the title becomes an
        // underscore in the file name but is kept in the text heading.
        val file = container.downloader.download(BookInfo("1001", "星河/彼岸", "云间客", ""), chapters.subList(3, 5)) { _, _ -> }
        assertEquals("星河_彼岸.txt", file.name)
        assertEquals("星河/彼岸\n作者：云间客\n\n第四章 故人\n\n灯塔下站着一个少女，她说已经等了他三百年。\n\n" +
            "第五章 归途\n\n林舟终于想起了回家的路。星河在身后慢慢合拢。\n\n", file.readText())
        val progress = mutableListOf<Pair<Int, Int>>()
        // Fetching the second reference fails, so progress is reported once, as 1 of 2, before the
        // exception. No partial file named after the title is left behind.
        val failing = listOf(ChapterRef("1001-1", "一"), ChapterRef("1001-9", "无"))
        assertThrows(IOException::class.java) {
            runBlocking { container.downloader.download(BookInfo("1001", "甲", "", ""), failing) { d, t -> progress += d to t } }
        }
        assertEquals(listOf(1 to 2), progress)
        assertFalse(File(file.parentFile, "甲.txt").exists())
    }
}

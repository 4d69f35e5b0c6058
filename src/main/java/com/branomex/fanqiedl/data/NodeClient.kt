package com.branomex.fanqiedl.data

import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** GETs a url and returns its body; anything but a 2xx answer is an IOException. */
internal fun OkHttpClient.fetch(url: String): String =
    newCall(Request.Builder().url(url).build()).execute().use { r ->
        if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
        r.body!!.string()
    }

/**
 * Talks to the book nodes: the last node that answered is tried first, then the others in order;
 * the one that answers is remembered.
 */
class NodeClient(private val http: OkHttpClient, private val settings: AppSettings) {

    /**
     * The query is URL-encoded as UTF-8 so spaces, & and Chinese text survive in the URL.
     */
    suspend fun search(query: String, offset: Int): SearchPage = call("search?query=${URLEncoder.encode(query, "UTF-8")}&offset=$offset") { j ->
        val books = j.getJSONArray("books").objects().map {
            BookSummary(it.getString("book_id"), it.getString("title"), it.optString("author"), it.optString("abstract"))
        }
        // Without next_offset, the next page starts after this one. For example, offset 20 with 10
        // books gives 30.
        SearchPage(books, j.optInt("next_offset", offset + books.size), j.optBoolean("has_more"))
    }

    suspend fun info(bookId: String): BookInfo = call("info?book_id=$bookId") {
        BookInfo(it.getString("book_id"), it.getString("title"), it.optString("author"), it.optString("abstract"))
    }

    suspend fun catalog(bookId: String): List<ChapterRef> = call("catalog?book_id=$bookId") { j ->
        j.getJSONArray("chapters").objects().map { ChapterRef(it.getString("item_id"), it.getString("title")) }
    }

    suspend fun content(itemId: String): ChapterContent = call("content?item_id=$itemId") {
        ChapterContent(it.getString("item_id"), it.optString("title"), it.getString("content"))
    }

    /** Milliseconds the node took to answer; throws when it fails or exceeds the limit. */
    suspend fun probe(baseUrl: String, timeoutMs: Long): Long = withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        // callTimeout covers the whole request, and going over it throws instead of returning a
        // time.
        http.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build().fetch(DefaultNodes.normalizeBaseUrl(baseUrl) + "/")
        System.currentTimeMillis() - start
    }

    private suspend fun <T> call(path: String, parse: (JSONObject) -> T): T = withContext(Dispatchers.IO) {
        val last = settings.lastGood.first()
        // false sorts before true and sortedBy is stable, so the last good node leads and the rest
        // keep their order.
        val bases = settings.nodes.first().map { DefaultNodes.normalizeBaseUrl(it.baseUrl) }.sortedBy { it != last }
        var failure: Exception? = null
        for (base in bases) {
            try {
                // Parsing is inside the try, so bad JSON or a missing field also moves on to the
                // next node.
                val result = parse(JSONObject(http.fetch("$base/$path")))
                // Written only when a different node answered, so repeated successes save nothing.
                if (base != last) settings.setLastGoodBase(base)
                return@withContext result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }
        }
        // The cause is the last node's error, or null when no nodes are configured.
        throw IOException(if (bases.isEmpty()) "没有节点" else "所有节点均不可用", failure)
    }
}

package com.branomex.fanqiedl.data

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** Turns an image API address into an image URL. */
class JsonResolver(private val http: OkHttpClient) {

    /**
     * An address answering JSON gives one of the http(s) URLs the JSON holds, chosen at random;
     * an address answering anything else is taken as the image itself.
     */
    suspend fun resolve(url: String): String = withContext(Dispatchers.IO) {
        http.newCall(Request.Builder().url(url).build()).execute().use { r ->
            if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
            val type = r.body!!.contentType()
            if (type?.subtype?.contains("json") != true && type?.type != "text") return@use url
            val json = runCatching { JSONTokener(r.body!!.string()).nextValue() }.getOrNull() ?: return@use url
            imageUrls(json).randomOrNull() ?: throw IOException("接口没有返回图片地址")
        }
    }

    private fun imageUrls(json: Any?): List<String> = when (json) {
        is JSONObject -> json.keys().asSequence().toList().flatMap { imageUrls(json.opt(it)) }
        is JSONArray -> (0 until json.length()).flatMap { imageUrls(json.opt(it)) }
        is String -> listOfNotNull(json.takeIf { it.startsWith("http://") || it.startsWith("https://") })
        else -> emptyList()
    }
}

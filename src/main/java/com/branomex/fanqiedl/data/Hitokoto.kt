package com.branomex.fanqiedl.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject

/** The quote line of the search screen. */
class Hitokoto(private val http: OkHttpClient) {
    /** The quote and its source from the service, or a fixed line when the service fails. */
    suspend fun fetchOrFallback(url: String): String = withContext(Dispatchers.IO) {
        runCatching {
            val j = JSONObject(http.fetch(url))
            val from = j.optString("from")
            j.getString("hitokoto") + if (from.isBlank()) "" else " ——「$from」"
        }.getOrDefault(DefaultNodes.HITOKOTO_FALLBACK)
    }
}

package com.branomex.fanqiedl.data

/** One search result row. */
data class BookSummary(val bookId: String, val title: String, val author: String, val abstract: String = "")

data class BookInfo(val bookId: String, val title: String, val author: String, val abstract: String)

data class ChapterRef(val itemId: String, val title: String)

data class ChapterContent(val itemId: String, val title: String, val text: String)

/** One page of results; nextOffset is where the following page starts. */
data class SearchPage(val books: List<BookSummary>, val nextOffset: Int, val hasMore: Boolean)

data class NodeConfig(val id: String, val baseUrl: String, val name: String = baseUrl)

/** An update download address: template holds `{url}`, which is replaced by the APK's address. */
data class DownloadSource(val id: String, val name: String, val template: String)

data class CustomBackground(val id: String, val name: String, val url: String)

enum class BackgroundMode {
    DEFAULT, CUSTOM, LOCAL, R18;

    companion object {
        /** Null or an unknown name gives DEFAULT. */
        fun fromStorage(raw: String?): BackgroundMode = entries.find { it.name == raw } ?: DEFAULT
    }
}

/*
 * Immutable snapshot of everything the main screen shows: search, book detail, reader, book
 * download, nodes, sources, background, content flags, update status and the pending snackbar. The
 * view model holds one instance in a state flow and replaces it through copy on each change. Every
 * default here is therefore the state before any data or setting arrives.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.data.BookInfo
import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.data.ChapterContent
import com.branomex.fanqiedl.data.ChapterRef
import com.branomex.fanqiedl.data.CustomBackground
import com.branomex.fanqiedl.data.DownloadSource
import com.branomex.fanqiedl.data.NodeConfig

/**
 * query is the raw text in the search box; search(true) copies its trimmed value into
 * lastSearchQuery. searchHasMore false makes next-page calls return early. downloadProgress can be
 * null while downloading stays true once the progress dialog is hidden. nodeProbes holds "测试中…", a
 * time such as "123 ms", or "失败". selectedSourceId null means the first listed source is used.
 */
data class MainUiState(
    val query: String = "",
    val lastSearchQuery: String = "",
    val books: List<BookSummary> = emptyList(),
    val searchNextOffset: Int = 0,
    val searchHasMore: Boolean = false,
    val searching: Boolean = false,
    val hitokoto: String = "",
    val selected: BookSummary? = null,
    val detail: BookInfo? = null,
    val chapters: List<ChapterRef> = emptyList(),
    val showDownloadOptions: Boolean = false,
    val downloading: Boolean = false,
    /** Chapters written and chapters in all, while a book downloads. */
    val downloadProgress: Pair<Int, Int>? = null,
    /** Path of the written file. */
    val downloadResult: String? = null,
    val reading: Boolean = false,
    val chapterIndex: Int = 0,
    val chapter: ChapterContent? = null,
    val readerLoading: Boolean = false,
    val readerError: String? = null,
    val showChapterList: Boolean = false,
    val nodes: List<NodeConfig> = emptyList(),
    /** Probe status text by node id. */
    val nodeProbes: Map<String, String> = emptyMap(),
    val probingAll: Boolean = false,
    val downloadSources: List<DownloadSource> = emptyList(),
    val selectedSourceId: String? = null,
    val backgroundMode: BackgroundMode = BackgroundMode.DEFAULT,
    val backgroundApi: String = "",
    val backgroundDisplayUrl: String = "",
    val backgroundScale: BackgroundScale = BackgroundScale.FIT,
    val backgroundCropBlur: Float = 0f,
    val customBackgrounds: List<CustomBackground> = emptyList(),
    val selectedCustomBgId: String? = null,
    val r18Accepted: Boolean = false,
    val r18HiddenEnabled: Boolean = false,
    val autoUpdateCheck: Boolean = true,
    val updateChecking: Boolean = false,
    /** Text of a newer release; empty while none is known. */
    val updateText: String = "",
    val showUpdateDialog: Boolean = false,
    val updateDownloading: Boolean = false,
    val updateCancelling: Boolean = false,
    val updateDownloadProgress: Float = 0f,
    val showApkExistsPrompt: Boolean = false,
    val snackbar: String? = null,
)

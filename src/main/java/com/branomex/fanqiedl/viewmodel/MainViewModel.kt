/*
 * Holds the main screen's state in one MainUiState flow and turns user actions into settings
 * writes, network calls and downloads. Settings and updater flows are collected from init for the
 * life of the view model, so most changes reach the screen when a settings write comes back
 * through its flow. Most work runs through the private launch helper, which waits for the
 * first-run defaults write before starting. The reader, the book download and the APK download
 * each keep their own Job so that a cancel can stop the one in flight.
 */
package com.branomex.fanqiedl.viewmodel

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.branomex.fanqiedl.MainActivity
import com.branomex.fanqiedl.R
import com.branomex.fanqiedl.data.AppContainer
import com.branomex.fanqiedl.data.BackgroundMode
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.data.CustomBackground
import com.branomex.fanqiedl.data.DefaultNodes
import com.branomex.fanqiedl.data.DownloadSource
import com.branomex.fanqiedl.data.NodeConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(val container: AppContainer) : ViewModel() {
    /**
     * ui exposes this same flow to the screen as a read-only StateFlow.
     */
    internal val _ui = MutableStateFlow(MainUiState())
    val ui: StateFlow<MainUiState> = _ui

    private val settings = container.settings
    private val updater = container.updater
    /**
     * Holds a timestamp nonce. Each new value re-runs the background pipeline even when mode,
     * address and picture are unchanged.
     */
    private val bgRefresh = MutableStateFlow(0L)
    /**
     * The reader job is cancelled and replaced on each chapter load, so a slow earlier chapter
     * cannot land after a newer request.
     */
    private var readerJob: Job? = null
    private var downloadJob: Job? = null
    private var apkJob: Job? = null
    /**
     * Set by hideDownloadProgress and cleared by startDownload; while it is true, progress
     * callbacks stop writing downloadProgress.
     */
    private var progressHidden = false
    // A new install's first settings write ends before any read starts: a DataStore read that meets the file's creation fails.
    private val defaultsWritten = viewModelScope.launch { settings.ensureDefaultMirrors(false) }

    /**
     * Every collector goes through launch, so none reads settings before defaultsWritten has
     * finished.
     */
    init {
        launch { settings.nodes.collect(NodeProbesCollector(this@MainViewModel)) }
        launch { settings.customBgs.collect(CustomBackgroundsCollector(this@MainViewModel)) }
        launch { settings.selectedCustomBg.collect(OptionalSelectedBgCollector(this@MainViewModel)) }
        launch { settings.customDownloadSources.collect(DownloadSourcesCollector(this@MainViewModel)) }
        launch { settings.bgScale.collect(BackgroundScaleCollector(this@MainViewModel)) }
        launch { settings.bgCropBlur.collect(BackgroundCropBlurCollector(this@MainViewModel)) }
        launch { settings.r18Accepted.collect(R18AcceptedCollector(this@MainViewModel)) }
        launch { settings.r18HiddenEnabled.collect { v -> _ui.update { it.copy(r18HiddenEnabled = v) } } }
        launch { settings.autoUpdateCheck.collect { v -> _ui.update { it.copy(autoUpdateCheck = v) } } }
        launch { updater.downloading.collect(UpdateDownloadingCollector(this@MainViewModel)) }
        launch { updater.progress.collect(UpdateProgressCollector(this@MainViewModel)) }
        launch { updater.releaseText.collect(UpdateTextCollector(this@MainViewModel)) }
        // distinctUntilChanged drops repeats of the same triple, and combine pairs it with the
        // latest nonce. collectLatest then cancels a showBackground that is still resolving when a
        // newer pair arrives, so an older address never replaces a newer one. bgRefresh starts at
        // 0, so the first triple shows without waiting for a refresh.
        launch {
            // Mode, address and picture are read from one moment, so a write of all three is never seen half done.
            settings.backgroundMode.map { BackgroundTripleLambda()(it, settings.bgApi.first(), settings.bgImage.first()) }
                .distinctUntilChanged()
                .combine(bgRefresh) { triple, nonce -> triple to nonce }
                .collectLatest { (triple, nonce) -> showBackground(triple.first, triple.second, triple.third, nonce) }
        }
        // refreshHitokoto also uses launch, so it too waits for the defaults write.
        refreshHitokoto()
        // The start-up check is silent: it opens the dialog only when a newer release exists and
        // reports nothing otherwise.
        launch { if (settings.autoUpdateCheck.first()) checkForUpdate(true) }
    }

    /**
     * join returns at once after the first write, so later calls start with no delay. The block
     * has no receiver, so this inside it is the view model, which is the value passed to the
     * helper calls that take this. The helper returns Unit, so callers get no Job to keep.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { defaultsWritten.join(); block() }
    }

    /**
     * A new message replaces any text still in snackbar; dismissSnackbar clears it.
     */
    private fun message(text: String) = _ui.update { it.copy(snackbar = text) }

    fun dismissSnackbar() = _ui.update { it.copy(snackbar = null) }

    // Search

    fun onQueryChange(query: String) = _ui.update { it.copy(query = query) }

    /** reset starts a new search from the box (an empty box searches the example query); otherwise the next page. */
    fun search(reset: Boolean) {
        val now = _ui.value
        // Returns early while a search is running, and for a next-page call after the last page
        // reported no more results.
        if (now.searching || (!reset && !now.searchHasMore)) return
        // A reset clears the list and the paging and fixes the query; for example, a box holding
        // only spaces searches the example_query string.
        val from = if (reset) now.copy(
            lastSearchQuery = now.query.trim().ifEmpty { container.context.getString(R.string.example_query) },
            books = emptyList(), searchNextOffset = 0, searchHasMore = false,
        ) else now
        // searching is set before the coroutine starts, so a second call made in between is
        // already refused.
        _ui.value = from.copy(searching = true)
        launch {
            try {
                // from is the snapshot taken at the call, so the page is fetched for the offset
                // and query as they were then.
                val page = searchPageAt(this, from)
                _ui.update { s ->
                    s.copy(books = (s.books + page.books).distinctBy { it.bookId }, searchNextOffset = page.nextOffset,
                        searchHasMore = page.hasMore, searching = false)
                }
            } catch (e: Exception) {
                // searching is cleared on failure so the next call is not refused, and the paging
                // fields stay as they were. After a failed reset, the list stays empty and
                // searchHasMore stays false.
                _ui.update { it.copy(searching = false, snackbar = "搜索失败：${e.message}") }
            }
        }
    }

    fun loadMoreSearch() = search(false)

    /**
     * Reads the hitokoto setting once, so a later change to that setting needs another call here.
     */
    fun refreshHitokoto() {
        launch {
            val text = hitokotoText(this, settings.hitokoto.first())
            _ui.update { it.copy(hitokoto = text) }
        }
    }

    // Detail, reading and downloading

    fun openDetail(book: BookSummary) {
        // The previous book's detail and chapters are cleared at once, so the dialog never shows
        // them while the new book loads.
        _ui.update { it.copy(selected = book, detail = null, chapters = emptyList()) }
        launch {
            try {
                // Info and chapters are fetched one after the other; a failure in either drops
                // both.
                val info = bookInfoOf(this, book)
                val chapters = chapterListOf(this, book)
                // The result is applied only if the same book is still selected, so a slow answer
                // for a book the user has left cannot overwrite a newer one.
                _ui.update { if (it.selected == book) it.copy(detail = info, chapters = chapters) else it }
            } catch (e: Exception) {
                _ui.update { it.copy(selected = null, snackbar = "获取详情失败：${e.message}") }
            }
        }
    }

    fun closeDialog() = _ui.update { it.copy(selected = null, detail = null, chapters = emptyList()) }

    fun openReader() {
        // Nothing happens without a chapter list, because the reader always starts at index 0.
        if (_ui.value.chapters.isEmpty()) return
        _ui.update { it.copy(reading = true, chapter = null) }
        loadChapter(0)
    }

    private fun loadChapter(index: Int) {
        val chapters = _ui.value.chapters
        // Out-of-range indexes are ignored. At chapterIndex 0, prevChapter asks for index -1 and
        // nothing happens; nextChapter behaves the same way on the last chapter.
        if (index !in chapters.indices) return
        _ui.update { it.copy(chapterIndex = index, readerLoading = true, readerError = null, showChapterList = false) }
        readerJob?.cancel()
        // Launched directly on viewModelScope so the Job can be kept, which the helper cannot
        // provide.
        readerJob = viewModelScope.launch {
            try {
                val content = chapterContentAt(this@MainViewModel, chapters[index])
                _ui.update { it.copy(chapter = content, readerLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _ui.update { it.copy(readerLoading = false, readerError = "加载失败：${e.message}") }
            }
        }
    }

    fun prevChapter() = loadChapter(_ui.value.chapterIndex - 1)

    fun nextChapter() = loadChapter(_ui.value.chapterIndex + 1)

    fun retryChapter() = loadChapter(_ui.value.chapterIndex)

    fun jumpToChapter(index: Int) = loadChapter(index)

    /** Shows the chapter list, or hides it when it is shown. */
    fun openChapterList() = _ui.update { it.copy(showChapterList = !it.showChapterList) }

    /**
     * Cancelling first stops a late chapter from landing after the reader has closed.
     */
    fun closeReader() {
        readerJob?.cancel()
        _ui.update { it.copy(reading = false, chapter = null, readerLoading = false, readerError = null, showChapterList = false) }
    }

    fun openDownloadOptions() = _ui.update { it.copy(showDownloadOptions = true) }

    fun closeDownloadOptions() = _ui.update { it.copy(showDownloadOptions = false) }

    /** Downloads chapters range.first..range.last (1-based); a range outside the book is refused. */
    fun startDownload(range: IntRange) {
        val s = _ui.value
        val info = s.detail ?: return
        // With 10 chapters, 3..12 and 5..4 are refused and 3..7 passes.
        if (range.first < 1 || range.last > s.chapters.size || range.isEmpty()) {
            message("章节范围无效：应在 1 到 ${s.chapters.size} 之间，且起始章不大于结束章")
            return
        }
        progressHidden = false
        // range.count() is the total shown before the first callback; 3..7 shows 0 of 5.
        _ui.update { it.copy(showDownloadOptions = false, downloading = true, downloadProgress = 0 to range.count()) }
        // Uses s, the snapshot from the call, so changing the selected book meanwhile does not
        // change what is downloaded. The Job is kept for cancelDownload.
        downloadJob = viewModelScope.launch {
            try {
                // subList(first - 1, last) turns the 1-based inclusive range into 0-based
                // half-open indexes; 3..7 takes indexes 2 to 6.
                val file = container.downloader.download(info, s.chapters.subList(range.first - 1, range.last)) { done, total ->
                    if (!progressHidden) _ui.update { it.copy(downloadProgress = done to total) }
                }
                // A non-null downloadResult opens the result view holding the file path.
                _ui.update { it.copy(downloading = false, downloadProgress = null, downloadResult = file.absolutePath) }
            } catch (e: CancellationException) {
                // The state is not touched here because cancelDownload has already reset it.
                throw e
            } catch (e: Exception) {
                _ui.update { it.copy(downloading = false, downloadProgress = null, snackbar = "下载失败：${e.message}") }
            }
        }
    }

    /** Hides the progress dialog; the download goes on. */
    fun hideDownloadProgress() {
        // downloading stays true, so the back press no longer treats the progress dialog as open.
        progressHidden = true
        _ui.update { it.copy(downloadProgress = null) }
    }

    fun cancelDownload() {
        // The state is reset here rather than in the coroutine, because the cancelled coroutine
        // rethrows without updating anything.
        downloadJob?.cancel()
        _ui.update { it.copy(downloading = false, downloadProgress = null, snackbar = "已取消下载") }
    }

    fun closeDownloadResult() = _ui.update { it.copy(downloadResult = null) }

    /** Closes the top layer; at the bottom the first press warns and the second leaves the app. */
    fun onBackPressed(activity: MainActivity, ui: MainUiState, backPressConsumed: MutableState<Boolean>) {
        // Picks the first open layer in this order and closes it. Each branch call returns Unit,
        // so closed is null only when nothing was open.
        val closed = when {
            ui.showApkExistsPrompt -> dismissApkExistsPrompt()
            ui.showChapterList -> openChapterList()
            ui.downloadResult != null -> closeDownloadResult()
            // The progress dialog counts as open only while its progress is shown; once hidden,
            // the back press falls through to the next layer.
            ui.downloading && ui.downloadProgress != null -> hideDownloadProgress()
            ui.showDownloadOptions -> closeDownloadOptions()
            ui.reading -> closeReader()
            ui.selected != null -> closeDialog()
            ui.showUpdateDialog -> dismissHomeUpdate()
            // Clears the results and paging but leaves the query text in the box.
            ui.books.isNotEmpty() -> _ui.update { it.copy(books = emptyList(), searchHasMore = false, searchNextOffset = 0) }
            else -> null
        }
        // Closing any layer resets the warning, so the next press at the bottom warns again
        // instead of leaving the app.
        if (closed != null) {
            backPressConsumed.value = false
        } else if (backPressConsumed.value) {
            activity.finish()
        } else {
            backPressConsumed.value = true
            message("再按一次返回键退出")
        }
    }

    // Nodes

    private suspend fun nodes() = settings.nodes.first()

    fun addNode(url: String) {
        // Because message returns Unit, return message(...) both shows the error and leaves the
        // method.
        if (url.isBlank()) return message("节点地址不能为空")
        val base = DefaultNodes.normalizeBaseUrl(url)
        // The address is stored normalized; the id is "n" followed by the current time in
        // milliseconds.
        launch { settings.updateNodes { it + NodeConfig("n${System.currentTimeMillis()}", base) } }
    }

    fun removeNode(id: String) = launch { settings.updateNodes { list -> list.filter { it.id != id } } }

    fun updateNodeUrl(id: String, url: String) {
        if (url.isBlank()) return message("节点地址不能为空")
        val base = DefaultNodes.normalizeBaseUrl(url)
        // A node whose name equals its old address takes the new address as its name as well; a
        // custom name is kept.
        launch { settings.updateNodes { list -> list.map { if (it.id == id) it.copy(baseUrl = base, name = if (it.name == it.baseUrl) base else it.name) else it } } }
    }

    fun resetNodes() = launch { settings.updateNodes { null } }

    /**
     * A success shows the time, so 123 becomes "123 ms"; any failure shows 失败.
     */
    private fun probeText(result: Result<Long>) = result.fold({ "$it ms" }, { "失败" })

    fun testNode(id: String) {
        // The placeholder appears at once, before the node is looked up.
        _ui.update { it.copy(nodeProbes = it.nodeProbes + (id to "测试中…")) }
        launch {
            val node = nodes().find { it.id == id } ?: return@launch
            val text = probeText(probeNodeResult(this, node.baseUrl))
            // The result is dropped if the node was removed during the probe.
            _ui.update { s -> if (s.nodes.none { it.id == id }) s else s.copy(nodeProbes = s.nodeProbes + (id to text)) }
        }
    }

    fun testAllNodes() {
        // Only one test-all runs at a time.
        if (_ui.value.probingAll) return
        _ui.update { it.copy(probingAll = true) }
        viewModelScope.launch {
            // Each node is probed in its own async, and awaitAll waits for all of them, so every
            // result lands in a single update.
            val results = nodes().map { node -> async { node.id to probeText(probeNodeConfigResult(this@MainViewModel, node)) } }.awaitAll()
            // Results for nodes removed meanwhile are filtered out against the state at the moment
            // of the update.
            _ui.update { s -> s.copy(probingAll = false, nodeProbes = s.nodeProbes + results.filter { r -> s.nodes.any { it.id == r.first } }) }
        }
    }

    // Download sources

    fun addCustomDownloadSource(name: String, template: String) = launch {
        // A blank name falls back to 自定义源; the template is trimmed but the name is not.
        val source = DownloadSource("src${System.currentTimeMillis()}", name.ifBlank { "自定义源" }, template.trim())
        settings.updateDownloadSources { it + source }
    }

    fun removeCustomDownloadSource(id: String) = launch {
        settings.updateDownloadSources { list -> list.filter { it.id != id } }
    }

    /**
     * The choice is kept only in the UI state and is not written to settings.
     */
    fun selectDownloadSource(id: String) = _ui.update { it.copy(selectedSourceId = id) }

    fun resetMirrors() = launch { settings.ensureDefaultMirrors(true) }

    // Background

    private suspend fun showBackground(mode: BackgroundMode, api: String, local: String, nonce: Long) {
        // In DEFAULT mode, backgroundApi shows the built-in address whatever address is stored.
        _ui.update { it.copy(backgroundMode = mode, backgroundApi = if (mode == BackgroundMode.DEFAULT) DefaultNodes.DEFAULT_BACKGROUND_API else api) }
        // Cancellation is rethrown so collectLatest can replace this call; any other failure is
        // reported and leaves an empty address.
        val url = try {
            when (mode) {
                // Only DEFAULT appends the nonce; nonce 0 gives the built-in address followed by
                // ?t=0.
                BackgroundMode.DEFAULT -> DefaultNodes.DEFAULT_BACKGROUND_API + "?t=$nonce"
                BackgroundMode.CUSTOM -> customApiResolved(this, api)
                BackgroundMode.LOCAL -> local
                BackgroundMode.R18 -> r18Resolved(this)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            message("背景加载失败：${e.message}")
            ""
        }
        _ui.update { it.copy(backgroundDisplayUrl = url) }
    }

    /** Loads another image for the current background. */
    fun refreshBackground() {
        // The timestamp serves only as a new value that makes combine emit again.
        bgRefresh.value = System.currentTimeMillis()
    }

    fun setBackgroundMode(mode: BackgroundMode) = launch {
        val local = settings.bgImage.first()
        // Modes that cannot be shown yet report a message and write nothing. The others pass the
        // stored local picture back unchanged, so switching modes keeps it.
        when (mode) {
            BackgroundMode.CUSTOM -> {
                val s = _ui.value
                // Prefers the selected custom background, then the first one in the list.
                val bg = s.customBackgrounds.find { it.id == s.selectedCustomBgId } ?: s.customBackgrounds.firstOrNull()
                if (bg == null) message("请先添加自定义背景") else selectCustomBackground(bg.id)
            }
            // LOCAL needs a picture imported earlier; its address argument is left empty.
            BackgroundMode.LOCAL -> if (local.isBlank()) message("请先选择本地图片") else settings.setBackground(mode, "", local)
            BackgroundMode.R18 -> settings.setBackground(mode, DefaultNodes.R18_API, local)
            BackgroundMode.DEFAULT -> {
                // DEFAULT also clears the custom selection.
                settings.setSelectedCustomBg(null)
                settings.setBackground(mode, "", local)
            }
        }
    }

    fun importLocalBackground(uri: Uri) = launch {
        try {
            // LOCAL mode is written only once the import has returned a path; on failure the
            // stored background stays as it was.
            settings.setBackground(BackgroundMode.LOCAL, "", importLocalBackgroundPath(this, uri))
        } catch (e: Exception) {
            message("图片导入失败：${e.message}")
        }
    }

    fun setBackgroundScale(scale: BackgroundScale) = launch { settings.setBgScale(scale) }

    fun setBackgroundCropBlur(blur: Float) = launch { settings.setBgCropBlur(blur) }

    fun addCustomBackground(name: String, url: String) = launch {
        settings.updateCustomBgs { it + CustomBackground("bg${System.currentTimeMillis()}", name, url) }
    }

    fun updateCustomBackground(id: String, name: String, url: String) = launch {
        settings.updateCustomBgs { list -> list.map { if (it.id == id) CustomBackground(id, name, url) else it } }
        val s = _ui.value
        // If the edited background is the one showing, its new address also becomes the current
        // background, so the change shows without selecting it again.
        if (s.backgroundMode == BackgroundMode.CUSTOM && s.selectedCustomBgId == id) {
            settings.setBackground(BackgroundMode.CUSTOM, url, settings.bgImage.first())
        }
    }

    fun moveCustomBackground(id: String, newIndex: Int) = launch {
        // The item is removed and reinserted, with newIndex clamped to the shortened list: moving
        // A to 5 in [A,B,C] gives [B,C,A]. An unknown id leaves the list as it is.
        settings.updateCustomBgs { list ->
            val bg = list.find { it.id == id } ?: return@updateCustomBgs list
            (list - bg).toMutableList().apply { add(newIndex.coerceIn(0, size), bg) }
        }
    }

    fun removeCustomBackground(id: String) = launch { settings.updateCustomBgs { list -> list.filter { it.id != id } } }

    fun selectCustomBackground(id: String) = launch {
        // An id that is no longer in settings is ignored.
        val bg = settings.customBgs.first().find { it.id == id } ?: return@launch
        // Marked at once, before the settings write comes back through the selection flow.
        SelectedBgCollector(this).emit(id)
        // The selection is saved before the background, and the stored local picture is kept.
        settings.setSelectedCustomBg(id)
        settings.setBackground(BackgroundMode.CUSTOM, bg.url, settings.bgImage.first())
    }

    /** false turns the hidden feature on; true also accepts the R18 notice. */
    fun enableContentUnlock(accepted: Boolean) = launch { settings.setR18(accepted) }

    // Updates

    fun toggleAutoUpdateCheck() = launch { settings.setAutoUpdateCheck(!_ui.value.autoUpdateCheck) }

    /** silent (the check at start) reports neither "up to date" nor a failure. */
    fun checkForUpdate(silent: Boolean) {
        // Only one check runs at a time.
        if (_ui.value.updateChecking) return
        _ui.update { it.copy(updateChecking = true) }
        launch {
            try {
                // A non-null result from check means a newer release exists.
                if (updater.check() != null) _ui.update { it.copy(showUpdateDialog = true) }
                else if (!silent) message("已是最新版本")
            } catch (e: Exception) {
                if (!silent) message("检查更新失败：${e.message}")
            }
            // Reached after both success and a caught failure, so the next check is not refused.
            _ui.update { it.copy(updateChecking = false) }
        }
    }

    /** Fetches the newer release through the chosen download source; a cached APK asks first unless forced. */
    fun downloadApk(force: Boolean = false) {
        // Returns when the updater holds no latest release, which happens before any successful
        // check.
        val release = updater.latest ?: return
        val s = _ui.value
        if (s.updateDownloading) return
        val file = updater.apkFile(release)
        // With a cached file and no force, a prompt offers to install or download again instead;
        // forceRedownloadApk comes back here with force set to true.
        if (!force && file.exists()) return _ui.update { it.copy(showApkExistsPrompt = true) }
        // Order: the selected source, then the first listed, then the first built-in source. A
        // selected id that has been removed therefore falls back to the first listed source.
        val source = s.downloadSources.find { it.id == s.selectedSourceId } ?: s.downloadSources.firstOrNull() ?: DefaultNodes.DOWNLOAD_SOURCES.first()
        apkJob = viewModelScope.launch {
            try {
                // Installation starts only after download returns the file.
                updater.install(updater.download(release, source))
            } catch (e: CancellationException) {
                message("已取消下载")
                // Rethrown after the message so the coroutine ends as cancelled.
                throw e
            } catch (e: Exception) {
                message("下载失败：${e.message}")
            }
        }
    }

    fun cancelApkDownload() {
        // The flag is set before the job is cancelled; with no job running, only the flag changes.
        _ui.update { it.copy(updateCancelling = true) }
        apkJob?.cancel()
    }

    fun dismissHomeUpdate() = _ui.update { it.copy(showUpdateDialog = false) }

    fun installCachedApk() {
        // The prompt closes first, then the cached file is installed without a new download.
        dismissApkExistsPrompt()
        updater.latest?.let { updater.install(updater.apkFile(it)) }
    }

    fun forceRedownloadApk() {
        dismissApkExistsPrompt()
        downloadApk(true)
    }

    fun dismissApkExistsPrompt() = _ui.update { it.copy(showApkExistsPrompt = false) }

    /**
     * create ignores modelClass and always builds a MainViewModel from the container, so it must
     * be asked only for that class.
     */
    class Factory(private val container: AppContainer) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(container) as T
    }
}

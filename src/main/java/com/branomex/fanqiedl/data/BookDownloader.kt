package com.branomex.fanqiedl.data

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes a book as one TXT file in the download folder. */
class BookDownloader(private val dir: File, private val client: NodeClient) {
    /**
     * Writes the title, the author, then each chapter's title and text, reporting chapters done
     * and in all after each one. A failure or a cancel deletes the half-written file.
     */
    suspend fun download(book: BookInfo, chapters: List<ChapterRef>, onProgress: (Int, Int) -> Unit): File = withContext(Dispatchers.IO) {
        dir.mkdirs()
        val file = File(dir, book.title.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".txt")
        try {
            file.bufferedWriter().use { w ->
                w.write("${book.title}\n作者：${book.author}\n\n")
                chapters.forEachIndexed { i, ref ->
                    val c = client.content(ref.itemId)
                    w.write("${c.title.ifBlank { ref.title }}\n\n${c.text}\n\n")
                    onProgress(i + 1, chapters.size)
                }
            }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        file
    }
}

/*
 * Gets the book's chapter references from the client's catalog call, keyed by bookId.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.data.ChapterRef

internal suspend fun chapterListOf(model: MainViewModel, book: BookSummary): List<ChapterRef> = model.container.client.catalog(book.bookId)

/*
 * Fetches full book info through the container's client, keyed by the summary's bookId.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BookInfo
import com.branomex.fanqiedl.data.BookSummary

internal suspend fun bookInfoOf(model: MainViewModel, book: BookSummary): BookInfo = model.container.client.info(book.bookId)

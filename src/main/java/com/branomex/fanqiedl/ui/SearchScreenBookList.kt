/*
 * Fills a lazy list from the UI state with one item per book, taking key, content type and row
 * content from the same books list, then adds at most one footer.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.lazy.LazyListScope

import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.viewmodel.MainUiState

internal class SearchScreenBookList(
    private val state: MainUiState,
    private val onOpenBook: (BookSummary) -> Unit,
    private val onLoadMore: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val books = state.books
        lazyListScope.items(
            books.size,
            BookKeyFactory(books),
            BookContentTypeFactory(books),
            BookItemContent(books, onOpenBook)
        )
        // An empty list with no more results gets no footer at all.
        if (state.searchHasMore) {
            lazyListScope.item { LoadMoreFooter(state, onLoadMore) }
        } else if (books.isNotEmpty()) {
            lazyListScope.item { EndOfListFooter(state) }
        }
    }
}

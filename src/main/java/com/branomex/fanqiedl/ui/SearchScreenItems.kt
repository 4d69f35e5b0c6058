/*
 * Supplies the parts of the search results: the query row, the key, content type and row content
 * for each book, and the two list footers. BookKeyFactory, BookContentTypeFactory and
 * BookItemContent each hold a books list and index into it by position. They must therefore get
 * the same list the item count comes from, or an index can fall outside it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.R
import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary
import com.branomex.fanqiedl.viewmodel.MainUiState

// 搜索框与搜索按钮
@Composable
internal fun QueryRow(state: MainUiState, searchText: (String) -> Unit, onSearch: () -> Unit) {
    // The field takes the remaining width and the search button keeps its natural size after an 8
    // dp gap.
    Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The field is controlled: it shows state.query and sends every edit to searchText. The
        // typed text appears only once the caller writes it back into state.query. The keyboard's
        // search action and the button both call onSearch.
        OutlinedTextField(
            value = state.query,
            onValueChange = searchText,
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.example_query), color = textSecondary) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
        Spacer(Modifier.width(8.dp))
        Button(onSearch) { Text("搜索") }
    }
}

/**
 * Keys rows by bookId so a row keeps its state when pages are appended. LazyColumn throws if two
 * books share a bookId, and an index past the list throws IndexOutOfBoundsException.
 */
internal class BookKeyFactory(private val books: List<BookSummary>) : (Int) -> Any {
    override fun invoke(i: Int): Any = books[i].bookId
}

// 结果行只有一种内容类型
internal class BookContentTypeFactory(private val books: List<BookSummary>) : (Int) -> Any? {
    /**
     * Every row returns the same "book" type, so all result rows count as one kind for composition
     * reuse.
     */
    override fun invoke(i: Int): Any? = "book"
}

/**
 * Returns the item content lambda, which reads books[i] on each call. Tapping the row passes that
 * BookSummary to onOpenBook.
 */
internal fun BookItemContent(books: List<BookSummary>, onOpenBook: (BookSummary) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val b = books[i]
    Column(Modifier.fillMaxWidth().clickable { onOpenBook(b) }.padding(vertical = 10.dp)) {
        Text(b.title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(b.author, color = textSecondary, fontSize = 13.sp)
        // The abstract row appears only for a non-blank abstract and is cut to two lines with an
        // ellipsis.
        if (b.abstract.isNotBlank()) {
            Text(b.abstract, color = textSecondary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * Shows a small spinner while searching and a load-more button otherwise, so onLoadMore cannot be
 * tapped during a search.
 */
@Composable
internal fun LoadMoreFooter(state: MainUiState, onLoadMore: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        if (state.searching) {
            CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
            TextButton(onLoadMore) { Text("加载更多") }
        }
    }
}

/**
 * Counts the books currently in state. With 37 books it reads "— 已经到底了，共 37 本 —".
 */
@Composable
internal fun EndOfListFooter(state: MainUiState) {
    Text(
        "— 已经到底了，共 ${state.books.size} 本 —",
        Modifier.fillMaxWidth().padding(16.dp),
        textSecondary,
        12.sp,
        textAlign = TextAlign.Center,
    )
}

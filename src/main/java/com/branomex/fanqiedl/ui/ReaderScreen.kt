/*
 * Shows one chapter for reading. A header holds the back and chapter-list buttons, a middle area
 * shows a spinner, an error with retry, or the scrolling chapter text, and a footer moves between
 * chapters. The screen only reads MainUiState and reports taps through its callbacks, so the
 * caller decides which chapter is shown and whether the list is open. The chapter list is an
 * overlay in the same Box, drawn after the main column so it sits on top, above a scrim that
 * closes it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary
import com.branomex.fanqiedl.ui.theme.scrim
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary
import com.branomex.fanqiedl.viewmodel.MainUiState

// 本文件不能有无捕获的可组合 lambda：编译器会为它生成 ComposableSingletons$ReaderScreenKt，与手写的同名类冲突
@Composable
fun ReaderScreen(
    chapter: MainUiState,
    onBack: () -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onChapters: () -> Unit,
    onJumpChapter: (Int) -> Unit,
    onRetry: () -> Unit,
) {
    // c is the loaded chapter content and stays null until one is loaded. The header, the body and
    // the scroll reset below all branch on it.
    val c = chapter.chapter
    // One scroll state serves every chapter. The effect below is keyed on itemId rather than on
    // the chapter object, so a fresh copy of the same chapter keeps the reading position. Going
    // from null to a real id also rewinds to the top.
    val scroll = rememberScrollState()
    // 换章后回到顶部
    LaunchedEffect(c?.itemId) { scroll.scrollTo(0) }
    // The root Box lets the chapter-list scrim and panel, drawn later in it, stack over the
    // reading column.
    Box(Modifier.fillMaxSize().background(Color(0xF2121216))) {
        Column(Modifier.fillMaxSize().systemBarsPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The header icons and the retry label use content lambdas held by
                // ComposableSingletons.ReaderScreenKt instead of inline lambdas.
                IconButton(onBack, content = ComposableSingletons.ReaderScreenKt.backIcon)
                // The title falls back in order: chapter title, then the book detail title, then
                // the selected book's title, then an empty string. For example, while the first
                // chapter is still loading, c is null and the detail title is shown.
                Text(
                    c?.title ?: chapter.detail?.title ?: chapter.selected?.title.orEmpty(),
                    Modifier.weight(1f), textPrimary, 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // The scrim behind the list calls the same onChapters to close it, so this
                // callback is expected to toggle showChapterList rather than only set it.
                IconButton(onChapters, content = ComposableSingletons.ReaderScreenKt.chapterListIcon)
            }
            // weight(1f) gives the content area all the height left between the header row and the
            // navigation row.
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                val err = chapter.readerError
                // The order of checks sets priority: loading wins over an error, and an error wins
                // over content. When nothing is loading, no error is set and c is null, the area
                // stays empty.
                if (chapter.readerLoading) {
                    CircularProgressIndicator()
                } else if (err != null) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(err, Modifier.padding(24.dp), textSecondary, textAlign = TextAlign.Center)
                        // onRetry is the only way out of the error state offered here. The error
                        // text stays until the caller clears readerError or sets readerLoading.
                        Button(onRetry, content = ComposableSingletons.ReaderScreenKt.retryLabel)
                    }
                } else if (c != null) {
                    // verticalScroll uses the remembered state that the effect rewinds. The
                    // padding is 20 dp on the sides and 8 dp at the top and bottom.
                    Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(20.dp, 8.dp)) {
                        Text(c.title, color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(12.dp))
                        Text(c.text, color = textPrimary, fontSize = 18.sp, lineHeight = 30.sp)
                    }
                }
            }
            Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Previous is enabled only when chapterIndex > 0, so the button is disabled on the
                // first chapter.
                NavButton("上一章", chapter.chapterIndex > 0, onPrev)
                // Shows the 0-based chapterIndex as 1-based. Index 4 of 120 chapters reads "第 5 /
                // 120 章".
                Text(
                    "第 ${chapter.chapterIndex + 1} / ${chapter.chapters.size} 章",
                    Modifier.weight(1f), textSecondary, 13.sp, textAlign = TextAlign.Center,
                )
                // Next is enabled only while chapterIndex < lastIndex. With 120 chapters,
                // lastIndex is 119, so it is disabled on index 119. An empty list gives lastIndex
                // -1 and keeps it disabled.
                NavButton("下一章", chapter.chapterIndex < chapter.chapters.lastIndex, onNext)
            }
        }

        // 目录：点空白处收起
        if (chapter.showChapterList) {
            // The scrim covers the whole screen and calls onChapters when tapped. It is drawn
            // before the list so the list sits above it and takes its own taps.
            Box(Modifier.fillMaxSize().background(scrim).clickable(onClick = onChapters))
            // The panel is 80% of the width and full height, at the Box's default top-start
            // corner. rememberLazyListState uses chapterIndex only when the state is first
            // created. Because the list leaves composition when hidden, each opening scrolls it to
            // the current chapter.
            LazyColumn(
                Modifier.fillMaxHeight().fillMaxWidth(0.8f).background(Color(0xFA1A1A20)).systemBarsPadding(),
                rememberLazyListState(chapter.chapterIndex),
            ) {
                // The current chapter is drawn in primary and the others in textPrimary. A tap
                // sends the 0-based index i to onJumpChapter.
                itemsIndexed(chapter.chapters) { i, ref ->
                    Text(
                        ref.title,
                        Modifier.fillMaxWidth().clickable { onJumpChapter(i) }.padding(16.dp, 12.dp),
                        if (i == chapter.chapterIndex) primary else textPrimary,
                        15.sp,
                    )
                }
            }
        }
    }
}

/**
 * A disabled TextButton ignores clicks, so at either end of the book onPrev or onNext is never
 * called.
 */
@Composable
private fun NavButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick, enabled = enabled) { Text(text) }
}

/*
 * Loads one chapter's content through the container's client, keyed by the reference's itemId.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.ChapterContent
import com.branomex.fanqiedl.data.ChapterRef

internal suspend fun chapterContentAt(model: MainViewModel, ch: ChapterRef): ChapterContent = model.container.client.content(ch.itemId)

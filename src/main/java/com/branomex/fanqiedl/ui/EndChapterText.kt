/*
 * Renders the label 结束章 (end chapter) in the secondary text colour; any composable can call it,
 * since invoke takes no receiver.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.textSecondary

internal object EndChapterText {
    @Composable
    operator fun invoke() {
        Text("结束章", color = textSecondary)
    }
}

/*
 * Renders the label 起始章 (start chapter) in the secondary text colour; invoke has no receiver, so
 * any composable can call it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.textSecondary

internal object StartChapterText {
    @Composable
    operator fun invoke() {
        Text("起始章", color = textSecondary)
    }
}

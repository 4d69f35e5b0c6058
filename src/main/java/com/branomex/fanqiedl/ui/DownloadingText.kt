/*
 * Renders the semibold heading 下载中 (Downloading) in the primary text colour; invoke takes no
 * receiver, so any composable can call it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.branomex.fanqiedl.ui.theme.textPrimary

internal object DownloadingText {
    @Composable
    operator fun invoke() {
        Text("下载中", color = textPrimary, fontWeight = FontWeight.SemiBold)
    }
}

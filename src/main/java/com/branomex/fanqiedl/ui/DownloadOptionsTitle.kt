/*
 * Renders the semibold heading 下载选项 (Download options) in the primary text colour; unlike the
 * button labels, invoke needs no RowScope receiver.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.branomex.fanqiedl.ui.theme.textPrimary

internal object DownloadOptionsTitle {
    @Composable
    operator fun invoke() {
        Text("下载选项", color = textPrimary, fontWeight = FontWeight.SemiBold)
    }
}

/*
 * Supplies a composable label for a button's row content that follows the update download state.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.viewmodel.MainUiState

internal class DownloadButtonLabel(
    private val state: MainUiState,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Shows "Downloading…" while updateDownloading is true, otherwise "Download new version".
        Text(if (state.updateDownloading) "下载中…" else "下载新版本")
    }
}

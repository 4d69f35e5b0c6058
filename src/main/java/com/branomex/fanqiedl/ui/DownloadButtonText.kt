/*
 * Renders 下载 (Download) with no explicit colour, so Text takes its colour from the surrounding
 * content; invoke needs a RowScope receiver.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DownloadButtonText {
    @Composable
    operator fun RowScope.invoke() {
        Text("下载")
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver matches button content slots. Label reads "download in background" at 15
 * sp.
 */
internal val BackgroundDownloadLabel: @Composable RowScope.() -> Unit = {
    Text("后台下载", fontSize = 15.sp)
}

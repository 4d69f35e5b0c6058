package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver matches button content slots. This is a "cancel" label at 15 sp.
 */
internal val CancelUpdateLabel: @Composable RowScope.() -> Unit = {
    Text("取消", fontSize = 15.sp)
}

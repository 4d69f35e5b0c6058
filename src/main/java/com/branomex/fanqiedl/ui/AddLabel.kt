package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * No color or size is given, so the surrounding content defaults apply to this label.
 */
val AddLabel: @Composable RowScope.() -> Unit = {
    Text("添加")
}

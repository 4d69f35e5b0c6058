package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.ui.theme.primary

/**
 * Row-scoped label in the theme's primary colour. It reads "change another image".
 */
internal val RefreshBackgroundLabel: @Composable RowScope.() -> Unit = {
    Text("换一张", color = primary)
}

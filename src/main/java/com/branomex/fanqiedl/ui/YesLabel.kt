package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary

/**
 * Row-scoped button label showing 是 ("yes") at 14 sp in the theme's primary color.
 */
val YesLabel: @Composable RowScope.() -> Unit = {
    Text("是", color = primary, fontSize = 14.sp)
}

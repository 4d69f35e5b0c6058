package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.textSecondary

/**
 * Uses textSecondary rather than primary, so cancel reads weaker than the save label.
 */
val CancelSourceLabel: @Composable RowScope.() -> Unit = {
    Text("取消", color = textSecondary, fontSize = 13.sp)
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary

/**
 * Same 13.sp size as the cancel label, so the paired action labels match.
 */
val SaveSourceLabel: @Composable RowScope.() -> Unit = {
    Text("保存", color = primary, fontSize = 13.sp)
}

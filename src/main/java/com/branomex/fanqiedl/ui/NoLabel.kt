/*
 * 否 (no) label at 14 sp for the hidden-feature query's dismiss button. It is row-scoped so it fits
 * TextButton content.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val NoLabel: @Composable RowScope.() -> Unit = {
    Text("否", color = Color(0xFFBBBBBB), fontSize = 14.sp)
}

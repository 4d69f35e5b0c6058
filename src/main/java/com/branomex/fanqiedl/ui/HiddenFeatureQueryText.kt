/*
 * Body text of the hidden-feature query dialog, at 14 sp, asking whether to turn on the hidden
 * feature.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val HiddenFeatureQueryText: @Composable () -> Unit = {
    Text("是否启用隐藏功能？", color = Color(0xFFBBBBBB),  fontSize = 14.sp)
}

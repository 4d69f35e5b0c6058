/*
 * White 18 sp 隐藏功能 (hidden feature) title for the query dialog in SettingsScreen.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val HiddenFeatureTitle: @Composable () -> Unit = {
    Text("隐藏功能", color = Color.White,  fontSize = 18.sp)
}

package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The white 18 sp title matches HiddenFeatureTitle, so the two dialogs share one title style.
 */
internal val R18DialogTitle: @Composable () -> Unit = {
    Text("是否启用内置隐藏R18图源",  color = Color.White,  fontSize = 18.sp)
}

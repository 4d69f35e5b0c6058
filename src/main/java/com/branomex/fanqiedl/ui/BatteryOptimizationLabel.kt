package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary

/**
 * RowScope receiver; primary color and 13.sp style it like the other settings action labels.
 */
val BatteryOptimizationLabel: @Composable RowScope.() -> Unit = {
    Text("关闭电池优化", color = primary, fontSize = 13.sp)
}

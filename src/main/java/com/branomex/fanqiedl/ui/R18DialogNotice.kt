/*
 * Notice text of the R18 confirmation dialog. It is 14 sp with a 20 sp line height so the wrapped
 * lines keep even spacing.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val R18DialogNotice: @Composable () -> Unit = {
    Text("启用后将解锁隐藏 R18 图源，请确认您已年满 18 周岁并符合当地法律法规。",
        color = Color(0xFFBBBBBB),  fontSize = 14.sp,  lineHeight = 20.sp)
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary

/**
 * The RowScope receiver lets this label be passed straight into a Row-based content slot, such as
 * a button's.
 */
val ResetMirrorsLabel: @Composable RowScope.() -> Unit = {
    Text("恢复默认镜像", color = primary, fontSize = 12.sp)
}

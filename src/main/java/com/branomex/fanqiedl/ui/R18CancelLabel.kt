/*
 * 取消 label, 14 sp in the primary colour, for the R18 notice's cancel button. That button closes
 * the dialog without confirming.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.primary

internal val R18CancelLabel: @Composable RowScope.() -> Unit = {
    Text("取消", color = primary,  fontSize = 14.sp)
}

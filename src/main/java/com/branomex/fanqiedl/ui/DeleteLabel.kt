/*
 * Holds the 13 sp 删除 text in the primary colour, used as RowScope button content. DeleteLabelBody
 * wraps it through row.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.branomex.fanqiedl.ui.theme.primary

val DeleteLabel: @Composable RowScope.() -> Unit = {
    Text("删除", color = primary, fontSize = 13.sp)
}

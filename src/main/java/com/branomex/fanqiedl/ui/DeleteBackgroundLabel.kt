/*
 * Draws the 13 sp 删除 (delete) label in the primary colour for the custom-background delete button.
 * DeleteBackgroundLabelBody calls it and passes the row receiver as scope.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.primary

// 删除按钮
internal object DeleteBackgroundLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "删除",
            color = primary,
            fontSize = 13.sp
        )
    }
}

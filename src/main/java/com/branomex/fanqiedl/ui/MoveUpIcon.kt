/*
 * Draws the move-up icon for reordering custom backgrounds. It uses the same right arrow as
 * MoveDownIcon, and rotate(180f) turns it the opposite way so the two buttons look different. Its
 * content description is 上移.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.branomex.fanqiedl.ui.theme.textSecondary

// 上移图标
internal object MoveUpIcon {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            "上移",
            Modifier.rotate(180f),
            tint = textSecondary
        )
    }
}

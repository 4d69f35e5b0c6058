/*
 * Draws the move-down icon for reordering custom backgrounds. It is the auto-mirrored right arrow,
 * left unrotated and tinted textSecondary, with 下移 as its content description.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.ui.theme.textSecondary

// 下移图标
internal object MoveDownIcon {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            "下移",
            tint = textSecondary
        )
    }
}

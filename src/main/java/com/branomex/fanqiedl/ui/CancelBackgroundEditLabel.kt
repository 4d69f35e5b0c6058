package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.textSecondary

// 取消按钮
internal object CancelBackgroundEditLabel {
    /**
     * Cancel label in textSecondary at 13sp, matching the other cancel label so both cancel
     * buttons look alike.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope parameter is unused. It exists so row() can pass the RowScope of a button
        // content slot.
        Text(
            "取消",
            color = textSecondary,
            fontSize = 13.sp
        )
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.textSecondary

// 取消按钮
internal object CancelNodeEditLabel {
    /**
     * Cancel label uses textSecondary rather than primary, so it reads as the lesser action beside
     * a primary-coloured save label.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Text, colour and 13sp size must stay in step with CancelBackgroundEditLabel for both
        // cancel buttons to match.
        Text(
            "取消",
            color = textSecondary,
            fontSize = 13.sp
        )
    }
}

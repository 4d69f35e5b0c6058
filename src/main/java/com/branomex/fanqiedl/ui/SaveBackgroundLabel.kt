package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.primary

// 保存按钮
internal object SaveBackgroundLabel {
    /**
     * Same text, colour and size as the other 13sp save label, so both save buttons look alike.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Keep in step with SaveNodeLabel, because changing only one leaves the two save buttons
        // looking different.
        Text(
            "保存",
            color = primary,
            fontSize = 13.sp
        )
    }
}

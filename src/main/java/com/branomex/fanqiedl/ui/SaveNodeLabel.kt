package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.primary

// 保存按钮
internal object SaveNodeLabel {
    /**
     * Content slot for a button in a RowScope; the scope is unused, so the label is a single Text
     * with the primary colour at 13sp.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope stays unused, but removing it would break the row { SaveNodeLabel(this) }
        // wrapper that passes it.
        Text(
            "保存",
            color = primary,
            fontSize = 13.sp
        )
    }
}

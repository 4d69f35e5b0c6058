package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.ui.theme.primary

// 恢复默认按钮
internal object ResetNodesLabel {
    /**
     * Restore-defaults label sets only the primary colour and leaves the size to the ambient
     * style.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope is unused. It only lets row() pass a button's RowScope through.
        Text("恢复默认", color = primary)
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.branomex.fanqiedl.ui.theme.primary

// "+ 添加自定义源"按钮
internal object AddDownloadSourceLabel {
    /**
     * Add-source label at 12sp, one step smaller than the 13sp save, delete and cancel labels, in
     * the primary colour.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope is unused. It only lets row() pass in the RowScope of a button content slot.
        Text(
            "+ 添加自定义源",
            color = primary,
            fontSize = 12.sp
        )
    }
}

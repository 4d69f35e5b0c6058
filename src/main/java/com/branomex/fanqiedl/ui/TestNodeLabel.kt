/*
 * Callable object that draws the 测试 ("test") label in the theme's primary color for a row-scoped
 * slot.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.ui.theme.primary

// 测试按钮
internal object TestNodeLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("测试", color = primary)
    }
}

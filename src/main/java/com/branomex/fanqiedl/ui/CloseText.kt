/*
 * Renders 关闭 (Close) in the secondary text colour; as a RowScope extension, invoke can only be
 * called inside a Row-scoped lambda.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.textSecondary

internal object CloseText {
    @Composable
    operator fun RowScope.invoke() {
        Text("关闭", color = textSecondary)
    }
}

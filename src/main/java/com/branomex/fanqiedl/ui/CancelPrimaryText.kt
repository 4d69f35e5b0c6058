/*
 * Renders the label 取消 (Cancel) in the theme's primary colour; invoke is a RowScope extension, so
 * it needs a Row-scoped caller such as button content.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.primary

internal object CancelPrimaryText {
    @Composable
    operator fun RowScope.invoke() {
        Text("取消", color = primary)
    }
}

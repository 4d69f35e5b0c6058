/*
 * Renders 好的 (OK) in the theme's primary colour; invoke is a RowScope extension, so it needs a
 * Row-scoped caller.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.primary

internal object OkText {
    @Composable
    operator fun RowScope.invoke() {
        Text("好的", color = primary)
    }
}

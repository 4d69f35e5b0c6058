/*
 * Renders 在线阅读 (read online) in the theme's primary colour; as a RowScope extension, it is called
 * from Row-scoped content such as a button.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.primary

internal object OnlineReadText {
    @Composable
    operator fun RowScope.invoke() {
        Text("在线阅读", color = primary)
    }
}

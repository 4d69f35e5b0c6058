/*
 * Renders 开始 (Start) with no explicit colour, so Text uses the surrounding content colour; invoke
 * needs a RowScope receiver.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object StartButtonText {
    @Composable
    operator fun RowScope.invoke() {
        Text("开始")
    }
}

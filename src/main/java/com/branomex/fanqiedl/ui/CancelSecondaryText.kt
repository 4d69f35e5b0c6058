/*
 * Renders the same 取消 (Cancel) label as CancelPrimaryText but in the secondary text colour; invoke
 * can only be called with a RowScope receiver.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.textSecondary

internal object CancelSecondaryText {
    @Composable
    operator fun RowScope.invoke() {
        Text("取消", color = textSecondary)
    }
}

/*
 * Row content for the update-check button. It shows "检查中…" while state.updateChecking is true and
 * "检查更新" otherwise, and leaves the RowScope argument unused.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.viewmodel.MainUiState

internal class UpdateCheckLabel(private val state: MainUiState) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            if (state.updateChecking) "检查中…" else "检查更新"
        )
    }
}

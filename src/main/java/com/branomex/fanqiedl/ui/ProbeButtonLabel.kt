/*
 * Renders the probe-all button label: while state.probingAll is true it shows a small white
 * spinner, a gap and "Testing speed…", otherwise just "One-tap speed test".
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.branomex.fanqiedl.viewmodel.MainUiState

internal class ProbeButtonLabel(
    private val state: MainUiState,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The spinner is sized at 16dp with a 2dp stroke so it fits inline beside the text.
        if (state.probingAll) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
            // Keeps the spinner off the text, and is only added together with the spinner.
            Spacer(Modifier.width(6.dp))
        }
        Text(if (state.probingAll) "测速中…" else "一键测速")
    }
}

/*
 * 打开仓库 label in the primary colour for the about section's button that calls onOpenRepo.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.primary

val OpenRepositoryLabel: @Composable RowScope.() -> Unit = {
    Text("打开仓库", color = primary)
}

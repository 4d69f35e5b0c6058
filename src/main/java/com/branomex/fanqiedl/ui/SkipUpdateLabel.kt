/*
 * Row-scoped button label that shows the 暂不更新 ("not now") text at 15 sp.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val SkipUpdateLabel: @Composable RowScope.() -> Unit = {
    Text("暂不更新", fontSize = 15.sp)
}

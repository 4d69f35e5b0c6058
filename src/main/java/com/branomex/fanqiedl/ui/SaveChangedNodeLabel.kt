package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 保存按钮
internal object SaveChangedNodeLabel {
    /**
     * No colour or size is given, so Text takes the ambient content colour and text style.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Unlike the other save labels, it is neither primary-coloured nor 13sp.
        Text("保存")
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Confirm button label of the R18 disclaimer dialog, showing the remaining countdown. */
@Composable
internal fun RowScope.ConfirmButtonLabel(countdown: MutableIntState) {
    // While countdown is above zero the label shows the seconds left in a dimmer grey; at zero it
    // reads plain "确定".
    Text(
        if (countdown.intValue > 0) "确定（${countdown.intValue}s）" else "确定",
        color = Color(if (countdown.intValue > 0) 0xFF777777 else 0xFFBBBBBB),
        fontSize = 14.sp,
    )
}

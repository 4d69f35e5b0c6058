/*
 * Shared colors for the screens, plus a wrapper that applies a dark Material 3 scheme built around
 * the primary color.
 */
package com.branomex.fanqiedl.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val primary = Color(0xFFFF7A45)
val textPrimary = Color(0xFFFFFFFF)
val textSecondary = Color(0xFFB0B0B8)
val glassTextSecondary = Color(0xCCD8D8E0)
val bgBlack = Color(0xFF000000)
val scrim = Color(0x99000000)

@Composable
fun FanqieTheme(content: @Composable () -> Unit) {
    // Only primary and onPrimary are set; every other scheme color keeps darkColorScheme's
    // default.
    MaterialTheme(colorScheme = darkColorScheme(primary = primary, onPrimary = Color.White), content = content)
}

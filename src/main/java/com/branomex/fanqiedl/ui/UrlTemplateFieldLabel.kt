package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.glassTextSecondary

/**
 * Text-field label saying the URL template marks its address with {url}.
 */
val UrlTemplateFieldLabel: @Composable () -> Unit = {
    Text("URL 模板（用 {url} 占位）", color = glassTextSecondary)
}

/*
 * 名称 (name) label in glassTextSecondary for name text fields. Both the background editor and the
 * add-source dialog reuse it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.branomex.fanqiedl.ui.theme.glassTextSecondary

val NameFieldLabel: @Composable () -> Unit = {
    Text("名称", color = glassTextSecondary)
}

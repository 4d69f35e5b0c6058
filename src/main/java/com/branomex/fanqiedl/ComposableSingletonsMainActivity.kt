package com.branomex.fanqiedl

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary

/** Title and text of the prompt shown when the update APK is already cached. */
internal object ComposableSingletonsMainActivity {
    val apkExistsTitle: @Composable () -> Unit = { Text("安装包已存在", color = textPrimary) }
    val apkExistsText: @Composable () -> Unit = { Text("这个版本的安装包已下载过，直接安装还是重新下载？", color = textSecondary) }
}

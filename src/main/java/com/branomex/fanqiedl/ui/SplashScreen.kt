/*
 * Full-screen launch view on black. It shows the app name and tagline in the centre, with the
 * disclaimer and author line pinned to the bottom. It hands control back through onDismiss, either
 * after two seconds or on a tap anywhere. The caller decides what dismissing means; this
 * composable keeps no state of its own.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

import com.branomex.fanqiedl.R
import com.branomex.fanqiedl.ui.theme.bgBlack
import com.branomex.fanqiedl.ui.theme.textPrimary
import com.branomex.fanqiedl.ui.theme.textSecondary

// 启动页：点按或 2 秒后关闭
@Composable
fun SplashScreen(onDismiss: () -> Unit) {
    // Keyed on Unit, so the timer starts once when the screen enters composition and is cancelled
    // if the screen leaves before the delay ends.
    LaunchedEffect(Unit) {
        delay(2000)
        onDismiss()
    }
    // The tap detector sits on the full-size box, so a tap anywhere, even over the text, dismisses
    // the splash.
    Box(Modifier.fillMaxSize().background(bgBlack).pointerInput(Unit) { detectTapGestures { onDismiss() } }) {
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.app_name), color = textPrimary, fontSize = 34.sp, fontWeight = FontWeight.Bold)
            // These positional arguments follow Text's parameter order: modifier, color, then
            // fontSize.
            Text(stringResource(R.string.app_tagline), Modifier.padding(top = 8.dp), textSecondary, 15.sp)
        }
        Column(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.disclaimer), color = textSecondary, fontSize = 11.sp, textAlign = TextAlign.Center)
            Text(stringResource(R.string.app_author), Modifier.padding(top = 8.dp), textSecondary, 12.sp)
        }
    }
}

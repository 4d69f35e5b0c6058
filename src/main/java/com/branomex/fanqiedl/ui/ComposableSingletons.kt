/*
 * Holds small composable fragments (button labels, icons, dialog titles) for the dialog,
 * image-crop, reader and search screens as singletons. Each lambda is built once, and the same
 * instance is passed on every recomposition instead of a new one each time. The dialog group wraps
 * separately defined bodies with composableLambdaInstance under fixed integer keys and casts each
 * to its runtime function shape. The other groups are plain composable lambdas. Values taking
 * RowScope fill row-scoped slots such as button contents, and the parameterless ones fit slots
 * such as icons or titles.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Composable Singletons Helper
 */
internal object ComposableSingletons {
    /**
     * Singleton instances for BookDialogs.kt
     */
    object DialogsKt {
        // The lambda bodies (the *Body values) are defined alongside BookDialogs.kt, in DialogsKt.kt
        internal val downloadButtonText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(1221360797, false, DownloadButtonTextBody) as Function3<RowScope, Composer, Int, Unit>
        /**
         * Each entry pairs a fixed integer key with a lambda body. Keep each pairing as it stands
         * when editing.
         */
        internal val onlineReadText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-55057840, false, OnlineReadTextBody) as Function3<RowScope, Composer, Int, Unit>
        /**
         * Function3 over RowScope, Composer and Int is the runtime shape of a composable RowScope
         * extension lambda: the receiver, then the composer, then the integer of changed flags.
         */
        internal val closeText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-245255941, false, CloseTextBody) as Function3<RowScope, Composer, Int, Unit>
        /**
         * The false argument creates the instance untracked, so the runtime does not record it for
         * invalidation the way a tracked lambda would be.
         */
        internal val startButtonText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(481904919, false, StartButtonTextBody) as Function3<RowScope, Composer, Int, Unit>
        internal val cancelSecondaryText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-70144024, false, CancelSecondaryTextBody) as Function3<RowScope, Composer, Int, Unit>
        /**
         * Function2 over Composer and Int is the shape of a composable lambda with no receiver,
         * used for the title and text slots that are not row contents.
         */
        internal val downloadOptionsTitle: Function2<Composer, Int, Unit> =
            composableLambdaInstance(130170243, false, DownloadOptionsTitleBody) as Function2<Composer, Int, Unit>
        internal val startChapterText: Function2<Composer, Int, Unit> =
            composableLambdaInstance(-341418862, false, StartChapterTextBody) as Function2<Composer, Int, Unit>
        internal val endChapterText: Function2<Composer, Int, Unit> =
            composableLambdaInstance(-2016139013, false, EndChapterTextBody) as Function2<Composer, Int, Unit>
        /**
         * Distinct from cancelSecondaryText with its own key and body, so the two cancel texts can
         * be styled differently.
         */
        internal val cancelPrimaryText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(758072924, false, CancelPrimaryTextBody) as Function3<RowScope, Composer, Int, Unit>
        internal val downloadingText: Function2<Composer, Int, Unit> =
            composableLambdaInstance(-683085917, false, DownloadingTextBody) as Function2<Composer, Int, Unit>
        internal val okText: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-1405679860, false, OkTextBody) as Function3<RowScope, Composer, Int, Unit>
    }

    /**
     * Singleton instances for ImageCropDialog.kt
     */
    object ImageCropDialogKt {
        /**
         * Uses the same 16 sp white text as confirmLabel; only the bold weight tells the two
         * buttons apart.
         */
        internal val cancelLabel: @Composable RowScope.() -> Unit = {
            Text(text = "取消", color = Color.White, fontSize = 16.sp)
        }
        internal val confirmLabel: @Composable RowScope.() -> Unit = {
            Text(text = "确定", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Singleton instances for ReaderScreen.kt
     */
    object ReaderScreenKt {
        /**
         * The second argument is the content description read by accessibility services. The
         * AutoMirrored icon flips in right-to-left layouts.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White)
        }
        internal val chapterListIcon: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Filled.List, "目录", tint = Color.White)
        }
        /**
         * Placed in a RowScope slot, so it is meant as the content of a button-like row.
         */
        internal val retryLabel: @Composable RowScope.() -> Unit = {
            Text("重试", color = Color.White)
        }
    }

    /**
     * Singleton instances for SearchScreen.kt
     */
    object SearchScreenKt {
        /**
         * The icon, the 4 dp gap and the text sit side by side because the RowScope receiver lays
         * them out in a row. The icon has a null description because the text beside it already
         * names the action.
         */
        internal val webPageLabel: @Composable RowScope.() -> Unit = {
            Icon(Icons.AutoMirrored.Filled.OpenInNew, null, modifier = Modifier.size(16.dp), tint = Color.White)
            Spacer(modifier = Modifier.width(4.dp))
            Text("网页端", color = Color.White, fontSize = 13.sp)
        }
        /**
         * A gear has no direction, so it uses the ordinary filled set rather than an AutoMirrored
         * one.
         */
        internal val settingsIcon: @Composable () -> Unit = {
            Icon(Icons.Default.Settings, "设置", tint = Color.White)
        }
        /**
         * No color is set, so the text takes the content color supplied by its enclosing
         * component, unlike the white labels elsewhere.
         */
        internal val updateLabel: @Composable RowScope.() -> Unit = {
            Text("更新", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

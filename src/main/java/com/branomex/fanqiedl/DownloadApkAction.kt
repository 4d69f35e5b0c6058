/*
 * Adapted reference to downloadApk, whose signature takes a Boolean; invoke calls it with no
 * argument, so that parameter's default value applies every time.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class DownloadApkAction(receiver: Any) : AdaptedFunctionReference(0, receiver, MainViewModel::class.java, "downloadApk", "downloadApk(Z)V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).downloadApk()
    }
}

/*
 * Binds MainViewModel.cancelApkDownload as a no-argument callback; the receiver is typed Any and
 * cast on each call, so a wrong type fails only when invoked.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class CancelApkDownloadAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "cancelApkDownload", "cancelApkDownload()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).cancelApkDownload()
    }
}

/*
 * Float-taking callback bound to setBackgroundCropBlur; this class passes the value through
 * without clamping or validation, and casts the receiver on each call.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetBackgroundCropBlurAction(receiver: Any) : FunctionReferenceImpl(1, receiver, MainViewModel::class.java, "setBackgroundCropBlur", "setBackgroundCropBlur(F)V", 0), (Float) -> Unit {
    override fun invoke(p0: Float) {
        (this.receiver as MainViewModel).setBackgroundCropBlur(p0)
    }
}

/*
 * Callback form of MainViewModel.resetMirrors bound at construction; invoking it casts the
 * receiver and calls the method once, with no arguments.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ResetMirrorsAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "resetMirrors", "resetMirrors()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).resetMirrors()
    }
}

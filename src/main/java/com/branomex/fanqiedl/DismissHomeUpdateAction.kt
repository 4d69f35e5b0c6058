/*
 * Turns MainViewModel.dismissHomeUpdate into a () -> Unit for UI code; each invoke casts the
 * stored receiver and calls the method once.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class DismissHomeUpdateAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "dismissHomeUpdate", "dismissHomeUpdate()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).dismissHomeUpdate()
    }
}

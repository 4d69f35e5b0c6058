/*
 * Binds MainViewModel.toggleAutoUpdateCheck to one receiver as a () -> Unit; invoke casts that
 * receiver and calls the method with no arguments.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleAutoUpdateCheckAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "toggleAutoUpdateCheck", "toggleAutoUpdateCheck()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).toggleAutoUpdateCheck()
    }
}

/*
 * Single-argument reference forwarding a BackgroundScale to MainViewModel.setBackgroundScale on
 * the bound receiver; the descriptor names that parameter type, and the receiver is cast from Any
 * on each call, failing at invocation if mismatched.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetBackgroundScaleAction(receiver: Any) : FunctionReferenceImpl(1, receiver, MainViewModel::class.java, "setBackgroundScale", "setBackgroundScale(Lcom/branomex/fanqiedl/data/BackgroundScale;)V", 0), (BackgroundScale) -> Unit {
    override fun invoke(p0: BackgroundScale) {
        (this.receiver as MainViewModel).setBackgroundScale(p0)
    }
}

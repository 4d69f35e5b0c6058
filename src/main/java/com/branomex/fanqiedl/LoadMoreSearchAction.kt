/*
 * Exposes loadMoreSearch on a bound MainViewModel as a () -> Unit, casting the Any receiver on
 * each call, so a wrong receiver fails late.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class LoadMoreSearchAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "loadMoreSearch", "loadMoreSearch()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).loadMoreSearch()
    }
}

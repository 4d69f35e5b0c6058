/*
 * Adapts onQueryChange to a (String) -> Unit, so each new query string is forwarded untouched to
 * the bound MainViewModel, whose receiver is cast at call time.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class QueryChangeAction(receiver: Any) : FunctionReferenceImpl(1, receiver, MainViewModel::class.java, "onQueryChange", "onQueryChange(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as MainViewModel).onQueryChange(p0)
    }
}

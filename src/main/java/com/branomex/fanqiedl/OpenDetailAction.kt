/*
 * One-argument function reference that hands a BookSummary to MainViewModel.openDetail on the
 * bound receiver; the arity 1 and the descriptor given to the base class must match that single
 * parameter.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.data.BookSummary
import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OpenDetailAction(receiver: Any) : FunctionReferenceImpl(1, receiver, MainViewModel::class.java, "openDetail", "openDetail(Lcom/branomex/fanqiedl/data/BookSummary;)V", 0), (BookSummary) -> Unit {
    override fun invoke(p0: BookSummary) {
        (this.receiver as MainViewModel).openDetail(p0)
    }
}

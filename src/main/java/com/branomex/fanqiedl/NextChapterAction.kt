/*
 * Bound reference making MainViewModel.nextChapter usable as a plain no-argument callback; invoke
 * casts the receiver passed at construction and calls the method.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class NextChapterAction(receiver: Any) : FunctionReferenceImpl(0, receiver, MainViewModel::class.java, "nextChapter", "nextChapter()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MainViewModel).nextChapter()
    }
}

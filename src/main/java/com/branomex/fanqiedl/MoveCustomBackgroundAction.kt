/*
 * Two-argument callback that forwards a background id and its target index to moveCustomBackground
 * without checking the index range.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class MoveCustomBackgroundAction(private val vm: MainViewModel) : Lambda<Unit>(2), (String, Int) -> Unit {
    override fun invoke(id: String, newIndex: Int) {
        this.vm.moveCustomBackground(id, newIndex)
    }
}

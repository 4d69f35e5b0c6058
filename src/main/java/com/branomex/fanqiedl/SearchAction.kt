/*
 * Zero-argument callback that starts a search on the view model with its Boolean flag set to true.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class SearchAction(private val vm: MainViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        this.vm.search(true)
    }
}

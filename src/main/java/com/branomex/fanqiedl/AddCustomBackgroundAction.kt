/*
 * Adapts MainViewModel.addCustomBackground to a two-String callback; both strings share one type,
 * so swapping name and url would still compile.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class AddCustomBackgroundAction(private val vm: MainViewModel) : Lambda<Unit>(2), (String, String) -> Unit {
    override fun invoke(name: String, url: String) {
        this.vm.addCustomBackground(name, url)
    }
}

/*
 * Three-String callback passing id, name and url in that order to updateCustomBackground; since
 * all three share one type, a swapped order still compiles.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class UpdateCustomBackgroundAction(private val vm: MainViewModel) : Lambda<Unit>(3), (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, url: String) {
        this.vm.updateCustomBackground(id, name, url)
    }
}

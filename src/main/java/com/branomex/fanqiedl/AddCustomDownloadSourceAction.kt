/*
 * Wraps a MainViewModel as a two-argument callback that passes a name and template straight to
 * addCustomDownloadSource, in that order.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class AddCustomDownloadSourceAction(private val vm: MainViewModel) : Lambda<Unit>(2), (String, String) -> Unit {
    override fun invoke(name: String, tmpl: String) {
        this.vm.addCustomDownloadSource(name, tmpl)
    }
}

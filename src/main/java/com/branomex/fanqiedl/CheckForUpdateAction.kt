/*
 * Zero-argument callback that runs the view model's update check with its Boolean flag fixed to
 * false.
 */
package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class CheckForUpdateAction(private val vm: MainViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        this.vm.checkForUpdate(false)
    }
}

package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreate1_1_3_2_1_32(private val vm: MainViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Passes false to checkForUpdate, unlike any automatic check elsewhere.
        this.vm.checkForUpdate(false);
    }
}

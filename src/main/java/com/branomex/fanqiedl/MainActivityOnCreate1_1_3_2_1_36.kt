package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreate1_1_3_2_1_36(private val vm: MainViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Passes true to search, unlike the paged loadMoreSearch path.
        this.vm.search(true);
    }
}

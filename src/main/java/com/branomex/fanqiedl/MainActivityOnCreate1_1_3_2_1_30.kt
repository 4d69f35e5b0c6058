package com.branomex.fanqiedl

import com.branomex.fanqiedl.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Argument order is id, name, url, matching updateCustomBackground's parameter order.
 */
internal class MainActivityOnCreate1_1_3_2_1_30(private val vm: MainViewModel) : Lambda<Unit>(3), (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, url: String) {
        this.vm.updateCustomBackground(id, name, url)
    }
}

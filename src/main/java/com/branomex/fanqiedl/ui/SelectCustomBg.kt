/*
 * Selects one custom background by passing its bound id to the selection callback.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.CustomBackground

internal class SelectCustomBg(
    private val onSelectCustomBg: (String) -> Unit,
    private val cbg: CustomBackground,
) : () -> Unit {

    override fun invoke() {
        onSelectCustomBg(cbg.id)
    }
}

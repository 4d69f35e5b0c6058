/*
 * Binds one custom background's id, so a reorder callback only needs the target index.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.CustomBackground

internal class MoveCustomBg(
    private val onMoveCustomBg: (String, Int) -> Unit,
    private val cbg: CustomBackground,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onMoveCustomBg(cbg.id, index)
    }
}

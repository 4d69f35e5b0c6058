/*
 * Removes one custom background by passing its bound id to the removal callback.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.CustomBackground

internal class RemoveCustomBg(
    private val onRemoveCustomBg: (String) -> Unit,
    private val cbg: CustomBackground,
) : () -> Unit {

    override fun invoke() {
        onRemoveCustomBg(cbg.id)
    }
}

/*
 * Forwards an edited name and URL, together with the bound background's id, to the update
 * callback.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.CustomBackground

internal class UpdateCustomBg(
    private val onUpdateCustomBg: (String, String, String) -> Unit,
    private val cbg: CustomBackground,
) : (String, String) -> Unit {

    override fun invoke(name: String, url: String) {
        onUpdateCustomBg(cbg.id, name, url)
    }
}

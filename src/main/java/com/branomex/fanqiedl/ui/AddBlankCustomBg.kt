/*
 * Passes an empty name and URL to the add-background callback when invoked.
 */
package com.branomex.fanqiedl.ui

internal class AddBlankCustomBg(
    private val onAddCustomBg: (String, String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAddCustomBg("", "")
    }
}

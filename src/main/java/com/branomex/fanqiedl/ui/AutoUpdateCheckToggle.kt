/*
 * Adapts a no-argument callback into a (Boolean) handler that ignores the value passed in.
 */
package com.branomex.fanqiedl.ui

internal class AutoUpdateCheckToggle(private val onToggleAutoUpdateCheck: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onToggleAutoUpdateCheck()
    }
}

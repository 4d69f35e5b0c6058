/*
 * Switches the background mode to DEFAULT through the given change callback.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.BackgroundMode

internal class SetBgModeDefault(
    private val onBgModeChange: (BackgroundMode) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onBgModeChange(BackgroundMode.DEFAULT)
    }
}

/*
 * Click handler that writes false into the add-download-source visibility state, the flag
 * AddDownloadSourceAction also clears.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal class HideAddDownloadSourceAction(private val showAddDownloadSource: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowAddDownloadSource(showAddDownloadSource, false)
    }
}

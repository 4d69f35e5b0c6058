package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

/**
 * Opens the add-source dialog by setting its visibility flag true.
 */
private class ShowAddDownloadSourceAction(private val showAddDownloadSource: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowAddDownloadSource(showAddDownloadSource, true)
    }
}

/*
 * Setter for the add-download-source visibility state, which the hide and submit actions also use,
 * plus a click handler that sets the state to true.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal fun setShowAddDownloadSource(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal class ShowAddDownloadSourceAction(private val showAddDownloadSource: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowAddDownloadSource(showAddDownloadSource, true)
    }
}

package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

/**
 * Text field callback storing the typed source name in dialog state.
 */
private class SetNewSrcName(private val newSrcName: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        setNewSrcName(newSrcName, p1)
    }
}

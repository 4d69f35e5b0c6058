package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

/**
 * Text field callback storing the typed URL template in dialog state.
 */
private class SetNewSrcTmpl(private val newSrcTmpl: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        setNewSrcTmpl(newSrcTmpl, p1)
    }
}

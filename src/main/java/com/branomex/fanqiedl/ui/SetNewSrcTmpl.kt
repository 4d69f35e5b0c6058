/*
 * Getter and setter for the new source template state, plus a (String) handler that stores each
 * edit. AddDownloadSourceAction uses the getter for its blank check and the setter to clear it.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal fun getNewSrcTmpl(state: MutableState<String>): String = state.value
internal fun setNewSrcTmpl(state: MutableState<String>, value: String) {
    state.value = value
}

internal class SetNewSrcTmpl(private val newSrcTmpl: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        setNewSrcTmpl(newSrcTmpl, p1)
    }
}

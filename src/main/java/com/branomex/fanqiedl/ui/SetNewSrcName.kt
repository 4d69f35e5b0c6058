/*
 * Plain getter and setter for the new source name state, plus a (String) handler that writes each
 * typed value through the setter. AddDownloadSourceAction reads the state with the getter and
 * clears it with the setter.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal fun getNewSrcName(state: MutableState<String>): String = state.value
internal fun setNewSrcName(state: MutableState<String>, value: String) {
    state.value = value
}

internal class SetNewSrcName(private val newSrcName: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        setNewSrcName(newSrcName, p1)
    }
}

/*
 * Wraps reads and writes of the new-URL text state and provides a change handler that stores each
 * edit; AddNewUrl uses the same helpers.
 */
package com.branomex.fanqiedl.ui

internal fun readNewUrl(state: androidx.compose.runtime.MutableState<String>): String = state.value
internal fun writeNewUrl(state: androidx.compose.runtime.MutableState<String>, value: String) {
    state.value = value
}

internal class NewUrlChanged(
    private val newUrl: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        writeNewUrl(newUrl, it)
    }
}

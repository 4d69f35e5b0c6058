/*
 * Passes the typed URL to onAdd, then empties the field; clearing comes second so the callback
 * still gets the text.
 */
package com.branomex.fanqiedl.ui

internal class AddNewUrl(
    private val onAdd: (String) -> Unit,
    private val newUrl: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        onAdd(readNewUrl(newUrl))
        writeNewUrl(newUrl, "")
    }
}

/*
 * Submits the new download source form: with a non-blank template it passes the name and template
 * to the callback, then clears both fields and hides the form.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal class AddDownloadSourceAction(
    private val onAddDownloadSource: (String, String) -> Unit,
    private val newSrcTmpl: MutableState<String>,
    private val newSrcName: MutableState<String>,
    private val showAddDownloadSource: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A whitespace-only template does nothing, and the fields and flag stay as they are. The
        // name may be empty.
        if (getNewSrcTmpl(newSrcTmpl).isNotBlank()) {
            onAddDownloadSource(getNewSrcName(newSrcName), getNewSrcTmpl(newSrcTmpl))
            setNewSrcName(newSrcName, "")
            setNewSrcTmpl(newSrcTmpl, "")
            setShowAddDownloadSource(showAddDownloadSource, false)
        }
    }
}

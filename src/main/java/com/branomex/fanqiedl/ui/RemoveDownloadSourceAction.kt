/*
 * Binds one download source, so a parameterless click calls the removal callback with that
 * source's id.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.DownloadSource

internal class RemoveDownloadSourceAction(
    private val onRemoveDownloadSource: (String) -> Unit,
    private val source: DownloadSource,
) : () -> Unit {
    override fun invoke() {
        onRemoveDownloadSource(source.id)
    }
}

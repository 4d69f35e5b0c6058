/*
 * Reads the update download progress from the UI state each time it is invoked.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.viewmodel.MainUiState

internal class UpdateDialogDownloadProgress(
    private val state: MainUiState
) : () -> Float {

    override fun invoke(): Float = state.updateDownloadProgress
}

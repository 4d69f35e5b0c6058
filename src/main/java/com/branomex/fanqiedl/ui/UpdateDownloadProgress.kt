/*
 * Exposes the download progress as a lambda, passing null through unchanged.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.viewmodel.MainUiState

internal class UpdateDownloadProgress(
    private val state: MainUiState,
) : () -> Float? {

    override fun invoke() = state.updateDownloadProgress
}

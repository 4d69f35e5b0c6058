/*
 * Cancels the pending download first and then dismisses the dialog, in that order.
 */
package com.branomex.fanqiedl.ui

internal class UpdateDialogCancelAndDismiss(
    private val onCancelDownload: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCancelDownload()
        onDismiss()
    }
}

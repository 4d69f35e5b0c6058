/*
 * Click handler that passes false for the hidden-feature query state and then true for the R18
 * dialog state to their write helpers.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal class OpenR18DialogAction(
    private val showHiddenFeatureQuery: MutableState<Boolean>,
    private val showR18Dialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeShowHiddenFeatureQuery(showHiddenFeatureQuery, false)
        writeShowR18Dialog(showR18Dialog, true)
    }
}

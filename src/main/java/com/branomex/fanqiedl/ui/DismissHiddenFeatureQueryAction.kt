/*
 * Click handler that passes the held hidden-feature query state and false to
 * writeShowHiddenFeatureQuery.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableState

internal class DismissHiddenFeatureQueryAction(private val showHiddenFeatureQuery: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        writeShowHiddenFeatureQuery(showHiddenFeatureQuery, false)
    }
}

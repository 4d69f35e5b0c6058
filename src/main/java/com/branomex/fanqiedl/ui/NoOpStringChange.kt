/*
 * Shared (String) handler that discards the text it receives and does nothing.
 */
package com.branomex.fanqiedl.ui

internal object NoOpStringChange : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}

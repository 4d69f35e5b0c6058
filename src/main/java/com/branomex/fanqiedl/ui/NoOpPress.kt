/*
 * Shared no-argument handler that does nothing, for a required press callback.
 */
package com.branomex.fanqiedl.ui

internal object NoOpPress : () -> Unit {
    override fun invoke() = Unit
}

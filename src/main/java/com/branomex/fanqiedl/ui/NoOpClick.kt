/*
 * Shared no-argument handler that does nothing, used where a click callback is required.
 */
package com.branomex.fanqiedl.ui

internal object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}

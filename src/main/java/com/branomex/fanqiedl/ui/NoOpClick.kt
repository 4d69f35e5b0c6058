package com.branomex.fanqiedl.ui

/**
 * Click handler that does nothing, for required but unused callbacks.
 */
private object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}

/*
 * No-argument handler that does nothing. Being private, it is visible only in this file.
 */
package com.branomex.fanqiedl.ui

private object NoOpLongClick : () -> Unit {
    override fun invoke() = Unit
}

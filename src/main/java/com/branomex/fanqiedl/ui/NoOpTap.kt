/*
 * No-argument handler that does nothing. Being private, it is visible only in this file.
 */
package com.branomex.fanqiedl.ui

private object NoOpTap : () -> Unit {
    override fun invoke() = Unit
}

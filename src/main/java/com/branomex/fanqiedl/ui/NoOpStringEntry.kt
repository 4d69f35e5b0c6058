/*
 * Shared (String) handler that ignores its argument and does nothing at all.
 */
package com.branomex.fanqiedl.ui

internal object NoOpStringEntry : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}

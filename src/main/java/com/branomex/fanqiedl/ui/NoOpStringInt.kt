/*
 * Shared (String, Int) handler that ignores both arguments and does nothing.
 */
package com.branomex.fanqiedl.ui

internal object NoOpStringInt : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) = Unit
}

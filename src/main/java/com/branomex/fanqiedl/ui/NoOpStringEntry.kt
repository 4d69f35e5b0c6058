package com.branomex.fanqiedl.ui

/**
 * Single-string callback that ignores its argument and does nothing.
 */
private object NoOpStringEntry : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}

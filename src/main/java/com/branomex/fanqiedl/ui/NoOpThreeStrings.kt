/*
 * Shared handler for three strings that ignores all of them and does nothing.
 */
package com.branomex.fanqiedl.ui

internal object NoOpThreeStrings : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) = Unit
}

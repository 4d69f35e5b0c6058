/*
 * Private two-string handler that ignores both arguments. It is visible only within this file.
 */
package com.branomex.fanqiedl.ui

private object NoOpTwoStrings : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}

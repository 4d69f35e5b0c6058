package com.branomex.fanqiedl.ui

/**
 * Function object that returns its Int argument unchanged, for every input.
 */
internal object UpdateDialogExitOffset : (Int) -> Int {

    override fun invoke(i: Int): Int = i
}

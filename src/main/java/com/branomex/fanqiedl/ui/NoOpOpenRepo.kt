package com.branomex.fanqiedl.ui

/** No-op lambda for default parameters without arguments. */
internal object NoOpOpenRepo : () -> Unit {
    /**
     * Does nothing; it stands in for an absent action.
     */
    override fun invoke() {}
}

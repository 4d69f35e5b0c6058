package com.branomex.fanqiedl.ui

/** No-op lambda for default parameters that take a single String arg. */
internal object NoOpStringHandler : (String) -> Unit {
    /**
     * The string is ignored; it stands in for an absent handler.
     */
    override fun invoke(p: String) {}
}

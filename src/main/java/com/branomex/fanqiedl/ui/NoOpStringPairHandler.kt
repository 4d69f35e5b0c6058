package com.branomex.fanqiedl.ui

/** No-op lambda for default parameters that take two String args. */
internal object NoOpStringPairHandler : (String, String) -> Unit {
    /**
     * Both strings are ignored; it stands in for an absent handler.
     */
    override fun invoke(p1: String, p2: String) {}
}

package com.branomex.fanqiedl.ui

/** No-op lambda for default parameters that take a single Float arg. */
internal object NoOpFloatHandler : (Float) -> Unit {
    /**
     * The float is ignored; it stands in for an absent handler.
     */
    override fun invoke(p: Float) {}
}

package com.branomex.fanqiedl.ui

/** No-op callback used by R18DisclaimerDialog. */
internal object R18NoOpAction : () -> Unit {
    /**
     * Does nothing; the dialog needs a callback value here.
     */
    override fun invoke() {}
}

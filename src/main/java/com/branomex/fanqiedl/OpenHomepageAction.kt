/*
 * Callback that passes a constant homepage URL string to MainActivity.openUrl.
 */
package com.branomex.fanqiedl

import kotlin.jvm.internal.Lambda

internal class OpenHomepageAction(private val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        this.activity.openUrl("https://homepage.example/")
    }
}

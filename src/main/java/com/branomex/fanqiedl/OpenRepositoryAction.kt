/*
 * Callback handing a constant repository URL string to MainActivity.openUrl when invoked.
 */
package com.branomex.fanqiedl

import kotlin.jvm.internal.Lambda

internal class OpenRepositoryAction(private val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        this.activity.openUrl("https://repo.example/project")
    }
}

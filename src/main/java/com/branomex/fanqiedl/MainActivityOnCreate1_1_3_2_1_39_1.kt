package com.branomex.fanqiedl

import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreate1_1_3_2_1_39_1(private val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Opens a fixed homepage address through the activity's openUrl helper.
        this.activity.openUrl("https://homepage.example/");
    }
}

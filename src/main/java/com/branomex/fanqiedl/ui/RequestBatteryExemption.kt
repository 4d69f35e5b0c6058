/*
 * Opens the system prompt that asks the user to exempt this app from battery optimization, through
 * an activity-result launcher so the caller learns when it returns.
 */
package com.branomex.fanqiedl.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class RequestBatteryExemption(
    private val batteryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            // The package: URI names this app as the target of the request.
            data = Uri.parse("package:${context.packageName}")
        }
        batteryLauncher.launch(intent)
    }
}

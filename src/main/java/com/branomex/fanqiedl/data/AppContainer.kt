package com.branomex.fanqiedl.data

import android.content.Context
import android.os.Environment
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/** The app's shared parts, built once by FanqieApp. */
class AppContainer(val context: Context) {
    val settings = AppSettings(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
        context.preferencesDataStoreFile("settings")
    })
    private val http = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    val client = NodeClient(http, settings)
    val jsonResolver = JsonResolver(http)
    val r18Resolver = R18Resolver(jsonResolver)
    val hitokoto = Hitokoto(http)
    val backgroundImages = BackgroundImages(context)
    val downloader = BookDownloader(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads"), client)
    val updater = AppUpdater(context, http)
}

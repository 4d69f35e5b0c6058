package com.branomex.fanqiedl.data

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the chosen local background picture in app storage. */
class BackgroundImages(private val context: Context) {
    /** Copies the picture, drops the previous copy and returns the new file's path. */
    suspend fun saveFromUri(uri: Uri): String = withContext(Dispatchers.IO) {
        val dir = File(context.filesDir, "backgrounds").apply { mkdirs() }
        val file = File(dir, "bg_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        dir.listFiles()?.filter { it != file }?.forEach { it.delete() }
        file.absolutePath
    }
}

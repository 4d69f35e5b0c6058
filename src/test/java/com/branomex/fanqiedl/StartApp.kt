package com.branomex.fanqiedl

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The start command: the app in Robolectric against the stand-in server, a search, and a screenshot in target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        started()
        click("搜索")
        rule.waitUntil(10_000) { vm.ui.value.books.isNotEmpty() }
        // Idling lets the results render before the frame is drawn.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        // The bitmap matches the decor view's size, and draw paints the current frame into it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

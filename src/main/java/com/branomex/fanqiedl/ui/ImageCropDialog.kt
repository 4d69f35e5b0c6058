package com.branomex.fanqiedl.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Shows a picked image behind a fixed 9:16 frame, lets the user pinch and drag it, and on confirm
 * writes the part under the frame to a JPEG in the cache directory and passes that file's Uri to
 * onConfirm.
 */
@Composable
fun ImageCropDialog(imageUri: Uri, onConfirm: (Uri) -> Unit, onCancel: () -> Unit) {
    val context = LocalContext.current
    // Starts at 1x1 rather than zero, which gives a frame of 0.5625 by 1, so the cropW > 1f checks
    // below hold off initialization until onSizeChanged reports the real size.
    var viewSize by remember { mutableStateOf(IntSize(1, 1)) }
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }

    // Keyed on imageUri, so the full-size decode runs once per image; a missing stream or a decode
    // error gives null.
    val bitmap = remember(imageUri) {
        try { context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) } }
        catch (_: Exception) { null }
    }
    // onCancel is called straight from composition, and nothing else is drawn.
    if (bitmap == null) { onCancel(); return }

    // The frame is the largest 9:16 rectangle that fits the view. A 1080x2400 view has a ratio of
    // 0.45, below 0.5625, so the width is kept: 1080 wide and 1080 / 0.5625 = 1920 tall.
    val cropW = if (viewSize.width > 0 && viewSize.height > 0) {
        // A view wider than 9:16 keeps its full height and narrows the frame to match.
        if (viewSize.width.toFloat() / viewSize.height > 9f / 16f) viewSize.height.toFloat() * 9f / 16f
        else viewSize.width.toFloat()
    } else 1f
    val cropH = if (viewSize.width > 0 && viewSize.height > 0) {
        if (viewSize.width.toFloat() / viewSize.height > 9f / 16f) viewSize.height.toFloat()
        else cropW / (9f / 16f)
    } else 1f

    // 初始缩放：使图片宽度刚好填满裁剪框
    val initScale = if (bitmap.width > 0 && cropW > 1f) cropW / bitmap.width else 1f
    // Runs once, on the first composition with a real frame size; later size changes keep the
    // user's zoom and pan.
    var initialized by remember { mutableStateOf(false) }
    if (!initialized && cropW > 1f && bitmap.width > 0) {
        initialized = true
        scale = initScale
        offsetX = 0f
        offsetY = 0f
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.92f))) {
        Box(
            modifier = Modifier.fillMaxSize()
                .onSizeChanged { viewSize = it }
                .pointerInput(Unit) {
                    detectTransformGestures { _, pan, zoom, _ ->
                        val ns = (scale * zoom).coerceIn(0.5f * initScale, max(initScale * 3f, 2f))
                        scale = ns
                        offsetX += pan.x
                        offsetY += pan.y
                    }
                }
        ) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
                    .graphicsLayer {
                        // 缩放与平移均按相对 initScale 的比例应用
                        scaleX = scale / initScale
                        scaleY = scale / initScale
                        // Pan is divided by initScale here, and the same division is applied in
                        // the confirm math, so the two stay in step.
                        translationX = offsetX / initScale
                        translationY = offsetY / initScale
                    }
            )
        }
        // Dims the area outside the frame, then draws its outline and corner marks over the image.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val dim = Color.Black.copy(alpha = 0.6f)
            // Frame left and top edges, with the frame centred in the view.
            val cl = (viewSize.width - cropW) / 2f; val ct = (viewSize.height - cropH) / 2f
            // The top and bottom bands span the full width; the side bands below cover only the
            // frame's height, so no area is dimmed twice.
            if (ct > 0) drawRect(dim, Offset.Zero, Size(size.width, ct))
            if (ct + cropH < size.height) drawRect(dim, Offset(0f, ct + cropH), Size(size.width, size.height - (ct + cropH)))
            if (cl > 0) drawRect(dim, Offset(0f, ct), Size(cl, cropH))
            if (cl + cropW < size.width) drawRect(dim, Offset(cl + cropW, ct), Size(size.width - (cl + cropW), cropH))
            drawRect(Color.White.copy(0.8f), Offset(cl, ct), Size(cropW, cropH), style = Stroke(2.dp.toPx()))
            val cs = 24.dp.toPx()
            for (p in listOf(Offset(cl, ct), Offset(cl + cropW, ct), Offset(cl, ct + cropH), Offset(cl + cropW, ct + cropH))) {
                // Each corner's strokes point into the frame: left corners extend right, top
                // corners extend down.
                val hx = if (p.x == cl) 1f else -1f; val vy = if (p.y == ct) 1f else -1f
                drawLine(Color.White, p, Offset(p.x + hx * cs, p.y), 3.dp.toPx())
                drawLine(Color.White, p, Offset(p.x, p.y + vy * cs), 3.dp.toPx())
            }
        }
        Row(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            TextButton(onClick = onCancel, content = ComposableSingletons.ImageCropDialogKt.cancelLabel)
            TextButton(onClick = {
                val cl = (viewSize.width - cropW) / 2f; val ct = (viewSize.height - cropH) / 2f
                // 反向计算裁剪框在原图中的区域
                val d = minOf(1f, viewSize.width.toFloat() / bitmap.width, viewSize.height.toFloat() / bitmap.height) * scale / initScale
                val r = Rect(Offset(bitmap.width / 2f + (cl - viewSize.width / 2f - offsetX / initScale) / d,
                    bitmap.height / 2f + (ct - viewSize.height / 2f - offsetY / initScale) / d), Size(cropW / d, cropH / d))
                val l = r.left.toInt().coerceIn(0, bitmap.width - 1)
                val t = r.top.toInt().coerceIn(0, bitmap.height - 1)
                val w = r.width.toInt().coerceIn(1, bitmap.width - l)
                val h = r.height.toInt().coerceIn(1, bitmap.height - t)
                val cropped = try { Bitmap.createBitmap(bitmap, l, t, w, h) } catch (_: Exception) { bitmap }
                val f = File(context.cacheDir, "bg_crop_${System.currentTimeMillis()}.jpg")
                FileOutputStream(f).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                onConfirm(Uri.fromFile(f))
            }, content = ComposableSingletons.ImageCropDialogKt.confirmLabel)
        }
        Text("拖动缩放图片，调整裁剪区域", modifier = Modifier.align(Alignment.TopCenter).padding(top = 48.dp), color = Color.White.copy(0.7f), fontSize = 13.sp)
    }
}

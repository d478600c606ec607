package com.belterel.ihouseerpa

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf

/**
 * Screenshot of an activity's window under Robolectric (@GraphicsMode(NATIVE) for real pixels).
 * Compose's captureToImage() times out under Robolectric (it waits for a frame-commit callback that never
 * comes, robolectric/robolectric#8071); Robolectric's ShadowPixelCopy draws the window into the bitmap.
 */
fun captureWindow(activity: Activity): Bitmap {
    val decor = activity.window.decorView
    // A decor view that is not laid out has zero size, and createBitmap throws for it.
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    // -1 is no PixelCopy result, so the check fails if the listener never ran.
    var result = -1
    PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()  // the listener is posted to the (paused) main looper
    check(result == PixelCopy.SUCCESS) { "PixelCopy result $result" }
    return bitmap
}

fun Bitmap.writePng(path: String): File {
    val file = File(path).absoluteFile
    file.parentFile.mkdirs()
    // PNG is lossless, so the quality argument has no effect.
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

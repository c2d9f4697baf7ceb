package app.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

/**
 * Função para redimensionar bitmap
 * @receiver bitmap a ser redimensionado
 */
fun Bitmap.scaleBitmap(wantedWidth: Int, wantedHeight: Int): Bitmap {
    // CENTER keeps the aspect ratio: a 200x100 bitmap fitted to 100x100 scales by 0.5 and becomes
    // 100x50.
    val m = Matrix()
    m.setRectToRect(
        RectF(
            0f, 0f, width.toFloat(),
            height.toFloat()
        ), RectF(
            0f, 0f, wantedWidth.toFloat(),
            wantedHeight.toFloat()
        ), Matrix.ScaleToFit.CENTER
    )
    if (width <= 0)setWidth(1)
    if (height <= 0)setHeight(1)
    return Bitmap.createBitmap(this, 0, 0, width, height, m, true)
}

/**
 * Função para carregar imagem da internet
 * @receiver imageview a ser carregada
 * @param url url imagem a ser carregada
 *
 * @see ImageLoadTask
 * @see scaleBitmap
 */
fun ImageView.setImageUrl(url: String) {
    // The tag names the url this view now wants; a load that finishes after another url (or a
    // cleared tag) replaced it is dropped.
    tag = url
    val imageLoadTask = ImageLoadTask(this, url)
    // Runs the download off the calling thread; the task posts its result back to the view itself.
    thread {
        imageLoadTask()
    }
}

/**
 * Função para verificar se o link é uma url válida
 * @receiver link a ser avaliado
 */
fun String.isValidUrl(): Boolean {
    return try {
        URL(this).toURI()
        true
    } catch (e: Exception) {
        false
    }
}

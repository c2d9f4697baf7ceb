package app.widget

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import java.net.URL

internal class ImageLoadTask(
    private val imageView: ImageView,
    private val url: String
) : () -> Unit {

    /**
     * Alpha is zeroed before the bitmap is set, so the image never appears at full opacity before
     * the fade.
     */
    private fun showBitmapFadeIn(imageView: ImageView, bitmap: Bitmap) {
        if (imageView.tag != url) return
        // 1) Define alpha para 0 (transparente)
        imageView.imageAlpha = 0
        // 2) Atribui o bitmap
        imageView.setImageBitmap(bitmap)
        // 3) Inicia a animação de alpha de 0 → 255 em 300ms
        ObjectAnimator.ofInt(imageView, "imageAlpha", 255).apply {
            duration = 300L
            start()
        }
    }

    /**
     * Executa o carregamento da imagem em uma thread de fundo.
     */
    override fun invoke() {
        loadBitmap()
    }

    fun loadBitmap() {
        try {
            val url = URL(url)
            val connection = url.openConnection()
            val inputStream = connection.getInputStream()
            // decodeStream returns null for undecodable data; !! then throws and the catch shows
            // the black placeholder.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }!!

            // Measured size is zero until the view has been laid out.
            val scaleBitmap = if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
                bitmap.scaleBitmap(
                    imageView.measuredWidth,
                    imageView.measuredHeight
                )
            } else {
                bitmap
            }
            // Publica o bitmap na UI thread via post(…) para efeito de fade-in
            imageView.post {
                showBitmapFadeIn(imageView, scaleBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Se falhar, mostra um placeholder opaco (sem animação de fade)
            imageView.post {
                if (imageView.tag == this.url) imageView.setImageDrawable(ColorDrawable(Color.BLACK))
            }
        }
    }
}

package app.modal

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Any exception from opening the stream or decoding leaves the view black. Both outcomes are
 * posted to the main looper because views may only be touched on the UI thread.
 */
fun ImageView.loadImage(imageUrl: String) {
    // Download and decode off the main thread, then hand the bitmap back to the UI thread
    thread {
        try {
            val bitmap = FirebasePerfUrlConnection.openStream(URL(imageUrl)).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }

            Handler(Looper.getMainLooper()).post {
                setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                setImageDrawable(ColorDrawable(Color.BLACK)) // Fallback to black on error
            }
        }
    }
}

/**
 * True only when the string both parses as a URL and converts to a URI. Any exception from either
 * step means false.
 */
fun String.isValidUrl(): Boolean {
    return try {
        URL(this).toURI()
        true
    } catch (e: Exception) {
        false
    }
}

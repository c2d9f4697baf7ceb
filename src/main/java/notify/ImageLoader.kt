/*
 * Downloads an image over a connection wrapped by Firebase Performance instrumentation and decodes
 * it into a Bitmap. On an IOException it prints the stack trace and returns null.
 */
package notify

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object ImageLoader {

    fun download(imgUrl: String): Bitmap? {
        return try {
            val connection = URL(imgUrl)
                .openConnection()
                .let { FirebasePerfUrlConnection.instrument(it) as HttpURLConnection }

            val opts = BitmapFactory.Options()
            connection.doInput = true
            connection.connect()
            opts.inSampleSize = 1

            val stream = connection.inputStream
            // decodeStream returns null when the bytes cannot be decoded as an image, so the
            // caller can get null without an exception.
            val bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
            bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

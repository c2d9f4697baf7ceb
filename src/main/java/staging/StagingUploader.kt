/*
 * Builds POST GraphRequests to me/staging_resources that upload an image under the file parameter,
 * always tagged image/png. buildRequestFromUri chooses a route by Uri kind. File Uris are opened
 * as a read-only ParcelFileDescriptor through buildRequestFromFile. Content Uris are passed to the
 * request as they are. Any other Uri raises FacebookException. Requests are only constructed here,
 * never executed.
 */
package staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object StagingUploader {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildRequestFromUri(
        accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?
    ): GraphRequest {
        // Check if it's a file based request or content based request
        val imagePath = imageUri.path
        // The file branch also needs a non-null path, because File is built from it; a file Uri
        // with a null path falls through to the content Uri check.
        return if (Utility.isFileUri(imageUri) && imagePath != null) {
            buildRequestFromFile(accessToken, File(imagePath), callback)
        } else if (Utility.isContentUri(imageUri)) {
            // The mime type is fixed to image/png whatever the Uri points to.
            val resource =
                GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            // A Bundle capacity of 1 matches the single file parameter.
            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)
            GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildRequestFromFile(
        accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?
    ): GraphRequest {
        // This throws FileNotFoundException if the file cannot be opened. The open descriptor is
        // handed to the request and is not closed here.
        val descriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource =
            GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}

/*
 * Adapts TLS sockets for Android 10 (API Q) and later, and only when Jdk9Support also reports
 * support; otherwise newPlatform returns null. configureTlsExtensions turns on session tickets and
 * sets the ALPN protocol list. getSelectedProtocol then reads back the protocol that was
 * negotiated.
 */
package platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import support.Jdk9Support
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class Android10SocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi") override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty ALPN result means no protocol was negotiated, so it is reported as null.
        return when (val alpnProtocol = sslSocket.applicationProtocol) {
            "" -> null
            else -> alpnProtocol
        }
    }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // An IllegalArgumentException from the platform calls is rewrapped as an IOException, with
        // the original kept as its cause.
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // The parameters are fetched, edited and then assigned back as a whole, because
            // changing the fetched object alone is not applied to the socket.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Jdk9Support.encodeProtocols(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean {
        return isSupportedOnThisDevice()
    }

    companion object Factory {
        fun newPlatform(): SocketAdapter? {
            return when {
                isSupportedOnThisDevice() -> Android10SocketAdapter()
                else -> null
            }
        }

        fun isSupportedOnThisDevice(): Boolean {
            return Jdk9Support.isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }
}

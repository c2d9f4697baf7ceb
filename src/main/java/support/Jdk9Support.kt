package support

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/** ALPN through the platform's own SSLSocket API (Java 9, Android 10 on). */
object Jdk9Support {
    val isSupported: Boolean = try {
        SSLSocket::class.java.getMethod("getApplicationProtocol")
        true
    } catch (e: NoSuchMethodException) {
        false
    }

    /** The ALPN names of the protocols; HTTP/1.0 has none. */
    fun encodeProtocols(protocols: List<Protocol>): List<String> =
        protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
}

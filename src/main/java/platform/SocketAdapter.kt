package platform

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/** Sets up TLS extensions (session tickets, ALPN) on the sockets of one platform. */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun isSupportedSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

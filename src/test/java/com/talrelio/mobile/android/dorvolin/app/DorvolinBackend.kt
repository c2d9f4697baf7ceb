package com.talrelio.mobile.android.dorvolin.app

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import standin.StandInServer
import java.io.File

/**
 * The stand-in server on the port that program B's REST API setting names (dorvolin_api_url,
 * localhost:8089), serving stubs/content. Another build on this machine may hold the port for a
 * while: it waits for it.
 */
object DorvolinBackend {

    fun start(): StandInServer {
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return StandInServer.start(File("stubs/content"), 8089)
            } catch (busy: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
    }

    /** For each test of a class: the server started before it, then stopped with Koin after it. */
    class Rule : ExternalResource() {
        lateinit var server: StandInServer

        override fun before() {
            server = start()
        }

        override fun after() {
            server.stop()
            stopKoin()
        }
    }
}

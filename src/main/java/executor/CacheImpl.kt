package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The use cases' background executor: a small pool of daemon threads.
 */
class CacheImpl : Cache {

    private val executor: ExecutorService = Executors.newFixedThreadPool(3) { runnable ->
        Thread(runnable, "dorvolin-io").apply { isDaemon = true }
    }

    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}

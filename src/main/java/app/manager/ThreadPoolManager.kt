package app.manager

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * One shared fixed pool for background work such as unzipping downloads and reading update data.
 */
class ThreadPoolManager private constructor() {
    private val count = AtomicInteger()

    private val executor: ExecutorService = Executors.newFixedThreadPool(POOL_SIZE) { runnable ->
        Thread(runnable, "app-pool-" + count.incrementAndGet()).apply { isDaemon = true }
    }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    companion object {
        private const val POOL_SIZE = 3

        private val shared by lazy { ThreadPoolManager() }

        fun getInstance(): ThreadPoolManager = shared
    }
}

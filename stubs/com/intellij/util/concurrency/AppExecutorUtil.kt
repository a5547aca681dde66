// Stand-in for the IDE's executors: each task runs at once on the calling thread.
package com.intellij.util.concurrency

import java.util.concurrent.Executor

object AppExecutorUtil {
    fun getAppExecutorService() = Executor { it.run() }
}

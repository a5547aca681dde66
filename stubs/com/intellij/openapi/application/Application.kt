// Stand-in for the IDE's application and read actions.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.util.concurrent.Executor

class Application(val isUnitTestMode: Boolean = false)

object ApplicationManager {
    fun getApplication() = Application()
}

object ModalityState {
    fun current() = this
}

class NonBlockingReadAction<T>(private val task: () -> T) {
    private var finish: (T) -> Unit = {}
    fun coalesceBy(vararg equality: Any) = this
    fun expireWith(parent: Any) = this
    fun inSmartMode(project: Project) = this
    fun finishOnUiThread(modality: ModalityState, finish: (T) -> Unit) = apply { this.finish = finish }
    /**
     * Calls finish on the executor's thread, where the IDE uses the UI thread.
     */
    fun submit(executor: Executor) = executor.execute { finish(task()) }
}

object ReadAction {
    fun <T> nonBlocking(task: () -> T) = NonBlockingReadAction(task)
}

/*
 * Provides a process-wide coroutine scope whose coroutines all run on one dedicated thread, so no
 * two run in parallel. A SupervisorJob keeps one child's failure from cancelling its siblings, and
 * the handler logs uncaught failures and passes them to exceptionReporter when it is set.
 */
package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren

object LimitedParallelismScope : CoroutineScope {
    private val parentCoroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            try {
                brazelog(BrazeLogger.Priority.E, throwable) {
                    "Child job of LimitedParallelismCoroutineScope got exception: $throwable"
                }
                // The reporter is optional, and any exception while logging or reporting is
                // swallowed so the handler itself does not throw.
                exceptionReporter?.report(throwable, Throwable::class.java)
            } catch (e: Exception) { }
        }

    private val dispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().limitedParallelism(1)

    override val coroutineContext: CoroutineContext =
        dispatcher + parentCoroutineExceptionHandler + SupervisorJob()

    var exceptionReporter: ExceptionReporter? = null

    fun cancelChildren() {
        brazelog(BrazeLogger.Priority.I) {
            "Cancelling children of LimitedParallelismCoroutineScope"
        }
        // Only the current children are cancelled; the scope's own job stays active, so later
        // launches still run.
        coroutineContext.cancelChildren()
    }
}

/*
 * Tests the shared LimitedParallelismScope object. A failing child must reach the installed
 * ExceptionReporter without stopping its sibling. cancelChildren must stop running work and leave
 * the scope able to take new jobs. CompletableDeferred signals when events happen, and withTimeout
 * makes a stuck wait fail instead of hanging.
 */
package app.core

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class LimitedParallelismScopeTest {
    /**
     * The reporter is a shared static setting, so it is cleared after each test to keep one test's
     * reporter from affecting the next.
     */
    @AfterTest
    fun clearReporter() {
        LimitedParallelismScope.exceptionReporter = null
    }

    @Test
    fun failingChildIsReportedWhileItsSiblingCompletes() = runBlocking {
        val reported = CompletableDeferred<Throwable>()
        LimitedParallelismScope.exceptionReporter = ExceptionReporter { throwable, _ -> reported.complete(throwable) }
        LimitedParallelismScope.launch { throw IllegalStateException("boom") }
        // Started after the failing launch; its result arriving shows the failure did not cancel
        // the scope.
        val sibling = LimitedParallelismScope.async { "done" }
        withTimeout(5000) {
            assertEquals("boom", reported.await().message)
            assertEquals("done", sibling.await())
        }
    }

    @Test
    fun cancelChildrenCancelsRunningWorkAndTakesNewWork() = runBlocking {
        val started = CompletableDeferred<Unit>()
        val running = LimitedParallelismScope.launch {
            started.complete(Unit)
            awaitCancellation()
        }
        withTimeout(5000) {
            // Waiting for the start signal ensures cancelChildren hits a job that is already
            // running.
            started.await()
            LimitedParallelismScope.cancelChildren()
            running.join()
            assertTrue(running.isCancelled)
            // A fresh async after cancelChildren must still complete, showing the scope itself
            // stays active.
            assertEquals("after", LimitedParallelismScope.async { "after" }.await())
        }
    }
}

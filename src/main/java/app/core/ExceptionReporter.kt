package app.core

/**
 * Receives the failures that the library reports.
 */
fun interface ExceptionReporter {
    fun report(throwable: Throwable, throwableClass: Class<*>)
}

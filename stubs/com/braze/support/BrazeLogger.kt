// Stand-in for the outside SDK's logger: writes each message to standard error.
package com.braze.support

object BrazeLogger {
    enum class Priority { I, W, E }

    fun brazelog(priority: Priority, throwable: Throwable? = null, message: () -> String) {
        System.err.println("$priority: ${message()}" + (throwable?.let { " ($it)" } ?: ""))
    }
}

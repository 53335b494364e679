/*
 * Exposes one shared instance as a static field; its private constructor blocks other instances.
 */
package app.core

class DefaultInstanceHolder private constructor() {
    companion object HolderCompanion {
        @JvmField
        val instance = DefaultInstanceHolder()
    }
}

package app.framework.common

/** The process-wide in-memory cache that the application registers at start; one per process. */
class SimpleAppCache private constructor() {

    companion object {
        @JvmStatic
        val instance = SimpleAppCache()
    }
}

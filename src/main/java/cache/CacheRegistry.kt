package cache

import app.framework.common.SimpleAppCache

/** Holds the process-wide in-memory cache, set by the application at start. */
object CacheRegistry {
    @JvmStatic
    var appCache: SimpleAppCache? = null
}

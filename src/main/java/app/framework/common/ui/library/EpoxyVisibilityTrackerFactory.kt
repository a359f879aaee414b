package app.framework.common.ui.library

import com.airbnb.epoxy.EpoxyVisibilityTracker

/**
 * Factory for creating EpoxyVisibilityTracker for lazy initialization.
 */
object EpoxyVisibilityTrackerFactory : () -> EpoxyVisibilityTracker {
    /**
     * Each call builds a fresh tracker, and nothing here caches or shares it.
     */
    override operator fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}

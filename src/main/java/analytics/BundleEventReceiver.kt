package analytics

import android.os.Bundle

/**
 * Receives analytics events as bundles of their parameters.
 */
interface BundleEventReceiver {
    fun onEvent(bundle: Bundle)
}

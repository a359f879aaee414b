/*
 * After each Epoxy model build, posts the fragment's runnable on its root view with a 200 ms
 * delay, but only while the fragment is attached and visible.
 */
package app.framework.common.ui.exclusive

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class ExclusiveVisibilityListener(private val fragment: ExclusiveFragment) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        when {
            fragment.isDetached -> return
            !fragment.isVisible -> return
        }

        fragment.binding!!.root.postDelayed(fragment.runnable, 200L)
    }
}

/*
 * After each Epoxy model build, posts the fragment's runnable on its root view with a 200 ms
 * delay, but only while the fragment is attached and visible.
 */
package app.framework.common.ui.ranking

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class RankingBuildCompleteListener(private val fragment: RankingFragment) :
    OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.binding!!.root.postDelayed(fragment.runnable, 200L)
        }
    }

}

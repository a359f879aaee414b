/*
 * Tracks which activity is resumed and when the last pause happened, and gives status bar styling
 * to activities whose theme asks for a translucent status bar. When the same activity resumes
 * again after a pause of more than 100 ms, it reloads the "APP" action-dialog config. Pause time
 * is written in onActivityPaused and read in the next onActivityResumed, so these two callbacks
 * must run in that order.
 */
package app.framework.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import util.StatusBarHelper
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var resumedActivity: WeakReference<Activity>? = null
    @JvmField
    var lastPausedTime = 0L

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Reads the windowTranslucentStatus attribute from the activity theme, defaulting to false
        // when it is absent; the TypedArray must be recycled after reading.
        val typedArray = activity.theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowTranslucentStatus)
        )
        val isTranslucent = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (isTranslucent) {
            StatusBarHelper.applyTranslucentStatus(activity.window)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val lastResumed = resumedActivity?.get()
        // The same activity comes back after having been paused for more than 100 ms.
        if (lastResumed == activity) {
            // Example: paused at 1000 ms and resumed at 1150 ms gives 150 > 100, so the reload
            // runs; a resume at 1080 ms would skip it.
            if (System.currentTimeMillis() - lastPausedTime > 100 && activity is BaseActivity) {
                val f = activity.delegateFragment
                if (f is ActionDialogDelegateFragment) {
                    f.loadDialogConfig("APP")
                }
            }
        }
        // Updated only after the comparison, so the check above sees the previously resumed
        // activity.
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

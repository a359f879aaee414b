/*
 * Clears Glide's image cache when invoked as a no-argument callback. It clears the memory cache on
 * the calling thread, then runs a ClearCacheCallable on the IO scheduler, observed on the main
 * thread.
 */
package app.framework.common.ui.settings

import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import io.reactivex.internal.operators.observable.ObservableFromCallable
import kotlin.jvm.functions.Function0 as ActionListener
import schedulers.SchedulerProvider

class ConfirmClearImageAction(private val settingsFragment: SettingsFragment): ActionListener<Unit> {
    override fun invoke() {
        clearImage()
    }

    private fun clearImage() {
       Glide.get(settingsFragment.requireContext()).clearMemory()
        val callable = ClearCacheCallable(settingsFragment)
        val f = ObservableFromCallable(callable)
            .subscribeOn(Schedulers.io())
           .observeOn(SchedulerProvider.mainThread()).subscribe({ }, { })
        // The label is set at once, without waiting for the background callable to finish.
        SettingsFragment.bindingOf(settingsFragment).cacheSize.text = "0KB"
    }
}

package app.framework.common.ui.settings

import cb.SchedulerPool
import com.bumptech.glide.Glide
import io.reactivex.internal.operators.observable.ObservableFromCallable
import kotlin.jvm.functions.Function0 as ActionListener
import schedulers.SchedulerProvider

class ConfirmClearImageAction(private val settingsFragment: SettingsFragment): ActionListener<Unit> {
    override fun invoke() {
        clearImage()
    }

    private fun clearImage() {
       Glide.get(settingsFragment.requireContext()).b()
        // The disk-side clearing runs on the io scheduler. The label below is set before it
        // finishes.
        val callable = ClearCacheCallable(settingsFragment)
        val f = ObservableFromCallable(callable)
            .subscribeOn(SchedulerPool.io)
           .observeOn(SchedulerProvider.mainThread()).subscribe()
        // Shown immediately, without waiting for the background clear to complete.
        SettingsFragment.bindingOf(settingsFragment).cacheSizeText.text = "0KB"
    }
}

/*
 * Builds the settings screen by binding a SettingsBinding, wiring its rows to listener objects and
 * rendering view-model output. onViewCreated measures the Glide photo cache directory into the
 * view model and sets row visibility from viewModel.hasPendingItems(). It also hooks throttled
 * clicks and subscribes on the main thread to the view model's result, message and event subjects.
 * Those subscriptions go into the fragment's disposables, while the cache-size and logout chains
 * go into the view model's. The in-app update lifecycle is added as an observer at view creation
 * and removed in onDestroyView.
 */
package app.framework.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.room.ResourceMappers
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.reader.OnClickDispatcher
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.k0_2
import com.bumptech.glide.Glide
import com.idealfic.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.common.InAppUpdateLifecycle
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.internal.operators.observable.ObservableMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.ui.binding.SettingsBinding
import com.jakewharton.rxbinding3.view.clicks
import androidx.core.app.NotificationManagerCompat
import schedulers.SchedulerProvider

class SettingsFragment : BaseFragment<ViewBinding>(), ScreenAutoTracker {

    /**
     * Inflates settings_frag without attaching it to the container; callers read the result back
     * through bindingOf, which casts it to SettingsBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SettingsBinding.bind(inflater.inflate(R.layout.settings_frag, container, false))

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use after attach; later calls return
     * the same SettingsViewModel while this fragment's ViewModelStore lives.
     */
    val viewModel by lazy {
        ViewModelProvider(this, SettingsViewModel.Factory()).get(SettingsViewModel::class.java)
    }

    /**
     * A single lazy instance, so the object added in onViewCreated is the same one removed in
     * onDestroyView; first access needs an attached activity.
     */
    val inAppUpdateLifecycle by lazy {
        object : InAppUpdateLifecycle(requireActivity()) {
            override fun onUpdateCheckComplete() {
                // The snackbar is indefinite, so it stays until dismissed or its install action, a
                // SettingsItemClickListener built with 1, is tapped.
                val snackBar = Snackbar.make(
                    bindingOf(this@SettingsFragment).snackbarAnchor,
                    getString(R.string.in_app_update_desc),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackBar.setAction(
                    getString(R.string.in_app_update_install),
                    SettingsItemClickListener(this@SettingsFragment, 1)
                )
                //Update color
                val color = resources.getColor(R.color.bg_sign_user_color)
                // Reaches the action button by taking the snackbar's first child and relying on it
                // being a SnackbarContentLayout.
                val snackView = (snackBar.view as ViewGroup).getChildAt(0)
                (snackView as SnackbarContentLayout).actionView.setTextColor(color)
                snackBar.show()
            }
        }
    }

    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", "settings")

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver in onViewCreated, keeping one registration per view.
        lifecycle.removeObserver(inAppUpdateLifecycle)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume because notification permission can change in system settings
        // while the screen is away; the prompt row shows only when notifications are off.
        val flag = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        bindingOf(this).settingNotifyView.visibility = if (!flag) View.VISIBLE else View.GONE
        // The divider shows if either condition holds; for example, notifications on and nothing
        // pending hides it.
        bindingOf(this).notificationDivider.visibility =
            if (viewModel.hasPendingItems() || !flag) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        Glide.getPhotoCacheDir(requireContext())?.absolutePath
        val dataDir = Glide.getPhotoCacheDir(requireContext())
        // getPhotoCacheDir returns null when no cache directory is available, and then no size is
        // computed.
        if (dataDir != null) {
            // Compute the image cache size and pass it to the view model
            val disposable = ObservableMap(ObservableFromCallable(Callable { k0_2.directorySize(dataDir) }), ResourceMappers.C)
                .doOnNext(MultiActionConsumer(viewModel, 12))
                .subscribe()
            // Held by the view model's disposables, not the fragment's disposables.
            viewModel.disposables.add(disposable)
        }
        // The account section and logout button share one hasPendingItems check, so they appear
        // and disappear together.
        bindingOf(this).accountSection.visibility =
            if (viewModel.hasPendingItems()) View.VISIBLE else View.GONE
        bindingOf(this).logoutButton.visibility =
            if (viewModel.hasPendingItems()) View.VISIBLE else View.GONE
        bindingOf(this).logoutButton.setOnClickListener {
            // As the profile's sign-out: the session ends, then the device's guest signs in (its id signed as the
            // profile does), so that Me shows its signed-out header.
            @Suppress("UNCHECKED_CAST")
            val signed = io.reactivex.Single.create(app.framework.common.MultiCallback(this, 11) as io.reactivex.SingleOnSubscribe<Pair<Long, String>>)
                .onErrorReturn(androidx.room.f_2(this, 9) as io.reactivex.functions.Function<Throwable, Pair<Long, String>>)
            // Logout completes first, then the pair from the Single above, or its onErrorReturn
            // fallback, feeds bindAccount with its Long and String. On success eventSubject emits,
            // and the subscription registered further down handles it.
            viewModel.disposables.add(viewModel.useCase.logout().andThen(signed).flatMap { viewModel.useCase.bindAccount(it.first, it.second) }
                .observeOn(SchedulerProvider.mainThread()).subscribe { _ -> viewModel.eventSubject.onNext(Unit) })
        }
        bindingOf(this).copyrightText.text =
            getString(R.string.about_copyright, "1.0.0", "298ab2d2a8")


        bindingOf(this).toolbar.setNavigationOnClickListener(OnClickDispatcher(this, 7))

        bindingOf(this).accountItem.setOnClickListener(SettingsItemClickListener(this, 0))
        bindingOf(this).rateItem.setOnClickListener(ClickRouter(this, 7))
        bindingOf(this).privacyItem.setOnClickListener(SettingsActionClickListener(this, 1))

        // throttleFirst drops taps within 400 ms of an accepted one; for example, taps at 0, 150
        // and 450 ms let the first and third through.
        bindingOf(this).settingsCheckUpdate.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext(VersionCheckConsumer(this, 1))
            .subscribe()
        // The same 400 ms throttle guards the clear-cache tap.
        bindingOf(this).settingsClearCache.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext(SettingsResultConsumer(this, 1))
            .subscribe()

        bindingOf(this).accountSection.setOnClickListener(SwitchClickListener(this, 27))
        bindingOf(this).aboutEnvironment.visibility = View.GONE
        bindingOf(this).aboutEnvironment.setOnCheckedChangeListener(SettingsRadioCheckListener(this))

        // observeOn moves emissions to the main thread before the consumers touch views.
        val updateDisposable = viewModel.resultSubject.hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(VersionCheckConsumer(this, 0))
            .subscribe()

        val messageDisposable = viewModel.messageSubject.hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(SettingsResultConsumer(this, 0))
            .subscribe()
        disposables.addAll(updateDisposable, messageDisposable)

        disposables.add(
            viewModel.eventSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(MultiActionConsumer(this, 13))
        )

        // Registered after the views exist, so onUpdateCheckComplete can reach snackbarAnchor
        // through bindingOf.
        lifecycle.addObserver(inAppUpdateLifecycle)
    }

    override fun getScreenUrl(): String = "settings"

    /** Wipes the app's data and ends the process, off the main thread. */
    fun restartClean() {
        // Runs in lifecycleScope, so the coroutine is cancelled if the lifecycle is destroyed
        // before the IO work finishes; otherwise the process is killed afterwards.
        lifecycleScope.launch { clearDataAndRestart() }
    }


    companion object {
        const val DEFAULT_INDEX = 0
        /** Read by the listeners written in Java. */
        const val INIT_MARKER = 0

        /**
         * Throws NullPointerException whenever binding is null, and ClassCastException if it is
         * not a SettingsBinding.
         */
        fun bindingOf(f: SettingsFragment): SettingsBinding = f.binding!! as SettingsBinding
    }

}

/*
 * Builds the nickname editing screen on top of a fragment-scoped NickViewModel. onViewCreated
 * configures the toolbar and turns save-button clicks into a map, side-effect and filter pipeline
 * that ends in TaggedCallback. It also subscribes to the view model's event and user-info subjects
 * on the main thread. It adds all three subscriptions to the base class's disposables.
 */
package app.framework.common.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.room.a0_2
import androidx.room.e_2

import app.framework.common.BaseFragment
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.comment.CommentActionHandler
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2

import com.idealfic.app.R

import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableMap

import com.jakewharton.rxbinding3.view.clicks

import schedulers.SchedulerProvider

import app.common.JsonWriters

import app.ui.binding.ExNickNameBinding

class NickNameFragment : BaseFragment<ExNickNameBinding>() {

    /**
     * Lazy, so the view model is first requested once the fragment exists; scoped to this
     * fragment, it survives configuration changes but is not shared with the activity.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, NickViewModel.NickViewModelFactory()).get(NickViewModel::class.java)
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExNickNameBinding.bind(inflater.inflate(R.layout.nick_name_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as ExNickNameBinding).toolbar.setTitle(R.string.nickname_page_title)
        (binding!! as ExNickNameBinding).toolbar.setNavigationOnClickListener(
            DispatchingClickListener(this, 21)
        )

        val save: TextView = (binding!! as ExNickNameBinding).save
        // Each click passes through CommentActionHandler and then the ProfileEventConsumer2 side
        // effect; only items that pass the e_2.C filter reach TaggedCallback.
        val clickableObject = save.clicks()

        // Clicks on the save button.
        disposables.add(
            ObservableFilter(
                ObservableMap(clickableObject, CommentActionHandler(this, 3))
                    .doOnNext(ProfileEventConsumer2(this, 2)),
                e_2.C
            )
                .doOnNext(TaggedCallback(this, 2))
                .subscribe()
        )


        val logSubject = mViewModel.eventSubject

        // Both streams switch to the main thread, since their consumers toast and update views.
        val eventDisposable = i_2.d(logSubject, logSubject)
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(ResultDispatcher(this, 6))
            .subscribe()

        val userInfoSubject = mViewModel.userInfoSubject

        // The source is a BehaviorSubject, which replays the latest user to this new subscriber,
        // so a recreated view is filled at once.
        val userInfoDisposable = JsonWriters.toObservable(userInfoSubject, userInfoSubject)
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(a0_2(this, 29))
            .subscribe()

        // These subscriptions are made in onViewCreated, so each new view gets its own pair
        // alongside the click stream.
        disposables.addAll(userInfoDisposable, eventDisposable)
    }


    companion object {
        const val INITIAL_VALUE = 0
    }
}

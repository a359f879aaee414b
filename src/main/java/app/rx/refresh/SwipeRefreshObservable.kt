/*
 * Turns a SwipeRefreshLayout's pull-to-refresh gestures into an Observable emitting Unit per
 * refresh. Subscribing on the main thread installs a listener that doubles as the subscription's
 * Disposable; disposing removes it.
 */
package app.rx.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable as GenreObservable
import io.reactivex.Observer

class SwipeRefreshObservable(val refreshLayout: SwipeRefreshLayout) :
    GenreObservable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread the subscription ends here without installing a listener.
        if (!checkMainThread(observer)) {
            return
        }
        val refresher = RefreshListener(refreshLayout, observer)
        observer.onSubscribe(refresher)
        refreshLayout.setOnRefreshListener(refresher)
    }

    class RefreshListener(
        val refreshLayout: SwipeRefreshLayout,
        val observer: Observer<in Unit>
    ) : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            // Clears the listener so later refreshes reach no observer.
            refreshLayout.setOnRefreshListener(null)
        }
    }
}

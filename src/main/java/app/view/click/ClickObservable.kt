/*
 * Emits Unit for each click on a view by installing a disposable click listener, which replaces
 * any listener already set and is removed on dispose.
 */
package app.view.click

import android.view.View
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ClickObservable(
    private val view: View
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        ClickDisposable(view, observer).apply {
            // The observer gets the disposable before the listener is attached, so it can dispose
            // before any click.
            observer.onSubscribe(this)
            view.setOnClickListener(this)
        }
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed)
                observer.onNext(Unit)
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}

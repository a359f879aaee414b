package app.view.click

import android.view.View
import com.jakewharton.rxbinding3.internal.checkMainThread
import sa.m_2
import sa.p_2
import ta.a_2

class ClickObservable(
    private val view: View
) : m_2<Unit>() {
    override fun g(observer: p_2<in Unit>) {
        // If this check fails, the observer gets no subscription and no listener is set.
        if (!checkMainThread(observer)) {
            return
        }
        ClickDisposable(view, observer).apply {
            observer.onSubscribe(this)
            // This replaces any existing click listener on the view. Disposing clears the listener
            // again.
            view.setOnClickListener(this)
        }
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: p_2<in Unit>
    ) : a_2(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed)
                observer.onNext(Unit)
        }

        override fun b() {
            view.setOnClickListener(null)
        }
    }
}

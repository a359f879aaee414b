/*
 * Streams a TextView's text as a CharSequence on each change, sent from onTextChanged. Subscribing
 * attaches a TextWatcher that is also the disposable, and disposing removes it. initialValue is
 * the view's current text, read when the base observable asks for it.
 */
package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer

/**
 * An observable of text change events for a text view.
 */
internal class TextChangesObservable(
    private val view: TextView
) : com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangesListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence get() {
        return view.text
    }

    class TextChangesListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : io.reactivex.android.MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Skips callbacks that arrive between dispose and the watcher's removal.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {}

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }

}

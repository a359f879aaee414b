/*
 * Turns a TextView's after-change callbacks into a stream of TextViewAfterTextChangeEvent values.
 * The base InitialValueObservable passes each observer to subscribeListener, which wraps it in one
 * object that is both the TextWatcher and the subscription's disposable, so disposing detaches the
 * watcher. initialValue builds an event from the view's current editable.
 */
package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer

/**
 * An observable of text change events for a text view of after change.
 */
internal class AfterTextChangeObservable(
    private val view: TextView
) : com.jakewharton.rxbinding3.InitialValueObservable<TextViewAfterTextChangeEvent>() {

    override fun subscribeListener(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val listener = AfterTextChangeListener(view, observer)
        // The observer gets its disposable before the watcher is attached, so it can cancel before
        // any event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }


    override val initialValue: TextViewAfterTextChangeEvent get() {
        return TextViewAfterTextChangeEvent(
            view,
            view.editableText
        )
    }


    class AfterTextChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextViewAfterTextChangeEvent>
    ) : io.reactivex.android.MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Drops callbacks that land after dispose but before onDispose has removed the watcher
            // on the main thread.
            if (!isDisposed) {
                observer.onNext(TextViewAfterTextChangeEvent(view, s))
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }

}

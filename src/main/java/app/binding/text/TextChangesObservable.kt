package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import sa.p_2

/**
 * An observable of text change events for a text view.
 */
internal class TextChangesObservable(
    private val view: TextView
) : c8.a_2<CharSequence>() {

    override fun l(observer: p_2<in CharSequence>) {
        val listener = TextChangesListener(view, observer)
        // The listener is handed to the observer before the watcher is added, so disposal is
        // possible before the first event.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    /**
     * Returns the view's current text.
     */
    override fun k(): CharSequence {
        return view.text
    }

    class TextChangesListener(
        private val view: TextView,
        private val observer: p_2<in CharSequence>
    ) : ta.a_2(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * s already holds the new text. Nothing is emitted once disposed.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {}

        override fun b() {
            view.removeTextChangedListener(this)
        }
    }

}

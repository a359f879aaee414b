/*
 * Emits the action id of each editor action on a TextView that the handled predicate accepts, and
 * tells the view it was handled. A subscription installs one listener that is both the view's
 * OnEditorActionListener and the disposable, and disposing clears the view's listener. The view
 * holds only one such listener, so a later subscription replaces an earlier one.
 */
package app.binding.text

import android.view.KeyEvent
import android.widget.TextView
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * An observable of editor actions ids for a textView view.
 *
 *
 * When using this adapter, avoid using TextView.setOnEditorActionListener() with the same
 * view, otherwise the library will not work correctly.
 */
internal class EditorActionObservable(
    private val view: TextView,
    private val handled: Function1<Int, Boolean>
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        // Subscribing off the main thread stops here without touching the view.
        if (!checkMainThread(observer)) return

        val listener =
            EditorActionListener(
                view,
                observer, handled
            )
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }


    internal class EditorActionListener(
        private val view: TextView,
        private val observer: Observer<in Int>,
        private val handled: Function1<Int, Boolean>
    ) : MainThreadDisposable(), TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            try {
                // Returning true consumes the action so the view skips its default handling. A
                // rejected id, or a disposed listener, falls through to false.
                if (!isDisposed && handled.invoke(actionId)) {
                    observer.onNext(actionId)
                    return true
                }
            } catch (e: Exception) {
                // A throwing predicate ends the stream with onError, detaches the listener and
                // returns false.
                observer.onError(e)
                dispose()
            }
            return false
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}

@file:JvmName("ViewClicks")

package extensions

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** The view's clicks, with taps that follow the last passed one within [windowMillis] dropped. */
fun View.throttleClick(windowMillis: Long = 500L): Observable<Unit> =
    clicks().throttleFirst(windowMillis, TimeUnit.MILLISECONDS)

package helper

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** Small helpers the comment screens share: the network check and view clicks as a stream. */
object AppHelper {

    /** Whether the device has a connected network now; false without a context. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The view's clicks, one Unit per click. */
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}

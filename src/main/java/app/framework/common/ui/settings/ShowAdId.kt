/*
 * Reads the advertising ID, a blocking call that must run off the main thread, then switches to
 * the main dispatcher to show it as selectable text. An exception from the lookup is caught and
 * leaves the label unchanged.
 */
package app.framework.common.ui.settings

import android.view.View
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.showAdId(fragment: SettingsFragment) {
    try {
        val id = AdvertisingIdClient.getAdvertisingIdInfo(fragment.requireContext().applicationContext).id
        ("setting: adId-->$id")
        launch(Dispatchers.Main) {
            SettingsFragment.bindingOf(fragment).adIdText.visibility = View.VISIBLE
            SettingsFragment.bindingOf(fragment).adIdText.setTextIsSelectable(true)
            SettingsFragment.bindingOf(fragment).adIdText.text = id
        }
    } catch (e: Exception) {

    }

}

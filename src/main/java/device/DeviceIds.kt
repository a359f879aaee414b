package device

import android.content.Context
import app.core.AppInfo

/** The device's advertising id, kept beside the install id once a real one has been read. */
object DeviceIds {

    @JvmStatic
    fun saveAdId(adId: String) {
        AppInfo.getApplicationContext().getSharedPreferences("app_info", Context.MODE_PRIVATE)
            .edit().putString("ad_id", adId).apply()
    }
}

package device

import android.content.Context
import app.core.AppInfo

/** The id this device is known by to the backend: the install id the request headers carry. */
object DeviceInfo {

    @JvmStatic
    fun getDeviceId(context: Context): String = AppInfo.getInstallId(context)
}

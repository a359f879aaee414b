/*
 * A base activity that applies the user's saved locale, and optionally a fixed font scale, before
 * the activity's context is built. On each resume it warns when the request client's time offset
 * is large and sets a light status bar.
 */
package app.framework.common

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.idealfic.app.R
import com.elritix.common.network.ApiClient
import app.di.ServiceLocator
import prefs.AppPreferences
import util.StatusBarHelper
import util.ToastUtils
import kotlin.math.abs

abstract class BaseConfigActivity : AppCompatActivity() {

    /**
     * The user locale is read before restoreDefaultLocale is called, and that earlier value is the
     * one set on the configuration.
     */
    final override fun attachBaseContext(base: Context) {
        val oldLocale = ServiceLocator.userLocale
        ServiceLocator.restoreDefaultLocale()

        val config = base.resources.configuration
        config.setLocale(oldLocale)
        val preferences = AppPreferences.mPreferences
        val canUseSystemFont = preferences.getBoolean("settings_system_font", true)
        // The setting defaults to true; when it is off, fontScale is forced to 1 and the system
        // font size is ignored.
        if (!canUseSystemFont) {
            config.fontScale = 1f
        }

        base.resources.updateConfiguration(config, base.resources.displayMetrics)
        val context = base.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()
        val store = ServiceLocator.store
        val requestClient = store.requestClient.apiClient as ApiClient
        val timeDelta = requestClient.mHeaderInterceptor.timeOffset
        // The check is symmetric: an offset of -301 shows the toast, while 300 does not.
        if (abs(timeDelta) > 300L) {
            ToastUtils.showToast(this, getString(R.string.error_wrong_system_time))
        }
        StatusBarHelper.setup(window)
        StatusBarHelper.setLightMode(window, true)
    }
}

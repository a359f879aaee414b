package app.framework.common.ui.splash

import androidx.activity.OnBackPressedCallback

/**
 * Holds back presses while the splash shows: it closes through its countdown or skip button.
 */
class SplashBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}

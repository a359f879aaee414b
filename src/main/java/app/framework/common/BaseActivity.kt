/*
 * A base activity that routes back presses through the ActionDialogDelegateFragment, found by tag,
 * so an exit dialog can take the place of leaving. The BACK key is sent to onBackPressed, which
 * asks tryInterceptBack. That may first try the page's free or VIP exit dialog and then falls back
 * to the fragment's exit rule. onStart enqueues the daily VIP reward work at most once per
 * calendar day while the store is logged in.
 */
package app.framework.common

import android.content.Intent
import android.view.KeyEvent
import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.login.LoginActivity
import com.elritix.data.UserPreferenceRepository
import app.di.ServiceLocator
import app.model.ActionDetail
import util.ToastUtils

abstract class BaseActivity : BaseConfigActivity() {

    class PageConfig(val pageName: String?, val map: Map<String, ActionDetail>)

    companion object {
        const val NONE = 0
    }

    /**
     * Looked up on every access; it is null when no fragment was added under that tag.
     */
    internal val delegateFragment get() = run {
        supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
    }

    /**
     * The action runs only with an active VIP; otherwise LoginActivity is started and the action
     * is dropped.
     */
    fun runIfLoggedIn(title: Int? = null, rechargeFrom: String? = null, action: () -> Unit) {
        if (ServiceLocator.hasActiveVip()) {
            action()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))//启动登陆界面的activity
        }
    }

    //返回拦截的逻辑
    fun tryInterceptBack(
        isFree: Boolean = false,
        useApp: Boolean = false,
        checkRules: Boolean = false,
        fromUnlock: Boolean = false
    ): Boolean {
        val fragment = delegateFragment
        if (fragment is ActionDialogDelegateFragment) {
            val pageInfo = fragment.page
            val cache = fragment.app.repository
            // The free or VIP exit dialog is only tried when checkRules is set, the page is known
            // and a cache exists.
            val runDialogWorker = if (checkRules && pageInfo.isNotEmpty() && cache != null) {
                val rule = cache.pages?.get(pageInfo)
                if (rule != null) {
                    fragment.tryShowDialog(
                        pageInfo,
                        rule,
                        if (isFree) "exit_from_free" else "exit_from_vip"
                    )
                } else {
                    false
                }
            } else false
            // If the free or VIP dialog already consumed back, checkExit is not called.
            return runDialogWorker || fragment.checkExit(useApp, fromUnlock)
        }
        // Without the delegate fragment, back is never intercepted.
        return false
    }

    /**
     * The reader's back check: from the reader, the page's free or VIP exit dialog is tried (by
     * [isFree]) before its exit rule.
     */
    fun onBackPressedCallback(isFree: Boolean, fromReader: Boolean = false): Boolean =
        tryInterceptBack(isFree = isFree, checkRules = fromReader)

    //重写的方法
    override fun onBackPressed() {
        // Defaults: no free or VIP check, the page's own rule, and not from unlock.
        if (tryInterceptBack()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * BACK always returns true after onBackPressed, so the key counts as handled even when the
     * activity finishes.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    final override fun onStart() {
        super.onStart()
        val lastPullDaily = (ServiceLocator.provideVipRepository() as UserPreferenceRepository).getServerTimeMillis()
        val now = System.currentTimeMillis()
        // A stored time of 0 means the rewards were never pulled. REPLACE cancels any pending run
        // with the same unique name.
        if (ServiceLocator.isStoreLoggedIn() && (lastPullDaily == 0L || !ToastUtils.isSameDay(lastPullDaily, now))) {
            val request = com.facebook.appevents.k_2.a.c("GetVipDailyRewardsWorkerFox", null) as androidx.work.OneTimeWorkRequest
            com.facebook.appevents.k_2.workManager.beginUniqueWork("GetVipDailyRewardsWorkerFox", ExistingWorkPolicy.REPLACE, request).enqueue()
            com.facebook.appevents.k_2.workManager.getWorkInfoByIdLiveData(request.id).observe(this, UiStateObserver(this, 0))
        }
    }
}

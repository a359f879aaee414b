package group.deny.common

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.framework.common.ads.TaggedCallback
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.elritix.data.UserPreferenceRepository
import app.di.ServiceLocator

/**
 * 中文注释：应用内更新的生命周期观察者，负责检查更新以及注册、注销安装状态监听。
 */
open class InAppUpdateLifecycle(val activity: Activity)  : LifecycleObserver {

    val updateOnCreate = true

    /**
     * Has an empty body so subclasses override it only when they need to react.
     */
    open fun onUpdateCheckComplete()  {
    }

    val repository = ServiceLocator.provideVipRepository() as UserPreferenceRepository

    /**
     * 中文注释：延迟创建更新管理器。
     */
    private val appUpdateManagerLazy = lazy {
        // The application context is preferred because the manager lives in a process-wide
        // singleton that would otherwise hold this activity.
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
    }

    private fun getAppUpdateManager() = appUpdateManagerLazy.value

    fun appUpdateManager() = getAppUpdateManager()

    /** Shows the update prompt even when one was already shown today. */
    var forceRemind = false

    /** Restarts the app into a downloaded flexible update. */
    fun completeUpdate() {
        getAppUpdateManager().completeUpdate()
    }


    /**
     * 中文注释：安装状态监听，检查更新时注册，销毁时注销。
     */
    private val installStateListener = InstallStateHandler(this)


    /**
     * 中文注释：根据传入的更新类型启动Play应用内更新检测。
     */
    fun checkForUpdate(updateType: Int) {
        getAppUpdateManager()
            .appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaggedCallback(this@InAppUpdateLifecycle,updateType))

        // The install listener is registered on every call, and onDestroy removes it.
        getAppUpdateManager().registerListener(installStateListener)
    }




    /**
     * 中文注释：生命周期创建时根据配置检查更新。
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (updateOnCreate) {
            checkForUpdate(0)
        }
    }



    /**
     * 中文注释：生命周期销毁时移除安装状态监听并避免泄漏。
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // If no check ran earlier, this first access creates the manager just to unregister.
        getAppUpdateManager().unregisterListener(installStateListener)
    }


}

package app.framework.common.ui.settings

import android.os.Process
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the app's data directory and MMKV storage, then kills the process.
 * */
suspend fun SettingsFragment.clearDataAndRestart() {
    // Deletion and MMKV clearing run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        File("data/data/${requireContext().packageName}").deleteRecursively()
        MMKV.defaultMMKV().clearAll()
        MMKV.defaultMMKV().clearMemoryCache()
    }
    // Reached only after the IO block returns, so the process dies after storage is wiped.
    Process.killProcess(Process.myPid())
}

/*
 * Detects when the system reports this app as not responding and saves the main thread's stack as
 * a report. AnrCheckTask gets the ActivityManager from the application context and passes it to
 * reportAnr. reportAnr scans the processes in an error state for a not-responding entry with this
 * app's uid and turns the main thread's frames into a JSON array string. It saves that string only
 * when it differs from lastStackTrace and InstrumentUtility counts the thread as SDK related.
 * lastStackTrace carries over between checks, so a stack that stays frozen is saved once.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import app.core.AppInfo
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    /**
     * Each error-state entry's uid is compared with this value, so entries for other apps are
     * ignored.
     */
    @JvmField
    val myUid: Int = android.os.Process.myUid()
    /**
     * A single worker thread, so tasks run on it one at a time.
     */
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * The JSON stack string of the last saved report; it is written only when a report is saved.
     */
    @JvmField
    var lastStackTrace: String = ""
    @JvmField
    val checkTask: AnrCheckTask = AnrCheckTask

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager) {
        // Once CrashShieldHandler has flagged this class as crashing, every call returns at once.
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val processes = activityManager.processesInErrorState
            if (processes == null) {
                return
            }
            for (process in processes) {
                // 2 is ProcessErrorStateInfo.NOT_RESPONDING
                if (process.condition == 2 && process.uid == myUid) {
                    val mainLooper = Looper.getMainLooper()
                    val mainThread = mainLooper.thread
                    // These are the main thread's frames at this moment, not those of the thread
                    // running the check; each frame becomes one string in the array.
                    val stackTraceElements = mainThread.stackTrace
                    val jsonArray = JSONArray()
                    for (element in stackTraceElements) {
                        jsonArray.put(element.toString())
                    }
                    val stackTraceStr = jsonArray.toString()
                    // A stack equal to the last saved one is skipped, and so is one where
                    // InstrumentUtility does not count the main thread as SDK related.
                    if (stackTraceStr != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastStackTrace = stackTraceStr
                        InstrumentData(process.shortMsg, stackTraceStr).save()
                    }
                }
            }
        } catch (th: Throwable) {
            // Any throwable goes to CrashShieldHandler instead of propagating to the caller.
            CrashShieldHandler.handleThrowable(th, AnrDetector::class.java)
        }
    }

    object AnrCheckTask : Runnable {
        override fun run() {
            if (CrashShieldHandler.isObjectCrashing(this)) {
                return
            }
            try {
                // "activity" is the service name that returns the ActivityManager.
                val systemService = AppInfo.getApplicationContext().getSystemService("activity")
                if (systemService != null) {
                    reportAnr(systemService as ActivityManager)
                    return
                }
                // This exception is caught by the Exception clause below, so a missing service
                // ends the run silently.
                throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
            } catch (e: Exception) {
                // Ignore
            } catch (th: Throwable) {
                // Only non-Exception throwables, such as Errors, reach here, because Exception is
                // caught first.
                CrashShieldHandler.handleThrowable(th, this)
            }
        }
    }
}

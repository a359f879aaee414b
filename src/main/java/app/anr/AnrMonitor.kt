package app.anr

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts ANR reporting once per process (the app's start): [AnrDetector.checkTask] looks for this app's
 * not-responding state on the detector's scheduler every half second, and the reports kept from earlier runs are sent.
 */
object AnrMonitor {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        if (started.getAndSet(true)) return
        AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.checkTask, 0, 500, TimeUnit.MILLISECONDS)
        AnrDetector.scheduler.execute { AnrReportUploader.uploadReports() }
    }
}

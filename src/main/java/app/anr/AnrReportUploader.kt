package app.anr

import app.instrument.ReportFileFilter
import util.ToastUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import y3.a_2
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    @JvmField
    val uploading = AtomicBoolean(false)

    @JvmStatic
    fun uploadReports() {
        if (a_2.b(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportDir = ToastUtils.getReportDir()
            // listFiles returns null for a missing directory or an I/O error. Both cases are
            // treated as having no files.
            var reportFiles: Array<File>? = reportDir?.listFiles(ReportFileFilter.INSTANCE)
            if (reportFiles == null) {
                reportFiles = arrayOf()
            }
            val reports = ArrayList<InstrumentData>(reportFiles.size)
            for (index in reportFiles.indices) {
                reports.add(InstrumentData.a_2.a(reportFiles[index]))
            }
            
            // Keeps only the reports for which c() returns true.
            val allowedReports = ArrayList<InstrumentData>()
            for (report in reports) {
                if (report.c()) {
                    allowedReports.add(report)
                }
            }
            
            val sortedReports = allowedReports.sortedWith(ReportComparator)
            // At most five reports are sent: sorted by ReportComparator, then the first min(size,
            // 5) taken. For example, 8 reports send 5 and 3 send 3.
            val slice = sortedReports.subList(0, minOf(sortedReports.size, 5))
            val attachments = JSONArray()
            for (report in slice) {
                attachments.put(report)
            }
            ToastUtils.sendReports("anr_reports", attachments, object : GraphRequest.b_2 {
                override fun b(response: GraphResponse) {
                    try {
                        // Follow-up runs only when d is null and the JSON body has success set to
                        // true. A body without a "success" key throws a JSONException, which is
                        // swallowed.
                        if (response.d == null) {
                            val jSONObject = response.a
                            if (jSONObject != null && jSONObject.getBoolean("success")) {
                                for (report2 in sortedReports) {
                                    report2.a()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            })
        } catch (th: Throwable) {
            a_2.a(th, AnrReportUploader::class.java)
        }
    }

    /**
     * The order comes entirely from InstrumentData.b.
     */
    object ReportComparator : Comparator<InstrumentData> {
        override fun compare(first: InstrumentData, second: InstrumentData): Int {
            return first.b(second)
        }
    }
}

/*
 * Uploads saved ANR reports. uploadReports lists the report files through ReportFileFilter and
 * loads each one as InstrumentData. It keeps the valid reports, sorts them with ReportComparator
 * and sends at most the first five under "anr_reports". The callback clears the reports only when
 * the response has no error and its "success" field is true. Any throwable in the setup goes to
 * CrashShieldHandler.
 */
package app.anr

import app.instrument.ReportFileFilter
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    @JvmField
    val uploading = AtomicBoolean(false)

    @JvmStatic
    fun uploadReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            // When data processing is restricted, no files are read and nothing is sent.
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportDir = InstrumentUtility.getInstrumentReportDir()
            // A missing directory or a failed listing gives null, which becomes an empty array, so
            // the rest runs on no reports.
            var reportFiles: Array<File>? = reportDir?.listFiles(ReportFileFilter.INSTANCE)
            if (reportFiles == null) {
                reportFiles = arrayOf()
            }
            val reports = ArrayList<InstrumentData>(reportFiles.size)
            for (index in reportFiles.indices) {
                reports.add(InstrumentData.Builder.load(reportFiles[index]))
            }
            
            val allowedReports = ArrayList<InstrumentData>()
            for (report in reports) {
                // Only reports that pass isValid are sorted or sent.
                if (report.isValid()) {
                    allowedReports.add(report)
                }
            }
            
            val sortedReports = allowedReports.sortedWith(ReportComparator)
            // With 8 valid reports, indices 0 to 4 are sent; with 3, all 3 are sent; with 0, the
            // list is empty.
            val slice = sortedReports.subList(0, minOf(sortedReports.size, 5))
            val attachments = JSONArray()
            for (report in slice) {
                attachments.put(report)
            }
            InstrumentUtility.sendReports("anr_reports", attachments, object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                    try {
                        if (response.error == null) {
                            val jSONObject = response.jsonObject
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean; that is caught below and nothing is cleared.
                            if (jSONObject != null && jSONObject.getBoolean("success")) {
                                // This loops over sortedReports, the full sorted list, not over
                                // slice.
                                for (report2 in sortedReports) {
                                    report2.clear()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            })
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AnrReportUploader::class.java)
        }
    }

    /**
     * Order comes entirely from InstrumentData's own compareTo.
     */
    object ReportComparator : Comparator<InstrumentData> {
        override fun compare(first: InstrumentData, second: InstrumentData): Int {
            return first.compareTo(second)
        }
    }
}

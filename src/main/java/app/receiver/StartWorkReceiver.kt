/*
 * On any received broadcast, runs the k_2 calls shown and enqueues three unique works,
 * ActFetcherWorker, ShieldChapterWorker and AsyncUserPreferenceWorker, in that order, each under
 * its own name.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.facebook.appevents.k_2
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class StartWorkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // The push tracking hook receives this receiver, the context and the intent before
        // anything else runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        k_2.m()
        k_2.l()
        // REPLACE cancels any pending or running work under the same name and starts this request
        // in its place; the request from k_2.c is cast to OneTimeWorkRequest, and any other type
        // throws ClassCastException.
        k_2.b
            .beginUniqueWork(
                "ActFetcherWorker",
                ExistingWorkPolicy.REPLACE,
                k_2.c("ActFetcherWorker", null) as OneTimeWorkRequest
            )
            .enqueue()
        k_2.p()
        k_2.e()
        k_2.b
            .beginUniqueWork(
                "ShieldChapterWorker",
                ExistingWorkPolicy.REPLACE,
                k_2.c("ShieldChapterWorker", null) as OneTimeWorkRequest
            )
            .enqueue()
        k_2.b
            .beginUniqueWork(
                "AsyncUserPreferenceWorker",
                ExistingWorkPolicy.REPLACE,
                k_2.c("AsyncUserPreferenceWorker", null) as OneTimeWorkRequest
            )
            .enqueue()
    }

}

package app.prediction

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Locale
import org.json.JSONObject
import app.core.AppInfo

internal class PredictionTask(
    val owner: ClickPredictionListener,
    val params: JSONObject,
    val eventName: String,
    val logKey: String,
) : Runnable {

    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val languageCode =
                Utility.getAppName(AppInfo.getApplicationContext()).lowercase(Locale.getDefault())
            val features =
                PredictionFeatures.floatFeatures(params, languageCode)
            var screenName: String? = null
            // Screen name is read under its own guard, so a failure there leaves it null and
            // prediction still continues.
            if (!CrashShieldHandler.isObjectCrashing(ClickPredictionListener::class.java)) {
                try {
                    screenName = owner.screenName
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ClickPredictionListener::class.java)
                }
            }
            val textFeature =
                PredictionFeatures.textFeatures(eventName, screenName, languageCode)
            if (features == null) {
                return
            }
            // One feature row goes in, so only the first label is read; a null result ends the
            // task.
            val result =
                ModelManager.predict(
                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                    arrayOf(features),
                    arrayOf(textFeature)
                )
                    ?: return
            val event = result[0]
            EventLogger.log(logKey, event)
            // Every label is logged, but "other" is never forwarded to the sink.
            if (event != "other") {
                ClickPredictionListener.PredictedEventSink.processPrediction(event, eventName, features)
            }
        } catch (e: Exception) {
            // Prediction failures are ignored
        } catch (t: Throwable) {
            // Exceptions are swallowed above; only non-Exception throwables reach the crash
            // shield.
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}

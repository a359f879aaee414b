/*
 * Combines two roles. As a feature callback it enables the model manager off the UI thread, and as
 * a Glide transcoder it turns a GIF drawable's buffer into a byte resource. detectViolation runs
 * text through the integrity-detection model task, and the crash shield guards every step so a
 * failure yields false. The companion holds shared flags, a shared-instance slot and two prebuilt
 * instances.
 */
package app.integrity

import com.bumptech.glide.load.engine.Resource
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.bumptech.glide.load.Options
import java.nio.Buffer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * 涉作弊檢測
 *
 * @constructor Create empty Integrity detector
 */
class IntegrityDetector : FeatureManager.Callback, ResourceTranscoder<GifDrawable, ByteArray> {

    /**
     * Once the feature is enabled, runs the model manager's task on a non-UI thread.
     */
    override fun onCompleted(isEnabled: Boolean) {
        if (isEnabled) {
            // Nothing is scheduled while the crash shield marks ModelManager as crashing. A throw
            // while scheduling goes to the shield instead of propagating.
            if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                try {
                    Utility.runOnNonUiThread { ModelManager.enable() }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ModelManager::class.java)
                }
            }
        }
    }

    /**
     * Runs the integrity model on the given text.
     *
     * @return false if the detector is disabled by the crash shield, else whether the prediction is not "none"
     */
    fun detectViolation(s: String): Boolean {
        // 透過MTML模型檢測文字是否有作弊疑慮
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        // The crash state is checked again inside a try, so a throw from the shield itself is
        // reported and becomes false.
        val crashing: Boolean
        try {
            crashing = CrashShieldHandler.isObjectCrashing(this)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
        var resultText: String? = null
        if (!crashing) {
            try {
                // Thirty zero floats are passed as the dense input beside the text, so only the
                // text differs between calls.
                val dense = FloatArray(30) { 0f }

                val result: Array<String?>? =
                    ModelManager.predict(
                        ModelManager.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(dense),
                        arrayOf(s)
                    )
                // A null result array and a null first entry both count as "none", meaning no
                // prediction reads as no violation.
                resultText = if (result != null) {
                    result[0] ?: "none"
                } else {
                    "none"
                }
            } catch (e: Throwable) {
                // Handling is wrapped once more, so a throw from the shield's own handler is also
                // reported and still returns false.
                try {
                    CrashShieldHandler.handleThrowable(e, this)
                    return false
                } catch (e1: Throwable) {
                    CrashShieldHandler.handleThrowable(e1, this)
                    return false
                }
            }
        }
        // Any label other than "none" is reported as a violation.
        return "none" != resultText
    }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = resource.get().buffer.asReadOnlyBuffer()
        // Reuse the backing array only when it spans the whole buffer
        val safeArray: SafeArray? = if (!buffer.isReadOnly && buffer.hasArray()) {
            SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            bytes = buffer.array()
        } else {
            // The copy reads from position 0 up to limit. For example, a limit of 1024 yields a
            // 1024-byte array wherever the original buffer's position was.
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return BytesResource(bytes)
    }

    /** A byte array with the part of it that a buffer spans. */
    private class SafeArray(val data: ByteArray, val offset: Int, val limit: Int)

    companion object {
        /**
         * JvmField in the companion exposes each of these as a plain static field to Java callers.
         */
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var sharedInstance: IntegrityDetector? = null

        @JvmField
        val DEFAULT: IntegrityDetector = IntegrityDetector()

        @JvmField
        val ALTERNATE: IntegrityDetector = IntegrityDetector()
    }
}

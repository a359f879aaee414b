/*
 * A text view that counts down whole seconds to endTime, which is kept in seconds on the
 * elapsedRealtime clock, and redraws once a second. setDuringTime or setElapseTime fixes endTime;
 * start or attaching to a window then posts the Ticker, and detaching removes it. The running flag
 * stops the ticker from being posted twice. Each tick formats the remaining seconds, optionally
 * colours fixed character ranges, and at zero calls the finish listener or shows fixed text.
 */
package app.framework.common.widgets

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.idealfic.app.R
import com.elritix.common.network.ApiClient
import app.di.ServiceLocator
import android.text.style.ForegroundColorSpan as ColorSpan
import utils.TimeUtils
import java.util.Formatter
import kotlin.math.max

class LimitChronometer : AppCompatTextView {
    /**
     * Runs on the view's handler and reposts itself every second while time remains.
     */
    inner class Ticker : Runnable {
        override fun run() {
            // Both terms are seconds since boot, so the difference is the remaining seconds, and
            // max turns a past end into zero.
            val duration = endTime - SystemClock.elapsedRealtime() / 1000
            val time = max(duration, 0L)
            if (time > 0) {
                val timeTxt = timePattern?.let { pattern ->
                    if (timePatternIsMinAndSecond) {
                        // Minute-and-second mode drops whole days and hours and passes only
                        // minutes and leftover seconds to the pattern. For example, 3725 s drops
                        // one hour to 125, then gives minute 2 and seconds 5.
                        var seconds = time
                        val DAY: Int = 86400
                        val HOUR: Int = 60 * 60
                        val MINUTE: Int = 60
                        if (seconds >= DAY)
                            seconds -= (seconds / DAY).toInt() * DAY
                        if (seconds < DAY && seconds >= HOUR)
                            seconds -= (seconds / HOUR) * HOUR
                        var minute = 0L
                        if (seconds >= MINUTE)
                            minute = (seconds / MINUTE).also { seconds -= it * MINUTE }
                        val formatter = Formatter(StringBuilder(11)).format(pattern, minute, seconds)
                        val formatted = formatter.toString()
                        formatter.close()
                        formatted
                    } else {
                        TimeUtils.formatTime(time, pattern)
                    }
                } ?: run {
                    // Without a pattern, TimeUtils gets four colon-separated, zero-padded
                    // two-digit fields.
                    TimeUtils.formatTime(time, "%1\$02d:%2\$02d:%3\$02d:%4\$02d")
                }

                // When styled is set, the text must be at least 17 characters long, because
                // setSpan rejects ranges past the end.
                val spanTxt = SpannableStringBuilder(timeTxt)

                if (styled) {
                    // Accent colour on fixed character ranges
                    spanTxt.setSpan(
                        ColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanTxt.setSpan(
                        ColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanTxt.setSpan(
                        ColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 10, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanTxt.setSpan(
                        ColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 15, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text = spanTxt
                // Only this repost keeps the countdown going; removeCallbacks on detach ends it.
                postDelayed(this, 1000)
            } else {
                // invoke returns Unit when a listener is set, so the OVER text appears only when
                // there is no listener.
                running = false
                onTimerFinish?.invoke() ?: let {
                    text = "OVER"
                }
            }
        }
    }

    private var onTimerFinish: (() -> Unit)? = null
    private var endTime: Long = 0
    private val ticker =
        Ticker()
    /**
     * True while a tick is queued. It blocks a second post from start or onAttachedToWindow.
     */
    private var running = false

    /**
     * A change shows on the next tick, when the text is rebuilt.
     */
    var styled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var timePattern: String? = null

    private var timePatternIsMinAndSecond: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes after reattach only if an end time was set.
        if (endTime != 0L && !running) {
            running = true
            post(ticker)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        removeCallbacks(ticker)
    }

    @Synchronized
    fun start() {
        // Does nothing until an end time is set, or while a tick is already queued.
        if (endTime != 0L && !running) {
            running = true
            post(ticker)
        }
    }

    /**
     * elapseTime is an end time in epoch seconds. It is moved to the boot clock by adding the
     * wall-clock seconds left to the current boot seconds, plus the interceptor's timeOffset. With
     * 1000 s left, offset 0 and 5000 s since boot, endTime is 6000.
     */
    fun setElapseTime(elapseTime: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val elapseSeconds = elapsedRealtime / 1000
        val systemCurrentTimeSeconds = System.currentTimeMillis() / 1000
        endTime =
            elapseSeconds + (elapseTime - systemCurrentTimeSeconds) + (ServiceLocator.store.requestClient.apiClient as ApiClient).mHeaderInterceptor.timeOffset
    }

    fun setDuringTime(duringTime: Long) {
        // duringTime is a length in seconds counted from now.
        endTime = SystemClock.elapsedRealtime() / 1000 + duringTime
    }

    fun setOnTimerFinishListener(listener: (() -> Unit)?) {
        onTimerFinish = listener
    }

    /**
     * Only has an effect when a pattern is set, since a null pattern takes the default branch.
     */
    fun setTimePatterIsMinAndSecond(isMinAndSecond: Boolean) {
        timePatternIsMinAndSecond = isMinAndSecond
    }

    fun setTimePattern(pattern: String?) {
        timePattern = pattern
    }
}

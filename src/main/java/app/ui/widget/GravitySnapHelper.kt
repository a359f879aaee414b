/*
 * Snaps a RecyclerView that uses LinearLayoutManager so the settled item lines up with the start,
 * end, top, bottom or center of the list. attachToRecyclerView registers a SnapScrollListener and
 * reads the layout direction. The RecyclerView then calls findSnapView to choose the child nearest
 * the chosen edge, and calculateDistanceToFinalSnap to get the offset that aligns it;
 * createScroller animates to that offset. findSnapView stores the chosen adapter position in
 * snappedPosition, which the scroll listener reads to call the settle listener once motion stops.
 */
package app.ui.widget

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import java.util.Locale

/**
 * Only START, END, TOP, BOTTOM and CENTER pass the init check; any other gravity throws
 * IllegalArgumentException. With snapToLastItem false, no snap view is returned once the list has
 * reached its edge, so a scroll there ends without snapping.
 */
class GravitySnapHelper constructor(private val gravity: Int, private val snapToLastItem: Boolean = false) : LinearSnapHelper() {

    /** Notified when scrolling settles on a snapped position */
    interface OnSettledListener {
        fun onSettled()
    }

    private var pendingPosition = RecyclerView.NO_POSITION

    /**
     * -1 means no fraction is set; when set, calculateScrollDistance limits a fling to this share
     * of the list's height or width.
     */
    private var flingFraction: Float = 0.toFloat()
    /**
     * The smooth scroller turns this into milliseconds per pixel: at 400 dpi, 100 / 400 gives 0.25
     * ms for each pixel travelled.
     */
    private var millisecondsPerInch: Float = 100.toFloat()

    /**
     * Created on demand and rebuilt when a different layout manager is passed.
     * calculateScrollDistance treats whichever helper exists as the list's orientation, and
     * prefers the vertical one.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    internal var settleListener: OnSettledListener? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Adapter position of the view last returned by findSnapView, or NO_POSITION when none was
     * found; SnapScrollListener reads it before calling the settle listener.
     */
    internal var snappedPosition: Int = RecyclerView.NO_POSITION
    private val scrollListener = SnapScrollListener(this)

    /**
     * Taken from the default locale, not from the view's own layout direction, and only refreshed
     * on attach when gravity is START or END.
     */
    internal var isRtl: Boolean = false

    internal var isScrolling: Boolean = false

    init {
        flingFraction = -1f

        when (gravity) {
            Gravity.END, Gravity.START, Gravity.BOTTOM, Gravity.TOP, Gravity.CENTER -> {
            }
            else -> {
                throw IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants")
            }
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager)
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)

        return verticalHelper!!
    }


    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Removing the listener first keeps it from being registered twice when the same or a new
        // RecyclerView is attached.
        if (this.recyclerView != null)
            this.recyclerView?.removeOnScrollListener(scrollListener)

        if (recyclerView != null) {
            // The base helper refuses to attach while a fling listener is already set, so a new
            // RecyclerView has its fling listener cleared. Reattaching the same one leaves it
            // alone, because the base call then returns early.
            if (recyclerView !== this.recyclerView) recyclerView.onFlingListener = null

            if (gravity == Gravity.START || gravity == Gravity.END) {
                val currentLocale = Locale.getDefault()
                isRtl = TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL
            }

            recyclerView.addOnScrollListener(scrollListener)

            this.recyclerView = recyclerView
        } else {
            this.recyclerView = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return when (gravity) {
            Gravity.CENTER -> super.calculateDistanceToFinalSnap(layoutManager, targetView)
            else -> {
                val out = IntArray(2)

                if (layoutManager !is LinearLayoutManager) {
                    // Other layout managers get a zero offset, so no snap movement happens.
                    return out
                }

                if (layoutManager.canScrollHorizontally()) {
                    // In RTL, END gravity is the leading edge, so it aligns the child's start the
                    // same way START does in LTR.
                    if (isRtl && gravity == Gravity.END || !isRtl && gravity == Gravity.START) {
                        val helper = getHorizontalHelper(layoutManager)
                        val start = helper.getDecoratedStart(targetView)

                        // A child past half the start padding moves to the padding edge; otherwise
                        // it moves to the outer edge. With 32 px padding, a start of 50 gives 18
                        // and a start of 10 gives 10.
                        out[0] = if (start >= helper.startAfterPadding / 2) start - helper.startAfterPadding else start

                    } else {
                        out[0] = distanceToSnap(targetView, getHorizontalHelper(layoutManager))
                    }
                } else if (layoutManager.canScrollVertically()) {
                    if (gravity == Gravity.TOP) {
                        val helper = getVerticalHelper(layoutManager)
                        val start = helper.getDecoratedStart(targetView)

                        out[1] = if (start >= helper.startAfterPadding / 2) start - helper.startAfterPadding else start
                    } else {
                        out[1] = distanceToSnap(targetView, getVerticalHelper(layoutManager))
                    }

                }

                out
            }
        }
    }


    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray? {
        if (recyclerView == null) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }

        // With no fling limit set, or no helper created yet, the parent's fling distance is used
        // unchanged.
        if (pendingPosition == RecyclerView.NO_POSITION && flingFraction == -1.0f
                || verticalHelper == null && horizontalHelper == null) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }

        val out = IntArray(2)
        val context = recyclerView?.context
        val interpolator = DecelerateInterpolator()
        val scroller = Scroller(context, interpolator)

        val maxDistance: Int

        if (flingFraction != -1.0f) {
            if (verticalHelper != null) {
                maxDistance = (recyclerView!!.height * flingFraction).toInt()
            } else {
                if (horizontalHelper == null) {
                    maxDistance = Integer.MAX_VALUE
                } else {
                    maxDistance = (recyclerView!!.width * flingFraction).toInt()
                }
            }
        } else {
            maxDistance = if (pendingPosition == RecyclerView.NO_POSITION)
                Integer.MAX_VALUE
            else
                pendingPosition
        }

        // The bounds are symmetric: with flingFraction 0.5 on an 800 px tall vertical list,
        // maxDistance is 400 and the fling stops between -400 and 400 px.
        val minDistance = -1 * maxDistance

        // The Scroller only computes where a fling with these velocities would end within the
        // bounds on both axes; nothing is scrolled here.
        scroller.fling(0, 0, velocityX, velocityY, minDistance, maxDistance, minDistance, maxDistance)
        out[0] = scroller.finalX
        out[1] = scroller.finalY

        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return null
        }

        val context = recyclerView?.context ?: return null

        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                if (recyclerView == null) {
                    return
                }

                val layoutManager = recyclerView?.layoutManager ?: return

                // Reuses the snap offset for the found target, so the smooth scroll ends exactly
                // aligned, and times the move by its longer axis. A zero time leaves the action
                // unchanged.
                val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = snapDistances!![0]
                val dy = snapDistances[1]
                val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))

                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val view: View?
        view = when (gravity) {
            Gravity.CENTER -> {
                if (layoutManager.canScrollHorizontally())
                    findSnapView(layoutManager, getHorizontalHelper(layoutManager), Gravity.CENTER)
                else
                    findSnapView(layoutManager, getVerticalHelper(layoutManager), Gravity.CENTER)
            }
            Gravity.TOP -> findSnapView(layoutManager, getVerticalHelper(layoutManager), Gravity.START)
            Gravity.BOTTOM -> findSnapView(layoutManager, getVerticalHelper(layoutManager), Gravity.END)
            Gravity.START -> findSnapView(layoutManager, getHorizontalHelper(layoutManager), Gravity.START)
            Gravity.END -> findSnapView(layoutManager, getHorizontalHelper(layoutManager), Gravity.END)
            else -> null
        }

        val snapPosition = if (view != null) recyclerView!!.getChildAdapterPosition(view) else RecyclerView.NO_POSITION
        snappedPosition = snapPosition

        return view
    }

    /**
     * Picks the attached child nearest the requested edge or center along the helper's axis.
     * Returns null for an empty or non-linear layout, or when the list is at its edge and
     * snapToLastItem is false.
     */
    fun findSnapView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper, direction: Int): View? {
        var closestChild: View? = null

        if (layoutManager.childCount == 0) {
            return null
        }

        if (layoutManager !is LinearLayoutManager) {
            return null
        }

        val isLast: Boolean
        val reverseLayout = layoutManager.reverseLayout
        // Whether the list is at its edge depends on gravity and reverseLayout. For start-type
        // gravity the last item must be fully visible; for CENTER either the first or the last;
        // otherwise the first.
        if (!reverseLayout && gravity == Gravity.START ||
                reverseLayout && gravity == Gravity.END ||
                !reverseLayout && gravity == Gravity.TOP ||
                reverseLayout && gravity == Gravity.BOTTOM) {
            isLast = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        } else if (gravity == Gravity.CENTER) {
            isLast = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        } else {
            isLast = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }

        if (isLast && !snapToLastItem) {
            return null
        }

        var distance = Integer.MAX_VALUE

        val center: Int
        // The center is the middle of the padded area when children are clipped to padding, else
        // half of the end: start padding 20 and total space 600 give 320.
        if (layoutManager.clipToPadding) {
            val start = helper.startAfterPadding
            center = start + helper.totalSpace / 2
        } else {
            center = helper.end / 2
        }

        // RTL swaps START and END; a CENTER direction sets neither flag, so the loop falls through
        // to center distance.
        val isDirectionStart = direction == Gravity.START && !isRtl || direction == Gravity.END && isRtl
        val isDirectionEnd = direction == Gravity.START && isRtl || direction == Gravity.END && !isRtl

        var i = 0
        val len = layoutManager.childCount
        while (i < len) {
            val child = layoutManager.getChildAt(i)
            var newDistance: Int

            if (isDirectionStart) {
                // Start distance is measured from 0, the outer edge, not from the start padding.
                newDistance = Math.abs(helper.getDecoratedStart(child))
            } else if (isDirectionEnd) {
                newDistance = Math.abs(helper.getDecoratedEnd(child) - helper.end)
            } else { // Center
                val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
                newDistance = Math.abs(childCenter - center)
            }

            // The strict comparison keeps the earlier child on ties.
            if (newDistance < distance) {
                distance = newDistance
                closestChild = child
            }
            i += 1
        }

        return closestChild
    }

    fun distanceToSnap(targetView: View, helper: OrientationHelper): Int {
        // Half the end padding divides the two targets. With end 1000 and endAfterPadding 960,
        // difference is 20: a child ending at 990 gets -10 and aligns to the outer end, while one
        // ending at 970 gets 10 and aligns to the padding edge.
        val difference = (helper.end - helper.endAfterPadding) / 2

        return if (helper.getDecoratedEnd(targetView) >= helper.end - difference) {
            helper.getDecoratedEnd(targetView) - helper.end
        } else {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        }
    }


}

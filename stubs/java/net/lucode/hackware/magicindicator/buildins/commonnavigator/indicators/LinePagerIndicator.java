/* Stand-in for MagicIndicator's line indicator (see MagicIndicator.java): a rounded bar under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** A bar that slides from tab to tab as the pager scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The bar spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The bar spans the tab less its x offset on each side. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The bar is lineWidth wide, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData data) {
        if (mMode == MODE_EXACTLY) return data.mLeft + (data.width() - mLineWidth) / 2;
        // MODE_WRAP_CONTENT gets the same bounds as MODE_MATCH_EDGE here, the whole tab less the x
        // offset on each side; the library uses the bounds of the title's text when the title can
        // report them.
        return data.mLeft + mXOffset;
    }

    private float right(PositionData data) {
        if (mMode == MODE_EXACTLY) return data.mLeft + (data.width() + mLineWidth) / 2;
        return data.mRight - mXOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        // The colour switches at once to the one for position; the library blends the colours of
        // this tab and the next by positionOffset.
        if (!mColors.isEmpty()) mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float startLeft = left(current);
        float endLeft = left(next);
        float startRight = right(current);
        float endRight = right(next);
        // The end interpolator moves the left edge and the start interpolator moves the right
        // edge, which is the reverse of the library, where the start interpolator drives the left
        // edge.
        mLineRect.left = startLeft + (endLeft - startLeft) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.right = startRight + (endRight - startRight) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** The bar's colour under each tab, repeating; one colour colours every tab. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}

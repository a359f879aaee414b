/*
 * A TextView that cuts long text to foldLine lines, ending in an ellipsis and an unfold label, and
 * switches to the full text when tapped. setText records the caller's text in fullText. onDraw
 * rebuilds the displayed spannable only while drawn is false, using a binary search over
 * StaticLayout measurements to find the longest prefix that fits. It sets innerSetText so that its
 * own setText call keeps fullText. onMeasure clamps the height to the folded lines while folded.
 * Setters that change folding inputs clear drawn and invalidate, which forces a rebuild on the
 * next draw.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import util.TextBuilder;

public class FolderTextView extends AppCompatTextView {
    /**
     * Toggle state flipped by clickSpan; it starts folded.
     */
    public boolean unfolded = false;
    /**
     * False means the displayed text must be rebuilt on the next onDraw. Every onDraw sets it back
     * to true at its end.
     */
    public boolean drawn = false;
    public OnFoldListener foldListener;
    /**
     * The caller's unfolded text, kept apart from the spannable actually displayed.
     */
    public String fullText;
    public int foldLine;
    public String foldText;
    public String unFoldText;
    public int tailColor;
    public boolean canFoldAgain = false;
    /**
     * True only around onDraw's own setText call, so that call leaves fullText unchanged.
     */
    public boolean innerSetText = false;
    /**
     * Kept in step by setLineSpacing, so the measuring layouts break lines the same way the view
     * does.
     */
    public float lineSpacingMultiplier = 1.2F;
    public float lineSpacingExtra = 0.0F;
    public ClickableSpan clickSpan = new ClickableSpan() {
        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            // Clearing drawn makes the next draw rebuild the text for the new state. foldListener
            // must be set before any click, or this throws NullPointerException.
            FolderTextView.this.unfolded = !FolderTextView.this.unfolded;
            FolderTextView.this.foldListener.onToggled(FolderTextView.this.unfolded);
            FolderTextView.this.drawn = false;
            FolderTextView.this.invalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // Drops the default link underline.
            textPaint.setUnderlineText(false);
        }
    };

    public interface OnFoldListener {
        void onToggled(boolean unfolded);
    }

    public FolderTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void setDrawableLeft(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(drawable, null, null, null);
    }

    public final Layout makeLayout(String str) {
        // Returns null when the content width is zero or less, for example before measurement.
        // onDraw and compareFoldLines use the result directly, so they rely on the view being
        // measured first.
        if (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() <= 0) {
            return null;
        }
        return new StaticLayout(str, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
    }

    /**
     * Returns 0 when the prefix plus tail exactly fills the fold lines, 1 when it needs more lines, -1 otherwise.
     */
    public final int compareFoldLines(String str, int end) {
        // Adding one more character tests whether the candidate exactly fills the last fold line.
        // With foldLine 2: line counts 2 and 3 return 0; a count of 3 returns 1; counts 2 and 2,
        // or 1, return -1 because room is left.
        String strSubstring = str.substring(0, end);
        String str2 = strSubstring + "... " + this.unFoldText;
        Layout layout = makeLayout(str2);
        Layout layout2 = makeLayout(str2 + "A");
        int lineCount = layout.getLineCount();
        int lineCount2 = layout2.getLineCount();
        if (lineCount == getFoldLine() && lineCount2 == getFoldLine() + 1) {
            return 0;
        }
        if (lineCount > getFoldLine()) {
            return 1;
        }
        return -1;
    }

    public final String buildFoldedText(String str) {
        int end = str.length() - 1;
        // Example: for 101 characters, end is 100 and mid 50. If 50 characters plus the tail
        // overflow, end becomes 49 and mid 24. If they leave room, start becomes 51 and mid 75.
        // The loop stops on an exact fit or when the range closes.
        int mid = (end + 0) / 2;
        int result = compareFoldLines(str, mid);
        int start = 0;
        // Binary search for the longest prefix that fits the fold lines together with the tail
        for (; result != 0 && end > start; result = compareFoldLines(str, mid)) {
            if (result > 0) {
                mid--;
                end = mid;
            } else if (result < 0) {
                mid++;
                start = mid;
            }
            mid = (start + end) / 2;
        }
        String folded;
        if (result == 0) {
            folded = str.substring(0, mid) + "... " + this.unFoldText;
        } else {
            // With no exact fit, the whole text plus the tail is measured. If it is too long, the
            // text is cut one character before the end of the last fold line and searched again.
            // Each retry is strictly shorter, so the recursion ends. A cut at 1 or less gives only
            // the ellipsis and the tail.
            folded = TextBuilder.of(str).append("... ").append(this.unFoldText).toString();
            Layout layout = makeLayout(folded);
            if (layout.getLineCount() > getFoldLine()) {
                int lineEnd = layout.getLineEnd(getFoldLine() - 1);
                if (str.length() < lineEnd) {
                    lineEnd = str.length();
                }
                folded = lineEnd <= 1 ? TextBuilder.of("... ").append(this.unFoldText).toString() : buildFoldedText(str.substring(0, lineEnd - 1));
            }
        }
        return folded;
    }

    public int getFoldLine() {
        return this.foldLine;
    }

    public String getFoldText() {
        return this.foldText;
    }

    public String getFullText() {
        return this.fullText;
    }

    public int getTailColor() {
        return this.tailColor;
    }

    public String getUnFoldText() {
        return this.unFoldText;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        getMeasuredHeight();
        if (!this.drawn) {
            // Text that already fits in foldLine lines is shown as-is, with no tail and no click
            // span.
            if (makeLayout(this.fullText).getLineCount() <= getFoldLine()) {
                setText(this.fullText);
            } else {
                SpannableString spannableString = new SpannableString(this.fullText);
                if (this.unfolded) {
                    // When unfolded and canFoldAgain is false, the plain fullText is shown without
                    // a click span, so it cannot be folded again.
                    if (this.canFoldAgain) {
                        String string = TextBuilder.of(this.fullText).append(this.foldText).toString();
                        // tailStart is the first character of foldText. Giving that one character
                        // ALIGN_OPPOSITE pushes the fold label to the far side of the line.
                        int tailStart = string.length() - this.foldText.length();
                        int length = string.length();
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_detail_top_arrow, null);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        new DrawableSpan(drawable);
                        spannableString = new SpannableString(string);
                        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), tailStart, tailStart + 1, 33);
                        // The click span covers the whole string, so a tap anywhere in the text
                        // toggles it.
                        spannableString.setSpan(this.clickSpan, 0, length, 33);
                    }
                } else {
                    String str3 = this.fullText;
                    System.currentTimeMillis();
                    String folded = buildFoldedText(str3);
                    System.currentTimeMillis();
                    Objects.requireNonNull(folded);
                    Objects.requireNonNull(this.unFoldText);
                    int length = folded.length();
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_detail_expand, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    new DrawableSpan(drawable);
                    spannableString = new SpannableString(folded);
                    spannableString.setSpan(this.clickSpan, 0, length, 33);
                }
                // Set just before setText so the override keeps fullText intact.
                this.innerSetText = true;
                setText(spannableString);
                // LinkMovementMethod is what delivers taps to the ClickableSpan.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        super.onDraw(canvas);
        this.drawn = true;
        // Cleared afterwards so that outside setText calls replace fullText again.
        this.innerSetText = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the folded state is clamped. The height comes from a layout of the text up to the
        // end of line index foldLine - 1, plus padding. This keeps the view no taller than the
        // folded text, even before onDraw swaps it in.
        if (!this.unfolded) {
            Layout layout = getLayout();
            int foldLine = getFoldLine();
            int lineEnd;
            // foldLine less than lineCount means there are more lines than allowed, and lineEnd
            // greater than 0 skips empty text. Example: foldLine 2 on five lines measures up to
            // the end of line index 1.
            if (foldLine < layout.getLineCount() && (lineEnd = layout.getLineEnd(foldLine - 1)) > 0) {
                Layout foldedLayout = makeLayout(getText().subSequence(0, lineEnd).toString());
                if (foldedLayout != null) {
                    int measuredWidth = getMeasuredWidth();
                    int height = foldedLayout.getHeight();
                    setMeasuredDimension(measuredWidth, getPaddingBottom() + height + getPaddingTop());
                }
            }
        }
    }

    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
        this.drawn = false;
        invalidate();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        this.drawn = false;
        invalidate();
    }

    public void setFoldListener(OnFoldListener foldListener) {
        this.foldListener = foldListener;
    }

    public void setFoldText(String str) {
        this.foldText = str;
        this.drawn = false;
        invalidate();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    public void setTailColor(int tailColor) {
        // Unlike the other setters, this does not clear drawn, so only a redraw runs and the text
        // is not rebuilt.
        this.tailColor = tailColor;
        invalidate();
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Outside calls always replace fullText and force a rebuild. onDraw's own call does so
        // only while fullText is still empty.
        if (TextUtils.isEmpty(this.fullText) || !this.innerSetText) {
            this.drawn = false;
            this.fullText = String.valueOf(charSequence);
        }
        super.setText(charSequence, bufferType);
    }

    public void setUnFoldText(String str) {
        this.unFoldText = str;
        this.drawn = false;
        invalidate();
    }

    public FolderTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // defStyleAttr is ignored and 0 is passed up.
        super(context, attributeSet, 0);
        // Attributes are read by index into the styleable array, so each index depends on the
        // declared attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.idealfic.app.R.styleable.FolderTextView);
        String string = typedArray.getString(2);
        // Missing fold and unfold labels fall back to a one-character placeholder instead of null.
        this.foldText = string == null ? "\u3000" : string;
        String string2 = typedArray.getString(5);
        this.unFoldText = string2 == null ? "\u3000" : string2;
        // foldLine defaults to 2 and must be at least 1, because getLineEnd(foldLine - 1) needs a
        // valid line index.
        int foldLine = typedArray.getInt(1, 2);
        this.foldLine = foldLine;
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        this.tailColor = typedArray.getColor(4, -7829368);
        // canFoldAgain defaults to true, so an unfolded view can be folded again unless the layout
        // says otherwise.
        this.canFoldAgain = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }
}

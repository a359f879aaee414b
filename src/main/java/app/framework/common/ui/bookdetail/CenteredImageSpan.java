/*
 * An ImageSpan that centres its drawable vertically in the text line: getSize reshapes the font
 * metrics around the image's half height, and draw shifts the canvas so the image sits midway
 * between the line's top and bottom.
 */
package app.framework.common.ui.bookdetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.save();
        Drawable drawable = getDrawable();
        // i3 is the line top and i5 the line bottom, so i7 is the line height.
        int i7 = i5 - i3;
        int bottom = drawable.getBounds().bottom;
        // Offset = (line height − bounds bottom) / 2 + line top. For
        // example, top 0, bottom 40 and bounds bottom 20 give 10 + 0 = 10.
        canvas.translate(f, (float) (((i7 - bottom) / 2) + i3));
        drawable.draw(canvas);
        // restore undoes the translate so that later spans draw at the original origin.
        canvas.restore();
    }

    // Centers the line's font metrics around the drawable's half height.
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = this.getDrawable();
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
            // For example, a 40-pixel-high drawable with a 20-pixel font height gives i4 20 and i5
            // 10, so ascent and top become -30 and descent and bottom become 10.
            int i4 = (bounds.bottom - bounds.top) / 2;
            int i5 = i3 / 2;
            int i6 = i4 - i5;
            fontMetricsInt.ascent = -(i4 + i5);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = i6;
            fontMetricsInt.descent = i6;
        }
        // The width is bounds.right, which equals the drawable's width only when its bounds start
        // at 0.
        return bounds.right;
    }
}

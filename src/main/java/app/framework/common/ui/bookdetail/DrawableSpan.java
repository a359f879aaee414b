package app.framework.common.ui.bookdetail;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A span that draws a drawable in place of its text, aligned with the text's baseline; the
 * drawable's bounds must be set first. FolderTextView makes one for its fold and unfold arrows.
 */
public final class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }
}

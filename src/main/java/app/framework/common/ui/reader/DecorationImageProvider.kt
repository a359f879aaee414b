/*
 * Function object that throws NullPointerException when invoked instead of returning a Drawable;
 * it keeps the given ChapterEndAdDrawable.
 */
package app.framework.common.ui.reader

import android.graphics.drawable.Drawable

class DecorationImageProvider(private val owner: ChapterEndAdDrawable) : () -> Drawable {

    override fun invoke(): Drawable {
        throw NullPointerException()
    }
}

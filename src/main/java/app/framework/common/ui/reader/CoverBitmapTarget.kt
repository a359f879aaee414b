/*
 * Glide target of a fixed size that hands a loaded image to the reader page view as its cover
 * bitmap.
 */
package app.framework.common.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

internal class CoverBitmapTarget(
    private val fragment: ReaderFragment,
    width: Int, height: Int
) : ImageTarget<Any>(width, height) {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The request must deliver a Bitmap, or this cast throws.
        val bitmap = resource as Bitmap
        fragment.mBinding.readerPageView.setCoverBitmap(bitmap)
    }

    /**
     * Nothing is cleared here, so the page view keeps the last cover it received.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}

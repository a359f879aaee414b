package styles

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** How a book cover image is fitted into its frame: scaled to fill it and cropped at the centre. */
object CoverStyle {

    fun create(): Transformation<Bitmap> = CenterCrop()
}

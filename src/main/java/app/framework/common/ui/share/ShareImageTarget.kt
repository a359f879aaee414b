/*
 * Receives the bitmap that ShareDialogFragment asks Glide to load. On success it hides the loading
 * dialog, dismisses the share sheet and opens a Facebook photo share dialog in AUTOMATIC mode. On
 * failure it only hides the loading dialog, which leaves the sheet open for another try.
 */
package app.framework.common.ui.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

// Int.MIN_VALUE for both sizes loads the bitmap at its original size.
class ShareImageTarget(private val fragment: ShareDialogFragment) :
    ImageTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        fragment.loading.dismiss()
        fragment.dismiss()
        val sharePhoto = SharePhoto.Builder().setBitmap(resource).build()
        val sharePhotoContent =
            SharePhotoContent.Builder().addPhoto(sharePhoto).build()
        val shareDialog = ShareDialog(fragment)
        shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.loading.dismiss()
    }

    /**
     * Nothing is kept from the bitmap, so a cleared load has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}

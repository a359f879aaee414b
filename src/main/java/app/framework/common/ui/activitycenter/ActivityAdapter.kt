/*
 * Binds each ActAll record into one item_activity row: a localized expiry line, the title, two
 * status markers and a cover image loaded through Glide. The item's eventStatus drives every
 * status-dependent choice. Value 2 picks the expired wording, controls the expired marker and
 * routes the cover through the nested GrayscaleTransformation, while value 1 controls the ongoing
 * marker. The transformation reads the decoded bitmap's pixels, rewrites them as gray and returns
 * them in a new ARGB_8888 bitmap.
 */
package app.framework.common.ui.activitycenter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader
import app.model.ActAll
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActivityAdapter : BaseQuickAdapter<ActAll, BaseViewHolder>(R.layout.item_activity) {
    override fun convert(holder: BaseViewHolder, item: ActAll) {
        val context = holder.itemView.context
        val format: DateFormat = SimpleDateFormat(context.getString(R.string.date_format), Locale.getDefault())
        val instance = Calendar.getInstance()
        // expiryTime is treated as seconds and scaled to the milliseconds Calendar expects, so 60
        // becomes 60000. Multiplying by the Long 1000L makes the product a Long.
        instance.timeInMillis = item.expiryTime * 1000L
        val time = format.format(instance.time)

        // Only the string resource changes with status; the same formatted time is passed as its
        // format argument in both cases.
        holder
            .setText(
                R.id.item_actcenter_time,
                context.getString(
                    if (item.eventStatus == 2) {
                        R.string.actcenter_expired_time
                    } else {
                        R.string.actcenter_ongoing_time
                    },
                    time
                )
            )
            .setText(R.id.item_actcenter_title, item.eventName)
            .setGone(R.id.item_actcenter_expired, item.eventStatus == 2)
            .setGone(R.id.item_actcenter_ongoing, item.eventStatus == 1)

        // Both branches share the placeholder and DATA disk caching. DATA stores the downloaded
        // source rather than the transformed bitmap, so the grayscale is reapplied when an image
        // is decoded from the disk cache.
        if (item.eventStatus == 2) {
            ImageLoader
                .with(holder.itemView)
                .load(item.image)
                .placeholder(R.drawable.placeholder_gray)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(GrayscaleTransformation())
                .into(holder.getView<ImageView>(R.id.item_actcenter_image))
        } else {
            ImageLoader
                .with(holder.itemView)
                .load(item.image)
                .placeholder(R.drawable.placeholder_gray)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.getView<ImageView>(R.id.item_actcenter_image))
        }
    }

    /**
     * Creates the gray covers for expired items by copying all pixels into one IntArray,
     * converting them in place and writing them into a new bitmap of the same size.
     */
    class GrayscaleTransformation : BitmapTransformation() {

        public override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
        ): Bitmap {
            val width = toTransform.width
            val height = toTransform.height

            val pixels = IntArray(width * height)
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height)

            for (y in 0 until height) {
                for (x in 0 until width) {
                    val index = y * width + x
                    // A pixel whose whole ARGB int is 0 (transparent black) is left untouched.
                    // Every other pixel, including partly transparent ones, is written back with
                    // alpha 0xFF.
                    if (pixels[index] != 0) { // Ignore transparent
                        val blue = pixels[index] and 0xFF
                        val green = (pixels[index] and 0xFF00) shr 8
                        val red = (pixels[index] and 0xFF0000) shr 16
                        // The weights 0.11, 0.45 and 0.44 add up to 1, so gray stays within
                        // 0..255. For example, red 200, green 100 and blue 50 give 88 + 45 + 5.5 =
                        // 138.5, which is truncated to 138.
                        val gray = (blue.toFloat() * 0.11 + (green.toFloat() * 0.45 + red.toFloat() * 0.44)).toInt()

                        // Written back as a fully opaque gray pixel
                        pixels[index] = gray or ((gray shl 16) or 0xFF000000.toInt() or (gray shl 8))
                    }
                }
            }

            // The result goes into a freshly created bitmap, so toTransform itself is not
            // modified.
            val grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            grayBitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            return grayBitmap
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        }
    }
}

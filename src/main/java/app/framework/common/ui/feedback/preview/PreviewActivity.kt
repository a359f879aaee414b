/*
 * Shows a pager of image paths passed in by Intent, opens it at a chosen page, and draws a row of
 * dots with one dot per path. start() puts the paths and the position into the Intent, and
 * onCreate reads them back. The paths go to PreviewPagerAdapter, and the activity itself is handed
 * to PreviewPageListener. The indicator container and the two dot drawables are public lateinit
 * fields. They are assigned only when at least one path arrives.
 */
package app.framework.common.ui.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.framework.common.BaseActivity
import com.idealfic.app.R
import util.DensityUtil
import app.preview.PreviewPageListener
import preview.PreviewPagerAdapter

class PreviewActivity : BaseActivity() {

    private lateinit var mViewPreview: PhotoViewPager
    /**
     * Assigned only inside the size > 0 branch, so with no paths it stays uninitialized and
     * reading it throws.
     */
    lateinit var mIndicatorContainer: LinearLayoutCompat
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle("")
        }

        // A missing or null extra becomes an empty array, which leaves the pager without pages and
        // skips the dots.
        val thumbs = intent.getStringArrayExtra("thumb") ?: emptyArray()
        val position = intent.getIntExtra("position", 0)

        mViewPreview = findViewById<PhotoViewPager>(R.id.preview_page)
        mViewPreview.adapter = PreviewPagerAdapter(supportFragmentManager, thumbs)
        mViewPreview.addOnPageChangeListener(PreviewPageListener(this))
        val size = thumbs.size
        if (size > 0) {
            mIndicatorContainer = findViewById<LinearLayoutCompat>(R.id.preview_indicator)

            val i = 8
            // Each dot is 8 dp square, and a corner radius equal to that size rounds it into a
            // circle.
            val dotSize = DensityUtil.dp(i)
            mDefault = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(Color.parseColor("#4dffffff"))
                cornerRadius = dotSize.toFloat()
            }

            mSelected = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.white))
                cornerRadius = dotSize.toFloat()
            }
            var i1 = 0
            while (i1 < size) {
                val imageView = ImageView(this)
                // Only index 0 starts with mSelected, whatever position says; all other dots share
                // the single mDefault instance.
                val drawable = (if (i1 == 0) mSelected else mDefault) as GradientDrawable
                imageView.setImageDrawable(drawable)
                // Adds 2 dp of padding on each side, so neighbouring dots sit 4 dp apart.
                imageView.setPadding(DensityUtil.dp(2), 0, DensityUtil.dp(2), 0)


                // These are WRAP_CONTENT width and MATCH_PARENT height.
                val layoutParams = LinearLayout.LayoutParams(-2, -1)
                mIndicatorContainer.addView(imageView, layoutParams)
                i1++
            }
        }

        // Set after the adapter is attached, so the index refers to the pages built from thumbs.
        mViewPreview.currentItem = position
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like back, and the call still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context, thumbs: Array<String>?, position: Int?) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("thumb", thumbs)
            // position is an Int?, so it is stored boxed; a null value is read back by getIntExtra
            // as 0.
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}

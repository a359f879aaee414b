/*
 * A FrameLayout card that shows one genre's image and name and reports clicks to an optional
 * listener. genre must be assigned before bind() is called.
 */
package app.framework.common.ui.genre.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import com.idealfic.app.R
import app.ui.binding.GenreItemBinding
import com.bumptech.glide.Glide
import app.model.NewGenreItem

@SuppressLint("ViewConstructor")
class GenreItem(context: Context) :FrameLayout(context, null, 0) {
    lateinit var genre: NewGenreItem
    var listener: Function1<NewGenreItem,Unit>? = null
    @JvmField var realPos :Int = 0

    /**
     * Inflating without attaching and then calling addView means the first access to binding adds
     * the layout to this view, and later accesses reuse it.
     */
    private val binding : GenreItemBinding by lazy {
        val v = LayoutInflater.from(context).inflate(R.layout.item_genre, this, false)
        addView(v)
        GenreItemBinding.bind(v)
    }

    fun bind(){
        j_2.g(
            Glide.with(binding.genreImg), genre.groupImg,
            R.drawable.place_holder_cover, R.drawable.place_holder_cover
        )
            .into(binding.genreImg)

        binding.genreTitle.text = genre.groupName

        // The lambda reads genre when tapped, not at bind time, so it reports whichever genre was
        // bound last.
        setOnClickListener {
            listener?.invoke(genre)
        }
    }

    companion object {
        val colors = arrayListOf(
            Color.parseColor("#462F2C"),
            Color.parseColor("#3F6863"),
            Color.parseColor("#39566B"),
            Color.parseColor("#592652"),
        )
    }
}

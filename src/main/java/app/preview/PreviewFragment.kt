/*
 * Shows one image full-screen from a URL passed in the fragment arguments. onAttach reads the URL
 * before onViewCreated uses it, so arguments must be set, or url stays uninitialised. Glide then
 * loads the image into the bound photo view.
 */
package app.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.ui.binding.PhotoViewBinding
import app.prediction.ViewFinder
import com.idealfic.app.R

class PreviewFragment : BaseFragment<ViewBinding>() {
    /**
     * Holds the PARAMS_URL argument, or an empty string when that key is absent.
     */
    private lateinit var url: String
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the view to the fragment manager, and the view is then
        // bound as a PhotoViewBinding.
        val view = inflater.inflate(R.layout.preview_frag, container, false)
        return PhotoViewBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            url = it.getString(PARAMS_URL, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PhotoViewBinding).photoView.scaleType = ImageView.ScaleType.CENTER
        (binding as PhotoViewBinding).photoView.setOnLongClickListener(View.OnLongClickListener {
            // Returning true consumes the long press, so no further long-click handling runs.
            true
        })

        // Glide is tied to this fragment's context, and fitCenter scales the image to fit inside
        // the view.
        val photoViewSetBitmap = com.bumptech.glide.Glide.with(requireContext())
        photoViewSetBitmap
            .load(url)
            .fitCenter()
            .into((binding as PhotoViewBinding).photoView)
    }

    companion object {
        private const val PARAMS_URL = "url"
    }
}

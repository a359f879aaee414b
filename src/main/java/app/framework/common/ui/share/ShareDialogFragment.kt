/*
 * Shows a share sheet pinned to the bottom of the screen, built from arguments that newInstance
 * packs and lazy properties read back. The Facebook button shares the link straight away when
 * there is no image URL. When there is one, it shows LoadingDialog and has Glide load the bitmap
 * into ShareImageTarget, which closes both dialogs and shares the photo. The other button sends
 * the title and link through the system chooser, and only the cancel button or a finished photo
 * load dismisses the sheet.
 */
package app.framework.common.ui.share

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.LoginOptionsBinding
import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.idealfic.app.R

class ShareDialogFragment : DialogFragment() {

    private var binding: LoginOptionsBinding? = null
    val loading by lazy { LoadingDialog(requireContext()) }
    val title: String by lazy { arguments?.getString("title") ?: "" }
    val desc: String? by lazy { arguments?.getString("des") }
    val imgUrl: String? by lazy { arguments?.getString("img_url") }
    val link: String by lazy { arguments?.getString("link") ?: "" }

    companion object {

        /**
         * The bundle keys here must match the ones read by the lazy properties above; a renamed
         * key makes that property read null, or "" for title and link.
         */
        fun newInstance(
            title: String,
            des: String?,
            imgUrl: String?,
            link: String?,
        ): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            fragment.arguments = bundleOf(
                "title" to title,
                "des" to des,
                "img_url" to imgUrl,
                "link" to link,
            )
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches are both turned off, so the sheet closes only through
        // the cancel button or ShareImageTarget.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginOptionsBinding.bind(
            inflater.inflate(R.layout.dialog_share_layout, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // Hides the loading dialog in case a Glide load is still pending when the view goes;
        // because loading is lazy, this call creates the dialog first if it was never used.
        loading.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Full width, wrapped height and bottom gravity place the window as a sheet along the
        // bottom edge.
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.fbButton.setOnClickListener {
            // A null or empty imgUrl takes the link-only path with no loading dialog, and a
            // missing link argument parses as an empty Uri.
            if (imgUrl.isNullOrEmpty()) {
                shareByLink(ShareLinkContent.Builder().setContentUrl(Uri.parse(link)).build())
                return@setOnClickListener
            }
            // The loading dialog stays up until ShareImageTarget gets either the bitmap or a load
            // failure.
            loading.show()
            shareByShareLinkContent()
        }

        binding!!.othersButton.setOnClickListener {
            shareByText(title, link)
        }

        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun shareByShareLinkContent() {
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(imgUrl)
            .into(ShareImageTarget(this))
    }

    private fun shareByText(title: String?, link: String?) {
        // A null title or link leaves that extra out; as called here, both are always non-null
        // Strings.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            title?.let { putExtra(Intent.EXTRA_TITLE, it) }
            link?.let { putExtra(Intent.EXTRA_TEXT, it) }
            type = "text/plain"
        }
        // A null chooser title leaves the chooser with its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun shareByLink(shareLinkContent: ShareLinkContent) {
        val shareDialog = ShareDialog(this)
        shareDialog.setShouldFailOnDataError(true)
        shareDialog.show(shareLinkContent)
    }

    /** The link, title and loading dialog under the names that the Java click handlers call. */
    fun getLinkUrl(): String = link

    fun getTitleText(): String = title

    fun getLoadingDialog(): LoadingDialog = loading
}

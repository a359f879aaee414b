/*
 * Drives the feedback form: the user picks a type label, which is hidden when replying, writes
 * text, attaches up to four gallery images and submits. The view model's resultSubject closes the
 * loading dialog and settles the outcome. A text watcher keeps the submit button's enabled state
 * current. Attaching an image starts with a storage permission check in hasStoragePermissions.
 * openGallery sends the pick, and onActivityResult adds the returned Uri to the image adapter,
 * whose trailing add tile gives way to the fourth image.
 */
package app.framework.common.ui.feedback.submit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.SwitchCallback
import app.ui.binding.FeedBackBinding
import com.idealfic.app.R
import app.dialog.LoadingDialog
import app.common.JsonWriters
import io.reactivex.android.schedulers.AndroidSchedulers
import app.binding.text.AfterTextChangeObservable
import util.ToastUtils as AppUtils

class SubmitFeedBackFragment : BaseFragment<FeedBackBinding>() {

    /**
     * Scoped to this fragment and built by SubmitViewModelFactory; being lazy, it is first created
     * in onViewCreated.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, SubmitViewModel.SubmitViewModelFactory())
            .get(SubmitViewModel::class.java)
    }
    val mViewImgAdapter: SubmitFeedBackImgAdapter by lazy { SubmitFeedBackImgAdapter() }
    val mViewLabelAdapter by lazy { SubmitFeedBackLableAdapter() }
    /**
     * Null until onViewCreated, which is why the result handler dismisses it through a safe call.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * These defaults match those in onCreate; the arguments overwrite them there.
     */
    @JvmField var reply: Boolean = false
    @JvmField var feedId: Int = 0
    @JvmField var feedType: Int = 1
    @JvmField var permissions: Array<String>? = null
    /**
     * hasStoragePermissions removes each granted entry, so the list only shrinks and stays empty
     * once every permission is granted.
     */
    var pendingPermissions: ArrayList<String> =
        arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FeedBackBinding = FeedBackBinding.bind(
        inflater.inflate(
            R.layout.feed_back_frag,
            container, false
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the toolbar title and the type grid's visibility see the
        // real reply flag.
        arguments?.run {
            reply = getBoolean("reply", false)
            feedId = getInt("feed_id", 0)
            feedType = getInt("feed_type", 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultSubject = mViewModel.resultSubject
        // Any result from the view model dismisses the loading dialog, if one exists, and closes
        // the host activity once the server accepted it (with its result); else its message shows.
        disposables.add(
            JsonWriters.asObservable(resultSubject, resultSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { loadingDialog?.dismiss() }
                .subscribe(androidx.room.a0_2(this@SubmitFeedBackFragment, 15))
        )
        mBinding.toolbar.run {
            title = getString(
                if (reply)
                    R.string.feed_back_reply_title
                else
                    R.string.feed_back_title
            )
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // Colours only the last character of the string; an empty string would give setSpan a
        // start of -1, and setSpan would throw.
        mBinding.typeTitle.text = SpannableStringBuilder(getString(R.string.feed_back_type_title)).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#D0021B")),
                length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        loadingDialog = LoadingDialog(requireContext()).apply {
            pendingMessage = getString(R.string.feed_back_img_uploading)
        }
        // In reply mode both the type title and the label grid are hidden, leaving text and
        // images.
        mBinding.typeTitle.isGone = reply
        mBinding.typeGridGroup.isVisible = !reply
        // Four columns, the same as the four-image cap.
        mBinding.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.imgGrid.adapter = mViewImgAdapter
        mBinding.imgGrid.addOnItemTouchListener(SubmitImageClickListener(this))
        mViewImgAdapter.setOnItemChildClickListener(FeedBackAdapterClickListener(this))
        mBinding.feedBackSubmit.setOnClickListener(app.framework.common.ui.bookdetail.MultiActionClickListener2(this, 9))

        mBinding.typeGridGroup.adapter = mViewLabelAdapter
        mViewLabelAdapter.setNewData(resources.getStringArray(R.array.use_feed_items).toList())
        mViewLabelAdapter.setOnItemClickListener(FeedBackAdapterClickListener(this))


        AfterTextChangeObservable(mBinding.feedBackEditInput)
            .doOnNext { text ->
                text.editable.toString().let { it ->
                    mBinding.feedBackSubmit.isEnabled =
                        it.isNotBlank() and (!mBinding.typeGridGroup.isGone or mBinding.typeTitle.isGone)
                }
            }
            .doOnNext(SwitchCallback(this, 10))
            .map { it.toString() }
            .subscribe()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // REQUEST_CODE_STORAGE and IMAGE_PREVIEW are both 1, but they arrive through different
            // callbacks and cannot be confused.
            REQUEST_CODE_STORAGE -> {
                var success = true
                // An empty grantResults array leaves success true, so the gallery opens.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        success = false
                        break
                    }
                }
                if (success) {
                    openGallery()
                } else {
                    // The dialog has only a positive button, handled by
                    // PermissionDialogClickListener with this fragment.
                    val builder = AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.dialog_text_upload_permission))
                        .setTitle(getString(R.string.dialog_title_permission))
                        .setPositiveButton(
                            R.string.dialog_button_grant_permission,
                            PermissionDialogClickListener(this@SubmitFeedBackFragment)
                        )
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun hasStoragePermissions(): Boolean {
        // Iterates a copy, because removing from pendingPermissions while looping over it would
        // throw ConcurrentModificationException; 0 is PERMISSION_GRANTED.
        pendingPermissions.mapTo(ArrayList<String>()) {
            it
        }.forEach {
            if (ContextCompat.checkSelfPermission(requireContext(), it) == 0) {
                pendingPermissions.remove(it)
            }
        }
        return pendingPermissions.isEmpty()
    }

    fun openGallery() {
        // Asks for a single image from the external media store; the picked Uri returns to
        // onActivityResult under IMAGE_PREVIEW.
        val intent = Intent("android.intent.action.PICK")
            .apply {
                setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
            }
        startActivityForResult(intent, IMAGE_PREVIEW)
    }

    fun updateImageCount() {
        // Counts only ItemImg rows, so the add tile is excluded; three images plus the tile show
        // "3/4".
        val size = mViewImgAdapter.data.filterIsInstance<SubmitFeedBackImgAdapter.ItemImg>().size
        if (size <= 0) {
            mBinding.imgGridCount.text = "0/4"
        } else {
            mBinding.imgGridCount.text = "$size/4"
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including the user backing out of the picker, shows the error toast.
        val result = resultCode == Activity.RESULT_OK
        if (result) {
            when (requestCode) {
                IMAGE_PREVIEW -> {
                    try {
                        val photoUri = data?.data
                        photoUri?.let {
                            // The list starts as [add]. Picks one to three each insert just before
                            // the tile, giving for example [img, img, img, add] with itemCount 4.
                            // The fourth pick then matches this branch: it removes the tile at
                            // index 3 and appends the image, leaving four images and no tile.
                            if (mViewImgAdapter.data.contains(mViewImgAdapter.addItem)
                                and (mViewImgAdapter.itemCount >= 4)
                            ) {
                                mViewImgAdapter.remove(mViewImgAdapter.itemCount - 1)
                                mViewImgAdapter.addData(SubmitFeedBackImgAdapter.ItemImg(it))
                            } else {
                                mViewImgAdapter.addData(
                                    mViewImgAdapter.itemCount - 1,
                                    SubmitFeedBackImgAdapter.ItemImg(it)
                                )
                            }
                            updateImageCount()
                        }
                    } catch (ex: Exception) {
                        // Any exception from the adapter update gets the same toast as a failed
                        // pick.
                        AppUtils.showToast(
                            context, getString(R.string.dialog_error_choice_picture)
                        )
                    }
                }
            }
        } else {
            AppUtils.showToast(
                context, getString(R.string.dialog_error_choice_picture)
            )
        }
    }

    companion object {
        /** The listeners written in Java read the companion under this name. */
        @JvmField
        val companion: Companion = this
        /**
         * Both codes equal 1; see onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_STORAGE = 0x01
        private const val IMAGE_PREVIEW: Int = 0x01

        /**
         * These keys must match the ones read back in onCreate.
         */
        fun getInstance(reply: Boolean, feedId: Int, feedType: Int): SubmitFeedBackFragment {
            val fragment = SubmitFeedBackFragment()
            val bundle = Bundle()

            bundle.putBoolean("reply", reply)
            bundle.putInt("feed_id", feedId)
            bundle.putInt("feed_type", feedType)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Runs the profile screen: it binds the profile layout, hands toolbar, header and row clicks to
 * listener objects built with an index, and renders the view model's streams on the main thread.
 * An avatar change passes through a fixed order: storage permissions, checked under request code
 * 1; the gallery picker, under request code 1; a UCrop crop into the cache's boxing folder; and
 * finally the cropped file pushed into the view model's avatarSubject. Each resume refreshes from
 * the view model's repository and, when ServiceLocator.getStoreBalance() returns 0, blanks the
 * name, the id and the avatar. View subscriptions go into the fragment's disposables, and the
 * resume refresh goes into the view model's.
 */
package app.framework.common.ui.profile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.h_2
import androidx.appcompat.widget.i_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.a0_2

import app.framework.common.BaseFragment
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.SwitchClickListener as ClickDispatcher
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.payment.ResultDispatcher

import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.yalantis.ucrop.UCrop

import app.ui.binding.UserProfileBinding
import app.di.ServiceLocator
import app.dialog.LoadingDialog
import group.deny.app.util.UriPathUtils
import app.common.JsonWriters
import util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableFromSingle

import java.io.File
import java.util.Objects

import org.json.JSONObject

class ProfileFragment : BaseFragment<UserProfileBinding>(), ScreenAutoTracker {

    companion object {
        /** The listeners written in Java read the companion under this name. */
        @JvmField
        val companion: Companion = this
        /**
         * Takes no arguments; ProfileActivity places the instance it returns as its whole content.
         */
        fun newInstance() = ProfileFragment()
    }

    /** 照片选取前申请权限 */
    @JvmField var permissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Built on first use with requireContext(), so it may only be touched while the fragment is
     * attached; in this class the crop result only makes it cancelable.
     */
    val uploadDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Resolved through ViewModelProvider with this fragment as owner, so the same ProfileViewModel
     * outlives configuration changes and is the one that the listener objects reach through
     * fragment.viewModel.
     */
    val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, ProfileViewModel.ProfileViewModelFactory()).get(ProfileViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserProfileBinding.bind(
            inflater.inflate(
                R.layout.profile_frag,
                container, false
            )
        )

    /**
     * Removes each granted permission from permissions and reports whether none are left. The list
     * is changed in place, so later calls and isPermissionBlocked see only the missing ones; for
     * example, with read granted and write missing, the list shrinks to the write permission and
     * the result is false.
     */
    fun hasAllPermissions(): Boolean {
        //权限是否已经 OK
        val result = arrayListOf<String>()
        permissions.forEach {
            val res = ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
            if (res) {
                result.add(it)
            }
        }
        // Removal waits until after the loop because removing from the list while forEach walks it
        // would throw ConcurrentModificationException.
        result.forEach {
            permissions.remove(it)
        }
        return permissions.isEmpty()
    }

    /** Whether both storage permissions are granted (see [hasAllPermissions]). */
    fun hasPermissions(): Boolean = hasAllPermissions()

    /** With the permissions granted, the avatar is picked from the gallery, as after the permission request. */
    fun onPermissionsGranted() = openGallery()

    /** True when a missing permission can no longer be asked for (the user chose not to be asked again). */
    fun isPermissionBlocked(): Boolean = permissions.any { !shouldShowRequestPermissionRationale(it) }

    /** Opens this app's page in the system settings, where a blocked permission can still be granted. */
    fun openPermissionSettings() {
        startActivity(
            android.content.Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", requireContext().packageName, null)
            )
        )
    }

    /**
     * Asks for an image from the media store under request code 1, which onActivityResult passes
     * on to cropAvatar.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Crops the image at path into a new JPEG under the cache's boxing folder, and starts UCrop
     * with this fragment as the caller so that the result returns to onActivityResult.
     */
    fun cropAvatar(path: String) {
        val directory = requireContext().applicationContext
            .cacheDir?.let {
                // Any exception while creating the folder gives null, and a null cacheDir also
                // leaves directory null; either case ends in the storage error toast below.
                val dirPath = "${it.absolutePath}/boxing"
                try {
                    if (!TextUtils.isEmpty(dirPath)) {
                        val file = File(dirPath)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                    }
                    dirPath
                } catch (e: Exception) {
                    null
                }
            }
        if (directory.isNullOrEmpty()) {
            ToastUtils.showToast(context, getString(R.string.error_reading_storage_device))
            return
        }
        // Named by the current time in milliseconds, as in <millis>.jpg, so each crop writes a new
        // file.
        val destinationUri =
            Uri.Builder().scheme("file").appendPath(directory)
                .appendPath(String.format("%s.jpg", System.currentTimeMillis())).build()
        val sourceUri = Uri.Builder().scheme("file").appendPath(path).build()
        // Square output of at most 200 by 200 pixels, JPEG at quality 100, with the bottom
        // controls hidden.
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setFreeStyleCropEnabled(false)
            withAspectRatio(1f, 1f)
            withMaxResultSize(200, 200)
            setToolbarTitle(getString(R.string.crop_avatar_page_title))
            setHideBottomControls(true)
        }
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(16f, 9f)
            .withOptions(options)
            .withMaxResultSize(200, 200)
            .start(
                requireContext(),
                this
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are neither OK nor UCrop's error code, such as a cancelled picker, are
        // ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    try {
                        // A null intent or uri still goes to UriPathUtils.getPath; any exception
                        // shows the avatar error toast, and an empty path skips the crop.
                        val uri = data?.data
                        val path = UriPathUtils.getPath(requireContext(), uri)
                        if (!TextUtils.isEmpty(path)) {
                            cropAvatar(path)
                        }
                    } catch (e: Exception) {
                        ToastUtils.showToast(context, getString(R.string.user_info_page_text_avatar_error))
                    }
                }
                // 69 is the request code that UCrop's start uses, so this is the crop result; its
                // output path becomes the file passed to avatarSubject.
                69 -> {
                    data?.let { it1 ->
                        val resultUri = UCrop.getOutput(it1);
                        resultUri?.let {
                            val path = resultUri.path
                            path?.let { p ->
                                viewModel.avatarSubject.onNext(File(p))
                                uploadDialog.setCancelable(true)
                            }
                        }
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showToast(context, getString(R.string.user_info_page_text_avatar_error))
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // 0 is PackageManager.PERMISSION_GRANTED; all() is also true for an empty array,
                // so an empty result opens the gallery as well.
                if (grantResults.all {
                        it == 0
                    }) {
                    openGallery()
                } else {
                    // On any denial the dialog offers to ask again for exactly the permissions
                    // just requested, again under code 1, so the answer comes back to this method.
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.dialog_text_upload_permission))
                        .setTitle(getString(R.string.dialog_title_permission))
                        .setPositiveButton(R.string.dialog_button_grant_permission) { _, _ ->
                            requestPermissions(
                                permissions.toList().toTypedArray(),
                                1
                            )
                        }
                        .create().show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * On every resume, subscribes to repository.fetchDiskUsage() as a Completable that drops
     * errors; it joins the view model's disposables, so it ends with the view model and not with
     * the view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            val userInfo = repository.fetchDiskUsage()
            Objects.requireNonNull(userInfo)
            disposables.add(CompletableFromSingle(userInfo).onErrorComplete().subscribe())
            // When the balance reads 0 the header is reset: empty nickname and id, with the
            // default user image loaded as the avatar, its placeholder and its error image.
            if (ServiceLocator.getStoreBalance() == 0){
                mBinding.nickName.setText("")
                com.bumptech.glide.Glide.with(this@ProfileFragment)
                    .asBitmap()
                    .load(R.drawable.img_user)
                    .apply(h_2.e(R.drawable.img_user).error(R.drawable.img_user).centerCrop().dontAnimate())
                    .into(mBinding.avatar)
                mBinding.userId.text = ""
            }
        }
    }

    /**
     * Sets up listeners and subscriptions each time the view is created. Every stream is observed
     * on the main thread because its handlers touch the binding, and each subscription joins the
     * fragment's disposables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.run {
            setTitle(R.string.profile_title)
            setNavigationOnClickListener(SwitchClickListener(this@ProfileFragment, 24))
            inflateMenu(R.menu.profile_menu)
            setOnMenuItemClickListener(TaggedCallback(this@ProfileFragment, 11))
        }
        mBinding.topHeader.setOnClickListener(
            ClickDispatcher(
                this@ProfileFragment, 17
            )
        )
        mBinding.readingPreference.setOnClickListener(
            DispatchingClickListener(
                this@ProfileFragment, 27
            )
        )
        mBinding.clearText.setOnClickListener(ClickRouter(this@ProfileFragment, 20))
        mBinding.profileLoginout.setOnClickListener(
            MultiActionClickListener2(
                this@ProfileFragment, 24
            )
        )
        disposables.add(
            JsonWriters.toObservable(viewModel.userInfoSubject, viewModel.userInfoSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    ProfileActionConsumer(
                        this@ProfileFragment, 0
                    )
                )
                .subscribe()
        )
        disposables.add(
            i_2.d(viewModel.clickSubject, viewModel.clickSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    ProfileEventConsumer(
                        this@ProfileFragment, 0
                    )
                )
                .subscribe(ResultDispatcher(this@ProfileFragment, 5))
        )
        disposables.add(
            JsonWriters.toObservable(viewModel.booksSubject, viewModel.booksSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a0_2(this@ProfileFragment, 27))
        )
        // Copies the user id, or opens the login page when signed out
        disposables.add(
            mBinding.userIdGroup.clicks()
                .subscribe(
                    ProfileFragmentConsumer(
                        this@ProfileFragment, 0
                    )
                )
        )
        disposables.add(
            JsonWriters.toObservable(viewModel.userSubject, viewModel.userSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    ProfileEventConsumer2(
                        this@ProfileFragment, 0
                    )
                )
                .subscribe()
        )
        disposables.add(
            JsonWriters.toObservable(viewModel.refreshSubject, viewModel.refreshSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SwitchedCallback(this@ProfileFragment, 28))
        )
        disposables.add(
            JsonWriters.toObservable(viewModel.reloadSubject, viewModel.reloadSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActionConsumer(this@ProfileFragment, 1))
        )
        disposables.add(
            i_2.d(viewModel.eventSubject, viewModel.eventSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProfileEventConsumer(this@ProfileFragment, 1))
                .subscribe()
        )
    }

    /**
     * ScreenAutoTracker reports this screen name and these properties for the page, and both use
     * the string profile.
     */
    override fun getScreenUrl(): String = "profile"

    override fun getTrackProperties(): JSONObject =
        ErrorPrinter.jsonOf("\$title", "profile")
}

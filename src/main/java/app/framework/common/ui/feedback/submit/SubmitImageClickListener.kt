/*
 * Handles taps on the feedback form's image grid: the add tile opens the gallery, asking for
 * storage permission first where needed, and an image tile opens a preview of every picked image.
 * It reads and writes state on the owning SubmitFeedBackFragment, filling its permissions field
 * just before the request.
 */
package app.framework.common.ui.feedback.submit

import android.os.Build
import android.view.View
import app.framework.common.ui.feedback.preview.PreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener

class SubmitImageClickListener(
    val fragment: SubmitFeedBackFragment
) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every row must be a MultiItemEntity, or this cast throws.
        val entity = adapter.data[position] as MultiItemEntity
        if (entity is SubmitFeedBackImgAdapter.ItemAdd) {
            // 判断是否具有对磁盘读写的权限,如果没有就进行请求
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (fragment.hasStoragePermissions()) {
                    // 如果有,就打开图库,就获取照片等信息
                    fragment.openGallery()
                } else {
                    fragment.apply {
                        permissions = pendingPermissions.toTypedArray()
                        requestPermissions(permissions!!, 1)
                    }
                }
            } else {
                fragment.openGallery()
            }
        } else if (entity is SubmitFeedBackImgAdapter.ItemImg) {
            // Reads the fragment's own adapter and keeps only image rows, in order, so the add
            // tile never reaches the preview.
            val uriArray = fragment.mViewImgAdapter.data
                .filterIsInstance<SubmitFeedBackImgAdapter.ItemImg>()
                .map { it.uri.toString() }
            PreviewActivity.start(fragment.requireContext(), uriArray.toTypedArray(), position)
        }
    }

}

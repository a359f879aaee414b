/*
 * Shows a dialog, sized to 70% of screen width, reporting a successful check-in: a title, a
 * horizontal prize list, and either a clickable banner or a recommended-book list. Callers set
 * index, title and data before the view is created, since onViewCreated reads them once; the
 * banner takes precedence over recommendations when both exist.
 */
package app.checkin.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.dialog.ActionClickListener
import app.framework.common.ui.rewards.dialog.CheckInPrizeController
import app.framework.common.ui.rewards.dialog.RecommendBookAdapter
import app.model.DialogRecommend
import app.ui.binding.CheckinSuccessBinding
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions

class CheckInSuccessFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var prizeController: CheckInPrizeController

    var index = DEFAULT_VALUE
    var title: String? = null
    var data: DialogRecommend? = null

    var _view: CheckinSuccessBinding? = null

    /**
     * Throws if read before onCreateView has set _view.
     */
    private val binding get() = _view!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so root layout params in the XML are not applied.
        _view = CheckinSuccessBinding.bind(inflater.inflate(R.layout.checkin_success_frag, null))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // For example, a 1080-pixel-wide screen gives a 756-pixel dialog.
        val width = (metrics.widthPixels.toFloat() * 0.7f).toInt()

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.successTitle.text = title
        binding.checkinSuccessBannerImage.isGone = data?.banner == null
        binding.checkinSuccessRecommend.isGone = data?.recommends == null
        // The group hides only when both banner and recommends are null, including when data
        // itself is null.
        binding.checkinSuccessRecommendGroup.isGone = data?.recommends == null && data?.banner == null
        // 奖品领取列表
        prizeController = CheckInPrizeController()
        binding.prizeList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = prizeController.adapter
            addItemDecoration(
                SpacingItemDecoration()
            )
        }
        // A null data or prize list yields an empty list rather than a null.
        prizeController.setData(index, data?.prizeList.orEmpty())

        // Only one of banner and recommendations is bound; the banner is checked first.
        if (data != null && data!!.banner != null) {
            val item = data!!.banner!!
            ImageLoader.with(this).load(item.imageUrl).apply(RequestOptions.placeholderOf(R.drawable.banner_placeholder))
                .into(binding.checkinSuccessBannerImage)
            binding.checkinSuccessBannerImage.setOnClickListener(
                ActionClickListener(
                    this,
                    item,
                    2
                )
            )
        } else if (data != null && data!!.recommends != null) {
            binding.checkinSuccessRecommend.adapter = RecommendBookAdapter(data!!.recommends!!.books)
            // Attached as a touch listener, so each tap on a book opens its detail page.
            binding.checkinSuccessRecommend.addOnItemTouchListener(BookClickListener(this))
        }
        binding.checkinSuccessButton.setOnClickListener(SwitchClickListener(this, 24))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with one using the app's full-screen loading style.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

}

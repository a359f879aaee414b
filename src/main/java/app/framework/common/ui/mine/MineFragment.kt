package app.framework.common.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.a0_2
import androidx.room.z_2
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.library.ViewModelConsumer
import app.framework.common.ui.main.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.MineFragmentBinding
import app.dialog.LoadingDialog
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.concurrent.TimeUnit
import app.model.ActOperation
import app.model.MotionMenu
import org.json.JSONObject
import elritix.io.component.widget.BannerView

/**
 * Reports "mine" as both screen URL and title to the screen auto-tracker, so the two values stay
 * in step.
 */
class MineFragment : BaseFragment(), ScreenAutoTracker {

    val mViewModel: RatingViewModel by lazy {
        ViewModelProvider(this, RatingViewModel.Factory())
            .get(RatingViewModel::class.java)
    }

    private val mVipViewModel: SearchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory())
            .get(SearchViewModel::class.java)
    }

    /**
     * Scoped to the activity, not the fragment, so this instance is shared with anything else in
     * the same activity.
     */
    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    private val saViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory(),
        ).get(SensorReportViewModel::class.java)
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; the dialog is built on
     * first use.
     */
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            pendingMessage = getString(R.string.loading_message)
        }
    }

    val menuIcons = arrayOf(
        R.color.transparent,
        R.color.transparent,
        R.color.transparent,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        R.color.transparent,
        R.drawable.ic_user_info_email
    )

    /**
     * Read by VipClick when it logs the VIP click, so it must be current before that click.
     */
    var vipValid = false
    var hasLoaded = false
    var pendingRefresh = false

    /**
     * The up and down lists each get their own adapter, so their data never mixes.
     */
    val motionMenuUpAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    val motionMenuDownAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentBinding {
        return MineFragmentBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))
    }

    override fun getScreenUrl(): String {
        return "mine"
    }

    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.singleEntryJson("\$title", "mine")
    }

    /**
     * Runs on every return to the screen, so the data below is requested again each time, not only
     * on first show.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.debounceSubject.onNext(1)
        mViewModel.checkRatingPrompt()
        mVipViewModel.inputSubject.onNext(1)

        // Drop the previous request before starting a new one
        mViewModel.requestObserver?.let { mViewModel.disposables.a(it) }
        val request = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            mViewModel.repository.fetch(),
            ViewModelConsumer(mViewModel, 7)
        ).r()
        // Kept so the next onResume can remove it from disposables; the cast fails if r() returns
        // any other observer type.
        mViewModel.requestObserver = request as ConsumerSingleObserver
        // Held by the view model's disposables, so it is released with them rather than with the
        // fragment.
        mViewModel.disposables.b(request)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Valid only because createBinding returns a MineFragmentBinding.
        val binding = mBinding as MineFragmentBinding

        binding.menuUp.layoutManager = LinearLayoutManager(requireContext())
        binding.menuUp.adapter = motionMenuUpAdapter
        motionMenuUpAdapter.setOnItemClickListener(z_2(this, 6))

        binding.menuDown.layoutManager = LinearLayoutManager(requireContext())
        binding.menuDown.adapter = motionMenuDownAdapter
        motionMenuDownAdapter.setOnItemClickListener(a0_2(this, 8))

        binding.recommendBanner.setOnItemClickListener(ActionDispatcher(this, 10))

        //登陆
        val binder1 = s3.a_2.s(binding.clSignIn).h(300, TimeUnit.MILLISECONDS).f(MineNotifyConsumer(this, 1), Functions.e, Functions.d)

        // 分享boux
        val binder2 = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            s3.a_2.s(binding.earnRewards).h(300, TimeUnit.MILLISECONDS), MineShareConsumer(this, 1), Functions.d, Functions.c,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        binder2.d()
        //消息盒子
        val binder3 = s3.a_2.s(binding.message).h(300, TimeUnit.MILLISECONDS).f(ShareConsumerAdapter(this, 1), Functions.e, Functions.d)
        //活动
        val binder4 = s3.a_2.s(binding.activity).h(300, TimeUnit.MILLISECONDS).f(MineMenuConsumer(this, 1), Functions.e, Functions.d)
        //分享
        val binder5 = s3.a_2.s(binding.share).h(300, TimeUnit.MILLISECONDS).f(MineAvatarConsumer(this, 1), Functions.e, Functions.d)
        //帮助
        val binder6 = s3.a_2.s(binding.helpCenter).h(300, TimeUnit.MILLISECONDS).f(MineActionConsumer(this, 2), Functions.e, Functions.d)
        //设置
        val binder7 = s3.a_2.s(binding.setting).h(300, TimeUnit.MILLISECONDS).f(MineSettingsConsumer(this, 2), Functions.e, Functions.d)
        //评分
        val binder8 = s3.a_2.s(binding.rating).h(300, TimeUnit.MILLISECONDS).f(MineNotifyConsumer(this, 2), Functions.e, Functions.d)
        //我的钱包
        val binder9 = s3.a_2.s(binding.clickWallet).h(300, TimeUnit.MILLISECONDS).f(MineShareConsumer(this, 2), Functions.e, Functions.d)
        //去充值
        val binder10 = s3.a_2.s(binding.clickRecharge).h(300, TimeUnit.MILLISECONDS).f(MineActionConsumer(this, 1), Functions.e, Functions.d)
        //vip开通
        val binder11 = s3.a_2.s(binding.vipCardView).h(300, TimeUnit.MILLISECONDS).f(MineSettingsConsumer(this, 1), Functions.e, Functions.d)
        // New click bindings must be listed here to be released with the fragment's other
        // subscriptions.
        disposables.d(binder1, binder4, binder9, binder10, binder3, binder5, binder6, binder7, binder8, binder11)

        // Each state stream is passed through c(ua.a_2.b()) before its consumer and added to
        // disposables right after subscribing.
        val binder13 = a0.b_2.c(mViewModel.ratingSubject, mViewModel.ratingSubject).c(ua.a_2.b())
            .f(MineAvatarConsumer(this, 0), Functions.e, Functions.d)
        disposables.b(binder13)

        val binder14 = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            mVipViewModel.observeState().c(ua.a_2.b()), MineActionConsumer(this, 0), Functions.d, Functions.c,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).d()
        disposables.b(binder14)

        val binder15 = a0.b_2.c(mViewModel.itemsSubject, mViewModel.itemsSubject).c(ua.a_2.b())
            .f(MineSettingsConsumer(this, 0), Functions.e, Functions.d)
        disposables.b(binder15)

        // Channels come from the activity-scoped MainViewModel, not this fragment's own view
        // model.
        val binder16 = mMainViewModel.observeChannels().c(ua.a_2.b())
            .f(MineNotifyConsumer(this, 0), Functions.e, Functions.d)
        disposables.b(binder16)

        val binder17 = a0.b_2.c(mViewModel.ratingListSubject, mViewModel.ratingListSubject).c(ua.a_2.b())
            .f(MineShareConsumer(this, 0), Functions.e, Functions.d)
        disposables.b(binder17)

        val binder18 = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            androidx.appcompat.widget.i_2.d(mViewModel.resultSubject, mViewModel.resultSubject).c(ua.a_2.b()),
            ShareConsumerAdapter(this, 0), Functions.d, Functions.c,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).d()
        disposables.b(binder18)

        val binder19 = a0.b_2.c(mViewModel.motionMenusSubject, mViewModel.motionMenusSubject).c(ua.a_2.b())
            .f(MineMenuConsumer(this, 0), Functions.e, Functions.d)
        disposables.b(binder19)
    }

    /**
     * showType 1 shows only the red dot; 2 or 3 show the message text and its background; any
     * other value hides all three.
     */
    class MotionMenuAdapter :
        BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.user_center_motion_menu_item) {
        override fun convert(holder: BaseViewHolder, item: MotionMenu) {
            val imageView = holder.getView<ImageView>(R.id.motion_menu_icon)
            val textBgImageView = holder.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
            s3.a_2.J0(imageView).r(item.icon).l(R.color.color_E8E6E6).v(R.color.color_E8E6E6).N(imageView)
            holder.setText(R.id.motion_menu_title, item.title).setVisible(
                R.id.motion_menu_message_text,
                item.showType == 2 || item.showType == 3
            ).setVisible(
                R.id.motion_menu_message_text_bg,
                item.showType == 2 || item.showType == 3
            ).setVisible(R.id.motion_menu_red_dot, item.showType == 1)
                .setText(R.id.motion_menu_message_text, item.showValue)
            // An empty showColor keeps the layout's colours; a non-empty one must parse with
            // Color.parseColor, for example "#FF0000", or it throws IllegalArgumentException.
            if (item.showColor.isNotEmpty()) {
                if (item.showType == 1) {
                    // For type 1 the colour goes on the dot; for types 2 and 3 on the text
                    // background.
                    holder.setBackgroundColor(R.id.motion_menu_red_dot, Color.parseColor(item.showColor))
                } else if (item.showType == 2 || item.showType == 3) {
                    textBgImageView.setBackgroundColor(Color.parseColor(item.showColor))
                }
            }
        }
    }

    /**
     * Adapts an ActOperation to BannerView: its image is the banner URL and getItem returns the
     * operation itself.
     */
    inner class BannerItem(val banner: ActOperation) : BannerView.Item {
        override fun getImageUrl(): String {
            return banner.image
        }

        override fun getItem(): Any {
            return banner
        }
    }
}

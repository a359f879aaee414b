/*
 * Drives the user's "mine" screen. It wires two menu lists, a recommendation banner and eleven
 * buttons to handler objects, and passes state from view-model streams to consumer objects on the
 * main thread. Two view models are scoped to this fragment and one to the host activity, so that
 * one is shared with the activity's other fragments. All button and state subscriptions are
 * created in onViewCreated and put in disposables. Each onResume pushes into the view models'
 * subjects and refreshes the user, so data reloads whenever the screen comes back to the
 * foreground.
 */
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
import app.framework.common.ui.main.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.MineFragmentBinding
import app.dialog.LoadingDialog
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.model.ActOperation
import app.model.MotionMenu
import org.json.JSONObject
import elritix.io.component.widget.BannerView

/**
 * Implementing ScreenAutoTracker lets the Sensors analytics SDK read the screen name and
 * properties returned below.
 */
class MineFragment : BaseFragment<MineFragmentBinding>(), ScreenAutoTracker {

    /**
     * Built on first access and keyed to this fragment, so it survives configuration changes; Java
     * callers see the getter as getViewModel.
     */
    @get:JvmName("getViewModel")
    val mViewModel: RatingViewModel by lazy {
        ViewModelProvider(this, RatingViewModel.Factory())
            .get(RatingViewModel::class.java)
    }

    /**
     * Fragment-scoped like mViewModel; in this class it is used only through inputSubject in
     * onResume and observeState in onViewCreated.
     */
    private val mVipViewModel: SearchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory())
            .get(SearchViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so the fragment must be attached at first access, and the same
     * instance is handed to every fragment of that activity.
     */
    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    /**
     * Exposed as the Lazy object itself rather than a delegated property, so callers read .value,
     * and the view model is built only on that first read.
     */
    @JvmField
    val homeViewModel: Lazy<SensorReportViewModel> = lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory(),
        ).get(SensorReportViewModel::class.java)
    }

    /**
     * Created on first use with requireContext(), so it must not be touched before the fragment is
     * attached; its message is set once at creation.
     */
    @get:JvmName("getLoadingDialog")
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            pendingMessage = getString(R.string.loading_message)
        }
    }

    /**
     * Seven resource ids: positions 3, 4 and 6 hold real icons and the rest are transparent
     * colours, so the order matters to whoever indexes it.
     */
    @JvmField val menuIcons = arrayOf(
        R.color.transparent,
        R.color.transparent,
        R.color.transparent,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        R.color.transparent,
        R.drawable.ic_user_info_email
    )

    /**
     * Public mutable flags exposed as plain JVM fields; VipClick reads vipValid when it reports a
     * VIP click.
     */
    @JvmField
    var vipValid = false
    @JvmField
    var mIsVip = false
    @JvmField
    var hasLoaded = false
    @JvmField
    var pendingRefresh = false

    /**
     * The upper and lower menu lists each get their own adapter instance, created lazily when
     * first bound.
     */
    val motionMenuUpAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    val motionMenuDownAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    /**
     * Inflates without attaching to the container; the container is passed only so the root
     * receives its layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentBinding {
        return MineFragmentBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))
    }

    override fun getScreenUrl(): String {
        return "mine"
    }

    /**
     * The key is the literal $title, escaped so Kotlin does not read it as a string template.
     */
    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.jsonOf("\$title", "mine")
    }

    /**
     * Runs on every return to the foreground, not just the first, so these pushes and the user
     * refresh repeat each time the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.debounceSubject.onNext(1)
        mViewModel.checkRatingPrompt()
        mVipViewModel.inputSubject.onNext(1)

        mViewModel.refreshUser()
    }

    /**
     * Must run after BaseFragment has created the binding; the !! throws if it has not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        // Each list gets its own vertical layout manager and its own click listener object, built
        // with this fragment and a different integer.
        binding.motionMenuUp.layoutManager = LinearLayoutManager(requireContext())
        binding.motionMenuUp.adapter = motionMenuUpAdapter
        motionMenuUpAdapter.setOnItemClickListener(z_2(this, 6))

        binding.motionMenuDown.layoutManager = LinearLayoutManager(requireContext())
        binding.motionMenuDown.adapter = motionMenuDownAdapter
        motionMenuDownAdapter.setOnItemClickListener(a0_2(this, 8))

        binding.mineRecommendBanner.setOnItemClickListener(ActionDispatcher(this, 10))

        //登陆
        val binder1 = binding.clSignIn.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineNotifyConsumer(this, 1))

        // 分享boux
        val binder2 = binding.earnRewards.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineActionConsumer2(this, 1))
        //消息盒子
        val binder3 = binding.message.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineShareConsumer(this, 1))
        //活动
        val binder4 = binding.activity.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineMenuConsumer(this, 1))
        //分享
        val binder5 = binding.share.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineAvatarConsumer(this, 1))
        //帮助
        val binder6 = binding.helpCenter.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineActionConsumer(this, 2))
        //设置
        val binder7 = binding.setting.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineSettingsConsumer(this, 2))
        //评分
        val binder8 = binding.rating.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineNotifyConsumer(this, 2))
        //我的钱包
        val binder9 = binding.clickWallet.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineActionConsumer2(this, 2))
        //去充值
        val binder10 = binding.clickRecharge.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineActionConsumer(this, 1))
        //vip开通
        val binder11 = binding.vipCardView.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(MineSettingsConsumer(this, 1))
        // Each click stream uses throttleFirst, which passes the first tap and drops any others
        // within 300 ms, so taps at 0 ms and 120 ms reach the consumer once. All eleven are added
        // here in one call; their order differs from creation order, which does not affect
        // disposal.
        disposables.addAll(binder1, binder2, binder4, binder9, binder10, binder3, binder5, binder6, binder7, binder8, binder11)

        // Each state stream is observed on the main thread before its consumer and added to
        // disposables right after subscribing.
        val binder13 = mViewModel.ratingSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineAvatarConsumer(this, 0))
        disposables.add(binder13)

        val binder14 = mVipViewModel.observeState().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineActionConsumer(this, 0))
        disposables.add(binder14)

        val binder15 = mViewModel.ratingListSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineSettingsConsumer(this, 0))
        disposables.add(binder15)

        // The message, task and event badges come from the activity-scoped MainViewModel, not
        // this fragment's own view model.
        val binder16 = mMainViewModel.observeUserBadge().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineNotifyConsumer(this, 0))
        disposables.add(binder16)

        val binder17 = mViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineActionConsumer2(this, 0))
        disposables.add(binder17)

        val binder18 = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineShareConsumer(this, 0))
        disposables.add(binder18)

        val binder19 = mViewModel.itemsSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineMenuConsumer(this, 0))
        disposables.add(binder19)
    }

    /**
     * Renders one row per MotionMenu: an icon loaded with Glide, a title, and a badge picked by
     * showType.
     */
    class MotionMenuAdapter :
        BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.user_center_motion_menu_item) {
        override fun convert(holder: BaseViewHolder, item: MotionMenu) {
            val imageView = holder.getView<ImageView>(R.id.motion_menu_icon)
            val textBgImageView = holder.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
            // The same colour resource is shown while the image loads and if loading fails.
            Glide.with(imageView).load(item.icon).placeholder(R.color.color_E8E6E6).error(R.color.color_E8E6E6).into(imageView)
            // showType 1 shows only the red dot, 2 or 3 shows the message text and its background
            // filled with showValue, and any other value hides all three.
            holder.setText(R.id.motion_menu_title, item.title).setVisible(
                R.id.motion_menu_message_text,
                item.showType == 2 || item.showType == 3
            ).setVisible(
                R.id.motion_menu_message_text_bg,
                item.showType == 2 || item.showType == 3
            ).setVisible(R.id.motion_menu_red_dot, item.showType == 1)
                .setText(R.id.motion_menu_message_text, item.showValue)
            // The layout's backgrounds come back first, so a reused row drops an earlier colour.
            holder.setBackgroundRes(R.id.motion_menu_red_dot, R.drawable.bg_gray_circle)
            textBgImageView.setBackgroundResource(R.color.color_F55757)
            // An empty showColor keeps the defaults set just above. A non-empty value goes to
            // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
            // For example, showType 2 with "#00AA00" paints the text background green and leaves
            // the dot grey.
            if (item.showColor.isNotEmpty()) {
                if (item.showType == 1) {
                    holder.setBackgroundColor(R.id.motion_menu_red_dot, Color.parseColor(item.showColor))
                } else if (item.showType == 2 || item.showType == 3) {
                    textBgImageView.setBackgroundColor(Color.parseColor(item.showColor))
                }
            }
        }
    }

    /**
     * Adapts an ActOperation for BannerView: the image URL comes from its image field, and getItem
     * returns the ActOperation itself. Because the class is inner, each item holds a reference to
     * this fragment.
     */
    inner class BannerItem(val banner: ActOperation) : BannerView.Item {
        override fun getImageUrl(): String {
            return banner.image
        }

        override fun getItem(): Any {
            return banner
        }
    }

    companion object {
        const val defaultValue = 0
    }
}

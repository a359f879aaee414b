/*
 * Drives the wallet screen. It inflates the wallet layout, turns taps on the help icon, top-up
 * button and the three history rows into actions, and feeds user values from WalletViewModel's
 * balanceSubject to MultiCallback(this, 14) on the main thread. Each tap stream passes only the
 * first click in any 300 ms window. Every navigation action is wrapped in
 * startLoginIfNeededWithDefaults. Each onResume pushes a value into the view model's
 * refreshSubject, and all subscriptions go into the fragment's disposables.
 */
package app.framework.common.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.MultiCallback
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.WalletBinding
import group.deny.highlight.HighlightImpl
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import schedulers.SchedulerProvider
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import highlight.MarginOffset
import util.DensityUtil
import com.jakewharton.rxbinding3.view.clicks

class WalletFragment : BaseFragment<androidx.viewbinding.ViewBinding>(), ScreenAutoTracker {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Builds a highlight overlay on the activity's decor view. If it already reports showing,
         * it is shown again with the same mask settings and no tip parameter is added.
         */
        fun showBalanceTip(fragment: WalletFragment) {
            val creator = HighlightImpl(fragment.requireActivity().window.decorView as ViewGroup)
            if (creator.isShowing) {
                creator.maskContainer.setEnableHighlight(false)
                creator.maskContainer.setInterceptBackPressed(true)
                creator.show()
                return
            }
            creator.highlightParameters.add(listOf(HighlightParameter().apply {
                tipsView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.pop_wallet_balance_tips_top, null)
                // Requires the view binding to exist, which holds when this is called from the
                // help icon's click stream.
                highlightView = (fragment.mBinding!! as WalletBinding).walletHelpIcon
                val constrain = Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight
                // Clearing first means that only the two constraints below apply: the tip sits
                // below the help icon and is aligned to its start edge.
                constraints.clear()
                constraints.addAll(constrain)

                // The negative end and top offsets are given in dp and converted to pixels by
                // DensityUtil.dp.
                val rightMargin = DensityUtil.dp(-5)
                val topMargin = DensityUtil.dp(-7)
                marginOffset = MarginOffset(
                    end = rightMargin, top = topMargin
                )
            }))
            // Highlighting is turned off and the mask intercepts back presses while the tip is up.
            creator.maskContainer.setEnableHighlight(false)
            creator.maskContainer.setInterceptBackPressed(true)
            creator.show()
        }

        /**
         * Opens PayActivity with source "wallet" only after the login gate lets the block run.
         */
        fun openTopUp(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    fragment.startActivity(PayActivity.createIntent(context, source = "wallet"))
                }
            }
        }

        /**
         * Runs behind the same login gate; it launches PaymentLogActivity from the context rather
         * than from the fragment.
         */
        fun openTopUpHistory(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    context.startActivity(
                        Intent(context, PaymentLogActivity::class.java)
                    )
                }
            }
        }

        /**
         * Launches PremiumActivity behind the login gate.
         */
        fun openVouchersHistory(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    context.startActivity(
                        Intent(context, PremiumActivity::class.java)
                    )
                }
            }
        }

        /**
         * Launches SubscribeRecordActivity behind the login gate.
         */
        fun openMyUnlock(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    context.startActivity(
                        Intent(context, SubscribeRecordActivity::class.java)
                    )
                }
            }
        }
    }

    /**
     * The declared type is the generic ViewBinding, which is why each use below casts mBinding to
     * WalletBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        return WalletBinding.bind(inflater.inflate(R.layout.fragment_wallet_layout, container, false))
    }

    /**
     * Lazy, so the view model is created on first use. ViewModelProvider returns the same instance
     * for this fragment across configuration changes.
     */
    val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory()).get(WalletViewModel::class.java)
    }


    override fun onResume() {
        super.onResume()
        // Requests a refresh on every resume. The view model filters these requests and drops
        // repeats that arrive within 300 ms.
        viewModel.refreshSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding!! as WalletBinding).toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // throttleFirst lets one click through and ignores further clicks for 300 ms, so a double
        // tap runs the action once.
        disposables.add(
            (mBinding!! as WalletBinding).walletHelpIcon.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    showBalanceTip(this@WalletFragment)
                })
        disposables.add(
            (mBinding!! as WalletBinding).button.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    openTopUp(this)
                })
        disposables.add(
            (mBinding!! as WalletBinding).topupHistoryLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    openTopUpHistory(this)
                })
        disposables.add(
            (mBinding!! as WalletBinding).vouchersHistoryLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    openVouchersHistory(this)
                })
        disposables.add(
            (mBinding!! as WalletBinding).myUnlockLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    openMyUnlock(this)
                })

        // hide() exposes only the observable side. The BehaviorSubject replays the latest User, so
        // a recreated view receives it immediately, and delivery is moved to the main thread.
        disposables.add(
            viewModel.balanceSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(MultiCallback(this, 14))
        )
    }

    /**
     * Screen name reported through ScreenAutoTracker.
     */
    override fun getScreenUrl(): String {
        return "wallet"
    }

    /**
     * Sends a single $title property with the value "wallet".
     */
    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.jsonOf("\$title", "wallet")
    }
}

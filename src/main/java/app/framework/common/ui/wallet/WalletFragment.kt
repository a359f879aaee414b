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
import tips.HighlightTip
import tips.TipConstraint
import tips.TipMargin
import util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks

class WalletFragment : BaseFragment(), ScreenAutoTracker {
    companion object {
        const val DEFAULT_VALUE = 0

        fun showBalanceTip(fragment: WalletFragment) {
            val creator = HighlightImpl(fragment)
            // With a highlight already showing, no tip is added. Both branches set the same two
            // mask flags before show.
            if (creator.isShowing) {
                creator.maskContainer.setEnableHighlight(false)
                creator.maskContainer.setInterceptBackPressed(true)
                creator.show()
                return
            }
            creator.highlightParameters.add(ToastUtils.wrapInList(HighlightTip().apply {
                layoutRes = R.layout.pop_wallet_balance_tips_top
                // mBinding!! throws if the binding is gone. This is reached only from the
                // help-icon click set up in onViewCreated.
                anchor = (fragment.mBinding!! as WalletBinding).ivWalletHelp
                val constrain = TipConstraint.Group.group(TipConstraint.Default)
                constraints.clear()
                constraints.addAll(constrain)

                val rightMargin = ToastUtils.dp(-5)
                val topMargin = ToastUtils.dp(-7)
                margin = TipMargin(
                    right = rightMargin, top = topMargin
                )
            }))
            creator.maskContainer.setEnableHighlight(false)
            creator.maskContainer.setInterceptBackPressed(true)
            creator.show()
        }

        /**
         * Each opener does its navigation inside the lambda given to
         * startLoginIfNeededWithDefaults rather than starting the screen directly.
         */
        fun openTopUp(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    fragment.startActivity(PayActivity.createIntent(context, source = "wallet"))
                }
            }
        }

        fun openTopUpHistory(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    context.startActivity(
                        Intent(context, PaymentLogActivity::class.java)
                    )
                }
            }
        }

        fun openVouchersHistory(fragment: WalletFragment) {
            fragment.startLoginIfNeededWithDefaults {
                fragment.requireContext().let { context ->
                    context.startActivity(
                        Intent(context, PremiumActivity::class.java)
                    )
                }
            }
        }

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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        return WalletBinding.bind(inflater.inflate(R.layout.fragment_wallet_layout, container, false))
    }

    /**
     * Created on first access through WalletViewModel.Factory. ViewModelProvider scopes it to this
     * fragment, so the same instance outlives configuration changes.
     */
    val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory()).get(WalletViewModel::class.java)
    }

    val disposables = CompositeDisposable()

    /**
     * Every return to the foreground emits on refreshSubject, for example after coming back from
     * PayActivity, so the view model's refresh pipeline runs again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding!! as WalletBinding).toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Every clickable uses the same 300 ms window; keep new buttons consistent.
        disposables.b(
            (mBinding!! as WalletBinding).ivWalletHelp.clicks().h(300L, TimeUnit.MILLISECONDS)
                .e {
                    showBalanceTip(this@WalletFragment)
                })
        disposables.b(
            (mBinding!! as WalletBinding).btnTopUp.clicks().h(300L, TimeUnit.MILLISECONDS)
                .e {
                    openTopUp(this)
                })
        disposables.b(
            (mBinding!! as WalletBinding).llTopupHistory.clicks().h(300L, TimeUnit.MILLISECONDS)
                .e {
                    openTopUpHistory(this)
                })
        disposables.b(
            (mBinding!! as WalletBinding).llVouchersHistory.clicks().h(300L, TimeUnit.MILLISECONDS)
                .e {
                    openVouchersHistory(this)
                })
        disposables.b(
            (mBinding!! as WalletBinding).llMyUnlock.clicks().h(300L, TimeUnit.MILLISECONDS)
                .e {
                    openMyUnlock(this)
                })

        // balanceSubject is a BehaviorSubject, so this subscription also receives the latest User
        // emitted before the view existed.
        disposables.b(
            io.reactivex.internal.operators.observable.m_2(viewModel.balanceSubject)
                .c(SchedulerProvider.mainThread())
                .e(MultiCallback(this, 14))
        )
    }

    /**
     * Screen name and the $title property both report "wallet" to ScreenAutoTracker; change them
     * together.
     */
    override fun getScreenUrl(): String {
        return "wallet"
    }

    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.singleEntryJson("\$title", "wallet")
    }
}

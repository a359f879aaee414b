/*
 * Base for ViewBinding fragments that show ads. On creation it finds or attaches one child
 * AdDelegateFragment, tagged "AdDelegateFragment", and adds itself to that delegate's pageList.
 * The delegate gets this fragment's pages and a false "vip_state" through its arguments. The
 * AdStateListener callbacks are empty here, so subclasses override only the ones they need.
 */
package app.framework.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.AdStateListener
import app.framework.common.ads.LoadingState
import app.model.AdConfig

abstract class AdsFragment<VB: ViewBinding> : BaseFragment<VB>(),
    AdStateListener {

    lateinit var adsDelegateFragment: AdDelegateFragment

    abstract fun getPages(): ArrayList<String>

    /**
     * Final so that subclasses cannot skip attaching the delegate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child fragment manager restores tagged children after re-creation, so this lookup
        // avoids attaching a second delegate.
        val adsFragment: Fragment? = childFragmentManager.findFragmentByTag("AdDelegateFragment")
        if (adsFragment == null) {
            adsDelegateFragment = AdDelegateFragment().apply {
                arguments = bundleOf(
                    "pages" to getPages(),
                    "vip_state" to false
                )
            }
            // The contains check keeps this fragment from being registered in pageList twice.
            if (!adsDelegateFragment.pageList.contains(this)) {
                adsDelegateFragment.pageList.add(this)
            }
            val transaction = this.childFragmentManager.beginTransaction()
            transaction.add(adsDelegateFragment, "AdDelegateFragment")
            // commit() is asynchronous, so the delegate is attached only when the transaction
            // runs, not at this line.
            transaction.commit()
        } else {
            adsDelegateFragment = adsFragment as AdDelegateFragment
            if (!adsDelegateFragment.pageList.contains(this)) {
                adsDelegateFragment.pageList.add(this)
            }
        }
    }

    override fun onAdConfigsChanged(adConfigs: Map<String, AdConfig>) {

    }

    override fun onPageDismissed(page: String) {
    }

    override fun onShowNumChanged(page: String, showNum: Int) {
    }

    override fun onLoadingStateChanged(page: String, loadingState: LoadingState) {
    }
}

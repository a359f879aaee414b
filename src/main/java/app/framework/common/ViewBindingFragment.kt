/*
 * DialogFragment counterpart of BaseFragment. It shows as a dialog with a full-screen loading
 * theme, and a touch outside closes it. It inflates the binding in onCreateView and calls
 * initViews once the view exists. When the view is destroyed it nulls the binding and clears Rx
 * subscriptions. Lifecycle and visibility changes are forwarded to FragmentTrackHelper for
 * analytics.
 */
package app.framework.common

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.login.LoginActivity
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ViewBindingFragment<VB : ViewBinding> : DialogFragment() {

    @JvmField
    var binding: VB? = null

    /** The binding while the view exists: throws before onCreateView and after onDestroyView. */
    val mBinding: VB
        get() = binding!!
    @JvmField
    val disposables = CompositeDisposable()

    fun startIfLoggedIn(
        requestCode: Int? = null,
        sourcePage: String? = null,
        starter: () -> Unit
    ) {
        // Without an active VIP it opens LoginActivity with no extras and no request code, and
        // starter is not run.
        if (ServiceLocator.hasActiveVip()) {
            starter.invoke()
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * Every instance uses the same full-screen loading dialog theme; subclasses can override this
     * method to change it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog =
                Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
            // A touch outside the dialog window dismisses it.
            dialog.setCanceledOnTouchOutside(true)
            return dialog
    }

    abstract fun initViews()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return  binding!!.root
    }

    /**
     * The binding is dropped and subscriptions are disposed, so callbacks that reach the view stop
     * once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val me = this
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after the base setup and before tracking, when mBinding is already
        // usable.
        initViews()
        FragmentTrackHelper.onFragmentViewCreated(me, view, savedInstanceState)
    }

    fun addDisposable(subscriber: () -> Disposable) {
        disposables.add(subscriber.invoke())
    }

    /**
     * Final, so subclasses cannot remove the pause tracking.
     */
    final override fun onPause() {
        super.onPause()
        val me = this
        FragmentTrackHelper.trackFragmentPause(me)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val me = this
        FragmentTrackHelper.trackOnHiddenChanged(me, hidden)
    }

    override fun onResume() {
        val me = this
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(me)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val me = this
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(me, isVisibleToUser)
    }
}

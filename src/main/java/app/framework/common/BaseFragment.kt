/*
 * Base class for ViewBinding fragments. It inflates the binding in onCreateView, then in
 * onDestroyView it disposes Rx subscriptions and drops the binding. It forwards lifecycle and
 * visibility events to FragmentTrackHelper. On resume, a fragment whose simple class name appears
 * in FragmentPageMap.FRAGMENT_PAGES updates or attaches the activity's
 * ActionDialogDelegateFragment with a page string built from getPageName(). It also gates actions
 * on store balance or active VIP, and opens LoginActivity otherwise. Fragments that opt in through
 * shouldRegisterResult get a result launcher whose results are passed to onPageScrolled.
 */
package app.framework.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.view.actiondialog.FragmentPageMap
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    @JvmField
    var binding: VB? = null

    /** The binding while the view exists: throws before onCreateView and after onDestroyView. */
    val mBinding: VB
        get() = binding!!
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * True before onCreateView and after onDestroyView, when mBinding would throw.
     */
    fun isBindingReleased(): Boolean = binding == null

    fun startLoginIfNeededWithDefaults(
        requestCode: Int? = null,
        sourcePage: String? = null,
        starter: () -> Unit
    ) {
        // A balance above zero runs starter right away; zero or less sends the user to login
        // instead, and starter is not called.
        if (ServiceLocator.getStoreBalance() > 0) {
            starter.invoke()
        } else {
            // A null requestCode starts login without a result; otherwise startActivityForResult
            // delivers requestCode back to this fragment's onActivityResult.
            if (requestCode == null) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Same flow as startLoginIfNeededWithDefaults, but the gate is an active VIP instead of a
     * positive store balance.
     */
    fun startLoginIfNeeded(
        requestCode: Int? = null,
        sourcePage: String? = null,
        starter: () -> Unit
    ) {
        if (ServiceLocator.hasActiveVip()) {
            starter.invoke()
        } else {
            if (requestCode == null) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivityForResult(intent, requestCode)
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // clear() disposes every subscription but leaves the container usable, so the next view of
        // the same fragment can add new ones.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val me = this
        FragmentTrackHelper.onFragmentViewCreated(me, view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        val me = this
        FragmentTrackHelper.trackFragmentPause(me)
    }

    open fun onPageScrolled(position: Int, positionOffset: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Looked up by simple class name, so a subclass with the same simple name in another
        // package gets the same entry.
        val pageName = FragmentPageMap.FRAGMENT_PAGES.get(this::class.java.simpleName)
        if (pageName != null) {
            // There is at most one delegate per activity, found by tag; an existing one is pointed
            // at this fragment's page and reloaded.
            val fragment: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
            if (fragment != null && fragment is ActionDialogDelegateFragment) {
                // The mapped value is a format pattern filled with getPageName(); when that
                // returns null and the pattern has a %s, the text "null" is inserted.
                fragment.page = pageName.format(getPageName())
                fragment.loadDialogConfig(fragment.page)
            } else {
                // With no delegate yet, a new one is added and gets the page through its "page"
                // argument; commit() is asynchronous.
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                val formattedPage = pageName.format(getPageName())
                val dialogFragment = ActionDialogDelegateFragment()
                val arguments = Bundle()
                arguments.putString("page", formattedPage)
                dialogFragment.arguments = arguments
                transaction.add(
                    dialogFragment,
                    "ActionDialogDelegateFragment"
                )
                transaction.commit()
            }
        }
        val me = this
        FragmentTrackHelper.trackFragmentResume(me)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val me = this
        FragmentTrackHelper.trackOnHiddenChanged(me, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val me = this
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(me, isVisibleToUser)
    }

    fun addDisposable(subscriber: () -> Disposable) {
        disposables.add(subscriber.invoke())
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addDisposables(vararg subscribers: Disposable?) {
        disposables.addAll(*subscribers)
    }

    /**
     * Fills the placeholder in the FRAGMENT_PAGES pattern; subclasses override it to name their
     * page.
     */
    open fun getPageName():String? {
       return null
    }

    @JvmField
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Defaults to -1 and is set by deliverResult, then passed as the first argument to
     * onPageScrolled when the launched activity returns.
     */
    @JvmField
    var resultCode: Int = -1

    open fun shouldRegisterResult(): Boolean {
        // By default only BookDetailFragment registers a launcher.
        return this is BookDetailFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate, before the fragment is started, which the Activity
        // Result API requires.
        if (shouldRegisterResult())  activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPageScrolled(resultCode, result.resultCode)
        }
    }

    /**
     * The code is stored before launch so the callback can read it; when no launcher was
     * registered, the call does nothing.
     */
    fun deliverResult(resultCode: Int, data: Intent?) {
        this.resultCode = resultCode
        activityResultLauncher?.launch(data)
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}

/*
 * Shows the account-linking screen, with a row and switch each for Google, Facebook, Line and
 * Apple plus an entry for binding or changing the email. Data flows from the view model's
 * subjects, observed on the main thread, into updateLinkedAccounts and mUser. A tap on a row whose
 * switch is off starts a login through mAuthManager, and its onSuccess callback calls bindAccount.
 * A tap on a row whose switch is on opens the unbind dialog, whose confirm step calls
 * unbindAccount. Both the bind and the unbind results trigger loadUser(false), and the new list
 * then returns through accountsSubject.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.framework.common.BaseFragment

import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.ui.binding.BindAccountBinding
import app.dialog.LoadingDialog

import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType

import app.model.AccountList
import app.model.User

import org.json.JSONObject

import app.resource.Resource
import resource.ResourceStatus
import schedulers.AppSchedulers
import util.showToast
import android.content.Intent
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity

class AccountSettingFragment : BaseFragment<BindAccountBinding>(), ScreenAutoTracker {

    /**
     * Created in onViewCreated and shown before each login starts; the onCancel and onFailure
     * callbacks dismiss it.
     */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * Set only by the userSubject subscription. The bindEmail click checks that it is initialized,
     * but showUnbindDialog reads it without a check.
     */
    lateinit var mUser: User
    /**
     * Size of the last list passed to updateLinkedAccounts, including unknown sites.
     * showUnbindDialog uses it to choose the dialog text.
     */
    private var linkedCount = 0
    private var appleLinked = false

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider(this,
     * ...).
     */
    val mViewModel: AccountSettingViewModel by lazy {
        ViewModelProvider(this, AccountSettingViewModel.ViewModelFactory())
            .get(AccountSettingViewModel::class.java)
    }
    /**
     * Built lazily on childFragmentManager; onViewCreated assigns its onSuccess, onCancel and
     * onFailure callbacks.
     */
    val mAuthManager by lazy {
        val builder = AuthManager.Builder(childFragmentManager).apply {
            googleClientId =
                "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        }

        AuthManager(childFragmentManager, builder)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindAccountBinding {
        return BindAccountBinding.bind(inflater.inflate(R.layout.fragment_account_settings, container, false))
    }

    /**
     * The dialog setup depends on two things: whether a verified, non-empty email exists, and how
     * many accounts are linked. For example, with no email, linkedCount 2, appleLinked true and
     * platform "google", the first branch is taken. Apple is not the platform, so the second test
     * matches, and the dialog shows the other_with_apple text with no cancel button.
     */
    fun showUnbindDialog(platform: String) {
        val dialog = UnbindConfirmDialog()
        val emailBound = mUser.emailVerify && mUser.email.isNotEmpty()
        dialog.apply {
            when {
                emailBound || linkedCount > 1 -> {
                    // Apple always gets its own text with cancel shown, whatever the counts are.
                    if (platform == "apple") {
                        message = this@AccountSettingFragment.getString(R.string.account_unbind_dialog_apple)
                        useConfirmLabel = true
                        hideCancel = false
                    } else if (!emailBound && linkedCount == 2 && appleLinked) {
                        message =
                            this@AccountSettingFragment.getString(R.string.account_unbind_dialog_other_with_apple).format(
                                platform
                            )
                        useConfirmLabel = true
                        hideCancel = true
                    } else if (!emailBound && linkedCount == 1) {
                        message =
                            this@AccountSettingFragment.getString(R.string.account_unbind_dialog_other_without_apple).format(
                                platform
                            )
                        useConfirmLabel = true
                        hideCancel = true
                    } else {
                        // Reached when an email is bound, or when more than two accounts are
                        // linked, or when two are linked and neither is Apple.
                        message = this@AccountSettingFragment.getString(R.string.account_unbind_dialog_des)
                        useConfirmLabel = true
                        hideCancel = false
                    }
                }
                else -> {
                    // No verified email and at most one linked account, so confirm is the only
                    // button shown.
                    message =
                        this@AccountSettingFragment.getString(R.string.account_unbind_dialog_other_without_apple).format(
                            platform
                        )
                    useConfirmLabel = true
                    hideCancel = true
                }
            }
            // The unbind request's disposable goes into the view model's disposables, so onCleared
            // clears it rather than the fragment.
            listener = object : UnbindConfirmDialog.OnConfirmListener {
                override fun onConfirm() {
                    val viewModel = mViewModel
                    // The unbindSubject observer calls loadUser(false) on every item, so this
                    // loading item also triggers a reload.
                    viewModel.unbindSubject.onNext(Resource(ResourceStatus.LoadingStatus))
                    val disposable = viewModel.repository.unbindAccount(platform)
                        .doOnSuccess { viewModel.unbindSubject.onNext(Resource.success(it)) }
                        .doOnError { viewModel.unbindSubject.onNext(Resource.error(it)) }
                        .subscribe()
                    viewModel.disposables.add(disposable)
                }
            }
        }
        dialog.show(childFragmentManager, "UnbindConfirmDialog")
    }

    /**
     * A null list counts as empty: the count becomes 0, every switch turns off, every name is
     * cleared and the Apple row is hidden. For example, [google with nick "ab"] gives googleName
     * "(ab)" and googleSwitch on, with all other rows cleared and linkToApple GONE.
     */
    fun updateLinkedAccounts(accounts: List<AccountList>?) {
        linkedCount = accounts?.size ?: 0
        accounts?.forEach {
            // Sites other than the four known ones are ignored here but still count in
            // linkedCount.
            when (it.site) {
                "line" -> mBinding.lineName.text = "(${it.nick})"
                "facebook" -> mBinding.facebookName.text = "(${it.nick})"
                "google" -> mBinding.googleName.text = "(${it.nick})"
                "apple" -> {
                    mBinding.linkToApple.visibility = View.VISIBLE
                    // An empty Apple nick shows blank instead of "()".
                    mBinding.appleName.text = if (it.nick.isEmpty()) "" else "(${it.nick})"
                }
                else -> {
                }
            }
        }

        // The first pass fills in names only; this pass clears the names of absent sites and sets
        // every switch, so stale text from an earlier list is removed.
        val accountKeys = accounts?.map { it.site }
        val google = accountKeys?.contains("google") ?: false
        val facebook = accountKeys?.contains("facebook") ?: false
        val line = accountKeys?.contains("line") ?: false
        appleLinked = accountKeys?.contains("apple") ?: false

        mBinding.apply {
            if (!google) {
                googleName.text = ""
            }
            googleSwitch.isChecked = google

            if (!facebook) {
                facebookName.text = ""
            }
            facebookSwitch.isChecked = facebook

            if (!line) {
                lineName.text = ""
            }
            lineSwitch.isChecked = line

            // The Apple row is visible only while Apple is linked, and its click can only unlink.
            if (!appleLinked) {
                appleName.text = ""
                linkToApple.visibility = View.GONE
            } else { // 显示Link按钮
                mBinding.linkToApple.visibility = View.VISIBLE
            }
            appleSwitch.isChecked = appleLinked
        }
    }

    /**
     * The dollar sign is escaped, so the key is the literal "$title".
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "account_settings")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Google linking is hidden when its classes are unavailable
        try {
            mBinding.linkToGoogle.visibility = View.VISIBLE
        } catch (e: ClassNotFoundException) {
            mBinding.linkToGoogle.visibility = View.GONE
        }

        // LoadingDialog needs a context, so it is built here rather than at field initialization.
        mLoadingDialog = LoadingDialog(requireContext())

        //back
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The Line row is always hidden on this screen.
        mBinding.linkToLine.visibility = View.GONE

        mBinding.bindEmail.setOnClickListener {
            // Ignores taps until userSubject has delivered a user.
            if (!this::mUser.isInitialized) return@setOnClickListener
            // A verified email opens the change screen; otherwise the bind screen opens with type
            // "bind".
            if (mUser.emailVerify) {
                startActivity(Intent(requireContext(), ChangeEmailActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), BindEmailOrForgotPwdActivity::class.java).putExtra("type_key_code_type", "bind"))
            }
        }
        // The switch state, which mirrors the last updateLinkedAccounts call, decides between
        // unlinking and linking.
        mBinding.linkToFacebook.setOnClickListener {
            //取消绑定
            if (mBinding.facebookSwitch.isChecked) {
                showUnbindDialog("facebook")
            } else {
                //绑定
                mLoadingDialog.show(getString(R.string.account_facebook_binding_dialog_title))
                mAuthManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            }
        }
        mBinding.linkToGoogle.setOnClickListener {
            //取消绑定
            if (mBinding.googleSwitch.isChecked) {
                showUnbindDialog("google")
            } else {
                //绑定
                mLoadingDialog.show(getString(R.string.account_google_binding_dialog_title))
                mAuthManager.login(AuthType.AUTH_TYPE_GOOGLE)
            }
        }
        mBinding.linkToLine.setOnClickListener {
            //取消绑定
            if (mBinding.lineSwitch.isChecked) {
                showUnbindDialog("line")
            } else {
                //绑定
                mLoadingDialog.show(getString(R.string.account_line_binding_dialog_title))
                mAuthManager.login(AuthType.AUTH_TYPE_LINE)
            }
        }
        // No link path exists for Apple; the row only offers unbinding.
        mBinding.linkToApple.setOnClickListener {
            showUnbindDialog("apple")
        }

        // hide() exposes only the observable side of each subject, and observeOn moves delivery to
        // the main thread because the callbacks touch views.
        val accountsDisposable = mViewModel.accountsSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe {
                updateLinkedAccounts(it)
            }

        // Every item, including the loading one, passes it.data straight to updateLinkedAccounts,
        // where null means no accounts. loadUser(false) then fetches a fresh list.
        val linkedAccountsDisposable = mViewModel.linkedAccountsSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                updateLinkedAccounts(it.data)
                mViewModel.loadUser(false)
            }
            .subscribe()

        val unbindDisposable = mViewModel.unbindSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                mViewModel.loadUser(false)
            }
            .subscribe()

        // userSubject replays its latest user, so mUser is set as soon as a user has been emitted.
        val userDisposable = mViewModel.userSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe {
                mUser = it
                app.framework.common.ui.profile.nickname.MultiActionConsumer(this@AccountSettingFragment, 14).accept(it)
            }

        disposables.addAll(accountsDisposable, linkedAccountsDisposable, unbindDisposable, userDisposable)

        // A missing "token" key sends an empty string. Other auth types are ignored, and this
        // callback does not dismiss mLoadingDialog.
        mAuthManager.onSuccess = { token: Map<String, String>, authType: AuthType ->
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> mViewModel.bindAccount(
                    token = token["token"] ?: "",
                    platform = "google"
                )
                AuthType.AUTH_TYPE_FACEBOOK -> mViewModel.bindAccount(
                    token = token["token"] ?: "",
                    platform = "facebook"
                )
                AuthType.AUTH_TYPE_LINE -> mViewModel.bindAccount(
                    token = token["token"] ?: "",
                    platform = "line"
                )
                else -> {
                }
            }
        }
        // Cancel dismisses the loading dialog and shows a toast; failure only dismisses it.
        mAuthManager.onCancel = { _, _ ->
            mLoadingDialog.dismiss()
            showToast(requireContext(), getString(R.string.link_in_failed))
        }
        mAuthManager.onFailure = { _, _ ->
            mLoadingDialog.dismiss()
        }
    }

    /**
     * Returns the same name as the tracked $title.
     */
    override fun getScreenUrl(): String = "account_settings"

    companion object {
        const val DEFAULT_CODE = 0
        const val INIT_MARKER = 0
    }
}

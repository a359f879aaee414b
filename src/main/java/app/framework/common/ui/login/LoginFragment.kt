/*
 * Sign-in screen offering email, Facebook, LINE and Google login. Social buttons hand off to
 * AuthManager. Its onSuccess callback turns the returned token into a repository call on
 * SocialLoginViewModel and pushes the result into the view model's loginResult subject. The
 * fragment observes that subject on the main thread to dismiss the loading dialog and, on success,
 * open the optional login_uri and finish the activity. Email login is a separate fragment stacked
 * over the activity content, and the fragment's own subscriptions live only from onViewCreated to
 * onDestroyView.
 */
package app.framework.common.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.login.email.LoginEmailFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.LoginBinding
import app.dialog.LoadingDialog
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.TagTextParser
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus
import schedulers.SchedulerProvider
import util.ToastUtils

class LoginFragment : BaseFragment<LoginBinding>(), ScreenAutoTracker {
	lateinit var loadingDialog: LoadingDialog
	/**
	 * Built by NewInstanceFactory, which calls the no-argument constructor, and scoped to this
	 * fragment, so the view model outlives view recreation but not the fragment.
	 */
	val viewModel: SocialLoginViewModel by lazy {
		ViewModelProvider(
				this,
				ViewModelProvider.NewInstanceFactory()
		).get(SocialLoginViewModel::class.java)
	}
	/**
	 * Created on first use, which happens in onViewCreated when its callbacks are assigned, so
	 * childFragmentManager is ready by then.
	 */
	val authManager by lazy {
		AuthManager(
				childFragmentManager,
				AuthManager.Builder(childFragmentManager).apply {
					googleClientId =
							"YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
				}
		)
	}

	/**
	 * Read from the fragment's own arguments; when absent it is false, so the back arrow stays and
	 * no skip menu is inflated.
	 */
	val showSkip: Boolean by lazy {
		arguments?.getBoolean("show_skip", false) ?: false
	}
	
	/**
	 * Taken from the hosting activity's intent; an empty value means nothing is opened after a
	 * successful login.
	 */
	val loginUri: String by lazy {
		requireActivity().intent.getStringExtra("login_uri") ?: ""
	}

	val source: String by lazy {
		requireActivity().intent.getStringExtra("source_page") ?: "other"
	}


	@Override
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
		return LoginBinding.bind(inflater.inflate(R.layout.login_frag, container, false))
	}
	
	//sensorsdk 页面曝光
	override fun getTrackProperties(): JSONObject {
		return ErrorPrinter.jsonOf("\$title", "login")
	}
	
	//sensorsdk 获取API事件的当前 URL
	override fun getScreenUrl(): String {
		return "login"
	}
	
	override fun onDestroyView() {
		// Clearing rather than disposing keeps the container reusable when the view is created
		// again; without it the streams below would outlive the view and dialog they update.
		disposables.clear()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An empty listener makes the root clickable, so taps are consumed here instead of
		// reaching views underneath.
		mBinding.root.setOnClickListener { }
		val googleApiAvailability = GoogleApiAvailability.getInstance()
		val resultGoogle = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
		// The Google group stays visible in this build even without Play services
		mBinding.groupGoogle.isVisible = resultGoogle == ConnectionResult.SUCCESS
				|| "google" == "google"
		mBinding.groupLine.isVisible = false
		loadingDialog = LoadingDialog(requireContext())
		// The hint's raw text carries tags; parse() must run before buildSpannable turns them into
		// clickable spans routed to TermsLinkListener.
		mBinding.loginHint.text = TagTextParser(mBinding.loginHint.text.toString()).apply {
			parse()
			listener = TermsLinkListener(this@LoginFragment)
		}.let { TagTextParser.buildSpannable(it, requireContext()) }
		// Without LinkMovementMethod the spans are drawn but taps on them are ignored.
		mBinding.loginHint.movementMethod = LinkMovementMethod.getInstance()

		// With show_skip, the back arrow is removed and every item of the inflated menu simply
		// finishes the activity.
		if (showSkip) {
			mBinding.toolbar.setNavigationIcon(null)
			mBinding.toolbar.inflateMenu(R.menu.login_menu)
			mBinding.toolbar.setOnMenuItemClickListener {
				activity?.finish()
				true
			}
		}

		mBinding.toolbar.setNavigationOnClickListener { activity?.finish() }
		mBinding.loginEmail.setOnClickListener {
			openEmailLogin(it)
		}
		mBinding.loginFacebook.setOnClickListener {
			authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
			AnalyticsTracker.logLoginClick("facebook")
		}
		mBinding.loginLine.setOnClickListener {
			authManager.login(AuthType.AUTH_TYPE_LINE)
			AnalyticsTracker.logLoginClick("line")
		}
		mBinding.loginGoogle.setOnClickListener {
			authManager.login(AuthType.AUTH_TYPE_GOOGLE)
			AnalyticsTracker.logLoginClick("google")
		}

		disposables.add(
				viewModel.loginResult.observeOn(SchedulerProvider.mainThread())
						.doOnNext { event ->
							loadingDialog.dismiss()
							// Only a Resource whose data pair starts with true counts as success;
							// null data or a false flag just closes the dialog.
							if (event.data?.first == true) {
								// A non-blank login_uri is opened with ACTION_VIEW before the
								// activity finishes, so the user continues to the page that asked
								// for login.
								if (loginUri.isNotBlank()) {
									startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(loginUri)))
								}
								activity?.finish()
							}
						}.subscribe()
		)
		disposables.add(
				viewModel.users.observeOn(SchedulerProvider.mainThread())
						.doOnNext {
							loadingDialog.updateProgress(it)
						}.subscribe()
		)

		// Failure and cancel both log an unsuccessful result with the message prefixed by t~; only
		// cancel also shows the sign-in-failed toast.
		authManager.onFailure = { msg, type ->
			loadingDialog.dismiss()
			AnalyticsTracker.logLoginResult(
					type.getAuthTypeName(),
					false,
					source,
					"t~$msg"
			)
		}
		authManager.onCancel = { msg, type ->
			loadingDialog.dismiss()
			ToastUtils.showToast(requireContext(), getString(R.string.sign_in_failed))
			AnalyticsTracker.logLoginResult(
					type.getAuthTypeName(),
					false,
					source,
					"t~$msg"
			)
		}
		// Each branch sends the provider token, empty if absent, to the repository, wraps the
		// outcome in a Resource and turns errors into an Error Resource, so results reach the
		// fragment only through loginResult.
		authManager.onSuccess = { params, type ->
			when (type) {
				AuthType.AUTH_TYPE_FACEBOOK -> {
					viewModel.disposables.add(
							viewModel.repository.facebookLogin(params["token"].orEmpty())
									.map { Resource(ResourceStatus.SuccessStatus, it) }
									.onErrorReturn { Resource(ResourceStatus.Error(desc = it.message.orEmpty())) }
									.doOnSuccess { viewModel.loginResult.onNext(it) }
									.subscribe()
					)
				}

				AuthType.AUTH_TYPE_GOOGLE -> {
					val token = params["token"].orEmpty()
					// Only the Google branch first clears the view model's subscriptions and emits
					// a loading Resource before starting its request.
					viewModel.disposables.clear()
					viewModel.loginResult.onNext(Resource(ResourceStatus.LoadingStatus))
					viewModel.disposables.add(
							viewModel.repository.googleLogin(token)
									.map { Resource(ResourceStatus.SuccessStatus, it) }
									.onErrorReturn { Resource(ResourceStatus.Error(desc = it.message.orEmpty())) }
									.doOnSuccess { viewModel.loginResult.onNext(it) }
									.subscribe()
					)
				}
				AuthType.AUTH_TYPE_LINE -> {
					viewModel.disposables.add(
							viewModel.repository.lineLogin(params["token"].orEmpty(), 1)
									.map { Resource(ResourceStatus.SuccessStatus, it) }
									.onErrorReturn { Resource(ResourceStatus.Error(desc = it.message.orEmpty())) }
									.doOnSuccess { viewModel.loginResult.onNext(it) }
									.subscribe()
					)
				}
				else -> {}
			}

		}
	}

	/**
	 * Adds the email fragment over android.R.id.content instead of replacing, so it covers this
	 * screen; the back-stack entry lets Back remove it, and onCodeVerified pops that entry.
	 */
	private fun openEmailLogin(view: View) {
		val fragment = LoginEmailFragment().apply {
			arguments = bundleOf("show_skip" to showSkip)
			onCodeVerified = {
				requireActivity().supportFragmentManager.popBackStack()
				Analytics.trackEmailLogin()
			}
		}
		requireActivity().supportFragmentManager.beginTransaction()
				.add(android.R.id.content, fragment, LoginEmailFragment::class.java.simpleName)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.addToBackStack(LoginEmailFragment::class.java.simpleName)
				.commit()
	}

	companion object {
		const val INITIAL_STATE = 0

		/** The email channel's click, as the email entry's own listener handles it: opens the email sign-in. */
		@JvmStatic
		fun onEmailChannelClick(fragment: LoginFragment, view: View) = fragment.openEmailLogin(view)
	
	
	}
}

/**
 * Maps each provider to the same lowercase name passed to logLoginClick, so click and result
 * events match.
 */
private fun AuthType.getAuthTypeName() = when (this) {
	AuthType.AUTH_TYPE_GOOGLE -> "google"
	AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
	AuthType.AUTH_TYPE_TWITTER -> "twitter"
	AuthType.AUTH_TYPE_LINE -> "line"
}

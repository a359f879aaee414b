/*
 * Hosts one web page in a WebView and ties it to login, payment, sharing, reporting and analytics.
 * A URL either goes through loadUrl, or through the WebView client, which decides whether a link
 * stays in this WebView, opens a new screen or goes to an external app. JavaScript, the custom
 * settings and the script bridge are set up in onViewCreated only when the starting host is
 * app-eight.example or one of its subdomains. Bridge calls from the page start payment and share
 * dialogs and record a JS function id per sku. A local purchase broadcast later calls that
 * function back in the page. Receivers are registered in onViewCreated and unregistered in
 * onDestroyView, and the keyboard layout listener is added in onResume and removed in onPause.
 */
package app.framework.common.ui.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.BaseFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.dialog.DirectPaymentFragment
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.share.ShareDialogFragment
import app.framework.common.widgets.DefaultStateHelper
import app.dao.Store
import com.bumptech.glide.Glide
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.core.AppInfo
import app.ui.binding.WebViewBinding
import app.di.ServiceLocator
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.AndroidBug5497Workaround
import app.navigation.UrlNavigator
import webview.JsBridge
import webview.WebViewDelegate
import java.io.File
import java.io.FileOutputStream
import org.json.JSONException
import org.json.JSONObject

class ExternalWebFragment : BaseFragment<WebViewBinding>() {

    companion object {
        /**
         * Only isAllowedHost reads this list. Each entry loses one leading dot and is lowercased,
         * then must equal the host or be a dot-separated suffix of it. For example,
         * ".app-one.example" matches both "app-one.example" and "pay.app-one.example", and an
         * entry without a dot, such as "app-seven.example", matches the same way.
         */
        val ALLOWED_HOSTS: ArrayList<String> = arrayListOf(
            ".app-one.example",
            ".app-two.example",
            ".app-three.example",
            ".app-four.example",
            ".app-five.example",
            ".paypal.com",
            ".shareitpay.in",
            ".payermax.com",
            ".dlocal.com",
            ".paypalobjects.com",
            ".recaptcha.net",
            ".com.my",
            ".boost-my.com",
            ".online-metrix.net",
            ".grab.com",
            ".gcash.com",
            ".gcsh.app",
            ".dragonpay.ph",
            ".azurewebsites.net",
            ".paymaya.com",
            ".mcpayment.net",
            ".dana.id",
            ".app-six.example",
            "app-seven.example",
        )

        /**
         * Packs every option into the arguments Bundle, which onCreate and the lazy properties
         * read back. A null url is stored as null and read back as "" by onCreate, so loadUrl then
         * finds no host and loads nothing.
         */
        fun newInstance(
            url: String?,
            showTitleBar: Boolean = true,
            fromFeedBack: Boolean = false,
            source: String = "0",
        ): ExternalWebFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("show_title_bar", showTitleBar)
            args.putBoolean("from_feed_back", fromFeedBack)
            args.putString("source_book_id", source)
            val fragment = ExternalWebFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * A page shown inside another screen (the help centre): noTitle hides the title bar, and
         * needUA = false leaves the WebView's own user agent; its links open from the feedback flow.
         */
        fun newInstance(url: String?, needUA: Boolean, noTitle: Boolean): ExternalWebFragment {
            // Because fromFeedBack is true, every link clicked in this page goes through the login
            // check and opens in a new activity instead of this WebView. The need_ua flag is read
            // in onViewCreated with a default of true, so only an explicit false keeps the
            // WebView's own user agent.
            val fragment = newInstance(url, showTitleBar = !noTitle, fromFeedBack = true)
            fragment.requireArguments().putBoolean("need_ua", needUA)
            return fragment
        }

        /**
         * Refresh resets the progress bar and reloads, and "more" opens the same menu dialog that
         * the page can open through release(). It returns true for every item, including unknown
         * ids, and sends each item to the tracking helper.
         */
        @JvmStatic fun onMenuItemClick(fragment: ExternalWebFragment, item: MenuItem): Boolean {
            if (item.itemId == R.id.web_action_refresh) {
                fragment.mBinding.progressBar.progress = 0
                fragment.mBinding.progressBar.visibility = View.VISIBLE
                fragment.mBinding.webView.reload()
            } else if (item.itemId == R.id.web_action_more) {
                fragment.createMenuDialog()
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item)
            return true
        }
    }

    /**
     * Set in onCreate only when arguments exist, so arguments must be attached, as both
     * newInstance overloads do, before onCreate. Otherwise the first read in onViewCreated throws.
     */
    private lateinit var mUrl: String
    private var showTitleBar: Boolean = false
    /**
     * Read once, on first use, and passed as the book id with revenue events in putState.
     */
    private val sourceBookId: String by lazy { arguments?.getString("source_book_id") ?: "0" }
    private val fromFeedBack: Boolean by lazy { arguments?.getBoolean("from_feed_back") ?: false }
    private lateinit var mDelegate: WebViewDelegate

    // 防webview键盘遮盖
    private lateinit var mBugFixed: AndroidBug5497Workaround

    /**
     * Holds the exact listener instance added in onResume, so that onPause can remove that same
     * object.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    //状态机
    private lateinit var _stateHelper: DefaultStateHelper

    private var appName: String? = null

    private val viewModel: MenuViewModel by activityViewModels()

    // 选择相册回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // webview截取快照地址
    private var snapshotPath: String? = null

    /**
     * Maps a sku to the JS function id the page passed with its purchase request. A later request
     * for the same sku replaces the id, and purchaseReceiver uses each entry at most once.
     */
    private val functionIds = mutableMapOf<String, String>()

    /**
     * Skips broadcasts whose sender extra equals this fragment's hashCode, which putState
     * attaches. The page that reported the purchase is therefore not reloaded, while other open
     * instances are. A broadcast without the extra reads 0 and reloads.
     */
    private val refreshReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            intent?.let {
                if (it.getIntExtra("sender", 0) == this@ExternalWebFragment.hashCode()) {
                    return@let
                }
                mBinding.webView.reload()
            }
        }
    }

    /**
     * Reloads the starting URL through loadUrl rather than WebView.reload, so an app-eight.example
     * page gets its user_id and lang parameters rebuilt after login.
     */
    private val loginReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            loadUrl(mUrl)
        }
    }

    /**
     * Does nothing when the intent has no sku or no pending function id is recorded for it.
     * Otherwise it calls the page function with {"sku": sku} and drops the entry so the callback
     * fires once.
     */
    private val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val sku = intent?.getStringExtra("sku") ?: return
            val functionId = functionIds[sku] ?: return
            mDelegate.callJs(functionId, JSONObject(mapOf("sku" to sku)))
            functionIds.remove(sku)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.bind(inflater.inflate(R.layout.external_web_frag, container, false))
    }

    /**
     * Null or empty hosts are rejected, and the rest are compared lowercased. For example,
     * "Pay.App-One.example" becomes "pay.app-one.example", which ends with ".app-one.example" and
     * passes. "xapp-one.example" neither equals "app-one.example" nor ends with
     * ".app-one.example", so it fails.
     */
    private fun isAllowedHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val h = host.lowercase()
        if (h == "app-eight.example" || h.endsWith(".app-eight.example")) return true
        return ALLOWED_HOSTS.any { entry ->
            val domain = entry.removePrefix(".").lowercase()
            h == domain || h.endsWith(".$domain")
        }
    }

    /**
     * Does nothing when the URL has no host, as with null, "" or a relative path. For
     * app-eight.example and its subdomains it appends user_id and lang query parameters and sends
     * channel and version headers. Every other host loads unchanged and without headers.
     */
    fun loadUrl(url: String?) {
        val host = Uri.parse(url).host
        if (host != null) {
            if (host == "app-eight.example" || host.endsWith(".app-eight.example")) {
                val uri = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("user_id", ServiceLocator.getStoreBalance().toString())
                    .appendQueryParameter("lang", ServiceLocator.getLanguageTag())
                    .build()
                val webView = mBinding.webView
                val s = uri.toString()
                val h = ArrayMap<String, String>()
                h["X-App-Channel"] = AppInfo.CHANNEL
                h["X-App-Version"] = AppInfo.versionName
                webView.loadUrl(s, h)
                // Hands the same url and header map to JSHookAop after the WebView starts loading.
                JSHookAop.loadUrl(webView, s, h)
            } else {
                val webView = mBinding.webView
                webView.loadUrl(url)
                JSHookAop.loadUrl(webView, url)
            }
        }
    }

    /**
     * Request 100 comes from flush() and reloads only on RESULT_OK. Request 2020 is forwarded to
     * the child found by the "PaymentDialogFragment" tag, which exists only when importJson took
     * the dialog path. Request 1001 comes from onShowFileChooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mBinding.webView.reload()
        } else if (requestCode == 2020) {
            (childFragmentManager.findFragmentByTag("PaymentDialogFragment"))?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        } else if (requestCode == 1001) {
            // A multi-select fills result from clipData, and a non-null dataString then replaces
            // it with that single Uri. A cancelled or empty pick leaves null.
            var result: Array<Uri>? = null
            data?.let {
                val dataString = it.dataString
                val clipData = it.clipData

                if (clipData != null) {
                    result = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }
                if (dataString != null) {
                    val parse = Uri.parse(dataString)
                    result = arrayOf(parse)
                }
            }
            // Passing null ends the WebView's file request with no files. Clearing the field keeps
            // a later chooser from reusing a callback that has already been answered.
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    /**
     * Lets the layout draw under a transparent status bar, then reads the URL and title-bar flag
     * from the arguments before onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            it.window.decorView.systemUiVisibility =
                it.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.window.statusBarColor = Color.TRANSPARENT
        }

        arguments?.let {
            mUrl = it.getString("url", "")
            showTitleBar = it.getBoolean("show_title_bar")
        }

        // Tied to this fragment's lifecycle, so it is removed with the fragment. Back walks the
        // WebView history first and finishes the whole activity only when there is nothing left to
        // go back to.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mBinding.webView.canGoBack()) {
                        mBinding.webView.goBack()
                    } else {
                        activity?.finish()
                    }
                }
            })

        // Looks up the application's label. Any failure is printed and leaves label as "", so
        // appName becomes "".
        var label: CharSequence = ""
        val applicationContext = requireContext().applicationContext
        if (applicationContext != null) {
            try {
                val pm: PackageManager = applicationContext.packageManager
                val ai = pm.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                label = ai.loadLabel(pm)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        appName = label.toString()
    }

    /**
     * Clears the workaround's view and observer references before the WebView is destroyed. The
     * three receivers are unregistered here to pair with their registration in onViewCreated.
     */
    override fun onDestroyView() {
        mBugFixed.contentChild = null
        mBugFixed.contentView = null
        mBugFixed.treeObserver = null
        mBinding.webView.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
    }

    /**
     * Removes the listener only while the observer is alive, because ViewTreeObserver throws
     * IllegalStateException when a dead observer is used.
     */
    override fun onPause() {
        super.onPause()
        // 解决遮挡
        if (mBugFixed.treeObserver?.isAlive == true) {
            layoutListener?.let { mBugFixed.treeObserver?.removeOnGlobalLayoutListener(it) }
        }
        // Paired with webView.onResume in onResume.
        mBinding.webView.onPause()
    }

    /**
     * A dead or missing observer is fetched again from the content child. Each resume wraps
     * layoutCallback in a new listener and stores it in layoutListener, so that onPause removes
     * that instance.
     */
    override fun onResume() {
        super.onResume()
        // 解决键盘遮挡
        if (mBugFixed.treeObserver == null || !mBugFixed.treeObserver!!.isAlive) {
            mBugFixed.treeObserver = mBugFixed.contentChild?.viewTreeObserver
        }
        if (mBugFixed.treeObserver != null) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener(mBugFixed.layoutCallback)
            layoutListener = listener
            mBugFixed.treeObserver?.addOnGlobalLayoutListener(listener)
        }
        mBinding.webView.onResume()
    }

    /**
     * Runs before onResume, so mBugFixed and mDelegate exist by the time onResume and the clients
     * use them. Here the host is lowercased before the app-eight.example check, and pages on other
     * hosts keep the WebView's default settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDelegate = WebViewDelegate(mBinding.webView)

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS"))

        mBugFixed = AndroidBug5497Workaround(requireActivity())

        val host = Uri.parse(mUrl).host?.lowercase()
        if (host != null && (host == "app-eight.example" || host.endsWith(".app-eight.example"))) {
            (mDelegate.webView ?: throw IllegalStateException("WebView is Null!!!")).get()
                .settings.javaScriptEnabled = true
            mBinding.webView.settings.apply {
                javaScriptEnabled = true
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
                // The cache directory under AppInfo.cacheRoot is created on demand, and mkdirs
                // creates any missing parents.
                val appCachePath = File(AppInfo.cacheRoot, "hai/cache")
                if (!appCachePath.exists()) {
                    appCachePath.mkdirs()
                }
                setAppCachePath(appCachePath.absolutePath)
                displayZoomControls = false
                builtInZoomControls = false
                domStorageEnabled = true
                // getBoolean defaults to true, so a missing key or true sets the custom agent.
                // Only the explicit false passed by the help-centre newInstance keeps the default
                // agent.
                if (arguments?.getBoolean("need_ua", true) != false) userAgentString = "IdealFic/Android"
                setSupportZoom(false)
                // With this mode, an https page never loads http subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            mBinding.webView.apply {
                // Removes any objects registered under these three names before the bridge is
                // added.
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
            }

            // 注入js桥
            val webJsBridge = WebJsBridge()
            // The page reaches WebJsBridge through the JsBridge object registered as
            // "AndroidProxy". The bridge is added only on this branch, so a starting page on
            // another host has no bridge.
            val webView = (mDelegate.webView ?: throw IllegalStateException("WebView is Null!!!")).get()
            val jsBridge = JsBridge(webView.context)
            jsBridge.listener = webJsBridge
            webView.addJavascriptInterface(jsBridge, "AndroidProxy")
        }

        //标题栏是否显示
        mBinding.header.isVisible = showTitleBar

        // Attached to the view lifecycle. Retry reloads the current page, and the helper is kept
        // in _stateHelper so the page callbacks can switch between content and error.
        val helper = DefaultStateHelper(mBinding.statusLayout)
        helper.attach(viewLifecycleOwner)
        val error = getString(R.string.something_went_wrong)
        helper.setErrorWithRetry(error) {
            mBinding.webView.reload()
        }
        this._stateHelper = helper

        // toolbar
        mBinding.toolbar.inflateMenu(R.menu.web_menu)
        mBinding.toolbar.setOnMenuItemClickListener { item ->
            onMenuItemClick(this, item)
        }
        // Routes the toolbar's navigation button through the back dispatcher, so it follows the
        // same WebView-history-then-finish rule as the system back.
        mBinding.toolbar.setNavigationOnClickListener { (activity as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed() }

        // 3p cookie
        CookieManager.getInstance().setAcceptCookie(true)
        // First-party cookies stay on, while third-party cookies are refused for this WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(mBinding.webView, false)
        // Each callback checks isBindingReleased first, because page events can arrive after the
        // view binding has been released.
        mBinding.webView.webViewClient = object : WebViewDelegate.Client() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (isBindingReleased()) return

                mBinding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isBindingReleased()) return
                // A new page start clears any error shown for the previous load.
                _stateHelper.showContent()
                mBinding.progressBar.visibility = View.VISIBLE
                mBinding.progressBar.progress = 0
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                // Also requires isAdded, because after detachment the fragment's views and state
                // helper are not to be touched.
                if (isAdded && !isBindingReleased()) {
                    mBinding.progressBar.visibility = View.GONE
                    _stateHelper.showError()
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Passes the request on to the String overload and returns true, so the WebView
                // itself never navigates. Every navigation goes through that overload's routing.
                val url = request.url.toString()
                shouldOverrideUrlLoading(view, url)
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (fromFeedBack) {
                    startLoginIfNeeded(sourcePage = "h5") {
                        ExternalWebActivity.launcher.start(requireContext(), url)
                    }
                } else {
                    val parse = Uri.parse(url)
                    if (parse.scheme != null && parse.scheme!!.startsWith("http") && isAllowedHost(parse.host)) {
                        loadUrl(url)
                    } else {
                        val context = requireContext()
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                addCategory(Intent.CATEGORY_DEFAULT)
                                data = Uri.parse(url)
                            }
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Returns true on every path, so the WebView never loads the URL on its own.
                return true
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (isBindingReleased()) return
                // A value of 100 is skipped because onPageFinished hides the bar instead of
                // showing it full.
                if (newProgress == 100) return
                mBinding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                activity?.let {
                    // Titles that match a web URL pattern are not shown. Other titles go to the
                    // toolbar and to the activity-scoped view model shared through
                    // activityViewModels.
                    if (!Patterns.WEB_URL.matcher(title).matches()) {
                        mBinding.toolbar.setTitle(title)
                        //同步标题
                        viewModel.title.value = title
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is kept until onActivityResult answers request 1001. Returning true
                // tells the WebView that this fragment now owns that callback.
                this@ExternalWebFragment.filePathCallback = filePathCallback
                var i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra("data", true)
                i.type = "*/*"
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
                i = Intent.createChooser(i, "")
                startActivityForResult(i, 1001)
                return true
            }
        }

        // The swipe gesture is turned off, so this listener does not fire from a pull.
        mBinding.refreshLayout.isEnabled = false
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.webView.reload()
        }
        // The first load runs only after both clients are set, so its start, progress and error
        // events go through them.
        loadUrl(mUrl)
    }

    /**
     * Menu items that carry an "action" string call the page function of that name with an empty
     * JSON object. Items without one only close the dialog.
     */
    private fun createMenuDialog() {
        val dialog = MenuDialog()
        dialog.onItemSelected = { bundle ->
            if (bundle.getString("action") != null) {
                mDelegate.callJs(bundle.getString("action"), JSONObject())
            }
            dialog.dismiss()
        }
        dialog.onActionSelected = { action: Action ->
            when (action) {
                Action.REFRESH -> {
                    mBinding.progressBar.progress = 0
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.webView.reload()
                }

                Action.BACK -> {
                    mBinding.webView.goBack()
                }

                Action.FORWARD -> {
                    mBinding.webView.goForward()
                }

                // Draws the WebView into its drawing cache and writes it as JPEG at quality 70 to
                // webview_snapshot.jpg in the cache directory. The report dialog gets the current
                // URL and that path, or a null path if writing failed, and the field is cleared
                // once the dialog has its arguments.
                Action.REPORT -> {
                    mBinding.webView.isDrawingCacheEnabled = true
                    val bitmap = mBinding.webView.drawingCache
                    try {
                        val path =
                            requireActivity().cacheDir.toString() + "/webview_snapshot.jpg"
                        FileOutputStream(path).use { os ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os)
                        }
                        bitmap.recycle()
                        snapshotPath = path
                    } catch (e: Exception) {
                        e.printStackTrace()
                        snapshotPath = null
                    } finally {
                        bitmap.recycle()
                        mBinding.webView.isDrawingCacheEnabled = false
                        mBinding.webView.destroyDrawingCache()
                    }
                    val reportDialog = WebReportDialog()
                    val args = Bundle()
                    args.putString("web_url", mBinding.webView.url)
                    args.putString("photo_file", snapshotPath)
                    reportDialog.arguments = args
                    WebReportDialog.show(reportDialog, childFragmentManager)
                    snapshotPath = null
                }

                else -> {}
            }
        }
        MenuDialog.showDialog(dialog, childFragmentManager)
    }

    /**
     * Its methods call requireContext, requireActivity or the view binding, so the fragment must
     * still be attached when the page calls them. requireContext and requireActivity throw
     * otherwise.
     */
    inner class WebJsBridge : Store() {

        /**
         * h5通知原生关闭页面
         */
        override fun reset() {
            requireActivity().finish()
        }

        /**
         * h5设置标题栏样式
         */
        override fun restoreState(metas: Bundle) {
            // Ignored when the binding is released or the title bar is hidden. The color string
            // goes to Color.parseColor, which throws IllegalArgumentException for an unknown
            // format.
            if (isBindingReleased()) return
            if (showTitleBar) {
                metas.getString("jssdk:titlebar:backgroudColor")?.let {
                    mBinding.toolbarImage.setBackgroundColor(Color.parseColor(it))
                }
                metas.getString("jssdk:titlebar:backgroud")?.let {
                    Glide.with(mBinding.toolbarImage).load(it)
                        .into(mBinding.toolbarImage)
                }

                // The value defaults to "true", and String.toBoolean accepts only "true" in any
                // letter case. "TRUE" gives the dark-on-light style, while "yes" or "false" gives
                // white text and white icons.
                val themeLight = metas.getString("jssdk:titlebar:themeLight", "true").toBoolean()
                if (themeLight) {
                    mBinding.toolbar.setTitleTextColor(Color.BLACK)
                    mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                    mBinding.toolbar.menu.findItem(R.id.web_action_refresh)
                        .setIcon(R.drawable.ic_webview_menu_refresh)
                    mBinding.toolbar.menu.findItem(R.id.web_action_more)
                        .setIcon(R.drawable.ic_webview_menu_more)

                } else {
                    mBinding.toolbar.setTitleTextColor(Color.WHITE)
                    mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
                    mBinding.toolbar.menu.findItem(R.id.web_action_refresh)
                        .setIcon(R.drawable.ic_webview_menu_refresh_white)
                    mBinding.toolbar.menu.findItem(R.id.web_action_more)
                        .setIcon(R.drawable.ic_webview_menu_more_white)
                }
            }
        }

        /**
         * h5显示提示
         */
        override fun setName(name: String?) {
            // A null name shows nothing.
            name?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * h5调用支付指令
         */
        override fun importJson(
            product: JSONObject,
            functionId: String,
        ) {
            // Missing keys become "" through getJsonString, and JSONObject.getString turns
            // non-string values into text, so a price of 9.99 arrives as "9.99".
            val skuId = getJsonString(product, "skuId")
            val channelCode = getJsonString(product, "channelCode")
            val paymentType = getJsonString(product, "paymentType")
            val type = getJsonString(product, "type")
            val price = getJsonString(product, "price")
            val currencyCode = getJsonString(product, "currency")
            val eventId = getJsonString(product, "eventId")
            val eventType = getJsonString(product, "eventType")
            val countryCode = getJsonString(product, "countryCode")

            // Records the callback even when skuId is "", under the "" key.
            if (functionId.isNotEmpty()) {
                functionIds[skuId] = functionId
            }

            // The direct path needs a sku and a channel, plus a payment type when the channel is
            // "payermax". For example, "payermax" with an empty paymentType falls to
            // PaymentDialogFragment. On both paths, type.toInt() throws NumberFormatException when
            // "type" is missing or not an integer.
            if (skuId.isNotEmpty() && channelCode.isNotEmpty() && (channelCode != "payermax" || paymentType.isNotEmpty())) {
                val fragment = DirectPaymentFragment()
                fragment.arguments = bundleOf(
                    "source" to null,
                    "sku_id" to skuId,
                    "payment_channel" to channelCode,
                    "payment_type" to paymentType,
                    "order_type" to type.toInt(),
                    "price" to price,
                    "currency_code" to currencyCode,
                    "source_page" to "h5",
                    "event_id" to eventId,
                    "event_type" to eventType,
                    "country_code" to countryCode
                )
                // Only the dialog path uses the "PaymentDialogFragment" tag that onActivityResult
                // looks up for request 2020.
                fragment.show(childFragmentManager, "DirectPaymentFragment")
            } else {
                PaymentDialogFragment.newInstance(
                    skuId,
                    paymentChannel = channelCode,
                    paymentType = paymentType,
                    orderType = type.toInt(),
                    price = price,
                    currencyCode = currencyCode,
                    sourcePage = "h5",
                    eventId = eventId,
                    eventType = eventType
                ).show(childFragmentManager, "PaymentDialogFragment")
            }
        }

        /**
         * h5调用分享
         */
        override fun storeMeta(title: String, version: String?, bundleId: String?, price: String?) {
            // Passes the four page values to the share dialog in the same order they arrive.
            val shareDialog = ShareDialogFragment.newInstance(
                title,
                version,
                bundleId,
                price
            )
            shareDialog.show(childFragmentManager, "ShareDialogFragment")
        }

        /**
         * js调用是否存在deeplink
         * @param uri deeplink
         * @return 是否存在
         */
        override fun hasKey(uri: String): Boolean {
            // Answers from UrlNavigator alone, with no state from this fragment.
            return UrlNavigator.isInAppLink(uri)
        }


        /**
         * js调用 deeplink
         * @param uri deeplink
         */
        override fun removeKey(uri: String) {
            // Navigates with "h5" as the source, using a new UrlNavigator for each call.
            UrlNavigator().navigate(
                requireContext(),
                uri,
                "h5",
            )
        }

        /**
         * Every bundle value is turned into text, and null values become "". Only "purchase"
         * events with a numeric amount and a three-character currency do anything. Revenue is sent
         * in millionths, so an amount of 2.5 becomes 2500000.
         */
        override fun putState(eventName: String, params: Bundle) {
            val map = LinkedHashMap<String, String>()
            params.keySet().forEach {
                map[it] = params.get(it)?.toString() ?: ""
            }
            if (eventName == "purchase") {
                if (map["amount"]?.toDoubleOrNull() != null && map["currency"] != null) {
                    if (map["currency"]?.length == 3) {
                        map["amount"]?.toDoubleOrNull()?.let { amount ->
                            Analytics.trackRevenue(
                                (1000000 * amount).toLong(),
                                map["currency"] ?: "USD",
                                sourceBookId
                            )
                            val purchaseValue = AnalyticsTracker.cachedParams?.get("purchase_value")
                            // The cached purchase_value must be a Float for this cast. The tracker
                            // is submitted only when it equals the amount as a Float, as 2.5 and
                            // 2.5f do.
                            if (purchaseValue != null && purchaseValue as Float == amount.toFloat()) {
                                AnalyticsTracker.submit(true, null)
                            }
                        }
                        // 通知刷新h5和支付结果
                        LocalBroadcastManager.getInstance(requireContext().applicationContext).sendBroadcast(
                            Intent("elritix.intent.action.ACTION_H5_REFRESH").putExtra(
                                "sender",
                                this@ExternalWebFragment.hashCode()
                            )
                        )
                        // Sent after the refresh broadcast, whose sender extra makes this
                        // fragment's own refreshReceiver skip the reload.
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(
                                Intent("elritix.intent.action.PAY_RESULT")
                            )
                    }
                }
            }
        }

        /**
         * 设置菜单
         */
        override fun insertAll(menus: List<Bundle>) {
            // Publishes the page's menu entries to the activity-scoped view model.
            viewModel.menuItems.value = menus
        }

        /**
         * 菜单
         */
        override fun release() {
            // Opens the same menu dialog as the toolbar's "more" item.
            createMenuDialog()
        }

        /**
         * Uses request code 100, so a successful login reloads this page in onActivityResult.
         */
        override fun flush() {
            LoginActivity.launcher.createIntent(requireContext())
                .putExtra("source_page", "h5")
                .apply { startActivityForResult(this, 100) }
        }

        override fun getCount(): Int {
            val userId = ServiceLocator.getStoreBalance()
            // Maps 0 to -1, so 0 gives -1 and 42 gives 42.
            return if (userId == 0) -1 else userId
        }

        override fun getName(): String {
            // A missing token is returned as "".
            return ServiceLocator.store.token ?: ""
        }

        override fun getTitle(): String {
            return AppInfo.getInstallId(requireContext())
        }

        /**
         * Returns "" when the key is missing, instead of letting the JSONException from getString
         * escape.
         */
        fun getJsonString(json: JSONObject, key: String): String {
            return try {
                json.getString(key)
            } catch (e: JSONException) {
                ""
            }
        }
    }
}

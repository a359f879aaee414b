/*
 * Binds a NotificationViewModel made for this fragment's type to a list driven by
 * NotificationController, and loads further pages as the list scrolls. A first page replaces the
 * controller's data and resets its load-more state. Each later page appends to the data and
 * decides from its size whether more pages remain. Rows are deleted either through the toolbar's
 * edit action or as single rows, and both paths use the same view model call. The editMode flag
 * and the controller's edit mode are always switched together.
 */
package app.framework.common.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.web.ExternalWebActivity
import app.framework.common.widgets.DefaultStateHelper
import app.model.MessageData
import app.resource.Resource
import app.ui.binding.MessageListBinding
import com.idealfic.app.R
import group.deny.app.util.TagTextParser
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceStatus
import util.showToast

/**
 * One kind of notification (the "type" argument: 1 system, 2 all, 3 comment, 4 follow, 5 writer)
 * in a list that loads page by page. The list of all kinds also shows a header with a row a kind,
 * each opening that kind's screen and marking it unread while it has unread messages.
 */
class NotificationFragment : BaseFragment<MessageListBinding>() {

    companion object {
        /** The listeners written in Java read the companion under this name. */
        @JvmField
        val companion: Companion = this

        /**
         * A page with fewer rows than this is taken as the last one.
         */
        const val PAGE_SIZE = 20

        /**
         * The toolbar menu's edit action: the first click starts picking rows, the next deletes
         * the rows picked (if any) and leaves edit mode.
         */
        @JvmStatic
        fun onMenuItemClick(fragment: NotificationFragment, item: android.view.MenuItem) {
            if (!fragment.editMode) {
                fragment.editMode = true
                fragment.controller.enterEditMode()
                return
            }
            // The picked ids are copied into an IntArray, so an empty pick sends no request.
            val ids = fragment.controller.selectedItems.toIntArray()
            if (ids.isNotEmpty()) fragment.viewModel.deleteNotifications(ids)
            // Runs in both cases, so confirming with nothing picked simply leaves edit mode.
            fragment.resetEditUi()
        }
    }

    /**
     * Keyed to this fragment through ViewModelProvider. The factory reads the type from
     * getMessageType on first access.
     */
    val viewModel: NotificationViewModel by lazy {
        ViewModelProvider(this, NotificationViewModel.Factory(getMessageType()))
            .get(NotificationViewModel::class.java)
    }

    /**
     * Built with the fragment, before any view exists. Tags clicked in message text open in
     * ExternalWebActivity.
     */
    val controller = NotificationController(object : TagTextParser.OnTagClickListener {
        override fun onTagClick(tag: String?) {
            // Null or empty tags open nothing.
            if (!tag.isNullOrEmpty()) ExternalWebActivity.start(requireContext(), tag)
        }
    })

    /**
     * Set in onViewCreated and read by onPageState and onMorePage, so neither may run before the
     * view exists.
     */
    lateinit var loadMoreListener: NotificationLoadMoreListener

    @JvmField
    var stateHelper: DefaultStateHelper? = null

    @JvmField
    var editMode = false

    /** Opens one kind's screen; its result tells which kind was read. */
    @JvmField
    var loginLauncher: ActivityResultLauncher<Intent>? = null

    /** True once a first page has arrived. */
    var hasLoaded = false

    /**
     * Missing arguments and a missing "type" key both fall back to 2, the list of all kinds with
     * its header.
     */
    fun getMessageType(): Int = arguments?.getInt("type", 2) ?: 2

    /**
     * Builds the intent for one kind's screen. Some header rows launch it through loginLauncher to
     * get a result back.
     */
    fun createTypeIntent(type: Int): Intent =
        Intent(requireContext(), NotificationActivity::class.java).putExtra("type", type)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageListBinding =
        MessageListBinding.bind(inflater.inflate(R.layout.notification_frag, container, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NotificationUnreadResultCallback(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(NotificationFragmentClickListener(this, 0))
        mBinding.toolbar.inflateMenu(R.menu.notification_menu)
        // a0_2's onMenuItemClick reads no kind: it always runs the companion's onMenuItemClick.
        mBinding.toolbar.setOnMenuItemClickListener(androidx.room.a0_2(this, 30))

        val header = mBinding.header
        // Only type 2 shows the header; other types hide it, yet the row listeners below are still
        // set.
        header.root.visibility = if (getMessageType() == 2) View.VISIBLE else View.GONE
        header.clSystem.setOnClickListener(NotificationActivityLaunchListener(this))
        header.clFollow.setOnClickListener(NotificationFragmentClickListener(this, 1))
        // Comment and writer rows launch for a result, so the returning screen can report which
        // kind was read.
        header.clComment.setOnClickListener { loginLauncher?.launch(createTypeIntent(3)) }
        header.clWriter.setOnClickListener { loginLauncher?.launch(createTypeIntent(5)) }

        stateHelper = DefaultStateHelper(mBinding.messagePageState).attach(viewLifecycleOwner).also {
            it.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.setError(getString(R.string.something_went_wrong), NotificationErrorRetryListener(this))
        }

        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.messageList.layoutManager = layoutManager
        mBinding.messageList.setController(controller)
        // Kept in a field because both page handlers switch its has-more and loading flags.
        loadMoreListener = NotificationLoadMoreListener(this, layoutManager)
        mBinding.messageList.addOnScrollListener(loadMoreListener)
        // A single-row delete wraps its id in a one-element array and reuses the bulk delete call.
        controller.setOnSingleItemDeleteListener { id -> viewModel.deleteNotifications(intArrayOf(id)) }
        // The refresh spinner is stopped in onPageState, on both error and success.
        mBinding.messageListRefresh.setOnRefreshListener { viewModel.refresh() }

        // Each subscription goes into disposables and is observed on the main thread, because
        // every handler touches views.
        disposables.addAll(
            viewModel.pageState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationSubscriber(this, 0)),
            viewModel.loadMoreState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { onMorePage(it) },
            viewModel.messageSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it.desc.isNotEmpty()) showToast(requireContext(), it.desc) },
            viewModel.deleteIdsSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationErrorSubscriber(this, 0))
        )
    }

    /** The first page, from a load or a refresh. */
    fun onPageState(resource: Resource<MessageData>) {
        // Any status other than loading or error is handled as a success.
        when (resource.status) {
            is ResourceStatus.LoadingStatus -> stateHelper?.showLoading()
            is ResourceStatus.Error -> {
                mBinding.messageListRefresh.isRefreshing = false
                stateHelper?.showError()
            }
            else -> {
                mBinding.messageListRefresh.isRefreshing = false
                // A success that carries no data is treated as a default MessageData.
                val data = resource.data ?: MessageData()
                hasLoaded = true
                showUnread(data)
                controller.resetLoadMoreState()
                controller.setData(data.list)
                // For example, 20 rows allow another load, while 7 rows stop further loads.
                loadMoreListener.setHasMoreData(data.list.size >= PAGE_SIZE)
                if (data.list.isEmpty()) stateHelper?.showEmpty() else stateHelper?.showContent()
            }
        }
    }

    /** A further page, asked for by the load-more listener. */
    private fun onMorePage(resource: Resource<MessageData>) {
        when (resource.status) {
            is ResourceStatus.LoadingStatus -> Unit
            is ResourceStatus.Error -> {
                // Clears the loading flag before the controller shows its failed row.
                loadMoreListener.setIsLoadMore(false)
                controller.showLoadMoreFailed()
            }
            else -> {
                // A success without data counts as an empty page, which ends paging because 0 is
                // below 20.
                val list = resource.data?.list.orEmpty()
                controller.addData(list)
                // For example, 12 rows stop further loads and show the end row, while 20 rows keep
                // paging on.
                if (list.size < PAGE_SIZE) {
                    loadMoreListener.setHasMoreData(false)
                    controller.showLoadMoreEnded()
                } else {
                    loadMoreListener.setHasMoreData(true)
                }
            }
        }
    }

    /** The messages with these ids were deleted. */
    fun onDeleted(ids: IntArray) {
        // The empty state appears only when deleteData returns 0; otherwise the list stays as it
        // is.
        if (controller.deleteData(ids) == 0) stateHelper?.showEmpty()
    }

    private fun showUnread(data: MessageData) {
        val header = mBinding.header
        // Only types 1, 3, 4 and 5 have badges, so type 2 and any other type are skipped.
        data.typeList.forEach {
            val badge = when (it.type) {
                1 -> header.tvSystemUnread
                3 -> header.tvCommentUnread
                4 -> header.tvFollowUnread
                5 -> header.tvWriterUnread
                else -> null
            }
            // A badge shows only while its kind's unread count is above zero.
            badge?.visibility = if (it.unreadNum > 0) View.VISIBLE else View.GONE
        }
    }

    /** Leaves edit mode: no row is selected and rows can be swiped again. */
    fun resetEditUi() {
        // Clearing the flag here means the next menu click enters edit mode again.
        editMode = false
        controller.exitEditMode()
    }
}

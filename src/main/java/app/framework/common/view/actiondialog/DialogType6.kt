/*
 * A DialogFragment action dialog that shows ActionDetail books in a horizontal, snapping list
 * built by DialogSixController, with clicks handled by ControllerItemClickListener. bindData must
 * run before the view is created because actionDetail feeds the view model factory, the controller
 * and the analytics calls. onViewCreated wires the list, tracks the show event, and subscribes to
 * the view model's addLibraryResult for a toast and libraryBookIds for in-library marks. Those
 * subscriptions live in disposables, which is cleared in onDestroyView. The ActionDialogView show
 * override does nothing, so display depends on the DialogFragment machinery.
 */
package app.framework.common.view.actiondialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.idealfic.app.R
import app.ui.binding.RecommendBookDialogBinding
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.ActionDetail
import viewmodel.DialogViewModel
import app.ui.widget.GravitySnapHelper

class DialogType6 : DialogFragment(), ActionDialogView {

    lateinit var binding: RecommendBookDialogBinding
    /**
     * Read by viewModel, by the click listener and in onViewCreated; touching it before bindData
     * throws.
     */
    lateinit var actionDetail: ActionDetail
    var confirmClickListener: View.OnClickListener? = null

    @JvmField
    var page: String = ""

    /**
     * Lazy, so the factory receives actionDetail at first access, which must come after bindData.
     * ViewModelProvider then keeps returning the same instance for this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            DialogViewModel.DialogViewModelFactory(actionDetail)
        ).get(
            DialogViewModel::class.java
        )
    }

    /**
     * Holds only the fragment's UI subscriptions. The add-to-library requests go into
     * viewModel.disposables instead.
     */
    val disposables = CompositeDisposable()

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    val controller by lazy {
        DialogSixController().apply {
            setOnEpoxyItemClickedListener(ControllerItemClickListener(this@DialogType6))
        }
    }

    val bookIds = ArrayList<Int>()

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        actionDetail.books.forEach {
            bookIds.add(it.bookId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and its dialog are non-cancelable, so Back and outside taps do not
        // close it; only btnClose or an item tap does.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            RecommendBookDialogBinding.bind(
                inflater.inflate(
                    R.layout.dialog_user_action_type6,
                    container,
                    false
                )
            )
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so here it is set to full width and wrapped height,
        // with a transparent background, centred.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreates had no bindData call and has no listeners: it closes.
        if (!::actionDetail.isInitialized) return dismiss()

        binding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = controller.adapter
        }
        // A new decoration is added each time the view is created.
        binding.rvRecommendBookList.addItemDecoration(SpacingItemDecoration())
        val snapHelper = GravitySnapHelper(Gravity.CENTER, true)
        snapHelper.attachToRecyclerView(binding.rvRecommendBookList)
        // Triggers the first model build. In-library marks arrive later through libraryBookIds.
        controller.setData(actionDetail)
        AnalyticsTracker.trackActionShow(
            actionDetail.id.toString(), "1", actionDetail.trackArg,
            actionDetail.trackExt,
            actionDetail.trackExtra
        )

        binding.btnClose.setOnClickListener {
            dismiss()
            // Dismisses first and then notifies, in the same order as
            // AbstractActionDialog.onConfirmClicked.
            confirmClickListener?.onClick(it)
        }
        // hide() exposes the subject only as an Observable. The toast appears only for true, and
        // ControllerItemClickListener only ever pushes true.
        disposables.add(
            viewModel.addLibraryResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { added ->
                    if (added) {
                        Toast.makeText(
                            requireContext(),
                            R.string.add_to_library_success,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                .subscribe()
        )
        // Each emission replaces the controller's id set and rebuilds the models, so the
        // in-library marks update.
        disposables.add(
            viewModel.libraryBookIds.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { controller.setBookIds(it) }
                .subscribe()
        )
    }

    override fun show() {

    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        confirmClickListener = listener
    }

    /**
     * The cancel listener is ignored; this dialog has no cancel path.
     */
    override fun setCancelListener(listener: View.OnClickListener) {
    }

    override fun setPage(page: String) {
        this.page = page
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Handles item clicks coming from DialogSixController on behalf of a DialogType6. Action 1 opens
 * the tapped book's detail page and closes the dialog. Action 12 starts an add-to-library request
 * and logs it. Every call then tracks an action click, whatever the action.
 */
package app.framework.common.view.actiondialog

import androidx.core.os.bundleOf
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.model.Book
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.schedulers.Schedulers

class ControllerItemClickListener(private val type: DialogType6) : EpoxyOnItemClickListener {

    override fun onClick(
        action: Int,
        data: Any?,
        id: String?,
        sensorData: ItemSensorData?
    ) {
        // These codes match the ones DialogSixController sends: 12 for the add-library button and
        // 1 for any other view in an item.
        when (action) {
            1 -> {
                if (data is Book) {
                    // type.actionDetail is lateinit, so DialogType6.bindData must have run before
                    // any click arrives.
                    type.actionDetail.apply {
                        Analytics.mFbLogger.logEvent(
                            "event_dialog_click", bundleOf(
                                "position" to this@ControllerItemClickListener.type.page,
                                "event_id" to this.id.toString()
                            )
                        )
                    }
                    BookDetailActivity.start(
                        type.requireContext(), data.bookId.toString(), "popup"
                    )
                    type.dismiss()
                }
            }
            12 -> {
                if (data is Book) {
                    val viewModel = type.viewModel
                    // The request runs on the IO scheduler. Only a success pushes true into
                    // addLibraryResult, which DialogType6 observes to show a toast, and the empty
                    // error handler drops failures. The disposable is held by the view model, not
                    // by the fragment.
                    val disposable = viewModel.repository.addToLibrary(data.bookId)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess { viewModel.addLibraryResult.onNext(true) }
                        .subscribe({}, {})
                    viewModel.disposables.add(disposable)
                    // Both analytics calls run as soon as the request starts, whether or not it
                    // later succeeds.
                    Analytics.logAddToLibrary(data.bookId.toString())
                    AnalyticsTracker.trackAddToLibrary(
                        data.bookId.toString(),
                        data.status.toString(), true, "0"
                    )
                }
            }
            else -> {}
        }
        // This runs for every action, including unknown codes and data that is not a Book.
        type.actionDetail.apply {
            AnalyticsTracker.trackActionClick(
                this.id.toString(),
                "1", this.trackArg, this.trackExt, this.trackExtra
            )
        }
    }
}

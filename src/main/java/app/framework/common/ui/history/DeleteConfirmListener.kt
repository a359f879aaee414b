/*
 * Deletes the read logs of the selected books after the dialog is confirmed, on the io scheduler,
 * then signals the view model's selection subject so the fragment leaves select mode.
 */
package app.framework.common.ui.history

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DeleteConfirmListener(
    private val fragment: HistoryFragment
) : HistoryDeleteDialog.DeleteListener {
    override fun onDelete(deleteAll: Boolean) {
        fragment.run{
            // With nothing selected, return@run leaves the run block, so no deletion is queued.
            if (mAdapter.selectedIds.isEmpty()) {
                return@run
            }
            // This copies the adapter's live set at click time, before the action runs on the io
            // thread.
            val bookIds = mAdapter.selectedIds.toList()
            mViewModel.run {
                disposables.add(
                    Completable
                        .fromAction { repository.deleteReadLogs(bookIds.toList(), deleteAll) }
                        .subscribeOn(Schedulers.io())
                        .doOnComplete { selectionSubject.onNext(true) }
                        .subscribe()
                )
            }
        }
    }
}

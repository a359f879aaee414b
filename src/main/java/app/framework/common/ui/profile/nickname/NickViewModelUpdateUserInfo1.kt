/*
 * Wraps a disk-usage fetch on the view model's repository as a function that starts it and returns
 * its Disposable.
 */
package app.framework.common.ui.profile.nickname

import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromSingle

import java.util.Objects

internal class NickViewModelUpdateUserInfo1(val viewModel: NickViewModel) :
    () -> Disposable {
    override fun invoke(): Disposable {
        val diskUsage = viewModel.repository.fetchDiskUsage()
        Objects.requireNonNull(diskUsage)
        // Drops the success value and turns errors into completion, and the caller owns the
        // returned Disposable because it is not added to viewModel.disposables.
        return CompletableFromSingle(diskUsage).onErrorComplete()
            .subscribe()
    }
}

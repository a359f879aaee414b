package app.framework.common.ui.profile.nickname

import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.e_2

import java.util.Objects

internal class NickViewModelUpdateUserInfo1(val viewModel: NickViewModel) :
    () -> Disposable {
    override fun invoke(): Disposable {
        val diskUsage = viewModel.repository.fetchDiskUsage()
        // Throws NullPointerException before subscribing if fetchDiskUsage returned null; the
        // caller owns the returned Disposable.
        Objects.requireNonNull(diskUsage)
        return e_2(diskUsage).i()
            .subscribe()
    }
}

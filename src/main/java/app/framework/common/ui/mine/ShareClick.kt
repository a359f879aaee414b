package app.framework.common.ui.mine

import androidx.room.z_2
import group.deny.app.analytics.Analytics
import app.resource.Resource
import resource.ResourceStatus

internal class ShareClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.mViewModel
        // resultSubject gets Loading before the request starts, so its subscribers see the pending
        // state first.
        viewModel.resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        val request = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            viewModel.stateSubject.fetchShareInfo(2, 0), z_2(viewModel, 26)
        )
        // Held by the view model's disposables, so it is released with the view model.
        viewModel.disposables.b(
            io.reactivex.internal.operators.single.c_2(request, ShareResultConsumer(viewModel, 1)).r()
        )

        // Tracked as soon as the request starts, whatever its result.
        Analytics.trackShare("mine")
    }
}

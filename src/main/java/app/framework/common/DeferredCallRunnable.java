/*
 * Acts as an Rx Action that calls complete on the owner's repository with the index captured at
 * construction. The owner is checked first, and a null owner throws when run.
 */
package app.framework.common;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class DeferredCallRunnable
implements Action {
    public final BaseFragmentViewModel owner;
    public final int index;

    public DeferredCallRunnable(BaseFragmentViewModel baseFragmentViewModel, int n) {
        this.owner = baseFragmentViewModel;
        this.index = n;
    }

    @Override
    public final void run() {
        BaseFragmentViewModel baseFragmentViewModel = this.owner;
        int n = this.index;
        Intrinsics.checkNotNullParameter(baseFragmentViewModel, "this$0");
        baseFragmentViewModel.repository.complete(n);
    }
}

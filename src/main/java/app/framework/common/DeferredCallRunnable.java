package app.framework.common;

import com.airbnb.epoxy.k0_2;

import functions.Action2;

/**
 * Deferred action. When run, it marks the entry at the captured index complete in the view model's
 * repository.
 */
public final class DeferredCallRunnable
implements Action2 {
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
        k0_2.n(baseFragmentViewModel, "this$0");
        baseFragmentViewModel.repository.complete(n);
    }
}

/*
 * Click handler for DirectPaymentFragment. It takes the fragment's payment view model, drops its
 * product-list subscription holder from the disposables, and restarts Google billing observation.
 * It then reports the click to the autotrack helper.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentCancelClickListener implements View.OnClickListener {
    public final DirectPaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        DirectPaymentFragment directPaymentFragment = this.fragment;
        DirectPaymentFragment.Companion companion = DirectPaymentFragment.Companion;
        Intrinsics.checkNotNullParameter(directPaymentFragment, "this$0");
        // The view model is fetched from the fragment on every click rather than held by the
        // listener.
        PaymentDialogViewModel viewModel = directPaymentFragment.getViewModel();
        // Only a non-null productsListDisposable is removed from disposables; Google billing
        // observation restarts in either case.
        AtomicReference atomicReference = viewModel.productsListDisposable;
        if (atomicReference != null) {
            viewModel.disposables.remove((Disposable) atomicReference);
        }
        viewModel.observeGoogleBilling();
        // Tracking runs last, after the view model work, on every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public PaymentCancelClickListener(DirectPaymentFragment directPaymentFragment) {
        this.fragment = directPaymentFragment;
    }
}

/*
 * Click listener for two PaymentFragment buttons, chosen by kind. Kind 0 drops the view model's
 * current channel subscription from its disposables and subscribes to Google Play again; any other
 * kind acts as a back press. Both branches report the click to the Sensors auto-track helper after
 * their action.
 */
package app.framework.common.ui.payment;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentClickListener implements View.OnClickListener {
  public final int kind;
  public final PaymentFragment fragment;

  public PaymentClickListener(PaymentFragment paymentFragment, int i) {
    this.kind = i;
    this.fragment = paymentFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    PaymentFragment paymentFragment = this.fragment;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        PaymentViewModel viewModel = paymentFragment.getViewModel();
        // Any earlier channel subscription is removed and disposed before subscribing again.
        AtomicReference subscription = viewModel.channelSubscription;
        if (subscription != null) {
          viewModel.disposables.remove((Disposable) subscription);
        }
        // A null channelSubscription skips the removal and goes straight to subscribing.
        viewModel.subscribeGooglePlay();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      default:
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        ComponentActivity activity = paymentFragment.getActivity();
        // getActivity can be null when the fragment is not attached; then only the click is
        // tracked.
        if (activity != null) {
          activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
  }
}

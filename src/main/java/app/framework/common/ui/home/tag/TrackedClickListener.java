/*
 * Click listeners whose every branch just reports the clicked view to the analytics tracker, so
 * the type passed in changes nothing the listener does. The three static instances are shared and
 * differ only in that number.
 */
package app.framework.common.ui.home.tag;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listeners that only report the click to analytics.
 */
public final class TrackedClickListener implements View.OnClickListener {
  public static final TrackedClickListener FILTER_INSTANCE = new TrackedClickListener(0);

  public static final TrackedClickListener LOGIN_INSTANCE = new TrackedClickListener(1);

  public static final TrackedClickListener SEARCH_INSTANCE = new TrackedClickListener(2);

  /**
   * Set once; values other than 0 and 1 go to the default branch, which sends the same event.
   */
  public final int type;

  public TrackedClickListener(int i) {
    this.type = i;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 1:
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      default:
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
    }
  }
}

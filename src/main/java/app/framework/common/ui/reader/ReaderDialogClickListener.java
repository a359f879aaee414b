/*
 * Closes the reader from a dialog button click; the action number only decides whether the click
 * is also reported, with the dialog and button index, to the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderDialogClickListener implements DialogInterface.OnClickListener {
   /** Case 0 also reports the click to the analytics tracker. */
   public final int action;
   public final ReaderFragment fragment;

   public ReaderDialogClickListener(ReaderFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.action) {
      case 0: {
         // The reader is closed before the click is tracked.
         fragment.closeReader();
         SensorsDataAutoTrackHelper.trackDialog(dialog, which);
         return;
      }
      default: {
         fragment.closeReader();
         return;
      }
      }
   }
}

/*
 * Reacts to five of the reader fragment's streams, with the action number choosing the case: VIP
 * status changes, a reading-task finish notice, bookmark list loads, chapter complaint results,
 * and a switch of the side panel to the bookmark tab. Each case casts the value to the type its
 * stream emits and updates the fragment, its view model or its views; the last case ignores the
 * value.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.reader.mark.BookmarkAdapter;
import app.framework.common.widgets.swipedismiss.Notifier;
import app.framework.common.widgets.swipedismiss.NotifierButtonClickListener;
import com.idealfic.app.R;
import app.ui.binding.ReaderBinding;
import util.DensityUtil;
import errors.ErrorMessages;
import io.reactivex.functions.Consumer;
import app.model.ComplaintChapter;
import app.model.FinishNotice;
import app.model.UserVipOwner;
import app.resource.Resource;
import resource.ResourceStatus;
import app.theme.WhiteTheme;
import util.ToastUtils;

import java.util.List;
import java.util.Objects;

public final class ReaderFragmentObserver implements Consumer {
   /** Selects which of the fragment's subscriptions this consumer handles. */
   public final int action;
   public final ReaderFragment fragment;

   public ReaderFragmentObserver(ReaderFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object o) {
      switch (this.action) {
      case 0: {
         UserVipOwner vipOwner = (UserVipOwner) o;
         // Acts only when the VIP flag differs from the view model's copy; the copy is updated
         // first, so a repeated value neither resets the fragment nor reloads the content.
         if (vipOwner.opening != fragment.getViewModel().vipOpening) {
            boolean opening = fragment.getViewModel().vipOpening = vipOwner.opening;
            fragment.setVipOpening(opening);
            fragment.getViewModel().reloadContent();
         }
         return;
      }
      case 1: {
         Resource resource = (Resource) o;
         if (resource.status instanceof ResourceStatus.SuccessStatus) {
            FinishNotice notice = (FinishNotice) resource.data;
            if (notice != null) {
               // The read timer is stopped on every non-null notice and restarted only when
               // finishTime is positive; a notice with 30 restarts it with 30000, while 0 leaves
               // it stopped.
               fragment.stopReadTimer();
               long finishTime = notice.finishTime;
               if (finishTime > 0L) {
                  fragment.startReadTimer(finishTime * 1000);
               }

               // The banner appears only for a finished notice with at least one finish id.
               if (!notice.finishIds.isEmpty() && notice.isFinish) {
                  Context context = fragment.requireContext();
                  Notifier notifier = new Notifier(context);
                  View view = fragment.getView();
                  View rootView;
                  if (view == null) {
                     rootView = null;
                  } else {
                     rootView = view.getRootView();
                  }

                  ViewGroup targetView;
                  if (rootView instanceof ViewGroup) {
                     targetView = (ViewGroup) rootView;
                  } else {
                     targetView = null;
                  }

                  // Throws NullPointerException when the fragment has no view or its root view is
                  // not a ViewGroup, so the banner needs an attached view.
                  Objects.requireNonNull(targetView);
                  notifier.mTargetView = targetView;
                  notifier.getNotifierView().setIcon(R.drawable.ic_mission_checked_sp);
                  String message = notice.message;
                  notifier.getNotifierView().setMessage(message);
                  notifier.getNotifierView().setAutoHide(4000L);
                  // The 8 dp margin is converted to pixels for the current screen density.
                  int margin = DensityUtil.dpToPx(8);
                  notifier.getNotifierView().setMargin(margin);
                  // The button click goes to a ReaderItemClickListener that holds the notice,
                  // wrapped together with the notifier.
                  ReaderItemClickListener listener = new ReaderItemClickListener(fragment, notice, 0);
                  notifier.getNotifierView().setOnButtonClickListener(new NotifierButtonClickListener(listener, notifier));
                  // Replace a notifier that is already shown in the root view.
                  View oldNotifier = notifier.mTargetView.findViewById(R.id.notifier_container);
                  if (oldNotifier != null) {
                     notifier.mTargetView.removeView(oldNotifier);
                  }
                  notifier.getNotifierView().setElevation(6.0F);
                  notifier.mTargetView.addView(notifier.getNotifierView(), 0);
               }
            }
         }
         return;
      }
      case 2: {
         Resource resource = (Resource) o;
         ResourceStatus status = resource.status;
         if (kotlin.jvm.internal.Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
            BookmarkAdapter adapter = fragment.mBookmarkAdapter;
            boolean nightMode = fragment.getSettings().getTheme().isNightMode();
            boolean whiteTheme = fragment.getSettings().getTheme() instanceof WhiteTheme;
            // Both adapter flags are refreshed from the current theme on each successful load,
            // before the new data is set.
            adapter.setDescHighlighted(nightMode);
            adapter.setLineSelected(whiteTheme);
            fragment.mBookmarkAdapter.setNewData((List) resource.data);
            fragment.mBookmarkStateHelper.showContent();
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
            fragment.mBookmarkStateHelper.reset();
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
            fragment.mBookmarkStateHelper.showEmpty();
         } else if (status instanceof ResourceStatus.Error) {
            // An error only shows a toast with the formatted code and description; the bookmark
            // state helper keeps its previous state.
            Context context = fragment.requireContext();
            ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
            String message = ErrorMessages.format(context, error.code, error.desc);
            ToastUtils.showToast(fragment.requireContext(), message);
         }
         return;
      }
      case 3: {
         Resource resource = (Resource) o;
         Context context = fragment.requireContext();
         ComplaintChapter complaint = (ComplaintChapter) resource.data;
         // When the resource has no data, null is passed as the toast text.
         ToastUtils.showToast(context, complaint != null ? complaint.desc : null);
         return;
      }
      // Hides the catalog state view (GONE) and shows the bookmark view (VISIBLE), then marks the
      // bookmark tab as selected and the contents tab as not selected.
      default: {
         ((ReaderBinding) fragment.binding).readerCatalogState.setVisibility(8);
         ((ReaderBinding) fragment.binding).bookMarkView.setVisibility(0);
         ((ReaderBinding) fragment.binding).tableContent.setSelected(false);
         ((ReaderBinding) fragment.binding).tableMark.setSelected(true);
         return;
      }
      }
   }
}

/*
 * Opens dialogs from the owning BookDetailFragment in response to stream emissions, with kind
 * picking the branch: 0 opens the unlock dialog on a click event, 1 drives a loading dialog and
 * then a share dialog from a share-info request, and 2 opens the infringement report dialog from a
 * list of report items. Each dialog is shown through the fragment's child fragment manager and
 * reads its arguments from a Bundle filled here from fragment fields such as bookId, bookInfo and
 * the price strings. Error results become toasts built by ErrorMessages.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.os.Bundle;

import app.framework.common.ui.share.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import errors.ErrorMessages;
import app.prediction.ViewFinder;
import group.deny.app.analytics.AnalyticsTracker;
import app.model.Book;
import app.model.Image;
import app.model.SameAuthorBooks;
import app.model.ShareInfo;
import app.resource.Resource;
import resource.ResourceStatus;
import util.ToastUtils;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class BookDetailDialogConsumer implements io.reactivex.functions.Consumer {
    /**
     * Chooses the branch in accept: 0, 1 or 2.
     */
    public final int kind;
    public final BookDetailFragment fragment;

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                BookDetailFragment this$0 = this.fragment;
                kotlin.Unit it2 = (kotlin.Unit) item;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // bookId must be a decimal integer string; any other text makes Integer.parseInt
                // throw NumberFormatException before any dialog is built.
                int parseInt = Integer.parseInt(this$0.bookId);
                Book book = this$0.bookInfo;
                Image image;
                // Cover and title stay null until the book has loaded into bookInfo; the Bundle
                // then just holds null values under those keys.
                String str2 = book != null && (image = book.cover) != null ? image.vert : null;
                Book book2 = this$0.bookInfo;
                String str3 = book2 != null ? book2.bookName : null;
                // Discount and prices are passed exactly as the fragment stores them, with no
                // formatting.
                String access$getDiscount$p = this$0.discount;
                String access$getRealPrice$p = this$0.realPrice;
                String access$getOriginalPrice$p = this$0.originalPrice;
                UnlockBookDialog unlockBookDialog = new UnlockBookDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", parseInt);
                bundle.putString("book_cover", str2);
                bundle.putString("book_title", str3);
                bundle.putString("book_discount", access$getDiscount$p);
                bundle.putString("book_real_price", access$getRealPrice$p);
                bundle.putString("book_original_price", access$getOriginalPrice$p);
                // The signed-in reader's coins, vouchers and gems (0 when signed out).
                app.model.User user = app.di.ServiceLocator.getUserInfo();
                bundle.putInt("user_coin", user == null ? 0 : user.coin);
                bundle.putInt("user_premium", user == null ? 0 : user.premium);
                bundle.putInt("book_dedicated_premium", user == null ? 0 : user.dedicatedPremium);
                unlockBookDialog.setArguments(bundle);
                // The recharge handler is built from the dialog itself, so it acts on this dialog
                // instance.
                unlockBookDialog.setOnRecharge(new BookDetailFragmentEnsureListenerUnlockView1113(unlockBookDialog));
                // On unlock, a DispatchingClickListener of kind 1 handles the dialog's own
                // unlockButton as if it were clicked, then returns Unit as the Kotlin function
                // type requires.
                unlockBookDialog.setOnUnlock(() -> { new DispatchingClickListener(unlockBookDialog, 1).onClick(unlockBookDialog.getMBinding().unlockButton); return kotlin.Unit.INSTANCE; });
                // onUnlockSuccess is built from the fragment, so a successful unlock reports back
                // to the detail screen.
                unlockBookDialog.onUnlockSuccess = new BookDetailFragmentEnsureListenerUnlockView1112(this$0);
                // Callbacks are set before show; the tag "UnlockBookDialog" names the dialog in
                // the child fragment manager.
                unlockBookDialog.show(this$0.getChildFragmentManager(), "UnlockBookDialog");
                break;
            case 1:
                BookDetailFragment this$02 = this.fragment;
                Resource loadMask = (Resource) item;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(loadMask, "it");
                ResourceStatus status = loadMask.status;
                // Loading shows the shared loading dialog, and both success and error dismiss it,
                // so each request must end in one of those two statuses to close it.
                if (status instanceof ResourceStatus.LoadingStatus) {
                    this$02.getLoadingDialog().show();
                    return;
                }
                if (status instanceof ResourceStatus.SuccessStatus) {
                    this$02.getLoadingDialog().dismiss();
                    ShareInfo shareInfo = (ShareInfo) loadMask.data;
                    // Success with no payload only dismisses the loader.
                    if (shareInfo != null) {
                        String str4 = shareInfo.title;
                        String str5 = shareInfo.content;
                        String str6 = shareInfo.img;
                        String str7 = shareInfo.link;
                        // A null title makes checkNotNullParameter throw before the share dialog
                        // is created.
                        Intrinsics.checkNotNullParameter(str4, "title");
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        // The share dialog reads these four keys; the content is stored under
                        // "des".
                        Bundle bundleOf = androidx.core.os.BundleKt.bundleOf(new Pair("title", str4), new Pair("des", str5), new Pair("img_url", str6), new Pair("link", str7));
                        shareDialogFragment.setArguments(bundleOf);
                        shareDialogFragment.show(this$02.getChildFragmentManager(), "ShareDialogFragment");
                        com.facebook.appevents.k_2.f();
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        return;
                    }
                    return;
                }
                if (status instanceof ResourceStatus.Error) {
                    this$02.getLoadingDialog().dismiss();
                    Context requireContext = this$02.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.show(this$02.getContext(), ErrorMessages.getErrorMessage(requireContext,((ResourceStatus.Error) status).code, ((ResourceStatus.Error) status).message));
                    return;
                }
                return;
            case 2:
                BookDetailFragment this$03 = this.fragment;
                Resource it4 = (Resource) item;
                BookDetailFragment.Companion companion3 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                ResourceStatus status2 = it4.status;
                // data is read before the status check; on success it holds the list of report
                // items.
                List items = (List) it4.data;
                if (status2 instanceof ResourceStatus.SuccessStatus) {
                    // A null or empty list opens nothing.
                    if (items != null && (!items.isEmpty())) {
                        BookInfringementReportDialog bookInfringementReportDialog = new BookInfringementReportDialog();
                        Bundle bundle2 = new Bundle();
                        // The dialog is opened with is_report_chapter set to false; its items are
                        // then set directly on the instance rather than through the Bundle.
                        bundle2.putBoolean("is_report_chapter", false);
                        bookInfringementReportDialog.setArguments(bundle2);
                        bookInfringementReportDialog.reportItems = items;
                        // The submit and selection callbacks both receive the fragment, and the
                        // selection callback also receives the dialog, so they can act on the
                        // screen and close or update this dialog.
                        bookInfringementReportDialog.onReportSubmitted = new BookDetailFragmentShowReportDialog21(this$03);
                        bookInfringementReportDialog.onSelected = new BookDetailFragmentShowReportDialog22(this$03,bookInfringementReportDialog);
                        // The fragment keeps this dialog in reportDialog, replacing any earlier
                        // reference; the null tag means it cannot be found by tag later.
                        this$03.reportDialog = bookInfringementReportDialog;
                        bookInfringementReportDialog.show(this$03.getChildFragmentManager(), null);
                        return;
                    }
                    return;
                } else if (status2 instanceof ResourceStatus.Error) {
                    Context requireContext2 = this$03.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ToastUtils.show(this$03.getContext(), ErrorMessages.getErrorMessage(requireContext2,((ResourceStatus.Error) status2).code, ((ResourceStatus.Error) status2).message));
                    return;
                } else {
                    return;
                }
            default:
                BookDetailFragment this$04 = this.fragment;
                SameAuthorBooks same = (SameAuthorBooks) item;
                BookDetailFragment.Companion companion4 = BookDetailFragment.Companion;
                Objects.requireNonNull(this$04);
                Objects.requireNonNull(same);
                throw null;
        }
    }

    /**
     * kind picks one of the branches in accept.
     */
    public BookDetailDialogConsumer(BookDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

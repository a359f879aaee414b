/*
 * Routes a click to one of three unrelated screens, and the kind code decides how the untyped
 * target and argument are cast. Kind 0 passes the URL of a report dialog's infringement entry to
 * the dialog's selection callback. Kind 1 passes a genre item's name and its book id, as text, to
 * the item's click callback. Any other kind hands a search keyword to a background job built on
 * the search view model. The constructor takes target, argument and kind in that order, and the
 * casts throw ClassCastException when the pairing does not match the kind.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import app.framework.common.ui.genre.more.BookGenreListItem;
import app.framework.common.ui.reader.end.DeferredActionRunnable;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;

import app.model.TortBookInfo;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.reactivex.schedulers.Schedulers;

public final class ClickActionListener implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ClickActionListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookInfringementReportDialog bookInfringementReportDialog = (BookInfringementReportDialog) this.target;
                TortBookInfo tortBookInfo = (TortBookInfo) this.argument;
                int i = BookInfringementReportDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(bookInfringementReportDialog, "this$0");
                Intrinsics.checkNotNullParameter(tortBookInfo, "$tort");
                Function1 itemClickCallback = bookInfringementReportDialog.onSelected;
                // The callback is optional; when it is unset the click is still tracked but
                // nothing else happens.
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(tortBookInfo.url);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                BookGenreListItem bookGenreListItem = (BookGenreListItem) this.target;
                String str = (String) this.argument;
                int i2 = BookGenreListItem.defaultIndex;
                Intrinsics.checkNotNullParameter(bookGenreListItem, "this$0");
                Intrinsics.checkNotNullParameter(str, "$name");
                Function2 function2 = bookGenreListItem.flItemClick;
                if (function2 != null) {
                    // String.valueOf turns the book id into text, so an id of 42 reaches the
                    // callback as "42".
                    function2.invoke(str, String.valueOf(bookGenreListItem.getBook().id));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
                String str2 = (String) this.argument;
                SearchHintFragment.Companion companion = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$keyword");
                SearchHintViewModel searchViewModel = searchHintFragment.getSearchViewModel();
                Objects.requireNonNull(searchViewModel);
                // The keyword job runs inside a Completable on the io scheduler, so the click
                // handler returns at once without waiting for it, and the result is not observed.
                io.reactivex.Completable.fromAction(new DeferredActionRunnable(searchViewModel, str2, 1)).subscribeOn(Schedulers.io()).subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

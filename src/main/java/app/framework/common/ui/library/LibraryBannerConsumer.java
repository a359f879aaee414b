/*
 * Runs as the RxJava consumer for LibraryFragment events, and the type chosen at construction
 * picks the branch. Type 0 shows a short toast when a Unit arrives. Type 1 takes a banner
 * operation list and records it as pendingHeaderData. Only the first time it can, it installs
 * headerBannerView as the adapter header, fills its BannerView, schedules the long-click guide and
 * reports banner exposure to analytics. Any other type passes an Integer to
 * LibraryFragment.updateSelectionState.
 */
package app.framework.common.ui.library;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

import app.model.ActOperation;
import app.model.ActOperationList;
import app.prediction.ViewFinder;
import app.ui.binding.ShelfFolderBinding;

import group.deny.app.analytics.Analytics;

import elritix.io.component.widget.BannerView;

public final class LibraryBannerConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final LibraryFragment fragment;

    public LibraryBannerConsumer(LibraryFragment libraryFragment, int type) {
        this.type = type;
        this.fragment = libraryFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                LibraryFragment libraryFragment = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) obj;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                util.ToastUtils.showToast(libraryFragment.requireContext(), "rv");
                return;
            }
            case 1: {
                LibraryFragment libraryFragment = this.fragment;
                ActOperationList actOperationList = (ActOperationList) obj;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(actOperationList, "it");
                // This is stored even when the header is not added below, and LibraryDataConsumer
                // treats any non-null value as a shown header when it computes adapter positions.
                libraryFragment.pendingHeaderData = actOperationList;
                // The header-count check stops a repeat emission from adding a second banner
                // header. Select mode, a zero total and an empty or null list all leave the
                // adapter untouched.
                if (!libraryFragment.isSelectMode && libraryFragment.getSelectAdapter().getHeaderLayoutCount() == 0 && actOperationList.total > 0) {
                    Collection operations = actOperationList.list;
                    if (operations != null && !operations.isEmpty()) {
                        // The shared item decoration is told about the header before the header
                        // view is added.
                        libraryFragment.getItemDecoration().hasHeader = true;
                        BaseQuickAdapter adapter = libraryFragment.getSelectAdapter();
                        CardView cardView = libraryFragment.headerBannerView;
                        // headerBannerView must be set before a banner emission arrives; otherwise
                        // the Intrinsics call throws, and the throw null after it is never
                        // reached.
                        if (cardView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("headerBannerView");
                            throw null;
                        }
                        adapter.addHeaderView(cardView);
                        View headerView = libraryFragment.headerBannerView;
                        if (headerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("headerBannerView");
                            throw null;
                        }
                        BannerView bannerView = (BannerView) headerView.findViewById(R.id.library_recommend_banner);
                        BannerView.ImageOptions imageConfig = bannerView.imageOptions;
                        // The same placeholder drawable is shown while an image loads and when it
                        // fails.
                        imageConfig.placeholderRes = R.drawable.banner_placeholder;
                        imageConfig.errorRes = R.drawable.banner_placeholder;
                        Iterable operationItems = actOperationList.list;
                        ArrayList bannerItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(operationItems, 10));
                        for (ActOperation operation : (Iterable<ActOperation>) operationItems) {
                            // Each operation becomes one BannerItem, an inner class of the
                            // fragment, in list order.
                            bannerItems.add(libraryFragment.new BannerItem(operation));
                        }
                        bannerView.setData(bannerItems);
                        // The decision uses total, not the list size: total 1 sets visibility 8
                        // (View.GONE) and total 2 or more sets 0 (View.VISIBLE).
                        if (actOperationList.total < 2) {
                            bannerView.indicator.setVisibility(8);
                        } else {
                            bannerView.indicator.setVisibility(0);
                        }
                        androidx.viewbinding.ViewBinding viewBinding = libraryFragment.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        RecyclerView shelfList = ((ShelfFolderBinding) viewBinding).shelfList;
                        Intrinsics.checkNotNullExpressionValue(shelfList, "mBinding.shelfList");
                        // The guide runnables are posted only when the last shelf item is not
                        // partially visible. RefreshRunnable type 0 waits 400 ms and then shows
                        // the long-click guide if the fragment is still attached.
                        if (!libraryFragment.isLastItemPartiallyVisible(shelfList)) {
                            androidx.viewbinding.ViewBinding viewBinding2 = libraryFragment.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((ShelfFolderBinding) viewBinding2).shelfList.postDelayed(new LibraryRunnable(libraryFragment, 0), 200L);
                            if (libraryFragment.isGuidePending) {
                                androidx.viewbinding.ViewBinding viewBinding3 = libraryFragment.binding;
                                Intrinsics.checkNotNull(viewBinding3);
                                ((ShelfFolderBinding) viewBinding3).shelfList.postDelayed(new RefreshRunnable(libraryFragment, 0), 400L);
                            }
                        }
                        // One event_banner_show event is logged per operation, with the fixed
                        // position "18" and the operation's actId as event_id.
                        Iterator<ActOperation> iterator = actOperationList.list.iterator();
                        while (iterator.hasNext()) {
                            String eventId = String.valueOf(iterator.next().actId);
                            Intrinsics.checkNotNullParameter(eventId, "eventId");
                            AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                            // The Facebook logger must be initialised before banners arrive, or
                            // this throws UninitializedPropertyAccessException.
                            if (appEventsLogger == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                                throw null;
                            }
                            appEventsLogger.logEvent("event_banner_show", androidx.core.os.BundleKt.bundleOf(new Pair<>("position", "18"), new Pair<>("event_id", eventId)));
                        }
                        // The first slide is reported straight away with index "0". Index 0 is
                        // always present here because the list was checked to be non-empty.
                        libraryFragment.getSensorReportViewModel().updateBannerExposure("2", String.valueOf(actOperationList.list.get(0).actId), "0", true, actOperationList.list.get(0).eventId, String.valueOf(actOperationList.list.get(0).groupId));
                        // The listener captures this emission's list, so each new indicator
                        // position reads that slide's actId, eventId and groupId and passes the
                        // index as a string.
                        bannerView.setOnIndicatorPositionChangedListener(index -> libraryFragment.getSensorReportViewModel().updateBannerExposure("2", String.valueOf(actOperationList.list.get(index).actId), String.valueOf(index), true, actOperationList.list.get(index).eventId, String.valueOf(actOperationList.list.get(index).groupId)));
                    }
                }
                return;
            }
            default:
                // The emitted value must be an Integer, because it is cast directly.
                LibraryFragment.updateSelectionState(this.fragment, (Integer) obj);
                return;
        }
    }
}

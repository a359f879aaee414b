/*
 * Handles LibraryFragment events, with the branch chosen by type. Type 0 gets recommended books
 * and logs one in_library_recommend_show event per book. It then rebuilds the adapter list with
 * the recommendations first, followed by existing entries whose tId is not among them, and shows
 * the long-click guide 200 ms later. Type 1 replaces the fragment's folder-name set with the
 * emitted set. Any other type takes a Pair of folder name and sort order, updates the matching
 * folder entry and refreshes only that row.
 */
package app.framework.common.ui.library;


import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ExtendBookShelf;
import app.prediction.ViewFinder;
import app.ui.binding.ShelfFolderBinding;

import group.deny.app.analytics.AnalyticsTracker;

public final class LibraryDataConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final LibraryFragment fragment;

    public LibraryDataConsumer(LibraryFragment libraryFragment, int type) {
        this.type = type;
        this.fragment = libraryFragment;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        LibraryFragment libraryFragment = this.fragment;
        switch (this.type) {
            case 0:
                List allList = (List) obj;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(allList, "list");
                // Each event carries the book's tId as book_id and its sortIndex as group_id. When
                // sensorsDataApi is null the event is skipped without error.
                for (ExtendBookShelf shelfBook : (List<ExtendBookShelf>) allList) {
                    String bookId = shelfBook.bookShelf.tId;
                    String groupId = String.valueOf(shelfBook.sortIndex);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    Intrinsics.checkNotNullParameter(groupId, "groupId");
                    JSONObject properties = new JSONObject();
                    properties.put("book_id", bookId);
                    properties.put("group_id", groupId);
                    SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
                    if (sensorsDataAPI != null) {
                        sensorsDataAPI.track("in_library_recommend_show", properties);
                    }
                }
                androidx.viewbinding.ViewBinding viewBinding = libraryFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ShelfFolderBinding) viewBinding).shelfList.setItemAnimator(null);
                ArrayList mergedList = new ArrayList();
                mergedList.addAll(allList);
                Collection currentData = libraryFragment.getSelectAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(currentData, "mAdapter.data");
                // Each current adapter entry is searched for linearly in the incoming list by tId,
                // and matches are removed from the old data. For example, adapter [A, B] and
                // incoming [B, C] give merged [B, C, A].
                if (!currentData.isEmpty()) {
                    List<ExtendBookShelf> data = libraryFragment.getSelectAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                    Iterable selectedBooks = libraryFragment.getSelectAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(selectedBooks, "mAdapter.data");
                    ArrayList removeBooks = new ArrayList();
                    for (Object element : selectedBooks) {
                        ExtendBookShelf book = (ExtendBookShelf) element;
                        Object match;
                        Iterator iterator = allList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            } else {
                                match = iterator.next();
                                if (Intrinsics.areEqual(((ExtendBookShelf) match).bookShelf.tId, book.bookShelf.tId)) {
                                    break;
                                }
                            }
                        }
                        if (match != null) {
                            removeBooks.add(element);
                        }
                    }
                    // removeAll changes the adapter's own backing list, which may be the same
                    // object getData returned for the emptiness check, before updateShelfData
                    // receives the merged copy.
                    data.removeAll(removeBooks);
                    mergedList.addAll(data);
                }
                libraryFragment.updateShelfData(mergedList);
                androidx.viewbinding.ViewBinding viewBinding2 = libraryFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((ShelfFolderBinding) viewBinding2).shelfList.postDelayed(libraryFragment::showLongClickGuide, 200L);
                return;
            case 1:
                Set names = (Set) obj;
                int position2 = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Clearing before addAll makes the set hold exactly the latest names, with
                // duplicates collapsed by the Set.
                libraryFragment.getFolderNames().clear();
                Set folderNames = libraryFragment.getFolderNames();
                Intrinsics.checkNotNullExpressionValue(names, "it");
                folderNames.addAll(names);
                return;
            default:
                Pair pair = (Pair) obj;
                int position3 = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Only the first adapter entry whose folderName equals the pair's first value is
                // updated. If none matches, nothing changes and no row is refreshed.
                Object found = null;
                Iterable libraryData = libraryFragment.getSelectAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(libraryData, "mAdapter.data");
                for (Object next : libraryData) {
                    if (Intrinsics.areEqual(((ExtendBookShelf) next).bookShelf.folderName, pair.getFirst())) {
                        found = next;
                        break;
                    }
                }
                ExtendBookShelf folder = (ExtendBookShelf) found;
                if (folder != null) {
                    // The pair's second value must be a Number, and its int value becomes the
                    // folder's sortOrder.
                    folder.sortOrder = ((Number) pair.getSecond()).intValue();
                    List<ExtendBookShelf> adapterData = libraryFragment.getSelectAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(adapterData, "mAdapter.data");
                    // Reference equality finds the position of this exact object, not just an
                    // equal one.
                    int index = kotlin.collections.CollectionsKt.indexOfFirst(adapterData, item -> item == folder);
                    // The banner header, when shown, shifts adapter positions by one.
                    if (libraryFragment.isSelectMode || libraryFragment.pendingHeaderData == null) {
                        // Payload 1 asks the adapter for a partial rebind of that row. For
                        // example, a folder at data index 3 is notified at position 3 without a
                        // header and at position 4 with one.
                        libraryFragment.getSelectAdapter().notifyItemChanged(index, 1);
                        return;
                    } else {
                        libraryFragment.getSelectAdapter().notifyItemChanged(index + 1, 1);
                        return;
                    }
                }
                return;
        }
    }
}

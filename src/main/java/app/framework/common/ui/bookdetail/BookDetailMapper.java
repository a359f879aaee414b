/*
 * Bundles many small stateless callbacks into one class. It implements RxJava Function and
 * Predicate, an Epoxy span size callback, extractor and bundle factories, a Tasks failure listener
 * and a SQLite cursor function. Each public constant fixes a kind, and every interface method
 * switches on that kind, so a constant only has meaning through the method whose switch handles
 * its kind. Most apply branches wrap a value, a page, a list or a failure in a Resource for view
 * models; others project ids from lists or read a number from a cursor. The constants hold no
 * state beyond the kind, so any number of streams can share them.
 */
package app.framework.common.ui.bookdetail;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.rewards.MissionPage;

import app.binding.text.TextViewAfterTextChangeEvent;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.h.ad;

import app.di.ServiceLocator;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.model.AppVersion;
import app.model.Book;
import app.model.Bookmark;
import app.model.Chapter;
import app.model.Message;
import app.model.Pagination;
import app.model.SubRecommend;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.resource.Resource;
import resource.ResourceStatus;

import com.google.android.datatransport.Encoding;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

/* Shared stateless callbacks; each instance dispatches on its kind. */
public final class BookDetailMapper implements Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, Predicate, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2, OnFailureListener, SQLiteEventStore.SqlFunction {
    /**
     * The constant names are labels only; behaviour comes from the kind passed here and the switch
     * arms that match it.
     */
    public static final BookDetailMapper EMPTY_PAGE_ON_ERROR = new BookDetailMapper(0);
    public static final BookDetailMapper LIST_AS_IS = new BookDetailMapper(1);
    public static final BookDetailMapper CHAPTER_IDS = new BookDetailMapper(2);
    public static final BookDetailMapper ERROR_RESOURCE_3 = new BookDetailMapper(3);
    public static final BookDetailMapper ERROR_RESOURCE_4 = new BookDetailMapper(4);
    public static final BookDetailMapper PAGE_RESOURCE = new BookDetailMapper(5);
    public static final BookDetailMapper LONG_TEXT_FILTER = new BookDetailMapper(6);
    public static final BookDetailMapper NON_EMPTY_LIST_RESOURCE = new BookDetailMapper(7);
    public static final BookDetailMapper SUB_RECOMMEND_RESOURCE = new BookDetailMapper(8);
    public static final BookDetailMapper ERROR_RESOURCE_9 = new BookDetailMapper(9);
    public static final BookDetailMapper FACEBOOK_RESULT_RESOURCE = new BookDetailMapper(10);
    public static final BookDetailMapper APP_VERSION_RESOURCE = new BookDetailMapper(11);
    public static final BookDetailMapper LIST_RESOURCE = new BookDetailMapper(12);
    public static final BookDetailMapper ERROR_RESOURCE_13 = new BookDetailMapper(13);
    public static final BookDetailMapper BOOKMARK_POSITIONS = new BookDetailMapper(14);
    public static final BookDetailMapper BALANCE_FILTER = new BookDetailMapper(15);
    public static final BookDetailMapper MESSAGE_RESOURCE = new BookDetailMapper(16);
    public static final BookDetailMapper TEXT_LENGTH_FILTER = new BookDetailMapper(17);
    public static final BookDetailMapper MISSION_PAGE_RESOURCE = new BookDetailMapper(18);
    public static final BookDetailMapper PAGE_STATE_RESOURCE = new BookDetailMapper(19);
    public static final BookDetailMapper ERROR_RESOURCE_20 = new BookDetailMapper(20);
    public static final BookDetailMapper ERROR_RESOURCE_21 = new BookDetailMapper(21);
    public static final BookDetailMapper BOOK_IDS = new BookDetailMapper(22);
    public static final BookDetailMapper EXTRACTORS_FACTORY = new BookDetailMapper(23);
    public static final BookDetailMapper DEFAULT_EXTRACTORS_FACTORY = new BookDetailMapper(24);
    public static final BookDetailMapper BUNDLE_CREATOR = new BookDetailMapper(25);
    public static final BookDetailMapper DEFAULT_BUNDLE_CREATOR = new BookDetailMapper(26);
    public static final BookDetailMapper SPAN_SIZE_OVERRIDE = new BookDetailMapper(27);
    public static final BookDetailMapper COUNT_OR_ZERO = new BookDetailMapper(28);
    public static final BookDetailMapper NULLABLE_LONG = new BookDetailMapper(29);
    /**
     * Set once in the constructor and final, which keeps each shared constant stateless.
     */
    public final int kind;

    public BookDetailMapper(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Whatever the failure, the result is an empty page built from no items, 0, -1 and
                // an empty string, so downstream code gets a value rather than the error.
                return new Pagination(EmptyList.INSTANCE, 0, -1, "");
            case 1:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Returns the same list object unchanged; only the null check is applied.
                return it2;
            case 2:
                List it3 = (List) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Chapter ids keep the list's order, and an empty list gives an empty list.
                ArrayList arrayList = new ArrayList();
                for (Chapter chapter : (List<Chapter>) it3) {
                    arrayList.add(Integer.valueOf(chapter.id));
                }
                return arrayList;
            case 3:
                Throwable it4 = (Throwable) obj;
                // Kinds 3, 4, 9, 13, 20 and 21 share this body: an error code and a description
                // are derived from the throwable and wrapped as a ResourceStatus.Error.
                int code4 = androidx.appcompat.widget.i_2.c(it4, "it", it4);
                String desc4 = androidx.appcompat.widget.j_2.e(it4, "desc");
                return new Resource(new ResourceStatus.Error(code4, desc4));
            case 4:
                Throwable it5 = (Throwable) obj;
                int code5 = androidx.appcompat.widget.i_2.c(it5, "it", it5);
                String desc5 = androidx.appcompat.widget.j_2.e(it5, "desc");
                return new Resource(new ResourceStatus.Error(code5, desc5));
            case 5:
                Pagination it6 = (Pagination) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                Integer num = it6.next;
                // A negative next marks the last page. Next -1 gives Complete, while next 2 or a
                // null next passes the page through.
                if (num != null && num.intValue() < 0) {
                    return new Resource(ResourceStatus.Complete.INSTANCE);
                }
                return new Resource(it6);
            // Java checks every case label before default, wherever default sits, so only kinds
            // with no label in this switch, such as 6 or 29, reach this cursor branch. A cursor
            // with a row gives its first column as a Long, and an empty cursor gives null.
            default:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            case 7:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // An empty list is reported as Complete, never as an empty success.
                if (list.isEmpty()) {
                    return new Resource(ResourceStatus.Complete.INSTANCE);
                }
                return new Resource(list);
            case 8:
                SubRecommend it7 = (SubRecommend) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                return new Resource(it7);
            case 9:
                Throwable it8 = (Throwable) obj;
                int code8 = androidx.appcompat.widget.i_2.c(it8, "it", it8);
                String desc8 = androidx.appcompat.widget.j_2.e(it8, "desc");
                return new Resource(new ResourceStatus.Error(code8, desc8));
            case 10:
                Boolean it9 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                // The boolean result is paired with the fixed label "facebook" so observers
                // receive both in one Resource.
                return new Resource(new Pair(it9, "facebook"));
            case 11:
                AppVersion it10 = (AppVersion) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                return new Resource(it10);
            case 12:
                List it11 = (List) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                // Unlike kind 7, an empty list is wrapped here as a normal success.
                return new Resource(it11);
            case 13:
                Throwable it12 = (Throwable) obj;
                int code12 = androidx.appcompat.widget.i_2.c(it12, "it", it12);
                String desc12 = androidx.appcompat.widget.j_2.e(it12, "desc");
                return new Resource(new ResourceStatus.Error(code12, desc12));
            case 14:
                List it13 = (List) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(it13, "it");
                // The new list is presized to the input's size, or to 10 when the input is not a
                // Collection.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(it13, 10));
                for (Bookmark bookmark : (List<Bookmark>) it13) {
                    arrayList2.add(Integer.valueOf(bookmark.chapterPosition));
                }
                // Positions are sorted ascending and duplicates are kept; for example, bookmarks
                // at 7, 2, 7 give 2, 7, 7.
                return kotlin.collections.CollectionsKt.sorted(arrayList2);
            case 16:
                Message it14 = (Message) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                return new Resource(it14);
            case 18:
                MissionPage it15 = (MissionPage) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                return new Resource(it15);
            case 19:
                Pagination it16 = (Pagination) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                // total is checked before next. For example, total 0 with next -1 gives
                // LoadStateEmpty, total 5 with next -1 gives Complete, and total 5 with next
                // null gives the page.
                if (it16.total != 0) {
                    Integer num2 = it16.next;
                    if (num2 == null || num2.intValue() >= 0) {
                        return new Resource(it16);
                    }
                    return new Resource(ResourceStatus.Complete.INSTANCE);
                }
                return new Resource(ResourceStatus.LoadStateEmpty.INSTANCE);
            case 20:
                Throwable it17 = (Throwable) obj;
                int code17 = androidx.appcompat.widget.i_2.c(it17, "it", it17);
                String desc17 = androidx.appcompat.widget.j_2.e(it17, "desc");
                return new Resource(new ResourceStatus.Error(code17, desc17));
            case 21:
                Throwable it18 = (Throwable) obj;
                int code18 = androidx.appcompat.widget.i_2.c(it18, "it", it18);
                String desc18 = androidx.appcompat.widget.j_2.e(it18, "desc");
                return new Resource(new ResourceStatus.Error(code18, desc18));
            case 22:
                List it19 = (List) obj;
                Intrinsics.checkNotNullParameter(it19, "it");
                // Book ids keep the input order; the same presizing as in the bookmark branch
                // applies.
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(it19, 10));
                for (Book book : (List<Book>) it19) {
                    arrayList3.add(Integer.valueOf(book.bookId));
                }
                return arrayList3;
            case 28:
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding2 = SQLiteEventStore.DEFAULT_ENCODING;
                // Reads one number: a row gives its first column, and no row gives 0 rather than
                // the null of the default branch.
                return Long.valueOf(cursor2.moveToNext() ? cursor2.getLong(0) : 0L);
        }
    }

    /**
     * Kind 15 has its own arm, and every other kind, including 6 and 17, uses the text length
     * check.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 15:
                Intrinsics.checkNotNullParameter((Integer) obj, "it");
                // The emitted integer is only null-checked. The result depends solely on the store
                // balance, so a balance of 0 filters out every value.
                return ServiceLocator.getStoreBalance() > 0;
            default:
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) obj;
                Regex regex = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence editable = it.editable;
                // A null editable counts as length 0; 501 characters pass and 500 do not.
                return (editable == null ? 0 : editable.length()) > 500;
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 23 returns the first factory's extractors; 24 and every other kind return the
        // second factory's.
        switch (this.kind) {
            case 23:
                return com.applovin.exoplayer2.e.g.e_2.e();
            case 24:
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance, the URI and the map to a shared helper; the kind is not consulted
        // here.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 25 uses the first bundle reader, and any other kind, including 26, uses the second.
        switch (this.kind) {
            case 25:
                return ad.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are ignored.
    }

    @Override
    public final int getSpanSize(int i2, int i3, int i4) {
        // Ignores the kind: every instance delegates to HomeController.defaultSpanSizeOf with the
        // same three arguments.
        return HomeController.defaultSpanSizeOf(i2, i3, i4);
    }
}

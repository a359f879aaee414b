/*
 * Bundles many small callbacks into one class: each shared instance carries a kind number in c,
 * and apply, getSpanSize and test each switch on it to pick a behaviour. apply turns stream values
 * into Resource wrappers. It maps a Throwable to an Error status, a Pagination to Complete or the
 * page itself, and a list or ComplaintChapter to a plain Resource. A few kinds instead return a
 * scheduler, a Flowable, a list of book ids or TRUE. getSpanSize returns fixed sizes, and test
 * ignores the kind entirely. A kind gets its own behaviour only in a method whose switch names it;
 * elsewhere it falls to that method's default.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.download.manage.DownloadManageViewModel;
import app.framework.common.ui.exchange.ExchangeController;
import app.framework.common.ui.home.HomeController;


import io.reactivex.internal.operators.flowable.FlowableFromIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.Book;
import app.model.Pagination;
import app.model.ComplaintChapter;
import app.model.Recommend;

import app.resource.Resource;
import resource.ResourceStatus;

public final class d_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, io.reactivex.functions.Predicate {

    /**
     * Thirty shared instances, kinds 0 to 29, in field order. Callers pick a behaviour by picking
     * the field, so changing a number here changes what every user of that field gets.
     */
    public static final d_2 d = new d_2(0);
    public static final d_2 e = new d_2(1);
    public static final d_2 f = new d_2(2);
    public static final d_2 g = new d_2(3);
    public static final d_2 h = new d_2(4);
    public static final d_2 i = new d_2(5);
    public static final d_2 j = new d_2(6);
    public static final d_2 k = new d_2(7);
    public static final d_2 l = new d_2(8);
    public static final d_2 m = new d_2(9);
    public static final d_2 n = new d_2(10);
    public static final d_2 o = new d_2(11);
    public static final d_2 p = new d_2(12);
    public static final d_2 q = new d_2(13);
    public static final d_2 r = new d_2(14);
    public static final d_2 s = new d_2(15);
    public static final d_2 t = new d_2(16);
    public static final d_2 u = new d_2(17);
    public static final d_2 v = new d_2(18);
    public static final d_2 w = new d_2(19);
    public static final d_2 x = new d_2(20);
    public static final d_2 y = new d_2(21);
    public static final d_2 z = new d_2(22);
    public static final d_2 A = new d_2(23);
    public static final d_2 B = new d_2(24);
    public static final d_2 C = new d_2(25);
    public static final d_2 D = new d_2(26);
    public static final d_2 E = new d_2(27);
    public static final d_2 F = new d_2(28);
    public static final d_2 G = new d_2(29);

    /**
     * Any int is accepted; a kind that no switch names gets each method's default branch.
     */
    public d_2(int kind) {
        c = kind;
    }

    /**
     * Each branch casts obj to the type its kind expects, so feeding an instance a value of
     * another type fails with ClassCastException at the cast.
     */
    @Override
    public final Object apply(Object obj) {
        // Kinds with no case here (0, 3, 7, 10, 14 and 26 to 29) reach the default, which casts the
        // input to List and wraps it in a Resource.
        switch (c) {
            case 1:
                // Ignores obj and builds a new scheduler on the main looper on every call.
                return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
            case 2:
                {
                    List list = (List) obj;
                    // The Flowable emits the list's elements one by one in iteration order.
                    return new FlowableFromIterable<>(list);
                }
            // Kinds 4, 5, 8, 9, 11, 15, 16, 17, 18, 22, 23 and 25 all run this same mapping: the
            // code comes from i_2.c, the description from j_2.e, and both go into an Error status.
            // A change to the error mapping has to be repeated in each of these branches.
            case 4:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 5:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 6:
                // Passes the whole list to DownloadManageViewModel.sublistFromFirstDownload and
                // returns its result unwrapped, unlike the list kinds that return a Resource.
                return DownloadManageViewModel.sublistFromFirstDownload((List) obj);
            case 8:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 9:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 11:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 12:
                {
                    Pagination page = (Pagination) obj;
                    // next is a boxed Integer, so it is null-checked before intValue is read.
                    Integer next = page.next;
                    // Only a non-null negative next marks the page Complete. A null next, or zero
                    // and above, passes the page through: next = -1 gives Complete, next = 0 gives
                    // the page.
                    return next != null && next.intValue() < 0
                            ? new Resource<>(ResourceStatus.Complete.INSTANCE)
                            : new Resource<>(page);
                }
            case 13:
                {
                    Recommend recommend = (Recommend) obj;
                    Iterable books = recommend.data;
                    // Capacity comes from collectionSizeOrDefault, which uses the size when data
                    // is a Collection and 10 otherwise. Ids are added in iteration order with
                    // duplicates kept: books with ids 7, 3, 7 give [7, 3, 7].
                    ArrayList bookIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(books, 10));
                    for (Book book : (Iterable<Book>) books) {
                        bookIds.add(Integer.valueOf(book.bookId));
                    }
                    return bookIds;
                }
            case 15:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 16:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 17:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 18:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 19:
                {
                    List list = (List) obj;
                    // Same result as the default branch; both wrap the list without checking
                    // whether it is empty.
                    return new Resource<>(list);
                }
            case 20:
                {
                    ComplaintChapter chapter = (ComplaintChapter) obj;
                    return new Resource<>(chapter);
                }
            case 21:
                // Ignores obj: every input maps to TRUE.
                return Boolean.TRUE;
            case 22:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 23:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 24:
                {
                    Pagination page = (Pagination) obj;
                    Integer next = page.next;
                    // Same Complete-or-page rule as kind 12.
                    return next != null && next.intValue() < 0
                            ? new Resource<>(ResourceStatus.Complete.INSTANCE)
                            : new Resource<>(page);
                }
            case 25:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            default:
                {
                    List list = (List) obj;
                    return new Resource<>(list);
                }
        }
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (c) {
            case 3:
                return 1; // DetailController.spanSize2
            case 7:
                return 1; // ExchangeController.spanSize3
            default:
                return 4; // HomeController.spanSize4
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores the kind: every instance passes a list only when it has at least one element. An
        // empty list is filtered out, and a null one throws at isEmpty.
        List list = (List) obj;
        return !list.isEmpty();
    }

    /**
     * The kind chosen at construction; it is final, so an instance never changes behaviour.
     */
    public final int c;
}

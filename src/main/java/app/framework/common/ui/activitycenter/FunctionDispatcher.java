/*
 * Packs many small RxJava callbacks into one class, where the integer kind picks the behaviour
 * inside apply, so each shared static instance acts as a different mapper. The error kinds turn a
 * Throwable into a Resource with an Error status. Other kinds wrap a loaded model in a Resource,
 * collapse an empty Pagination to an empty state, or pull lists and ids out of results. The same
 * class also serves as a Predicate on text-change events and as several exoplayer2 callback types,
 * and of those methods only fromBundle looks at kind. Instances hold no mutable state, so any
 * number of streams can reuse each static at once.
 */
package app.framework.common.ui.activitycenter;

import android.net.Uri;
import android.os.Bundle;

import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.model.ExtendBookShelf;
import app.model.Pagination;
import app.model.PaymentOrder;
import app.model.StoreRecommend;
import app.model.SubRecommend;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import app.resource.Resource;
import resource.ResourceStatus;

import app.search.model.SearchFilter;

/**
 * Implements RxJava's Function and Predicate plus four exoplayer2 callback interfaces; apply and
 * fromBundle are the only methods that branch on kind.
 */
public final class FunctionDispatcher implements Function, Predicate, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, l_2 {
    /**
     * Kinds 0, 1, 3 to 8, 12, 14, 16, 19, 22 and every kind from 23 up all reach the same error
     * conversion in apply; the separate constants only give distinct instances.
     */
    public static final FunctionDispatcher ERROR_RESOURCE_0 = new FunctionDispatcher(0);
    public static final FunctionDispatcher ERROR_RESOURCE_1 = new FunctionDispatcher(1);
    /**
     * Kind 2 maps a Pagination whose total is zero to an empty load state instead of data.
     */
    public static final FunctionDispatcher PAGINATION_RESOURCE = new FunctionDispatcher(2);
    public static final FunctionDispatcher ERROR_RESOURCE_3 = new FunctionDispatcher(3);
    public static final FunctionDispatcher ERROR_RESOURCE_4 = new FunctionDispatcher(4);
    public static final FunctionDispatcher ERROR_RESOURCE_5 = new FunctionDispatcher(5);
    public static final FunctionDispatcher ERROR_RESOURCE_6 = new FunctionDispatcher(6);
    public static final FunctionDispatcher ERROR_RESOURCE_7 = new FunctionDispatcher(7);
    public static final FunctionDispatcher ERROR_RESOURCE_8 = new FunctionDispatcher(8);
    /**
     * Kinds 9, 10, 13, 15, 17 and 21 only check that the input is non-null and wrap it in a
     * Resource.
     */
    public static final FunctionDispatcher STORE_RECOMMEND_RESOURCE = new FunctionDispatcher(9);
    public static final FunctionDispatcher SUB_RECOMMEND_RESOURCE = new FunctionDispatcher(10);
    /**
     * Kind 11 returns a plain list of book ids, not a Resource.
     */
    public static final FunctionDispatcher SHELF_BOOK_IDS = new FunctionDispatcher(11);
    public static final FunctionDispatcher ERROR_RESOURCE_12 = new FunctionDispatcher(12);
    public static final FunctionDispatcher PAYMENT_ORDER_RESOURCE_13 = new FunctionDispatcher(13);
    public static final FunctionDispatcher ERROR_RESOURCE_14 = new FunctionDispatcher(14);
    public static final FunctionDispatcher PAYMENT_ORDER_RESOURCE_15 = new FunctionDispatcher(15);
    public static final FunctionDispatcher ERROR_RESOURCE_16 = new FunctionDispatcher(16);
    public static final FunctionDispatcher LIST_RESOURCE = new FunctionDispatcher(17);
    /**
     * Kind 18 unwraps the list held in a Resource.
     */
    public static final FunctionDispatcher RESOURCE_LIST = new FunctionDispatcher(18);
    public static final FunctionDispatcher ERROR_RESOURCE_19 = new FunctionDispatcher(19);
    /**
     * Kind 20 yields the page's items or an empty list, never a Resource.
     */
    public static final FunctionDispatcher PAGINATION_LIST = new FunctionDispatcher(20);
    public static final FunctionDispatcher SEARCH_FILTER_RESOURCE = new FunctionDispatcher(21);
    public static final FunctionDispatcher ERROR_RESOURCE_22 = new FunctionDispatcher(22);
    public static final FunctionDispatcher ERROR_RESOURCE_23 = new FunctionDispatcher(23);
    public static final FunctionDispatcher ERROR_RESOURCE_24 = new FunctionDispatcher(24);
    /**
     * Besides the error mapping, kind 25 also selects the first bundle reader in fromBundle.
     */
    public static final FunctionDispatcher ERROR_RESOURCE_25 = new FunctionDispatcher(25);
    public static final FunctionDispatcher ERROR_RESOURCE_26 = new FunctionDispatcher(26);
    public static final FunctionDispatcher ERROR_RESOURCE_27 = new FunctionDispatcher(27);
    public static final FunctionDispatcher ERROR_RESOURCE_28 = new FunctionDispatcher(28);
    public static final FunctionDispatcher ERROR_RESOURCE_29 = new FunctionDispatcher(29);
    /** Turns a failure into a Resource with an Error status, as every error kind does. */
    @SuppressWarnings("unchecked")
    public static final Function<Throwable, Object> ON_ERROR = ERROR_RESOURCE_0;
    /**
     * Fixed at construction. Values outside 0 to 22, negative ones included, fall to the default
     * error branch in apply.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Each error branch requires a Throwable and throws ClassCastException
                    // otherwise. The code and description come from two helper calls and go
                    // straight into ResourceStatus.Error.
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 1:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 2:
                {
                    Pagination pagination = (Pagination) obj;
                    Intrinsics.checkNotNullParameter(pagination, "it");
                    // Example: total 0 gives a Resource holding LoadStateEmpty. Total 12 gives a
                    // Resource holding the whole Pagination, so downstream code can still read
                    // next and data.
                    return pagination.total == 0 ? new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE) : new Resource<>(pagination);
                }
            case 3:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 4:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 5:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 6:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 7:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 8:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 9:
                {
                    StoreRecommend storeRecommend = (StoreRecommend) obj;
                    Intrinsics.checkNotNullParameter(storeRecommend, "it");
                    return new Resource<>(storeRecommend);
                }
            case 10:
                {
                    SubRecommend subRecommend = (SubRecommend) obj;
                    Intrinsics.checkNotNullParameter(subRecommend, "it");
                    return new Resource<>(subRecommend);
                }
            case 11:
                {
                    Iterable<ExtendBookShelf> iterable = (List) obj;
                    Intrinsics.checkNotNullParameter(iterable, "it");
                    // collectionSizeOrDefault uses the input's size when it is a Collection and 10
                    // otherwise, so a List input never makes the array regrow.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ExtendBookShelf extendBookShelf : iterable) {
                        // Order and duplicates are kept: two shelf entries with the same bookId
                        // put that id in the result twice.
                        arrayList.add(Integer.valueOf(extendBookShelf.bookShelf.bookId));
                    }
                    return arrayList;
                }
            case 12:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 13:
                {
                    PaymentOrder paymentOrder = (PaymentOrder) obj;
                    Intrinsics.checkNotNullParameter(paymentOrder, "it");
                    return new Resource<>(paymentOrder);
                }
            case 14:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 15:
                {
                    PaymentOrder paymentOrder = (PaymentOrder) obj;
                    Intrinsics.checkNotNullParameter(paymentOrder, "it");
                    return new Resource<>(paymentOrder);
                }
            case 16:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 17:
                {
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return new Resource<>(list);
                }
            case 18:
                {
                    Resource resource = (Resource) obj;
                    ReaderFragment.Companion companion = ReaderFragment.Companion;
                    Intrinsics.checkNotNullParameter(resource, "it");
                    List list = (List) resource.data;
                    // A Resource whose data is null yields a new empty mutable ArrayList, so
                    // callers never receive null.
                    return list == null ? new ArrayList() : list;
                }
            case 19:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 20:
                {
                    Pagination pagination = (Pagination) obj;
                    Intrinsics.checkNotNullParameter(pagination, "it");
                    // Example: total 0 gives EmptyList. Total 8 with next -1 also gives EmptyList.
                    // Total 8 with next null or next 3 gives pagination.data. A negative next
                    // therefore drops the page's items.
                    return pagination.total == 0 ? EmptyList.INSTANCE : ((pagination.next == null || !(pagination.next.intValue() < 0)) ? pagination.data : EmptyList.INSTANCE);
                }
            case 21:
                {
                    SearchFilter searchFilter = (SearchFilter) obj;
                    Intrinsics.checkNotNullParameter(searchFilter, "it");
                    return new Resource<>(searchFilter);
                }
            case 22:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            // Reached by kinds 23 and above and by any negative kind.
            default:
                {
                    Throwable throwable = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
        }
    }

    @Override
    public final boolean test(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        WebReportDialog.Companion companion = WebReportDialog.Companion;
        Intrinsics.checkNotNullParameter(event, "it");
        CharSequence editable = event.getEditable();
        // Example: 501 characters passes and exactly 500 does not. A null editable counts as
        // length 0 and fails. kind is ignored, so every instance filters the same way.
        return (editable == null ? 0 : editable.length()) > 500;
    }

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Ignores kind and passes this instance, the uri and the map to a static helper.
        return b0_2.a(this, uri, map);
    }

    /**
     * Ignores kind. The argument must be of the cast type, or a ClassCastException is thrown.
     */
    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return ac_2.e();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Pure delegation; kind plays no part.
        return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Only kind 25 takes the first reader. Every other kind, the error kinds included, uses
        // the second.
        switch (this.kind) {
            case 25:
                return ax.c(bundle);
            default:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }
}

/*
 * Turns each call into one of many small conversions, picked by an int code fixed at construction,
 * so one class can act as an RxJava Function or Predicate, a player factory callback, a version
 * extractor and an SDK init listener. The public constants are shared instances, each bound to one
 * code. Most apply codes turn a loaded value or a Throwable into a Resource. Data becomes a
 * Resource holding it, empty collections become LoadStateEmpty, and errors become
 * ResourceStatus.Error. A code has its own behavior only in the methods with a case for it; in
 * every other method it falls to that method's default branch.
 */
package app.framework.common.ui.comment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.i_2;
import androidx.appcompat.widget.j_2;

import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.reader.IssueReportDialog;

import app.binding.text.TextViewAfterTextChangeEvent;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.h.ac_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.domain.model.PurchaseProduct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.model.AppVersion;
import app.model.NewGenreList;
import app.model.RankingTabList;
import app.model.Recommend;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.resource.Resource;
import resource.ResourceStatus;

import app.search.model.SearchFilter;

import util.ToastUtils;

public final class MultiCaseDispatcher implements Function, Predicate, AppLovinSdk.SdkInitializationListener, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, SQLiteEventStore.SqlFunction, LibraryVersionComponent.VersionExtractor {
    /**
     * Each constant carries the code that the switches below read. Codes 0-5, 8-12 and 14-18 have
     * cases in apply, 6 and 13 have cases in test, and 23 has a case in a and createExtractors.
     */
    public static final MultiCaseDispatcher ERROR_TO_RESULT_D = new MultiCaseDispatcher(0);
    public static final MultiCaseDispatcher LIST_TO_RESULT_E = new MultiCaseDispatcher(1);
    public static final MultiCaseDispatcher RESPONSE_TO_RESULT_F = new MultiCaseDispatcher(2);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_G = new MultiCaseDispatcher(3);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_H = new MultiCaseDispatcher(4);
    public static final MultiCaseDispatcher RESULT_TO_RESULT_I = new MultiCaseDispatcher(5);
    public static final MultiCaseDispatcher NOT_EMPTY_FILTER_J = new MultiCaseDispatcher(6);
    public static final MultiCaseDispatcher TIMEOUT_HANDLER_K = new MultiCaseDispatcher(7);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_L = new MultiCaseDispatcher(8);
    public static final MultiCaseDispatcher PRODUCTS_TO_ITEMS_M = new MultiCaseDispatcher(9);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_N = new MultiCaseDispatcher(10);
    public static final MultiCaseDispatcher COLLECTION_TO_RESULT_O = new MultiCaseDispatcher(11);
    public static final MultiCaseDispatcher RESOLVED_ERROR_TO_RESULT_P = new MultiCaseDispatcher(12);
    public static final MultiCaseDispatcher LONG_TEXT_FILTER_Q = new MultiCaseDispatcher(13);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_R = new MultiCaseDispatcher(14);
    public static final MultiCaseDispatcher EMPTY_LIST_ON_ERROR_S = new MultiCaseDispatcher(15);
    public static final MultiCaseDispatcher ERROR_TO_RESULT_T = new MultiCaseDispatcher(16);
    public static final MultiCaseDispatcher RESULT_WRAPPER_U = new MultiCaseDispatcher(17);
    public static final MultiCaseDispatcher LIST_TO_RESULT_V = new MultiCaseDispatcher(18);
    public static final MultiCaseDispatcher TIMEOUT_HANDLER_W = new MultiCaseDispatcher(19);
    /**
     * These constants are not declared in code order: D to G hold 26 to 29, and X, Y, Z, A, B, C
     * hold 20 to 25. In fromBundle, 26 has its own case, while 22, 23, 24 and 27 to 29 take the
     * default.
     */
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_D = new MultiCaseDispatcher(26);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_E = new MultiCaseDispatcher(27);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_F = new MultiCaseDispatcher(28);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_G = new MultiCaseDispatcher(29);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_X = new MultiCaseDispatcher(20);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_Y = new MultiCaseDispatcher(21);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_Z = new MultiCaseDispatcher(22);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_A = new MultiCaseDispatcher(23);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_B = new MultiCaseDispatcher(24);
    public static final MultiCaseDispatcher EXTRACTOR_BUNDLE_C = new MultiCaseDispatcher(25);
    /**
     * This final code is the only state, so an instance keeps nothing between calls and one
     * constant can serve many streams.
     */
    public final int type;

    /**
     * Any int is accepted here; a code that a method has no case for sends that method to its
     * default branch.
     */
    public MultiCaseDispatcher(int id) {
        this.type = id;
    }

    @Override
    public final Object apply(Object t) {
        // Each case casts t to the type it expects, so a value of another type throws
        // ClassCastException.
        switch (this.type) {
            // Codes 0, 3, 4, 8, 10, 14 and 16 run this same body: the Throwable goes to i_2.c and
            // j_2.e, and their results build the Error status.
            case 0: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            case 1: {
                List it = (List) t;
                Intrinsics.checkNotNullParameter(it, "it");
                // An empty list becomes LoadStateEmpty rather than a data resource holding nothing, so
                // observers can tell "loaded, nothing there" from real data.
                return it.isEmpty() ? new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE) : new Resource<>(it);
            }
            // The genre list is wrapped as it is, with no empty check, unlike codes 1 and 11.
            case 2: {
                NewGenreList it = (NewGenreList) t;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            case 3: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            case 4: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            case 5: {
                SearchFilter it = (SearchFilter) t;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            case 8: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            // Each PurchaseProduct becomes a SkuWrapper with a null second argument, in list
            // order, and the result is a plain ArrayList rather than a Resource.
            // collectionSizeOrDefault returns the list size here, so 3 products presize the list
            // for 3 wrappers; 10 is used only for non-collections.
            case 9: {
                List products = (List) t;
                Intrinsics.checkNotNullParameter(products, "products");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
                for (Object item : products) {
                    PurchaseProduct product = (PurchaseProduct) item;
                    arrayList.add(new SkuWrapper(product, null));
                }
                return arrayList;
            }
            case 10: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            case 11: {
                RankingTabList it = (RankingTabList) t;
                Intrinsics.checkNotNullParameter(it, "it");
                Collection collection = it.list;
                // A null list is treated the same as an empty one. Both map to LoadStateEmpty,
                // the same status as the empty list of case 1.
                return collection == null || collection.isEmpty() ? new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE) : new Resource<>(it.list);
            }
            // Unlike the shared error body, this case resolves the Throwable through
            // ToastUtils.toResolvedError and builds the Error from that result's code and
            // description; a null description fails the not-null check.
            case 12: {
                Throwable it = (Throwable) t;
                Intrinsics.checkNotNullParameter(it, "it");
                ResolvedErrorException resolved = ToastUtils.toResolvedError(it);
                int code = resolved.getCode();
                String desc = resolved.getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Error(code, desc));
            }
            case 14: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            // Any error yields an empty list instead of an error Resource, so downstream sees no
            // items rather than a failure.
            case 15:
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                return EmptyList.INSTANCE;
            case 16: {
                Throwable it = (Throwable) t;
                return new Resource<>(new ResourceStatus.Error(i_2.c(it, "it", it), j_2.e(it, "desc")));
            }
            case 17: {
                AppVersion it = (AppVersion) t;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            // Unlike code 1, an empty list is wrapped here as data, not as LoadStateEmpty.
            case 18: {
                List it = (List) t;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            // Codes 7 and 19, and any code without a case above, land here. This branch never
            // returns: it throws a SynchronizationException with the incoming Throwable as its
            // cause.
            default: {
                Throwable error = (Throwable) t;
                Encoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }
        }
    }

    @Override
    public final boolean test(Object t) {
        switch (this.type) {
            case 6: {
                Recommend it = (Recommend) t;
                int id = LibraryFragment.ID;
                Intrinsics.checkNotNullParameter(it, "it");
                // true ^ x negates x, so a Recommend passes only when its data is non-empty.
                return true ^ it.data.isEmpty();
            }
            case 13: {
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) t;
                int id = IssueReportDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence text = it.getEditable();
                // A null editable counts as length 0. The filter passes only above 500 characters:
                // 501 passes and 500 does not.
                return (text == null ? 0 : text.length()) > 500;
            }
            // Every other code passes only non-empty lists, so empty ones are filtered out.
            default: {
                List it = (List) t;
                Intrinsics.checkNotNullParameter(it, "it");
                return true ^ it.isEmpty();
            }
        }
    }

    /**
     * The code is ignored here: every instance casts the argument and calls a() on it, and an
     * argument of another type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }

    /**
     * Both branches make the same call with this instance, the uri and the map, so the code does
     * not change the result.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.type) {
            case 23:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * The code is not consulted; the argument must be a Context or the cast throws.
     */
    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    /**
     * Code 23 returns one extractor set, and every other code returns the other.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.type) {
            case 23:
                return com.applovin.exoplayer2.e.a.a_2.e();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    /**
     * The factory used to rebuild the object from the Bundle depends on the code: 20, 21, 25 and
     * 26 each have their own, and the rest use v_2.b.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 20:
                return aj.c(bundle);
            case 21:
                return ba.b(bundle);
            case 25:
                return ac_2.b(bundle);
            case 26:
                return com.applovin.exoplayer2.o_2.b(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration it) {
        MainActivity.HomeLauncher homeLauncher = MainActivity.HomeLauncher;
    }
}

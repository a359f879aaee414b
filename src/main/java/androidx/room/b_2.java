package androidx.room;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import account.AccountState;
import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.home.HomeController;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.elritix.common.transform.KeyedEventBus;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.Book;
import app.model.DialogRecommend;
import app.model.FinishNotice;
import app.model.Message;
import app.model.MessageData;
import app.model.Pagination;
import persistence.EventDatabase;
import reportjson.ReportJsonTransform;
import app.resource.Resource;
import resource.ResourceStatus;
import rx.RxFunction;
import rx.RxPredicate;

/**
 * One class serves many single-method callbacks. The kind in c picks the branch each method runs,
 * so only some kinds are meaningful for a given interface.
 */
public final class b_2 implements Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, RxFunction, RxPredicate,
        com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.d.h_2.a_2,
        com.applovin.exoplayer2.e.l_2, EventDatabase.Mapper, ReportJsonTransform.Parser, Continuation {
    /**
     * Shared instances for kinds 0 to 29. Callers must use the instance whose kind matches the
     * interface they call through.
     */
    public static final b_2 d = new b_2(0);
    public static final b_2 e = new b_2(1);
    public static final b_2 f = new b_2(2);
    public static final b_2 g = new b_2(3);
    public static final b_2 h = new b_2(4);
    public static final b_2 i = new b_2(5);
    public static final b_2 j = new b_2(6);
    public static final b_2 k = new b_2(7);
    public static final b_2 l = new b_2(8);
    public static final b_2 m = new b_2(9);
    public static final b_2 n = new b_2(10);
    public static final b_2 o = new b_2(11);
    public static final b_2 p = new b_2(12);
    public static final b_2 q = new b_2(13);
    public static final b_2 r = new b_2(14);
    public static final b_2 s = new b_2(15);
    public static final b_2 t = new b_2(16);
    public static final b_2 u = new b_2(17);
    public static final b_2 v = new b_2(18);
    public static final b_2 w = new b_2(19);
    public static final b_2 x = new b_2(20);
    public static final b_2 y = new b_2(21);
    public static final b_2 z = new b_2(22);
    public static final b_2 A = new b_2(23);
    public static final b_2 B = new b_2(24);
    public static final b_2 C = new b_2(25);
    public static final b_2 D = new b_2(26);
    public static final b_2 E = new b_2(27);
    public static final b_2 F = new b_2(28);
    public static final b_2 G = new b_2(29);
    public final int c;

    public b_2(int kind) {
        this.c = kind;
    }

    @Override // rx.RxPredicate
    public boolean test(Object obj) {
        // Every kind except 4 expects a String and passes only when the J1 result is non-empty. A
        // non-String input there throws ClassCastException.
        int kind = this.c;
        if (kind != 4) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "it");
            return kotlin.text.StringsKt.trim(str).toString().length() > 0;
        }
        // The Integer is only null-checked. The result depends solely on the current login state.
        Intrinsics.checkNotNullParameter((Integer) obj, "it");
        return AccountState.isLoggedIn();
    }

    @Override // com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Only kind 2 uses the detail layout's span rule. Every other kind falls through to the
        // home layout's rule.
        switch (this.c) {
            case 2:
                return DetailController.spanSize3Of(spanCount, position, itemCount);
            default:
                return HomeController.spanSize3Of(spanCount, position, itemCount);
        }
    }

    @Override // reportjson.ReportJsonTransform.Parser
    public Object a(JsonReader jsonReader) throws IOException {
        com.google.firebase.crashlytics.internal.model.n_2.a_2 builder =
                new com.google.firebase.crashlytics.internal.model.n_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become text in the charset from
                    // CrashlyticsReport.a.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    Charset charset = CrashlyticsReport.a;
                    builder.d = new String(decode, charset);
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    // A JSON null name throws here rather than leaving the builder's name unset.
                    if (nextString != null) {
                        builder.c = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every kind takes the same call, passing this instance along with the uri and map.
        switch (this.c) {
            case 21:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 22:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override // Function, rx.RxFunction, persistence.EventDatabase.Mapper
    public Object apply(Object obj) {
        // Kinds 3, 9, 12 and 13 wrap the value in a Resource, and kinds 7, 10, 11, 15 and 16 wrap
        // an error. Any kind without a case falls to the default and must receive a
        // KeyedEventBus.Holder, or the cast fails.
        switch (this.c) {
            case 0:
                return ((sqlite.SqlDatabase) obj).queryState();
            case 1:
                return ((sqlite.SqlStatement) obj).executeStatement();
            case 3: {
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                return new Resource(message);
            }
            case 6: {
                Pagination pagination = (Pagination) obj;
                Intrinsics.checkNotNullParameter(pagination, "it");
                // An empty total takes precedence over next. For example, total 0 with next 5
                // still reports empty.
                if (pagination.total == 0) {
                    return new Resource(ResourceStatus.LoadStateEmpty.INSTANCE);
                }
                Integer num = pagination.next;
                // A negative next marks the last page, so total 8 with next -1 yields
                // Complete. A null next counts as more to come, and the page itself is
                // wrapped.
                return (num != null && num.intValue() < 0)
                        ? new Resource(ResourceStatus.Complete.INSTANCE)
                        : new Resource(pagination);
            }
            case 7: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 8: {
                List<Book> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Book book : list) {
                    arrayList.add(Integer.valueOf(book.bookId));
                }
                return arrayList;
            }
            case 9: {
                MessageData messageData = (MessageData) obj;
                Intrinsics.checkNotNullParameter(messageData, "it");
                return new Resource(messageData);
            }
            case 10: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 11: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 12: {
                FinishNotice finishNotice = (FinishNotice) obj;
                Intrinsics.checkNotNullParameter(finishNotice, "it");
                return new Resource(finishNotice);
            }
            case 13: {
                DialogRecommend dialogRecommend = (DialogRecommend) obj;
                Intrinsics.checkNotNullParameter(dialogRecommend, "it");
                return new Resource(dialogRecommend);
            }
            case 15: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 16: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 26:
                // Advances the cursor and reports whether a row was available. It is false once
                // past the last row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                KeyedEventBus.Holder holder = (KeyedEventBus.Holder) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                Object value = holder.value;
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 21 and 22 each have their own extractor set. Every other kind gets the default
        // set.
        switch (this.c) {
            case 21:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 22:
                return com.applovin.exoplayer2.e.h.c_2.b();
            default:
                return com.applovin.exoplayer2.e.b0_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 18, 19 and 24 each restore a different type. Every other kind uses the default
        // restorer.
        switch (this.c) {
            case 18:
                return ac_2.b(bundle);
            case 19:
                return an.e_2.b(bundle);
            case 24:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // Same behaviour for every kind. The object must be a com.applovin.exoplayer2.a.b_2.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override // com.applovin.exoplayer2.d.h_2.a_2
    public void release() {
        com.applovin.exoplayer2.d.f0_2.a();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores the task entirely and yields 403 whether it succeeded or failed.
        return 403;
    }
}

/*
 * Groups a second set of small callbacks behind one class, each shared instance selected by the
 * kind number in c. apply maps stream values to results. Most kinds turn a Throwable into a
 * Resource holding an Error status. Others wrap a chapter, list or store recommendation, build a
 * Message, classify a Pagination as empty, complete or a page, or pair a Boolean with a fixed
 * label. test filters by text length, popup timing, non-empty recommendations or non-blank
 * strings, and getSpanSize returns fixed sizes per kind. Each method switches independently, so a
 * kind unnamed in a method gets that method's default.
 */
package androidx.room;

import android.os.Looper;

import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.exchange.ExchangeController;
import app.framework.common.ui.genre.GenreController;
import app.framework.common.ui.home.HomeController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import app.model.Pagination;
import app.model.ComplaintChapter;
import app.model.Message;
import app.model.PopupAct;
import app.model.Recommend;
import app.model.StoreRecommend;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

public final class e_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.Predicate, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Kinds 0 to 29 in field order. The number stored in each field, not the field name, decides
     * its behaviour in every switch.
     */
    public static final e_2 d = new e_2(0);
    public static final e_2 e = new e_2(1);
    public static final e_2 f = new e_2(2);
    public static final e_2 g = new e_2(3);
    public static final e_2 h = new e_2(4);
    public static final e_2 i = new e_2(5);
    public static final e_2 j = new e_2(6);
    public static final e_2 k = new e_2(7);
    public static final e_2 l = new e_2(8);
    public static final e_2 m = new e_2(9);
    public static final e_2 n = new e_2(10);
    public static final e_2 o = new e_2(11);
    public static final e_2 p = new e_2(12);
    public static final e_2 q = new e_2(13);
    public static final e_2 r = new e_2(14);
    public static final e_2 s = new e_2(15);
    public static final e_2 t = new e_2(16);
    public static final e_2 u = new e_2(17);
    public static final e_2 v = new e_2(18);
    public static final e_2 w = new e_2(19);
    public static final e_2 x = new e_2(20);
    public static final e_2 y = new e_2(21);
    public static final e_2 z = new e_2(22);
    public static final e_2 A = new e_2(23);
    public static final e_2 B = new e_2(24);
    public static final e_2 C = new e_2(25);
    public static final e_2 D = new e_2(26);
    public static final e_2 E = new e_2(27);
    public static final e_2 F = new e_2(28);
    public static final e_2 G = new e_2(29);

    /**
     * Any int is accepted; kinds outside the switches use each method's default branch.
     */
    public e_2(int kind) {
        c = kind;
    }

    /**
     * Dispatches on c and casts obj to the type that kind expects; a mismatched input fails at the
     * cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        // Kinds with no case here (0, 1, 4, 5, 8, 9, 12, 15, 19, 20, 25, 29) reach the default, which
        // casts the input to Throwable.
        switch (c) {
            case 2:
                // Ignores obj and builds a new scheduler on the main looper on each call.
                return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 6:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 7:
                {
                    ComplaintChapter chapter = (ComplaintChapter) obj;
                    return new Resource<>(chapter);
                }
            case 10:
                {
                    List list = (List) obj;
                    return new Resource<>(list);
                }
            case 11:
                {
                    Throwable error = (Throwable) obj;
                    // Calls ToastUtils.resolveError twice on the same error, once for the code and
                    // once for the description, and returns a bare Message instead of a Resource.
                    return new Message(ToastUtils.resolveError(error).getCode(), ToastUtils.resolveError(error).getDesc());
                }
            case 13:
                {
                    Pagination page = (Pagination) obj;
                    Resource resource;
                    // An empty total takes priority over next. total = 0 and next = -1 gives
                    // LoadStateEmpty, total = 5 and next = -1 gives Complete, and total = 5 and
                    // next = 2 gives the page.
                    if (page.total == 0) {
                        resource = new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE);
                    } else {
                        // Reached only when total is non-zero; a null next passes the page
                        // through.
                        Integer next = page.next;
                        resource = next != null && next.intValue() < 0
                                ? new Resource<>(ResourceStatus.Complete.INSTANCE)
                                : new Resource<>(page);
                    }
                    return resource;
                }
            case 14:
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
                    StoreRecommend storeRecommend = (StoreRecommend) obj;
                    return new Resource<>(storeRecommend);
                }
            case 21:
                {
                    Boolean result = (Boolean) obj;
                    // Pairs the Boolean, unchanged, with a fixed string label. A FALSE input still
                    // becomes a Resource holding the pair, not an error status.
                    Pair pair = new Pair<>(result, "google");
                    return new Resource<>(pair);
                }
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
                    List list = (List) obj;
                    return new Resource<>(list);
                }
            case 26:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 27:
                {
                    Pagination page = (Pagination) obj;
                    // Unlike kind 13, next is not consulted: total = 0 gives LoadStateEmpty, and
                    // any other total gives the page, even with next = -1.
                    return page.total == 0
                            ? new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE)
                            : new Resource<>(page);
                }
            case 28:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
        }
    }

    /**
     * Kinds 4 and 8 return directly; the others set empty and fall through to the shared negation
     * at the end.
     */
    @Override
    public final boolean test(Object obj) {
        boolean empty;
        switch (c) {
            case 4:
                {
                    app.binding.text.TextViewAfterTextChangeEvent event = (app.binding.text.TextViewAfterTextChangeEvent) obj;
                    CharSequence text = event.editable;
                    // A null editable counts as length 0. Passes only texts longer than 500
                    // characters: 501 gives true, and exactly 500 gives false.
                    return (text == null ? 0 : text.length()) > 500;
                }
            case 8:
                {
                    PopupAct act = (PopupAct) obj;
                    boolean show = false;
                    // Inside the activity period and not displayed during the last two hours
                    if (act.startTime < System.currentTimeMillis() / 1000L && System.currentTimeMillis() / 1000L < act.endTime) {
                        long displayedAt = act.displayTime * 1000L;
                        // Exactly two hours counts: a displayTime 7200 seconds before now gives a
                        // gap of 7,200,000 ms, which equals the limit and passes. A displayTime of
                        // 0 always passes this check.
                        if (System.currentTimeMillis() - displayedAt >= TimeUnit.HOURS.toMillis(2)) {
                            show = true;
                        }
                    }
                    return show;
                }
            case 19:
                {
                    Recommend recommend = (Recommend) obj;
                    // Kinds 19 and 20 pass a Recommend only when its data list has elements; a
                    // null data throws at isEmpty.
                    empty = recommend.data.isEmpty();
                    break;
                }
            case 20:
                {
                    Recommend recommend = (Recommend) obj;
                    empty = recommend.data.isEmpty();
                    break;
                }
            default:
                {
                    String text = (String) obj;
                    // isBlank treats whitespace-only text as blank, so such text is filtered out
                    // along with empty text.
                    empty = kotlin.text.StringsKt.isBlank(text);
                    break;
                }
        }
        return !empty;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (c) {
            case 5:
                return 4; // DetailController.defaultSpanSize
            case 9:
                return 3; // ExchangeController.defaultSpanSize
            case 12:
                return 1; // GenreController.spanSize2
            default:
                return 6; // HomeController.spanSize6
        }
    }

    /**
     * The kind, set once in the constructor and read by all three switches.
     */
    public final int c;
}

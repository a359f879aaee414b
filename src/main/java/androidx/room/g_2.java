package androidx.room;

import java.util.Locale;

import app.resource.Resource;
import io.reactivex.functions.Function;
import resource.ResourceStatus;

/**
 * Shared mapping steps of the screens' requests, one kind a constant. A success kind wraps the
 * loaded value in a Resource, an error kind turns a failure into an error Resource carrying its
 * code and description, so that subscribers see a value and not an exception.
 */
public final class g_2 implements Function {

    public static final g_2 e = new g_2(0);
    public static final g_2 f = new g_2(1);
    public static final g_2 g = new g_2(2);
    public static final g_2 j = new g_2(3);
    public static final g_2 m = new g_2(4);
    public static final g_2 n = new g_2(5);
    public static final g_2 o = new g_2(6);
    public static final g_2 q = new g_2(7);
    public static final g_2 r = new g_2(8);
    public static final g_2 s = new g_2(9);
    public static final g_2 t = new g_2(10);
    public static final g_2 u = new g_2(11);
    public static final g_2 v = new g_2(12);
    public static final g_2 z = new g_2(13);
    public static final g_2 A = new g_2(14);
    public static final g_2 B = new g_2(15);
    public static final g_2 C = new g_2(16);

    public final int c;

    public g_2(int kind) {
        c = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (c) {
            // The failure of a report, an order, a page of books, the notifications, the rewards
            // or the sign-in info.
            case 2:
            case 6:
            case 7:
            case 8:
            case 10:
            case 13:
            case 15:
                {
                    Throwable error = (Throwable) obj;
                    int code = androidx.appcompat.widget.i_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            // A page of one's feedbacks: an empty page is the end of the list.
            case 3:
                return ((java.util.List<?>) obj).isEmpty()
                        ? new Resource<>(ResourceStatus.Complete.INSTANCE) : new Resource<>(obj);
            // The image cache's size in bytes, as the text that the settings screen shows.
            case 16:
                {
                    long size = (Long) obj;
                    return String.format(Locale.US, "%.2fMB", size / 1048576.0);
                }
            default:
                return new Resource<>(obj);
        }
    }
}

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
public final class ResourceMappers implements Function {

    public static final ResourceMappers e = new ResourceMappers(0);
    public static final ResourceMappers f = new ResourceMappers(1);
    public static final ResourceMappers g = new ResourceMappers(2);
    public static final ResourceMappers j = new ResourceMappers(3);
    public static final ResourceMappers m = new ResourceMappers(4);
    public static final ResourceMappers n = new ResourceMappers(5);
    public static final ResourceMappers o = new ResourceMappers(6);
    public static final ResourceMappers q = new ResourceMappers(7);
    public static final ResourceMappers r = new ResourceMappers(8);
    public static final ResourceMappers s = new ResourceMappers(9);
    public static final ResourceMappers t = new ResourceMappers(10);
    public static final ResourceMappers u = new ResourceMappers(11);
    public static final ResourceMappers v = new ResourceMappers(12);
    public static final ResourceMappers z = new ResourceMappers(13);
    public static final ResourceMappers A = new ResourceMappers(14);
    public static final ResourceMappers B = new ResourceMappers(15);
    public static final ResourceMappers C = new ResourceMappers(16);

    public final int c;

    public ResourceMappers(int kind) {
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

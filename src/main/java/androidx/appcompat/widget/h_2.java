package androidx.appcompat.widget;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elritix.common.transform.ExceptionTransform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Call sequences that R8 outlined from the app's classes: the error code of a failed request and
 * image options with a placeholder.
 */
public final class h_2 {

    private h_2() {
    }

    /** Checks a lambda's parameter, then gives the code of the resolved error. */
    public static int c(Object value, String name, Throwable error) {
        Intrinsics.checkNotNullParameter(value, name);
        return ExceptionTransform.INSTANCE.toResolvedException(error).getCode();
    }

    /** Request options that show the given drawable while loading. */
    public static BaseRequestOptions<RequestOptions> e(int placeholder) {
        return new RequestOptions().placeholder(placeholder);
    }
}

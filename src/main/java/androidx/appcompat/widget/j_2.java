package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.elritix.common.transform.ExceptionTransform;

/**
 * Call sequences that R8 outlined from many of the app's classes: the description of a failed
 * request and the usual cover request with its placeholder and error images.
 */
public final class j_2 {

    private j_2() {
    }

    /** The description of the resolved error. */
    public static String e(Throwable error, String name) {
        return ExceptionTransform.INSTANCE.toResolvedException(error).getDesc();
    }

    /** Loads an image url, showing placeholder while it loads and error when it fails. */
    public static RequestBuilder<Drawable> g(RequestManager requests, String url, int error, int placeholder) {
        return requests.load(url).apply(new RequestOptions().placeholder(placeholder).error(error));
    }
}

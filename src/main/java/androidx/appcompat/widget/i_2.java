package androidx.appcompat.widget;

import com.elritix.common.transform.ExceptionTransform;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Call sequences that R8 outlined from many of the app's classes into one holder: the error code of
 * a failed request, the shared transformer that turns request errors into ResolvedErrorException,
 * a subject exposed as a plain Observable, and steps of the generated JSON adapters.
 */
public final class i_2 {

    /** Turns any error of a request into the ResolvedErrorException that ExceptionTransform makes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final SingleTransformer d = upstream -> ((Single) upstream).onErrorResumeNext(
            error -> Single.error(ExceptionTransform.INSTANCE.toResolvedException((Throwable) error)));

    private i_2() {
    }

    /** Checks a lambda's parameter, then gives the code of the resolved error. */
    public static int c(Object value, String name, Throwable error) {
        Intrinsics.checkNotNullParameter(value, name);
        return ExceptionTransform.INSTANCE.toResolvedException(error).getCode();
    }

    /** The subject as an Observable that hides its identity. */
    public static <T> Observable<T> d(Object owner, Observable<T> subject) {
        return subject.hide();
    }

    /** Writes the last value of a JSON object and closes it. */
    public static void h(int value, JsonAdapter<Integer> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        writer.endObject();
    }

    /** Writes a value, then the name of the next one. */
    public static void k(boolean value, JsonAdapter<Boolean> adapter, JsonWriter writer, String next) throws IOException {
        adapter.toJson(writer, value);
        writer.name(next);
    }
}

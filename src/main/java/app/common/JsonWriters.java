package app.common;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * Helpers that the generated models and the screens share: string builders for the models'
 * {@code toString}, formatting with a counted argument list, and read-only views of subjects.
 */
public final class JsonWriters {

    private JsonWriters() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    /**
     * Formats {@code pattern} with the first {@code count} of {@code args}; {@code label} names the
     * call for error messages.
     */
    public static String format(Object[] args, int count, String pattern, String label) {
        return String.format(pattern, Arrays.copyOf(args, count));
    }

    /** The subject as a plain observable, so that observers can't push values into it. */
    public static <T> Observable<T> asObservable(Observable<T> subject, Object owner) {
        return subject.hide();
    }

    public static <T> Observable<T> toObservable(Observable<T> subject, Object owner) {
        return subject.hide();
    }

    public static <T> Observable<T> hide(Observable<T> subject, Object owner) {
        return subject.hide();
    }
}

package androidx.appcompat.widget;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Call sequences that R8 outlined from the app's classes: a step of the generated JSON adapters and
 * the parameter checks of a paragraph report.
 */
public final class r_2 {

    private r_2() {
    }

    /** Writes a value, then the name of the next one. */
    public static void e(int value, JsonAdapter<Integer> adapter, JsonWriter writer, String next) throws IOException {
        adapter.toJson(writer, value);
        writer.name(next);
    }

    /** Checks the four parameters of a report. */
    public static void h(Object first, String firstName, Object second, String secondName, Object third,
            String thirdName, Object fourth, String fourthName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
        Intrinsics.checkNotNullParameter(fourth, fourthName);
    }
}

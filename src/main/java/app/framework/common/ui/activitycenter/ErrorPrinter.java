/*
 * A shared RxJava error consumer whose INSTANCE prints the stack trace of any Throwable it
 * receives, grouped with stateless static helpers that build strings, a one-entry JSON object or
 * an arithmetic result.
 */
package app.framework.common.ui.activitycenter;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter implements Consumer {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    public static Integer boxAfterRead(JsonReader jsonReader, String str, int i) throws IOException {
        // Throws a NullPointerException naming str as the parameter if jsonReader is null, before
        // the object is opened.
        Intrinsics.checkNotNullParameter(jsonReader, str);
        Integer value = Integer.valueOf(i);
        jsonReader.beginObject();
        return value;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatParts(String str, Object part, String str2, Object part2) {
        return str + part + str2 + part2;
    }

    public static String appendAndBuild(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static JSONObject jsonOf(String str, String str2) {
        try {
            // JSONObject.put can throw the checked JSONException; any failure is rethrown
            // unchecked through sneakyThrow.
            return new JSONObject().put(str, str2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static int mulDivAdd(int i, int i2, int i3, int i4) {
        // Multiplies before the truncating division, so (3, 5, 2, 1) gives 15 / 2 = 7, plus 1 = 8;
        // an i3 of zero throws ArithmeticException.
        return ((i * i2) / i3) + i4;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}

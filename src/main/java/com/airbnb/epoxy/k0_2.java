package com.airbnb.epoxy;

import android.content.res.Resources;
import android.util.Patterns;

import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.model.Image;
import app.model.Message;
import app.model.Pagination;
import kotlin.jvm.functions.Function0;

/**
 * The app's own helpers that R8 merged into one class beside Kotlin's Intrinsics (whose callers now
 * call kotlin.jvm.internal.Intrinsics): model mapping, a JSON list codec, email and password checks,
 * dp conversion and a directory size.
 */
public final class k0_2 {

    private k0_2() {
    }

    /** Maps a network message to the app's Message. */
    public static Message R(MessageModel model) {
        return new Message(model.getCode(), model.getDesc(), model.getMessage());
    }

    /** Maps a network cover to the app's Image. */
    public static Image Q(ImageModel model) {
        return new Image(model.vert);
    }

    /** Builds a page of mapped items, keeping the model's total and paging keys. */
    public static <T, R> Pagination<R> S(PaginationModel<T> model, Function0<? extends List<? extends R>> items) {
        @SuppressWarnings("unchecked")
        List<R> data = (List<R>) items.invoke();
        return new Pagination<>(data, model.getTotal(), model.getNext(), model.getNextToken());
    }

    private static <T> JsonAdapter<List<T>> listAdapter(Moshi moshi, Class<T> type) {
        return moshi.adapter(Types.newParameterizedType(List.class, type));
    }

    /** Writes a list as a JSON array. */
    public static <T> String toJsonList(Moshi moshi, Class<T> type, List<T> values) {
        return listAdapter(moshi, type).toJson(values);
    }

    /** Reads a JSON array written by toJsonList; null when the text is not such an array. */
    public static <T> List<T> fromJsonList(Moshi moshi, Class<T> type, String json) {
        try {
            return listAdapter(moshi, type).fromJson(json);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Whether the text is a well-formed email address. */
    public static boolean F(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Whether the password fits the rules: 6 to 20 characters. */
    public static boolean J(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** The part of an address before '@' (the whole text when it has none). */
    public static String emailName(String email) {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    /** The part of an address from '@' on (empty when it has none). */
    public static String emailDomain(String email) {
        int at = email.indexOf('@');
        return at < 0 ? "" : email.substring(at);
    }

    /** The address with its name part masked after the first two characters, e.g. ab****@mail.com. */
    public static String y(String email) {
        String name = emailName(email);
        String shown = name.length() <= 2 ? name : name.substring(0, 2);
        return shown + "****" + emailDomain(email);
    }

    /** Converts dp to pixels with the display's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The total size in bytes of the files under a directory (or of one file). */
    public static long directorySize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += directorySize(child);
            }
        }
        return size;
    }
}

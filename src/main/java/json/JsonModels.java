package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.model.Message;

/** Reading the app's small JSON models with android.util.JsonReader. */
public final class JsonModels {
    private JsonModels() {
    }

    /** Reads one JSON value into a model. */
    public interface Parser {
        Object parse(JsonReader reader);
    }

    /** A message object {"code", "desc", "message"}; missing fields stay 0 or empty. */
    public static Message parseMessage(JsonReader reader) {
        int code = 0;
        String desc = "";
        String message = "";
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else if (name.equals("code")) {
                    code = reader.nextInt();
                } else if (name.equals("desc")) {
                    desc = reader.nextString();
                } else if (name.equals("message")) {
                    message = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Message(code, desc, message);
    }
}

package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** Reads one JSON object into a map, in the order of its keys (values as {@link #readValue}). */
    public static Map<String, Object> readObject(JsonReader reader) {
        try {
            Map<String, Object> map = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                map.put(name, readValue(reader));
            }
            reader.endObject();
            return map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads one JSON value: an object as a map, an array as a list, a number as a Double, or a string, boolean or null. */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}

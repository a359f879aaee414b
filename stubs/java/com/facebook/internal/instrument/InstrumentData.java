/*
 * Stand-in for part of the Facebook Android SDK (instrumentation reports), which is not rebuilt
 * here: only the members that the app calls. An ANR report is kept as one JSON file in
 * InstrumentUtility's folder until it has been sent.
 */
package com.facebook.internal.instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** One ANR report: why the app hung, the main thread's stack, and when. */
public final class InstrumentData implements Comparable<InstrumentData> {
    private static final String KEY_CAUSE = "reason";
    private static final String KEY_STACK = "callstack";
    private static final String KEY_TIMESTAMP = "timestamp";

    private final String anrCause;
    private final String stackTrace;
    private final long timestamp;
    private final String filename;

    /** A new report, dated now (in seconds). */
    public InstrumentData(String anrCause, String stackTrace) {
        this(anrCause, stackTrace, System.currentTimeMillis() / 1000);
    }

    private InstrumentData(String anrCause, String stackTrace, long timestamp) {
        this(anrCause, stackTrace, timestamp,
                InstrumentUtility.ANR_REPORT_PREFIX + timestamp + InstrumentUtility.REPORT_SUFFIX);
    }

    private InstrumentData(String anrCause, String stackTrace, long timestamp, String filename) {
        this.anrCause = anrCause;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
        this.filename = filename;
    }

    /** A report has a stack and a date. */
    public boolean isValid() {
        return stackTrace != null && timestamp > 0;
    }

    /** Writes the report to its file; a report that can't be written is dropped. */
    public void save() {
        if (!isValid()) {
            return;
        }
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (dir == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Not kept: the next check reports the hang again if it goes on.
        }
    }

    /** Deletes the report's file (once it has been sent). */
    public void clear() {
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (dir != null) {
            new File(dir, filename).delete();
        }
    }

    /** Newer reports first. */
    @Override
    public int compareTo(InstrumentData other) {
        return Long.compare(other.timestamp, timestamp);
    }

    /** The report as JSON text, or null when it has no content. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CAUSE, anrCause);
            json.put(KEY_STACK, stackTrace);
            json.put(KEY_TIMESTAMP, timestamp);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    /** Reads reports back from their files. */
    public static final class Builder {
        private Builder() {
        }

        /** The report in file; one that can't be read is not valid, and clear() deletes it. */
        public static InstrumentData load(File file) {
            String name = file.getName();
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
                return new InstrumentData(json.optString(KEY_CAUSE, null), json.optString(KEY_STACK, null),
                        json.optLong(KEY_TIMESTAMP, 0), name);
            } catch (IOException | JSONException e) {
                return new InstrumentData(null, null, 0, name);
            }
        }
    }
}

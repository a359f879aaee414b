/*
 * Each value is kept as text behind a one-letter type tag, so a decode finds a key only if it was
 * written with the same type, and otherwise returns the default. Once initialize has run, each
 * write saves the whole map to the file again, and a failed save makes encode return false.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Tencent's MMKV (com.tencent:mmkv is served, but its native code can't load on the
 * JVM): the members that the app calls, under their real names. Each store is a typed key-value
 * map kept in memory and written through to a properties file under files/mmkv/ of the context
 * given to initialize (in memory only before that).
 */
public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File rootDir;

    private final String mmapID;
    private final Properties values = new Properties();

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
        load();
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        for (MMKV kv : INSTANCES.values()) {
            kv.load();
        }
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b" + value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String raw = get(key, 's');
        return raw == null ? defaultValue : raw;
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = get(key, 'i');
        return raw == null ? defaultValue : Integer.parseInt(raw);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String raw = get(key, 'l');
        return raw == null ? defaultValue : Long.parseLong(raw);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key, 'b');
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.stringPropertyNames().toArray(new String[0]);
        }
    }

    public void clearAll() {
        synchronized (values) {
            values.clear();
            save();
        }
    }

    /** Drops nothing that a later read needs: the map is the store, so it is reloaded from disk. */
    public void clearMemoryCache() {
        load();
    }

    private String get(String key, char type) {
        String raw;
        synchronized (values) {
            raw = values.getProperty(key);
        }
        return raw != null && raw.charAt(0) == type ? raw.substring(1) : null;
    }

    private boolean put(String key, String raw) {
        synchronized (values) {
            if (raw == null) {
                values.remove(key);
            } else {
                values.setProperty(key, raw);
            }
            return save();
        }
    }

    private File file() {
        return rootDir == null ? null : new File(rootDir, mmapID.replaceAll("[^A-Za-z0-9._-]", "_") + ".properties");
    }

    private void load() {
        File file = file();
        synchronized (values) {
            // A new files folder (a new install) starts empty.
            values.clear();
            if (file == null || !file.exists()) {
                return;
            }
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    private boolean save() {
        File file = file();
        if (file == null) {
            return true;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, mmapID);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

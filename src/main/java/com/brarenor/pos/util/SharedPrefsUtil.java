/*
 * Reads and writes single values in the private pos_config preference file. The typed
 * SharedPreferences call is chosen from the runtime type of the value. VirtualKeysLoader keeps its
 * hex keys and JSON lists here as strings.
 */
package com.brarenor.pos.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The type of the value, or of the default when reading, picks the preference type; any other
 * type is kept as its string.
 */
public class SharedPrefsUtil {
    private static final String FILE_NAME = "pos_config";

    private static SharedPreferences prefs(Context context) {
        // Every call opens the same file by name, private to the app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The order of checks decides the stored type: 5 is stored as an int and 5L as a long. A
        // Double has no branch and goes in as a string.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is stored as the string "null", because String.valueOf is given an
            // Object.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // The default must have the type the value was stored with; reading an int key with a Long
        // default makes SharedPreferences throw a ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default returns null when the key is missing. A default of any other type reads
        // the key as a string.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}

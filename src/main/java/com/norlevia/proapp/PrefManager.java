/*
 * Reads and writes single values in one private preferences file. Each setter uses apply, which
 * writes to disk in the background, and each getter returns "" or 0 for a missing key.
 */
package com.norlevia.proapp;

import android.content.Context;
import android.content.SharedPreferences;

// The app's preferences, kept in the "mypref" file that Splash opens.
public class PrefManager {

    /**
     * Package-visible so Prefs can read booleans from the same file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}

package com.norlevia.proapp;

import android.content.Context;

// The fragments' names for the preferences that PrefManager keeps.
public class Prefs {

    public static String getString(String key, Context context) {
        return PrefManager.getString(key, context);
    }

    public static String readString(String key, Context context) {
        return PrefManager.getString(key, context);
    }

    public static void putInt(String key, int value, Context context) {
        PrefManager.setInt(key, value, context);
    }

    public static boolean getBoolean(String key, Context context) {
        return PrefManager.prefs(context).getBoolean(key, false);
    }
}

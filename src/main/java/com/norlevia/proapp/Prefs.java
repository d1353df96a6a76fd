/*
 * Thin pass-throughs to PrefManager's file, so its values are shared with the rest of the app; a
 * missing boolean reads as false.
 */
package com.norlevia.proapp;

import android.content.Context;

// The subscription's preferences, kept by PrefManager.
public class Prefs {

    public static void putInt(String key, int value, Context context) {
        PrefManager.setInt(key, value, context);
    }

    public static boolean getBoolean(String key, Context context) {
        return PrefManager.prefs(context).getBoolean(key, false);
    }
}

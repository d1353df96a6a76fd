// Stand-in for Glide: entry point returning an image request.
package com.bumptech.glide;

import android.content.Context;

public class b {
    public static i_2 u(Context c) { return new i_2(); }
}

// Stand-in for Glide: entry point handing out an image request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context c) { return new RequestManager(); }
}

// Stand-in for Glide: shows a placeholder, then loads the image over HTTP in the background.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String url;
    private int placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder placeholder(int res) {
        placeholder = res;
        return this;
    }

    /**
     * Unlike Glide, nothing is cached, and earlier loads into this view are not cancelled.
     */
    public void into(ImageView v) {
        v.setImageResource(placeholder);
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b != null) new Handler(Looper.getMainLooper()).post(() -> v.setImageBitmap(b));
            } catch (Exception ignored) {
            }
        }).start();
    }
}

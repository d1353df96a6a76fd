// Stand-in for the StartApp SDK: an ad that is ready at once; a rewarded video completes when shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { REWARDED_VIDEO }

    private final Handler h = new Handler(Looper.getMainLooper());
    private VideoListener v;
    private AdMode m;
    private boolean ready;

    public StartAppAd(Context c) {}

    public void setVideoListener(VideoListener x) { v = x; }

    public void loadAd(AdMode x, AdEventListener l) {
        m = x;
        ready = true;
        h.post(() -> l.onReceiveAd(this));
    }

    public boolean isReady() { return ready; }

    public void showAd() {
        ready = false;
        if (m == AdMode.REWARDED_VIDEO && v != null) h.post(v::onVideoCompleted);
    }
}

// Stand-in for Google Mobile Ads (AdMob): a banner drawn as a plain blue strip, 50dp high once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context c) {
        super(c);
        setBackgroundColor(0xFF1A73E8);
    }

    public void setAdUnitId(String id) {}

    public void loadAd(AdRequest r) {
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    @Override
    protected void onMeasure(int w, int h) {
        setMeasuredDimension(getDefaultSize(0, w), getMinimumHeight());
    }
}

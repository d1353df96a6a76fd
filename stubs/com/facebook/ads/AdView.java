// Stand-in for Facebook Audience Network: a banner drawn as a plain blue strip, 50dp high once loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context c, String placementId, AdSize s) {
        super(c);
        setBackgroundColor(0xFF4267B2);
    }

    public void loadAd() {
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    @Override
    protected void onMeasure(int w, int h) {
        setMeasuredDimension(getDefaultSize(0, w), getMinimumHeight());
    }
}

// Stand-in for the StartApp SDK: a banner drawn as a plain green strip, 50dp high.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context c) {
        super(c);
        setBackgroundColor(0xFF00A651);
    }

    @Override
    protected void onMeasure(int w, int h) {
        setMeasuredDimension(getDefaultSize(0, w), (int) (50 * getResources().getDisplayMetrics().density));
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad network's banner view: a plain grey 300 x 250 dp box; no ad is fetched. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF505050);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (300 * dp), (int) (250 * dp));
    }

    public void destroy() {
    }
}

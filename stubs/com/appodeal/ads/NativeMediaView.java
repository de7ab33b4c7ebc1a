package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad network's native media view: an empty ViewGroup. */
public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}

package com.appodeal.ads;

import android.graphics.Bitmap;
import android.view.ViewGroup;

/** Stand-in for the ad network's native ad: it carries no ad, so it has no picture, text or rating. */
public class NativeAd {
    public Bitmap getIcon() { return null; }
    public Bitmap getImage() { return null; }
    public String getTitle() { return null; }
    public String getDescription() { return null; }
    public String getCallToAction() { return ""; }
    public float getRating() { return 0; }
    public boolean containsVideo() { return false; }
    public void setNativeMediaView(NativeMediaView view) { }
    public void registerViewForInteraction(ViewGroup view) { }
    public void unregisterViewForInteraction() { }
}

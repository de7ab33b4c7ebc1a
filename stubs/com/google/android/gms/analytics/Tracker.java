package com.google.android.gms.analytics;

import java.util.Map;

/** Stand-in for the analytics tracker: keeps the screen name and the last hit; sends nothing. */
public class Tracker {
    public String screenName;
    public Map<String, String> lastHit;

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
        hit.put("&cd", screenName);
        lastHit = hit;
    }
}

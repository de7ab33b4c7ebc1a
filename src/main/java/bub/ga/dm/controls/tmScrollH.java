/*
 * Horizontal scroll view that reports where scrolling came to rest. Each scroll change records the
 * offset and the time. The first change of a burst also schedules a ScrollSettleTask. That task
 * keeps re-posting itself until no change has arrived for more than 100 ms, then passes the last
 * offset to the listener.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.cardgame.GameHelper;

public class tmScrollH extends HorizontalScrollView {

    /**
     * A value of -1 means no settle task is pending, so only one task is queued per burst of
     * scrolling.
     */
    private long lastScrollTime = -1;
    private int scrollX = 0;
    private View listener;

    public tmScrollH(Context context) {
        super(context);
    }

    public tmScrollH (View lsn) {
        super(GameHelper.game.getContext());
try {
        listener = lsn;
} catch (Throwable e) { GameHelper.logDebug("tSh_", e.getMessage()); }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
try {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollX = l;
        if (lastScrollTime == -1)
            postDelayed(new ScrollSettleTask(), 200);
        lastScrollTime = System.currentTimeMillis();
} catch (Throwable e) { GameHelper.logDebug("tSh_C", e.getMessage()); }
    }
    
    // notifies the listener once scrolling has been idle for more than 100 ms
    private class ScrollSettleTask implements Runnable {
        public void run() {
try {
            if ((System.currentTimeMillis() - lastScrollTime) > 100) {
                lastScrollTime = -1;
                notifyListener();
            } else
                postDelayed(this, 100); 
} catch (Throwable e) { GameHelper.logDebug("tSh_H", e.getMessage()); }
        }
    }

    private void notifyListener() {
try {
        // The listener must implement GameHelper.IntCallback; otherwise the cast fails and only a
        // log entry results.
        if (listener != null) ((GameHelper.IntCallback)listener).onResult(scrollX);
} catch (Throwable e) { GameHelper.logDebug("tSh_E", e.getMessage()); }
    }
}

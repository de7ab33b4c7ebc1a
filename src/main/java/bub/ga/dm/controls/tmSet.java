/*
 * Bordered, horizontally paged picker: mode 1 chooses the table background and mode 2 the card
 * set. The constructor places a scroller inset by a quarter card width and, after a delay, fills
 * its pager with one image page per choice and scrolls to the stored choice. When the scroller
 * reports that scrolling settled, onResult snaps to the nearest page and stores it in page. In
 * mode 1 it also writes the choice back to GameHelper.bgStyle.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;
import app.cardgame.R;

public final class tmSet extends RelativeLayout implements GameHelper.IntCallback {
    private float pageWidth = 0, pageHeight = 0;
    private final Rect bounds = new Rect();
    private tmScrollH scroller;
    private LinearLayout pager;
    private int mode;

    /**
     * The index of the selected page, which callers can read.
     */
    public int page;

    public tmSet (float width, float height, int md) {
        super(GameHelper.game.getContext());
try {
        setBackgroundColor(0);
        mode = md;
        // Pages are half a card width narrower and shorter than the view, one quarter on each
        // side. For example, width 600 with cardWidth 100 gives pageWidth 550.
        pageWidth = (int)(width-GameHelper.cardWidth/2);
        pageHeight = (int)(height-GameHelper.cardWidth/2);
        scroller = GameHelper.createScrollH(this, this, GameHelper.cardWidth/4, GameHelper.cardWidth/4,
                pageWidth, pageHeight);
        pager = GameHelper.createLinearLayout(scroller, pageHeight, false);
        switch (mode) {
        case 1:
            page = GameHelper.bgStyle;
            // An out-of-range stored background falls back to page 1.
            if (page < 0 || page > 4) page = 1;
            // The pages are built on the main looper after 500 ms. The initial scroll is posted as
            // a separate message so it runs after the requestLayout issued here. Page 0 needs no
            // scroll because it is the start position.
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                public void run() {
try {
                    addBackgroundPages();
                    pager.requestLayout();
                    pager.computeScroll();
                    if (page > 0) {
                        new Handler(getContext().getMainLooper()).post(new Runnable() { 
                            public void run() {
try {
                                scroller.scrollTo(page*(int)pageWidth, 0);
} catch (Throwable e) { GameHelper.logDebug("tS_8", e.getMessage()); }
                            }
                        });
                    }
} catch (Throwable e) { GameHelper.logDebug("tS_7", e.getMessage()); }
            }}, 500);
            break;
        case 2:
            page = GameHelper.tableStyle;
            // Card sets use pages 0–3, and an out-of-range value falls back to 0.
            if (page < 0 || page >= 4) page = 0;
            // The same deferred build as mode 1, but delayed by 1000 ms.
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                public void run() {
try {
                    addSetPages();
                    pager.requestLayout();
                    pager.computeScroll();
                    if (page > 0) {
                        new Handler(getContext().getMainLooper()).post(new Runnable() {
                            public void run() {
try {
                                scroller.scrollTo(page*(int)pageWidth, 0);
} catch (Throwable e) { GameHelper.logDebug("tS_6", e.getMessage()); }
                            }
                        });
                    }
} catch (Throwable e) { GameHelper.logDebug("tS_5", e.getMessage()); }
            }}, 1000);
            break;
        }
} catch (Throwable e) { GameHelper.logDebug("tS_", e.getMessage()); }
    }

    public tmSet (Context context) {
        super(context);
    }

    @Override public void onDraw(Canvas canvas) {
try {
        float height = getHeight();
        float width = getWidth();
        GameHelper.drawBorder(0, 0, width, height, canvas, bounds);
} catch (Throwable e) { GameHelper.logDebug("tS_D", e.getMessage()); }
    }

    private void addBackgroundPages () {
try {
        // The first background page is a solid-colour bitmap generated at page size. The four
        // drawables follow, giving pages 0–4.
        Bitmap bg0 = Bitmap.createBitmap((int)pageWidth, (int)pageHeight, Bitmap.Config.RGB_565);
        bg0.eraseColor(0xff006000);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, 0, bg0, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.bg1, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.bg2, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.bg3, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.bg4, null, false);
} catch (Throwable e) { GameHelper.logDebug("tS_B", e.getMessage()); }
    }

    /**
     * This adds four card-set pages, indexes 0–3.
     */
    private void addSetPages () {
try {
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.set_a, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.set_b, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.set_c, null, false);
        GameHelper.createImageView(pager, 0, 0, pageWidth, pageHeight, R.drawable.set_d, null, false);
} catch (Throwable e) { GameHelper.logDebug("tS_D", e.getMessage()); }
    }

    // snaps the scroller to the nearest page
    @Override
    public void onResult(int val) {
// Each threshold is the midpoint between two pages. With pageWidth 550 and val 900, 900 exceeds
// 825 (1.5 × 550) but not 1375, so page becomes 2 and the view scrolls to 1100.
try {
        // Only modes 1 and 2 snap; any higher mode ignores the callback.
        if (mode > 2) return;
        if (val > pageWidth*3.5) {
            page = 4;
            scroller.smoothScrollTo((int)pageWidth*4, 0);
        } else if (val > pageWidth*2.5) {
            page = 3;
            scroller.smoothScrollTo((int)pageWidth*3, 0);
        } else if (val > pageWidth*1.5) {
            page = 2;
            scroller.smoothScrollTo((int)pageWidth*2, 0);
        } else if (val > pageWidth*0.5) {
            page = 1;
            scroller.smoothScrollTo((int)pageWidth, 0);
        } else {
            page = 0;
            scroller.smoothScrollTo(0, 0);
        }
        if (1 == mode) {
            GameHelper.bgStyle = page;
            if (GameHelper.bgStyle < 0 || GameHelper.bgStyle > 4) GameHelper.bgStyle = 1;
        }
} catch (Throwable e) { GameHelper.logDebug("tS_SC", e.getMessage()); }
    }
}

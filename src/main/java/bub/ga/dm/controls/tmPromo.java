/*
 * Transparent promo tile that draws one icon into a square inset from its top-left corner and
 * shows a localized label next to it. The constructor picks the icon, inset and label text from
 * the mode and from GameHelper.getAppVariant(). onDraw paints the icon into bounds. onTouchEvent
 * opens a store page through an ACTION_VIEW intent, but only in mode 2 and only when a press lands
 * in the icon area. updateLabel can be called again at any time to reset the label text and
 * redraw.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardgame.GameHelper;
import app.cardgame.R;

public final class tmPromo extends RelativeLayout {
    private TextView label;
    private int mode;
    private Bitmap bitmap = null;
    private final Rect bounds = new Rect();

    public tmPromo (float width, float height, int md) {
        super(GameHelper.game.getContext());
try {
        setLayoutParams(new LinearLayout.LayoutParams((int)(width), (int)(height)));
        setBackgroundColor(0);
        mode = md;
if (mode == 1) {
        // The square's side is height minus twice the inset, so it depends on height, not width.
        // For example, with cardWidth 100 and height 300 in mode 1, the inset is 20 and bounds
        // becomes (20,20,280,280).
        bounds.set(GameHelper.cardWidth/5, GameHelper.cardWidth/5, (int)(height-GameHelper.cardWidth/5),
                (int)(height-GameHelper.cardWidth/5));
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pogon);
} else {
        bounds.set(GameHelper.cardWidth/4, GameHelper.cardWidth/4, (int)(height-GameHelper.cardWidth/4),
                (int)(height-GameHelper.cardWidth/4));
        // App variants outside 0–3 leave bitmap null, so onDraw draws nothing.
        switch (GameHelper.getAppVariant()) {
            case 0:
            case 3:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_trefa);
                break;
            case 1:
            case 2:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pika);
                break;
        }
}
        // The label starts empty, and updateLabel fills in the text that matches the mode.
        label = GameHelper.createLabel(this, height, GameHelper.cardWidth/4,
                                       width/7.0f*4.0f, height, "", 0, true);
        updateLabel();
} catch (Throwable e) { GameHelper.logDebug("tPm_", e.getMessage()); }
    }

    /**
     * Built this way, the view keeps mode 0, a null bitmap and a null label, so it draws nothing
     * and updateLabel returns at once.
     */
    public tmPromo (Context context) {
        super(context);
    }

    @Override public void onDraw(Canvas canvas) {
try {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
} catch (Throwable e) { GameHelper.logDebug("tPm_D", e.getMessage()); }
    }

    @Override public boolean performClick() {
        return super.performClick();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
try {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Outside mode 2, a press is consumed without opening anything and without reaching
            // performClick.
            if (mode != 2) return true;
            // The hit test compares raw touch coordinates with the size of bounds, not its edges.
            // With bounds (25,25,275,275), any press with x < 250 and y < 250 counts.
            if (event.getX() < bounds.width() && event.getY() < bounds.height()) {
                // This fallback URL is used for app variants other than 0–3.
                String storeUrl = "market://details?id=tm.puzzle";
                switch (GameHelper.getAppVariant()) {
                    case 0:
                    case 3:
                        storeUrl = "market://details?id=tre.ga.dm";
                        break;
                    case 1:
                    case 2:
                        storeUrl = "market://details?id=pik.ga.dm";
                        break;
                }
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(storeUrl)));
            }
            break;
        default:
            // Moves, releases and other actions return here, so performClick below runs only after
            // a press in mode 2.
            return true;
        }
} catch (Exception e) { GameHelper.logDebug("tPm_T", e.getMessage()); }
        // This is reached after a mode-2 press whether or not it hit the icon, and also after an
        // exception has been caught and logged.
        performClick();
        return true;
    }

    /**
     * Mode 1 always shows text 66. Mode 2 shows text 58 or 57 depending on the variant. Any other
     * mode or variant leaves the current text as it is, and the view is invalidated either way.
     */
    public void updateLabel () {
try {
        if (label == null) return;
        if (mode == 1) {
            label.setText(LocalizedStrings.getText(66));
        } else if (mode == 2) {
            switch (GameHelper.getAppVariant()) {
            case 0:
            case 3:
            case 4:
                label.setText(LocalizedStrings.getText(58));
                break;
            case 1:
            case 2:
            case 5:
                label.setText(LocalizedStrings.getText(57));
                break;
            }
        }
        invalidate();
} catch (Throwable e) { GameHelper.logDebug("tPm_I", e.getMessage()); }
    }
}

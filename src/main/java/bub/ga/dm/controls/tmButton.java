/*
 * Draws a text button over a background bitmap scaled to the button size, with the caption picked
 * from its numeric type. A label is used when the type has no localized text. Types 12 to 15 also
 * draw a square icon at the left and move the text to the right of it. A touch release hands the
 * button and its current type to the parent view, and the parent may call setType to change the
 * caption and the id of later clicks.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import app.cardgame.R;
import app.cardgame.GameHelper;

public final class tmButton extends tmCtrl {
    /**
     * Sets both the caption text and the id that onItemClick sends to the parent.
     */
    private int type = 0;
    private String label = "";
    private Bitmap bgBitmap = null;
    private final Rect iconBounds = new Rect();

    public tmButton(Context context) {
        super(context);
    }

    public tmButton(Context context, View parent, float x, float y, float w, float h, int btnType, int bgResID) {
        super(context, parent, x, y, w, h );
        try {
            Resources r = getContext().getResources();
            bgBitmap = GameHelper.decodeResourceScaled(r, bgResID, (int)w, (int)h);

            bounds.set(0, 0, (int)w, (int)h);
            // Square icon area inset by cardWidth / 6 (integer division) from the top-left and
            // from the button height. With cardWidth 90 and h 90 it spans 15 to 75 on both axes, a
            // 60-pixel square.
            iconBounds.set(GameHelper.cardWidth / 6, GameHelper.cardWidth / 6, (int)(h - GameHelper.cardWidth / 6),  (int)(h - GameHelper.cardWidth / 6));

            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The text size is the textSize value itself, and onDraw places the baseline at
            // cardWidth / 5 + textSize to match.
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(0xffffe0b0);

            type = btnType;

        } catch (Throwable t) {
            GameHelper.logDebug( "tB_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if ( bgBitmap != null ) canvas.drawBitmap(bgBitmap, null, bounds, null);

            String str = LocalizedStrings.getText(type);
            // Localized text takes priority and the label is the fallback. With neither, only the
            // background is drawn.
            if (str.length() == 0) str = label;
            if (str.length() == 0) return;

            // Default left text margin. When an icon is drawn it is replaced by the view height,
            // so the text starts past the square icon area.
            int x0 = GameHelper.cardWidth / 5;
            int iconResID = 0;

            switch ( type ) {
            case 12: iconResID = R.drawable.ico_andr; break;
            case 13: iconResID = R.drawable.ico_btoo; break;
            case 14: iconResID = R.drawable.ico_inet; break;
            case 15: iconResID = R.drawable.ico_wifi; break;
            }

            if ( iconResID > 0 ) {
                Resources r = getContext().getResources();
                if ( r != null ) {
                    Bitmap icon = GameHelper.decodeResourceScaled(r, iconResID, iconBounds.height(), iconBounds.height());
                    if ( icon != null ) {
                        canvas.drawBitmap(icon, null, iconBounds, null);
                        x0 = getHeight();
                    }
                }
            }

            // With cardWidth 90 and textSize 30 the baseline lands at y 18 + 30 = 48.
            canvas.drawText(str, x0, GameHelper.cardWidth / 5 + GameHelper.textSize, paint);
        } catch (Throwable t) {
            GameHelper.logDebug( "tB_D", t.getMessage());
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                // The cast requires the parent to implement GameHelper.ItemClickListener. Any
                // other parent throws ClassCastException, which is only logged.
                if ( parent != null ) ((GameHelper.ItemClickListener)parent).onItemClick( this, type);
                return true;
            }
        } catch (Throwable t) {
            GameHelper.logDebug("tB_T", t.getMessage());
        }
        // Other actions, and failures caught above, end here and report the event as not handled.
        performClick();
        return false;
    }

    public void setLabel(String str) {
        try {
            label = str;
            invalidate();
        } catch (Throwable t) {
            GameHelper.logDebug( "tB_SS", t.getMessage());
        }
    }

    /**
     * The new type changes both the drawn caption and the id sent on the next click, and
     * invalidate redraws the caption.
     */
    public void setType(int btnType) {
        try {
            type = btnType;
            invalidate();
        } catch (Throwable t) {
            GameHelper.logDebug( "tB_SR", t.getMessage());
        }
    }

    public int getType() {
        return type;
    }
}

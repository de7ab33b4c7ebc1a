/*
 * Draws a square icon button one cardWidth wide and, when a touch is released, asks the shared
 * game to open its options or its chat view. The drawable resource id the button is built with
 * sets both the image and which of the two actions runs. Nothing happens while the game is null or
 * busy.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.cardgame.R;
import app.cardgame.GameHelper;

public final class tmButOpts extends tmCtrl {
    private int buttonId = 0;
    private Bitmap icon = null;

    public tmButOpts(Context context) {
        super(context);
    }

    public tmButOpts(Context context, int buttonID) {
        super(context, null, 0,0, 0,0);
        try {
            buttonId = buttonID;

            icon = GameHelper.decodeResourceScaled(getContext().getResources(), buttonId, GameHelper.cardWidth, GameHelper.cardWidth);

            // bounds is only the drawing rectangle, in the second card-width slot. With cardWidth
            // 90 it spans x 90 to 180 and y 0 to 90.
            bounds.set(GameHelper.cardWidth, 0, GameHelper.cardWidth * 2, GameHelper.cardWidth);
        } catch (Throwable t) {
            GameHelper.reportError( "tBo_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if ( icon != null ) canvas.drawBitmap(icon, null, bounds, null);

        } catch (Throwable t) {
            GameHelper.logDebug( "tBo_D", t.getMessage());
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
                    // Taking ACTION_DOWN is what lets this view receive the matching ACTION_UP.
                    return true;
                case MotionEvent.ACTION_UP:
                if ( GameHelper.game != null && !GameHelper.game.busy ) {
                    // Any other resource id takes the release without running an action.
                    if (buttonId == R.drawable.but_opts)
                        GameHelper.game.showOptions();
                    else if (buttonId == R.drawable.but_chat)
                        GameHelper.game.showChat();
                }
                return true;
            }
        } catch (Throwable t) {
            GameHelper.logDebug("tBo_T", t.getMessage());
        }
        // Reached for other actions such as ACTION_MOVE or ACTION_CANCEL, or after a logged
        // exception, and these events are reported as unhandled.
        performClick();
        return false;
    }

}

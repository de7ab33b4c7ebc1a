/*
 * Edit text built on the game's context with a transparent background, which draws a border around
 * its whole area after the normal text drawing. Its get and set helpers catch and log any failure,
 * and reading returns an empty string on failure.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;

import app.cardgame.GameHelper;

public final class tmEditText extends AppCompatEditText {
    /**
     * Scratch rectangle handed to GameHelper.drawBorder on every draw.
     */
    private final Rect bounds = new Rect();

    public tmEditText(Context context) {
        super(context);
    }

    public tmEditText() {
        super(GameHelper.game.getContext());
        try {
            setBackgroundColor(0);
        } catch (Throwable t) {
            GameHelper.logDebug( "tEt_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The text is drawn first so the border stays on top of it.
            super.onDraw(canvas);
            GameHelper.drawBorder(0, 0, getWidth(), getHeight(), canvas, bounds);
        } catch (Throwable t) {
            GameHelper.logDebug( "tEt_D", t.getMessage());
        }
    }

    public String getTextSafely() {
        try {
            return getText().toString();
        } catch (Throwable t) {
            GameHelper.logDebug( "tEt_GT", t.getMessage());
        }
        return "";
    }

    public void setTextSafely(String str) {
        try {
            setText(str);
        } catch (Throwable t) {
            GameHelper.logDebug( "tEt_ST", t.getMessage());
        }
    }

}

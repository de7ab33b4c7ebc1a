/*
 * Builds a type 1 chat dialog with a text box and a column of send buttons, one per recipient.
 * Result code 38 sends to everyone and codes 34 to 37 send to seats 1 to 4. Each button appears
 * only when that seat's pile is dealt and, for a single seat, only when it is not the player's
 * own. A click wraps the text with sender and recipient seats, sends it through GameO.sendToAll
 * and slides the dialog out if that returns true. The keyboard is raised 500 ms after creation and
 * hidden 500 ms after onClose.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.cardgame.GameHelper;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.go.GameO;

public final class dlgChat extends dlg {
    private final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.but_chat2);

    public dlgChat() {
        super(1);

        try {
            float side = getWidth() / 9f;
            input = GameHelper.createEditText(this, 4 * side, side, 4 * side, side * 1.5f, true);
            // Buttons stack from just below the text box, each 1.2 cardWidth below the last. For
            // example, playing from seat 3 with all piles dealt gives buttons 38, 34, 35 and 37,
            // with the last at y plus 3.6 cardWidth.
            float y = side * 2.5f + GameHelper.cardWidth / 5;

            // The first button, code 38, is shown when zonePile4 is dealt and sends to everyone.
            if (GameHelper.zonePile4.dealt) {
                GameHelper.createButton(this, this, 4 * side, y, 4 * side, GameHelper.cardWidth, 38, R.drawable.but1);
                y += GameHelper.cardWidth * 1.2f;
            }

            if (GameHelper.game.seat != 1 && GameHelper.zonePile1.dealt) {
                // Seat buttons take their captions from the board labels: seat 1 from the bottom,
                // 2 from the left, 3 from the top and 4 from the right.
                GameHelper.createButton(this, this, 4 * side, y, 4 * side, GameHelper.cardWidth, 34, R.drawable.but2).setLabel(GameHelper.game.bottomLabel.getTextSafely());
                y += GameHelper.cardWidth * 1.2f;
            }

            if (GameHelper.game.seat != 2 && GameHelper.zonePile2.dealt) {
                GameHelper.createButton(this, this, 4 * side, y, 4 * side, GameHelper.cardWidth, 35, R.drawable.but1).setLabel(GameHelper.game.leftLabel.getTextSafely());
                y += GameHelper.cardWidth * 1.2f;
            }

            if (GameHelper.game.seat != 3 && GameHelper.zonePile3.dealt) {
                GameHelper.createButton(this, this, 4 * side, y, 4 * side, GameHelper.cardWidth, 36, R.drawable.but2).setLabel(GameHelper.game.topLabel.getTextSafely());
                y += GameHelper.cardWidth * 1.2f;
            }

            if (GameHelper.game.seat != 4 && GameHelper.zonePile4.dealt) {
                GameHelper.createButton(this, this, 4 * side, y, 4 * side, GameHelper.cardWidth, 37, R.drawable.but1).setLabel(GameHelper.game.rightLabel.getTextSafely());
            }

            input.setFocusableInTouchMode(true);

            // After 500 ms on the main thread the box asks for focus, and the soft keyboard is
            // shown only if it gets it.
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (input.requestFocus())
                        {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                               imm.showSoftInput(input, 0, null);
                                input.requestFocus();
                            }
                        }
                    } catch (Throwable ex) {
                        GameHelper.logDebug("dC_imm", ex.getMessage());
                    }
                }
            }, 500);
        } catch (Throwable ex) { GameHelper.logDebug("dC_", ex.getMessage()); }
    }

    /*
    This constructor is used only for layout
     */
    public dlgChat(Context context) {
        super(context);
    }

    private tmEditText input;

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);

            float side = getWidth() / 9;
            clipRect.set((int) side, (int) side, (int) (side * 2.5), (int) (side * 2.5));
            canvas.drawBitmap(icon, null, clipRect, null);


            paint.setTypeface(Typeface.DEFAULT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(0xffffe0b0);
            // The caption is drawn one ninth in, to the left of the button column, which starts at
            // four ninths.
            canvas.drawText(LocalizedStrings.getText(33) + ":", side, (int) (side * 2.5 + GameHelper.cardWidth / 5 * 2 + GameHelper.textSize), paint);
        } catch (Throwable ex) {
            GameHelper.logDebug("dC_D", ex.getMessage());
        }
    }

    /**
     * slide(false) calls this before its animation starts; the keyboard is then hidden 500 ms
     * later through the text box's window token.
     */
    @Override
    public void onClose() {
        new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                } catch (Throwable ex) {
                    GameHelper.logDebug("dC_C", ex.getMessage());
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View aView, int aResult) {
        try {
            // Line breaks become spaces and outer blanks are trimmed. An empty result sends
            // nothing and leaves the dialog open.
            String s = input.getTextSafely().replace("\r\n", " ").replace("\n", " ").trim();
            if (s.length() == 0) return;

            ((tmButton) aView).setType(1);

            // Codes 34 to 37 map to seats 1 to 4; any other code, including 38, maps to 0.
            int to = aResult == 34 ? 1 : aResult == 35 ? 2 : aResult == 36 ? 3 : aResult == 37 ? 4 : 0;

            // For example, seat 2 sending hi to seat 4 gives chat_2_4_hi.
            s = "chat_" + GameHelper.game.seat + "_" + to + "_" + s;

            // hasSelection is saved here and restored after the send, whatever sendToAll does to
            // it.
            Boolean old = GameHelper.game.hasSelection;

            // If the send returns false, the dialog stays open and keeps its text.
            if (((GameO) GameHelper.game).sendToAll(s, true)) {
                slide(false);
            }

            GameHelper.game.hasSelection = old;
        } catch (Throwable ex) {
            GameHelper.logDebug("dC_B", ex.getMessage());
        }
    }
}

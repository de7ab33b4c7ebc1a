/*
 * Builds and runs a setup dialog. The constructor lays out two spinners and four buttons in a
 * right-hand column, and onDraw paints an icon and four localized labels on the left. The dialog
 * shares its settings through GameHelper's static fields: maxPlayers, sessionX for the
 * classic/modern choice and sessionY for the player toggle. onPlayerCountChanged and onItemClick
 * keep the buttons' types matched to those fields. The start button hands control to a new GameA.
 */
package app.game.ai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import app.cardgame.GameHelper;
import app.cardgame.MainActivity;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.dlg.dlg;

public final class dlgJoinA extends dlg implements GameHelper.Action{

    /**
     * Decoded once when the dialog is created, then scaled into clipRect on every draw.
     */
    private final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ico_andr);
    /**
     * Kept as a field so both onPlayerCountChanged and the 18/19 click cases can change its type
     * later.
     */
    private tmButton playersButton;

    /**
     * Ends by calling onPlayerCountChanged so the toggle's first type matches maxPlayers. Any
     * Throwable is logged, so a failure leaves a partial layout instead of a crash.
     */
    public dlgJoinA(){
        super(2);

        try {
            // The width is split into nine units, and controls sit at unit 4 with a width of three
            // units. For example, a width of 900 gives unit 100, x 400, width 300 and a first row
            // at y 230.
            float unit = super.getWidth() / 9f;
            float boardY = (float)(unit * 2.3);
            float boardX = unit * 4;
            float buttonWidth = unit * 3;
            // Only the second spinner gets this dialog as its action target; the first gets null.
            GameHelper.createSpinner(this, null, boardX, boardY, buttonWidth, (float) (GameHelper.cardWidth * 1.1), 4);
            boardY += (float)(GameHelper.cardWidth * 1.2);

            GameHelper.createSpinner(this, this, boardX, boardY, buttonWidth, (float) (GameHelper.cardWidth * 1.1), 5);
            boardY += (float)(GameHelper.cardWidth * 1.2);

            //the player-count toggle button
            playersButton = GameHelper.createButton(this, this, boardX, boardY, buttonWidth, GameHelper.cardWidth, 1, R.drawable.but1);
            boardY += (float)(GameHelper.cardWidth * 1.1);

            //the classic-modern buttons
            GameHelper.createButton(this, this, boardX, boardY, buttonWidth, GameHelper.cardWidth, GameHelper.sessionX == 1 ? 17 : 16, R.drawable.but2);

            //the start button
            GameHelper.createButton(this, this, (float)(unit *7 + GameHelper.cardWidth / 5),  boardY, GameHelper.cardWidth, GameHelper.cardWidth, 3, R.drawable.but_r);

            //the show-stats button
            boardY += (float)(GameHelper.cardWidth * 1.1);
            GameHelper.createButton(this, this, boardX, boardY, buttonWidth, GameHelper.cardWidth, 41, R.drawable.but1);
            //set states -
            onPlayerCountChanged();
        }
        catch(Throwable x){ GameHelper.logDebug("dJa_", x.getMessage());  }
    }

    /**
     * Builds no controls, so playersButton stays null with this constructor.
     */
    public dlgJoinA(Context context){
        super(context);
    }

    @Override
    public void onDraw(Canvas d){
        try {
            super.onDraw(d);
            float unit = super.getWidth() / 9;
            float boardX = unit;
            double boardY = unit * 2.5;
            //get the icon
            clipRect.set((int)boardX,(int)(unit * 0.8), (int)(boardY), (int)(boardY));
            d.drawBitmap(icon, null, clipRect, null);
            // The labels start half a card width below the icon and step down by 1.1 card widths,
            // at x = unit.
            boardY += GameHelper.cardWidth * 0.5;
            paint.setTypeface(Typeface.DEFAULT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(0xffffe0b0);

            d.drawText(LocalizedStrings.getText(21), boardX, (float) (boardY), paint);
            boardY += GameHelper.cardWidth * 1.1;

            d.drawText(LocalizedStrings.getText(20), boardX, (float) boardY, paint);
            boardY += GameHelper.cardWidth * 1.1;

            d.drawText(LocalizedStrings.getText(49), boardX, (float) boardY, paint);
            boardY += GameHelper.cardWidth * 1.1;

            d.drawText(LocalizedStrings.getText(11), boardX, (float) boardY, paint);

        }
          catch(Throwable x){ GameHelper.logDebug("dJa_D", x.getMessage());  }
    }

    @Override
    public void onPlayerCountChanged() {
        try {
            // Any count outside 2..4 falls back to 2. sessionY is reset to 0, and a four-player
            // game shows type 18, which is the type that action 19 leaves for sessionY 0.
            if (GameHelper.maxPlayers < 2 || GameHelper.maxPlayers > 4)
                   GameHelper.maxPlayers = 2; //default
               GameHelper.sessionY = 0;
               if (GameHelper.maxPlayers < 4)
                   playersButton.setType(1);
               else playersButton.setType(18);
       }
       catch (Throwable err){
           GameHelper.logDebug("dJa_S", err.getMessage());
       }
    }

    @Override
    public void onItemClick(View v, int action) {
        try {
            // Actions not listed are ignored. Action 3 resets the button to type 1 and swaps to a
            // new GameA with the key from buildSessionKey.
            switch (action) {
                //modern or classic
                case 16:
                case 17:
                    // Type 17 always goes with sessionX 1. Clicking 17 sets 0 and shows 16, and
                    // clicking 16 sets 1 and shows 17, as the constructor's initial choice does.
                    GameHelper.sessionX = action == 17 ? 0 : 1;
                    ((tmButton) v).setType(action == 17 ? 16 : 17);
                    break;

                //open game-a
                case 3:
                    ((tmButton) v).setType(1);
                    ((MainActivity) this.getContext()).swapGame(new GameA(getContext()), GameHelper.buildSessionKey());
                    break;

                case 41:
                    GameHelper.game.showStats(false);
                    break;

                //the player-count toggle
                case 18:
                case 19:
                    // Action 19 sets sessionY 0 and shows 18, and action 18 sets 1 and shows 19.
                    GameHelper.sessionY = action == 19 ? 0 : 1;
                    playersButton.setType(action == 19 ? 18 : 19);
                    break;
            }
        }
        catch(Throwable x){ GameHelper.logDebug("dJa_B", x.getMessage());  }
    }

}

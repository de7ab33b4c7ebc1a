/*
 * Shows an invitation with the inviter's stock photo in the top-left corner, a label holding the
 * inviter's name and a localized text, and two buttons along the bottom. Either button slides the
 * dialog closed. onClose then passes the confirmed flag to the game's join dialog, so the answer
 * only reaches it when the dialog closes.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.cardgame.R;
import app.cardgame.GameHelper;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;

public final class dlgInvite extends dlg {
    private tmButton secondButton;
    private tmButton firstButton;
    private Bitmap inviterPhoto = null;
    /**
     * Only button 51 sets this, and onClose reads it; it stays false when the dialog is closed
     * through button 61.
     */
    private boolean confirmed = false;

    public dlgInvite(Context c) {
        super(c);
    }

    public dlgInvite(boolean male, String name) {
        super(5);
        try {
            float sW = this.getWidth();
            float sH = this.getHeight();
            // The width is split into nine units. With a 900 px wide view, xU is 100 and xT is 50,
            // so the label starts at 250 px and is 600 px wide.
            float xU = sW / 9.0f;
            float xT = xU/2.0f;
            float xC = 0;
            float yC = 0;
            inviterPhoto = male ? GameHelper.fotoMale : GameHelper.fotoFemale;
            GameHelper.createLabel(this, (float)(xU*2.5), xT, xU*6.0f, xU * 3.0f,name+"  " + LocalizedStrings.getText(60), 4, true);
            float y1 = (sH - xT);
            xC = (float)(xU*2.5);
            // The button row is one cardWidth tall and sits half a unit above the bottom edge.
            yC = y1 - GameHelper.cardWidth;
            firstButton = GameHelper.createButton(this, this, xC, yC, xU * 3.0f - GameHelper.cardWidth / 12, GameHelper.cardWidth, 61, R.drawable.but1);
            // The first button ends cardWidth/12 before 5.5 units and this one starts cardWidth/12
            // after it, which leaves a cardWidth/6 gap; 61 and 51 match the cases in onItemClick.
            xC = (float)(xU*5.5+GameHelper.cardWidth / 12);
            secondButton = GameHelper.createButton(this, this, xC, yC, xU * 3.0f - GameHelper.cardWidth / 12, GameHelper.cardWidth, 51, R.drawable.but2);
        } catch (Throwable t) {
            GameHelper.logDebug("dI_", t.getMessage());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // integer division of the view width, as in the layout grid
            float xU = this.getWidth() / 9;
            int xT = ((int) xU) / 2;
            // With xU at 100, the photo fills the square from 50 to 200 px, left of the label that
            // starts at 250 px.
            clipRect.set(xT, xT, (int) (xU*2), (int) (xU*2));

            canvas.drawBitmap(inviterPhoto,null,clipRect, null);
        } catch (Throwable t) {
            GameHelper.logDebug("dI_D", t.getMessage());
        }
    }

    @Override
    public final void onClose() {
        try{
            if(GameHelper.game.joinDialog != null){
                GameHelper.game.joinDialog.onStateChanged(this.confirmed);
            }
        } catch (Throwable t) {
            GameHelper.logDebug("dI_C", t.getMessage());
        }
    }

    // button 51 confirms; both buttons close the dialog
    @Override
    public final void onItemClick(View vc, int id){
        switch (id){
            case 51:
                try{
                    confirmed = true;
                }catch (Throwable t) {
                    GameHelper.logDebug("dC_B", t.getMessage());
                    return;
                }
            // Case 51 has no break, so a confirm also runs this closing code.
            case 61:
                try {
                    secondButton.setType(1);
                    firstButton.setType(1);
                    slide(false);
                }catch (Throwable t) {
                    GameHelper.logDebug("dC_B", t.getMessage());
                }
        }
    }
}

/*
 * Builds the options dialog as a scrolling column of setting controls, a name field, two set
 * pickers and two promo controls, and applies the choices when button 3 is clicked. Applying
 * stores the user name and reloads the background. When a new valid style is picked, it also
 * switches the table style and the card faces. Finally it closes sockets for the chosen connection
 * type and opens the game's join dialog for that type. onOpen brings the stored controls up to
 * date each time the dialog opens.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;
import bub.ga.dm.controls.tmControl;
import bub.ga.dm.controls.tmPhoName;
import bub.ga.dm.controls.tmPromo;
import bub.ga.dm.controls.tmSet;

public final class dlgOpts extends dlg {
    private tmControl soundControl;
    private tmControl animationControl;
    private tmControl layoutControl;
    private tmControl connectionControl;
    private tmPhoName nameField;
    private tmSet tableSetPicker;
    private tmPromo  firstPromo;
    private tmPromo  secondPromo;

    public dlgOpts(Context c) {
        super(c);
    }

    public dlgOpts() {
        super(1);
        try {
            float width = this.getWidth();
            float height = this.getHeight();
            // The width is split into nine units, so innerWidth is seven units; at 900 px that is
            // 700.
            float unit = width / 9;
            // innerWidth is the content width: the dialog width minus one unit on
            // each side.
            float innerWidth = width - unit*2;

            // The scroll view starts one unit in from the top-left and is height minus 1.5 units
            // tall, leaving half a unit below it.
            LinearLayout lay = GameHelper.createLinearLayout(GameHelper.createScrollView(this, unit, unit, innerWidth, (float)(height - 1.5*unit)), innerWidth, true);
            // The type 1 control is not kept, so onOpen never refreshes it; the connection row is
            // 2 card widths tall instead of 1.2.
            GameHelper.createControl(lay, innerWidth, (float)(GameHelper.cardWidth*1.2), 1);
            soundControl = GameHelper.createControl(lay, innerWidth, (float)(GameHelper.cardWidth*1.2), 2);
            animationControl = GameHelper.createControl(lay, innerWidth, (float)(GameHelper.cardWidth*1.2), 3);
            layoutControl = GameHelper.createControl(lay, innerWidth, (float)(GameHelper.cardWidth*1.2), 4);
            connectionControl = GameHelper.createControl(lay, innerWidth, (float)(GameHelper.cardWidth*2.0), 5);

            nameField = new tmPhoName(unit*7, unit*3);
            lay.addView(nameField);

            // The row is 7 units wide, equal to innerWidth; the first picker spans its first 3
            // units and the second the remaining 4.
            RelativeLayout setRow = GameHelper.createRelativeLayout(lay, 7 * unit, 3 * unit - GameHelper.cardWidth / 5, false);
            GameHelper.createSetControl(setRow, 0, 3 * unit - GameHelper.cardWidth / 5, 3 * unit - GameHelper.cardWidth / 5, 1);
            tableSetPicker = GameHelper.createSetControl(setRow, 3 * unit, 4 * unit, 3 * unit - GameHelper.cardWidth / 5, 2);
            GameHelper.createRowLayout(lay, GameHelper.cardWidth);
            firstPromo = new tmPromo(7*unit, 3*unit, 1);
            lay.addView(firstPromo);
            secondPromo = new tmPromo(7*unit, 3*unit, 2);
            lay.addView(secondPromo);
        } catch (Throwable t) {
            GameHelper.logDebug("dO_", t.getMessage());
        }
    }

    @Override
    public final void onItemClick(View vc, int id){
        switch (id) {
            case 3:
              try {

                 // An empty name shows toast 50 and stops the apply, so nothing below runs.
                 GameHelper.userName = nameField.getName();
                 if(0==GameHelper.userName.length()){
                     GameHelper.showToast(50, 1);
                     return;
                 }
                    GameHelper.loadBackground(this.getContext().getResources());
                    // The table changes only when the page differs and lies in 0 to 3. The table
                    // bitmap and all 36 card faces are then reloaded so the cards match the new
                    // style.
                    if(GameHelper.tableStyle != tableSetPicker.page){
                        if((0<=tableSetPicker.page) && ( tableSetPicker.page<4)){
                            GameHelper.tableStyle = tableSetPicker.page;
                            GameHelper.loadTableBitmap(this.getContext().getResources());
                            for(int i = 0; i < 36; i++) {
                                GameHelper.cards[i].loadFace(null);
                            }

                        }
                    }
                    int newType = connectionControl.getButtonType();
                    int sType = 0;
                    // Connection button types 13 and 15 map to socket types 1 and 3; any other
                    // type maps to 0.
                    switch (newType){
                        case 13:
                            sType = 1;
                            break;
                        case 15:
                            sType = 3;
                            break;
                        default:
                    }
                    // For example, button type 13 closes sockets with 1 and then calls
                    // showJoinDialog(13).
                    GameHelper.closeSockets(sType);
                    GameHelper.game.showJoinDialog(newType);
                } catch (Throwable t) {
                    GameHelper.logDebug("dO_B", t.getMessage());
                }
        }
    }

    @Override
    public final void onOpen() {
        try {
            // The null checks cover a constructor that failed partway: its exceptions are only
            // logged, and fields after the failure stay null.
            if (soundControl != null) {
                soundControl.refresh();
            }
            if (animationControl != null) {
                animationControl.refresh();
            }
            if (layoutControl != null) {
                layoutControl.refresh();
            }
            if (connectionControl != null) {
                connectionControl.refresh();
            }
            if (nameField != null) {
                nameField.invalidate();
            }
            if (firstPromo != null) {
                firstPromo.updateLabel();
            }
            if (secondPromo != null) {
                secondPromo.updateLabel();
            }
        }catch (Throwable t) {
            GameHelper.logDebug("dO_I", t.getMessage());
        }
    }
}

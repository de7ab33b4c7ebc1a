/*
 * Builds one row of a settings panel as a RelativeLayout whose children depend on the mode passed
 * in. Mode 1 adds two buttons and a spinner, modes 2 and 3 a spinner, mode 4 a hand-sort toggle,
 * and mode 5 a connection-mode cycler with a square side button. Modes 2 to 5 draw a localized
 * caption at the left. The row is the click listener for its buttons, so onItemClick gets each
 * button and its type and updates shared GameHelper settings or the button's type in place.
 * refresh redraws the kept child, and getButtonType reads the connection button's type.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.cardgame.R;
import app.cardgame.GameHelper;

public final class tmControl extends RelativeLayout implements GameHelper.ItemClickListener {
    /**
     * Set once in the constructor. It chooses both the children that are built and the caption
     * that onDraw paints.
     */
    private int mode = 0;
    private final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
    /**
     * Kept only for modes 2 and 3 so refresh can redraw it. Mode 1 creates its spinner without
     * keeping a reference.
     */
    private tmSpin spin = null;
    /**
     * Kept only for modes 4 and 5, for refresh and getButtonType.
     */
    private tmButton button = null;

    public tmControl(Context context) {
        super(context);
    }

    public tmControl(float width, int makeMode) {
        // Requires GameHelper.game to be set, because its context is used to create the view.
        super(GameHelper.game.getContext());
        try {
            setBackgroundColor( 0);

            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(0xffffe0b0);
            paint.setTextSize(GameHelper.textSize);

            // With width 700 each column is 100 wide, so controls placed at 3 * colWidth start at
            // x 300 and the 4-column ones reach the right edge.
            float colWidth = width / 7; // seven columns
            float pad = GameHelper.cardWidth / 5;

            mode = makeMode;
            switch (mode) {
                case 1:
                    // Each button is 1.5 columns minus the pad. With width 700 and cardWidth 90
                    // (pad 18) they sit at x 0 and 150, are 132 wide, and leave an 18-pixel gap
                    // after each.
                    double menuX = colWidth * 1.5;
                    float w = (float) (menuX - pad);
                    GameHelper.createButton(this, this, 0, 0, w, GameHelper.cardWidth, 4, R.drawable.but1); // rules link
                    GameHelper.createButton(this, this, (float) menuX, 0, w, GameHelper.cardWidth, 5, R.drawable.but2); // menu

                    GameHelper.createSpinner(this, null, 3 * colWidth, 0, 4 * colWidth, GameHelper.cardWidth, 1);
                    break;
                case 2:
                    spin = GameHelper.createSpinner(this, null, 3 * colWidth, 0, 4 * colWidth, GameHelper.cardWidth, 2);
                    break;
                case 3:
                    spin = GameHelper.createSpinner(this, null, 3 * colWidth, 0, 4 * colWidth, GameHelper.cardWidth, 3);
                    break;
                case 4:
                    // Button type reflects the current hand sort: 7 when handSort is 1, 8
                    // otherwise; onItemClick swaps them.
                    button = GameHelper.createButton(this, this, 3 * colWidth, 0, 4 * colWidth, GameHelper.cardWidth, GameHelper.handSort == 1 ? 7 : 8, R.drawable.but1); // hand sort toggle
                    break;
                case 5:
                    int type;
                    // Maps connectionMode 0..3 to types 12..15; any other value falls back to 12.
                    switch (GameHelper.connectionMode) {
                        case 0:
                        default:
                            type = 12;
                            break;
                        case 1:
                            type = 13;
                            break;
                        case 2:
                            type = 14;
                            break;
                        case 3:
                            type = 15;
                            break;
                    }
                    // Leaves room for the square side button and a pad gap. With width 700 and
                    // cardWidth 90 this is 400 - 90 - 18 = 292 wide, and the side button starts at
                    // x 610.
                    float modeButtonWidth = 4 * colWidth - GameHelper.cardWidth - pad;
                    button = GameHelper.createButton(this, this, 3 * colWidth, 0, modeButtonWidth, GameHelper.cardWidth, type, R.drawable.but2);
                    // Type 3 clicks from this side button are handled in onItemClick.
                    GameHelper.createButton(this, this, width - GameHelper.cardWidth, 0, GameHelper.cardWidth, GameHelper.cardWidth, 3, R.drawable.but_r);
                    break;
            }
        } catch (Throwable t) {
            GameHelper.logDebug( "tCo_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            String str = "";

            switch ( mode ) {
            // Mode 1 paints nothing. Modes outside 1 to 5 fall through with an empty string.
            case 1: return; // no caption
            case 2: str = LocalizedStrings.getText(9); break;
            case 3: str = LocalizedStrings.getText(10); break;
            case 4: str = LocalizedStrings.getText(6); break;
            case 5: str = LocalizedStrings.getText(11); break;
            }

            // Uses the same baseline as the button text, so the caption lines up with the buttons
            // beside it.
            canvas.drawText(str, 0, GameHelper.cardWidth / 5 + GameHelper.textSize, paint);
        } catch (Throwable t) {
            GameHelper.logDebug( "tCo_D", t.getMessage());
        }
    }

    @Override
    public void onItemClick(View v, int id) {
        try {
            String url;
            switch (id) {
            // Type 3 starts an upgrade when one is available; otherwise the click is forwarded to
            // the game's optionsDialog.
            case 3:
                if ( GameHelper.game == null ) return;
                if ( GameHelper.upgradeAvailable ) {
                    GameHelper.game.showMessage();
                } else if ( GameHelper.game.optionsDialog != null ){
                    GameHelper.game.optionsDialog.onItemClick( v, id );
                }
                break;
            case 4: // link
                url = "http://en.wikipedia.org/wiki/Durak";
                // Chosen by LocalizedStrings.languageIndex, and indexes not listed get the default
                // URL.
                switch ( LocalizedStrings.languageIndex ) {
                case 1: url = "http://uk.wikipedia.org/wiki/%D0%94%D1%83%D1%80%D0%B5%D0%BD%D1%8C_%28%D0%BA%D0%B0%D1%80%D1%82%D0%B8%29"; break; // Ukrainian
                case 2: url = "http://be.wikipedia.org/wiki/%D0%94%D1%83%D1%80%D0%B0%D0%BD%D1%8C,_%D0%BA%D0%B0%D1%80%D1%82%D0%B0%D1%87%D0%BD%D0%B0%D1%8F_%D0%B3%D1%83%D0%BB%D1%8C%D0%BD%D1%8F"; break; // Belarussian
                case 7: url = "http://et.wikipedia.org/wiki/Turakas"; break; // Estonian
                case 8: url = "http://fi.wikipedia.org/wiki/Durak_%28korttipeli%29"; break; // Finnish
                case 9: url = "http://fr.wikipedia.org/wiki/Durak"; break; // French
                case 10: url = "http://de.wikipedia.org/wiki/Durak_%28Kartenspiel%29"; break; // German
                case 15: url = "http://lv.wikipedia.org/wiki/C%C5%ABkas_%28k%C4%81r%C5%A1u_sp%C4%93le%29"; break; // Latvian
                case 16: url = "http://lt.wikipedia.org/wiki/Durnius_%28kort%C5%B3_%C5%BEaidimas%29"; break; // Lithuanian
                case 17: url = "http://nl.wikipedia.org/wiki/Doerak_%28kaartspel%29"; break; // Dutch
                case 18: url = "http://pl.wikipedia.org/wiki/Dure%C5%84"; break; // Polish
                case 21: url = "http://es.wikipedia.org/wiki/Durak"; break; // Spanish
                case 22: url = "http://sv.wikipedia.org/wiki/Durak"; break; // Swedish
                case 24: url = "http://ru.wikipedia.org/wiki/%D0%94%D1%83%D1%80%D0%B0%D0%BA_%28%D0%BA%D0%B0%D1%80%D1%82%D0%BE%D1%87%D0%BD%D0%B0%D1%8F_%D0%B8%D0%B3%D1%80%D0%B0%29"; break; // Russian
                case 26: url = "http://ja.wikipedia.org/wiki/%E3%83%89%E3%82%A5%E3%83%A9%E3%83%BC%E3%82%AF"; break; // Japanese
                default:
                    url = "http://en.wikipedia.org/wiki/Durak"; break; // default
                }
                // startActivity throws ActivityNotFoundException when no activity handles
                // ACTION_VIEW for the URL, and the catch below only logs it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(intent);
                break;
            case 5: // game menu button
                GameHelper.game.showAbout();
                break;
            // Each press flips handSort and swaps the button type, so the button always
            // shows the other level's action.
            case 7: // set hand sort
                GameHelper.handSort = 0;
                ((tmButton)v).setType(8);
                break;
            case 8: // set hand sort
                GameHelper.handSort = 1;
                ((tmButton)v).setType(7);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
                // Types 12 to 15 cycle. Variants 0, 3 and 4 go 12, 15, 13, 14, 12;
                // variants 1, 2 and 5 go 12, 15, 14, 12 and skip 13. Other variants leave the type
                // unchanged.
                switch ( GameHelper.getAppVariant() ) {
                case 0:
                case 3:
                case 4:
                    switch ( id ) {
                    case 12: ((tmButton)v).setType(15); break;
                    case 15: ((tmButton)v).setType(13); break;
                    case 13: ((tmButton)v).setType(14); break;
                    // Reached for 14, which closes the cycle back to 12.
                    default: ((tmButton)v).setType(12); break;
                    }
                    break;
                case 1:
                case 2:
                case 5:
                    switch ( id ) {
                    case 12: ((tmButton)v).setType(15); break;
                    case 15: ((tmButton)v).setType(14); break;
                    // Reached for 13 and 14, so both reset to 12.
                    default: ((tmButton)v).setType(12); break;
                    }
                    break;
                }
                break;
            }
        } catch (Throwable t) {
            GameHelper.logDebug( "tCo_B", t.getMessage());
        }
    }

    public void refresh() {
        try {
            // Children are invalidated one by one so that settings changed elsewhere show up, and
            // then the row's own caption is invalidated.
            if ( spin != null ) spin.invalidate();
            if ( button != null ) button.invalidate();
            invalidate();
        } catch (Throwable t) {
            GameHelper.logDebug( "tCo_I", t.getMessage());
        }
    }

    public int getButtonType() {
        try {
            // Only mode 5 keeps the connection button. Any other mode, or a missing button,
            // returns 0, which is none of the connection types 12 to 15.
            if ( 5 == mode && button != null ) return button.getType();
        } catch (Throwable t) {
            GameHelper.logDebug( "tCo_GB", t.getMessage());
        }
        return 0;
    }

}

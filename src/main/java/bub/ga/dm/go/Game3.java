/*
 * Sets up the table as seen from seat 3. The constructor labels all four piles from the
 * underscore-separated names, clears the photo on pile 3's label and orients the others.
 * arrangeCards re-lays every dealt hand and moves each label. drawCardFor moves the deck's first
 * card into a pile and animates it. Label fields follow pile numbers: bottomLabel is 1, leftLabel
 * 2, topLabel 3 and rightLabel 4. So in this view topLabel sits at the bottom centre and
 * bottomLabel at the top centre. Exceptions are caught and reported with tags starting GaO3_ or
 * g3_.
 */
package bub.ga.dm.go;

import android.content.Context;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.GameHelper;

public class Game3 extends GameO {
    public Game3(Context context) { super(context); }

    public Game3(Context context, int linkMode, String s) { super(context, linkMode, 3);
        try {
            String[] arr = s.split("_");
            // Only reported. Indexing arr[2] then throws into the catch below.
            if (arr.length < 3)
                GameHelper.reportException("GaO3_", "arr_" + arr.length);

            /* this == pile#3 */
            GameHelper.setPileLabel(this, 3, arr[2]);
            GameHelper.setPileLabel(this, 4, arr.length >= 4 ? arr[3] : "");
            GameHelper.setPileLabel(this, 1, arr[0]);
            GameHelper.setPileLabel(this, 2, arr[1]);

            if (GameHelper.zonePile3.dealt && topLabel != null)
                topLabel.setPhoto(null, 0);

            // Each photo angle complements its label's rotation: 90 pairs with 270, and 270 pairs
            // with 90. The top-aligned, unrotated label uses 0.
            if (GameHelper.zonePile4.dealt && arr.length >= 4 && rightLabel != null) {
                rightLabel.setPivotX(0);
                rightLabel.setPivotY(0);
                rightLabel.setRotation(90);
                rightLabel.setPhoto(GameHelper.zonePile4.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 270);
            }
            if (GameHelper.zonePile1.dealt && bottomLabel != null) {
                bottomLabel.alignTop();
                bottomLabel.setPhoto(GameHelper.zonePile1.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 0);
            }
            if (GameHelper.zonePile2.dealt && leftLabel != null) {
                leftLabel.setPivotX(0);
                leftLabel.setPivotY(0);
                leftLabel.setRotation(270);
                leftLabel.setPhoto(GameHelper.zonePile2.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 90);
            }
        } catch (Throwable e) {
            GameHelper.reportException("GaO3_", e.getMessage());
        }
    }

    @Override
    protected void arrangeCards() {
        int offX, offY;
        try {
            // Each dealt zone is re-laid with its fanned flag after the inherited layout, then its
            // label is placed using int arithmetic. For example, bgWidth 1920, textSize 40,
            // fotoSize 100 and tableBottom 1000 put topLabel at (880, 880).
            super.arrangeCards();
            if (GameHelper.zonePile3.dealt) {
                GameHelper.zonePile3.layoutHand(GameHelper.zonePile3.fanned);
                if (topLabel != null) {
                    offX = GameHelper.bgWidth/2 - GameHelper.textSize*2;
                    offY = GameHelper.tableBottom - GameHelper.fotoSize - GameHelper.textSize/2;
                    topLabel.setX(offX);
                    topLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile4.dealt) {
                GameHelper.zonePile4.layoutHand(GameHelper.zonePile4.fanned);
                if (rightLabel != null) {
                    // rightLabel (pile 4) goes to the left middle. textSize/2 truncates, so a
                    // textSize of 41 adds 20.
                    offX = GameHelper.textSize/2 + GameHelper.tableLeft + GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 - GameHelper.fotoSize;
                    rightLabel.setX(offX);
                    rightLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile1.dealt) {
                GameHelper.zonePile1.layoutHand(GameHelper.zonePile1.fanned);
                if (bottomLabel != null) {
                    // bottomLabel (pile 1) goes to the top centre, and leftLabel below goes to the
                    // right middle, one photo size under centre.
                    offX = GameHelper.bgWidth/2 - GameHelper.fotoSize;
                    offY = GameHelper.textSize/2 + GameHelper.tableTop;
                    bottomLabel.setX(offX);
                    bottomLabel.setY(offY);
                }
            }
            if (GameHelper.zonePile2.dealt) {
                GameHelper.zonePile2.layoutHand(GameHelper.zonePile2.fanned);
                if (leftLabel != null) {
                    offX = GameHelper.tableRight - GameHelper.textSize/2 - GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 + GameHelper.fotoSize;
                    leftLabel.setX(offX);
                    leftLabel.setY(offY);
                }
            }
            bringDialogsToFront();
        } catch (Throwable e) {
            GameHelper.reportException("GaO3_R", e.getMessage());
        }
    }

    @Override
    protected void drawCardFor(int who) {
        // Moves one card into pile `who`, with a limit of six cards per pile. An out-of-range seat
        // is reported. An empty deck, an undealt zone or a full pile returns with nothing changed.
        int pileN = 0;
        float destX = 0, destY = 0, destAngle = 0, destRotation = 0;
        int numC;
        float step;

        try {
            if (who < 1 || who > 4) {
                GameHelper.reportException("g3_Gc", "who_" + who);
                return;
            }

            if (GameHelper.deckPile.getCount() == 0)
                return; // cannot draw from empty deck of cards

            // Card spacing is 1/40 of the shorter screen side, e.g. 1080 / 40 = 27.
            step = Math.min(GameHelper.bgWidth, GameHelper.bgHeight) / 40.0F;
            switch (who) { // calculate the destination of the card flight
                case 1:
                    // Piles 1 and 3 spread across the screen with destRotation 0. x grows by step
                    // per card while y stays at the zone origin. For example, bgWidth 1920,
                    // tableWidth 800 and numC 2 give 560 + 27 = 587.
                    if (!GameHelper.zonePile1.dealt)
                        return;
                    numC = GameHelper.zonePile1.getCount();
                    // numC counts cards before this one, so at 0 the card lands one step before
                    // the start.
                    if (numC >= 6)
                        return;
                    pileN = 1;
                    destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth)/2 + (numC - 1) * step);
                    destY = GameHelper.zonePile1.originY;
                    destAngle = -180;
                    destRotation = 0;
                    break;
                case 2:
                    // Piles 2 and 4 stack down the screen, rotated -90. x is fixed at origin plus
                    // turnOffset, and y grows by step.
                    if (!GameHelper.zonePile2.dealt)
                        return;
                    numC = GameHelper.zonePile2.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 2;
                    destX = GameHelper.zonePile2.originX + GameHelper.turnOffset;
                    destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth)/2 - GameHelper.turnOffset + (numC - 1) * step);
                    destAngle = 180;
                    destRotation = -90;
                    break;
                case 3:
                    if (!GameHelper.zonePile3.dealt)
                        return;
                    numC = GameHelper.zonePile3.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 3;
                    destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth)/2 + (numC - 1) * step);
                    destY = GameHelper.zonePile3.originY;
                    destAngle = -180;
                    destRotation = 0;
                    break;
                case 4:
                    if (!GameHelper.zonePile4.dealt)
                        return;
                    numC = GameHelper.zonePile4.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 4;
                    destX = GameHelper.zonePile4.originX + GameHelper.turnOffset;
                    destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth)/2 - GameHelper.turnOffset + (numC - 1) * step);
                    destAngle = 180;
                    destRotation = -90;
                    break;
            }

            // A null card leaves the deck and piles untouched. Otherwise the card is moved into
            // its pile before the animation starts.
            Card c = GameHelper.deckPile.getCard(0);
            if (c != null) {
                GameHelper.deckPile.remove(c);
                // Taking the deck's last card turns it face down.
                if (GameHelper.deckPile.getCount() == 0)
                    c.setFaceUp(false);
                CardHand pile = GameHelper.getPile(pileN);
                if (pile != null)
                    pile.insertCard(c);
                // Animate card flight to zone card deck
                animateCard(c, destX, destY, destAngle, destRotation, seat == who, GameHelper.tableTilt, 0);
            }
        } catch (Throwable e) {
            GameHelper.reportException("g3_Gc", e.getMessage());
        }
    }
}

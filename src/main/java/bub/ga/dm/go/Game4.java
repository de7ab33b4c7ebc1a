/*
 * Sets up the table as seen from seat 4. The constructor labels all four piles from the
 * underscore-separated names and orients the label of each dealt pile. arrangeCards re-lays every
 * dealt hand and places each label. drawCardFor moves the deck's first card into a pile and
 * animates the flight. Label fields follow pile numbers: bottomLabel is 1, leftLabel 2, topLabel 3
 * and rightLabel 4. So here rightLabel sits at the bottom centre and leftLabel at the top centre.
 * Any exception is caught and reported with a seat-4 tag.
 */
package bub.ga.dm.go;

import android.content.Context;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.GameHelper;

public class Game4 extends GameO {
    public Game4(Context context) { super(context); }

    public Game4(Context context, int linkMode, String s) { super(context, linkMode, 4);
        try {
            String[] arr = s.split("_");
            // Only reported. Indexing arr[1] or arr[2] then throws into the catch below.
            if (arr.length < 3)
                GameHelper.reportException("GaO4_", "arr_" + arr.length);

            /* this == pile#4 */
            GameHelper.setPileLabel(this, 4, arr.length >= 4 ? arr[3] : "");
            GameHelper.setPileLabel(this, 1, arr[0]);
            GameHelper.setPileLabel(this, 2, arr[1]);
            GameHelper.setPileLabel(this, 3, arr[2]);

            // Without a fourth name, this seat's own label photo is left as it was.
            if (GameHelper.zonePile4.dealt && arr.length >= 4 && rightLabel != null)
                rightLabel.setPhoto(null, 0);

            // Photo angles complement the label rotations: 90 pairs with 270, and 270 pairs with
            // 90. The top-aligned label uses 0.
            if (GameHelper.zonePile1.dealt && bottomLabel != null) {
                bottomLabel.setPivotX(0);
                bottomLabel.setPivotY(0);
                bottomLabel.setRotation(90);
                bottomLabel.setPhoto(GameHelper.zonePile1.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 270);
            }
            if (GameHelper.zonePile2.dealt && leftLabel != null) {
                leftLabel.alignTop();
                leftLabel.setPhoto(GameHelper.zonePile2.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 0);
            }
            if (GameHelper.zonePile3.dealt && topLabel != null) {
                topLabel.setPivotX(0);
                topLabel.setPivotY(0);
                topLabel.setRotation(270);
                topLabel.setPhoto(GameHelper.zonePile3.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 90);
            }
        } catch (Throwable e) {
            GameHelper.reportException("GaO4_", e.getMessage());
        }
    }

    @Override
    protected void arrangeCards() {
        int offX, offY;
        try {
            // The inherited layout runs first. Then each dealt hand is re-laid with its fanned
            // flag and its label is moved using int arithmetic. For example, bgWidth 1920 and
            // textSize 40 put rightLabel at x = 960 - 80 = 880.
            super.arrangeCards();
            if (GameHelper.zonePile4.dealt) {
                GameHelper.zonePile4.layoutHand(GameHelper.zonePile4.fanned);
                if (rightLabel != null) {
                    offX = GameHelper.bgWidth/2 - GameHelper.textSize*2;
                    offY = GameHelper.tableBottom - GameHelper.fotoSize - GameHelper.textSize/2;
                    rightLabel.setX(offX);
                    rightLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile1.dealt) {
                GameHelper.zonePile1.layoutHand(GameHelper.zonePile1.fanned);
                if (bottomLabel != null) {
                    // bottomLabel (pile 1) goes to the left middle. With tableLeft 20, textSize
                    // 40, fotoSize 100 and bgHeight 1080, that is (140, 440).
                    offX = GameHelper.textSize/2 + GameHelper.tableLeft + GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 - GameHelper.fotoSize;
                    bottomLabel.setX(offX);
                    bottomLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile2.dealt) {
                GameHelper.zonePile2.layoutHand(GameHelper.zonePile2.fanned);
                if (leftLabel != null) {
                    // leftLabel (pile 2) goes to the top centre, and topLabel below goes to the
                    // right middle.
                    offX = GameHelper.bgWidth/2 - GameHelper.fotoSize;
                    offY = GameHelper.tableTop + GameHelper.textSize/2;
                    leftLabel.setX(offX);
                    leftLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile3.dealt) {
                GameHelper.zonePile3.layoutHand(GameHelper.zonePile3.fanned);
                if (topLabel != null) {
                    offX = GameHelper.tableRight - GameHelper.textSize/2 - GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 + GameHelper.fotoSize;
                    topLabel.setX(offX);
                    topLabel.setY(offY);
                }
            }

            bringDialogsToFront();
        } catch (Throwable e) {
            GameHelper.reportException("GaO4_OR", e.getMessage());
        }
    }

    @Override
    protected void drawCardFor(int who) {
        // Moves one card into pile `who`, with a limit of six cards per pile. A bad seat number is
        // reported. An empty deck, an undealt zone or a full pile returns with nothing changed.
        int pileN = 0;
        float destX = 0, destY = 0, destAngle = 0, destRotation = 0;
        int numC;
        float step;

        try {
            if (who < 1 || who > 4) {
                GameHelper.reportException("g4_Gc", "who_" + who);
                return;
            }

            if (GameHelper.deckPile.getCount() == 0)
                return; // cannot draw from empty deck of cards

            // Card spacing is 1/40 of the shorter screen side, e.g. min(1280, 720) / 40 = 18.
            step = Math.min(GameHelper.bgWidth, GameHelper.bgHeight) / 40.0F;
            switch (who) { // calculate the destination of the card flight
                case 1:
                    // Piles 1 and 3 stack down the screen, rotated -90. x is the zone origin plus
                    // turnOffset. y = (bgHeight - tableWidth)/2 - turnOffset + (numC - 1) * step,
                    // so bgHeight 720, tableWidth 500, turnOffset 10 and numC 2 give 110 - 10 + 18
                    // = 118.
                    if (!GameHelper.zonePile1.dealt)
                        return;
                    numC = GameHelper.zonePile1.getCount();
                    // numC is counted before the new card, so an empty pile puts it one step
                    // before the start.
                    if (numC >= 6)
                        return;
                    pileN = 1;
                    destX = GameHelper.zonePile1.originX + GameHelper.turnOffset;
                    destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth)/2 - GameHelper.turnOffset + (numC - 1) * step);
                    destAngle = 180;
                    destRotation = -90;
                    break;
                case 2:
                    // Piles 2 and 4 spread across the screen. y stays at the zone origin, x grows
                    // by step, and destRotation keeps its initial 0.
                    if (!GameHelper.zonePile2.dealt)
                        return;
                    numC = GameHelper.zonePile2.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 2;
                    destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth)/2 + (numC - 1) * step);
                    destY = GameHelper.zonePile2.originY;
                    destAngle = -180;
                    break;
                case 3:
                    if (!GameHelper.zonePile3.dealt)
                        return;
                    numC = GameHelper.zonePile3.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 3;
                    destX = GameHelper.zonePile3.originX + GameHelper.turnOffset;
                    destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth)/2 - GameHelper.turnOffset + (numC - 1) * step);
                    destAngle = 180;
                    destRotation = -90;
                    break;
                case 4:
                    if (!GameHelper.zonePile4.dealt)
                        return;
                    numC = GameHelper.zonePile4.getCount();
                    if (numC >= 6)
                        return;
                    pileN = 4;
                    destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth)/2 + (numC - 1) * step);
                    destY = GameHelper.zonePile4.originY;
                    destAngle = -180;
                    break;
            }

            // A null card changes nothing. Otherwise the card leaves the deck and joins its pile
            // before the flight begins.
            Card c = GameHelper.deckPile.getCard(0);
            if (c != null) {
                GameHelper.deckPile.remove(c);
                // The card that empties the deck is shown face down.
                if (GameHelper.deckPile.getCount() == 0)
                    c.setFaceUp(false);
                CardHand pile = GameHelper.getPile(pileN);
                if (pile != null)
                    pile.insertCard(c);
                // Animate card flight to zone card deck
                // Cards drawn for the local seat are zoomed in; all others are not.
                animateCard(c, destX, destY, destAngle, destRotation, seat == who, GameHelper.tableTilt, 0);
            }
        } catch (Throwable e) {
            GameHelper.reportException("g4_Gc", e.getMessage());
        }
    }
}

/*
 * Sets up the table as seen from seat 2. The constructor labels all four piles from the
 * underscore-separated names and orients each label. arrangeCards lays out every dealt hand and
 * moves each label to its place on screen. drawCardFor takes the deck's first card, puts it into a
 * chosen pile and animates its flight. The label fields follow pile numbers, not screen sides:
 * bottomLabel is pile 1, leftLabel pile 2, topLabel pile 3 and rightLabel pile 4. So in this view
 * leftLabel sits at the bottom centre. All three methods work on shared GameHelper state and
 * report exceptions rather than throwing them.
 */
package bub.ga.dm.go;

import android.content.Context;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.GameHelper;

public class Game2 extends GameO {
    public Game2(Context context) { super(context); }

    public Game2(Context context, int linkMode, String s) { super(context, linkMode, 2);
        try {
            String[] arr = s.split("_");
            // Fewer than three parts is only reported. Indexing arr[1] or arr[2] then throws, and
            // the catch reports it again.
            if (arr.length < 3)
                GameHelper.reportException("GaO2_", "arr_" + arr.length);

            /* this == pile#2 */
            GameHelper.setPileLabel(this, 2, arr[1]);
            GameHelper.setPileLabel(this, 3, arr[2]);
            GameHelper.setPileLabel(this, 4, arr.length >= 4 ? arr[3] : "");
            GameHelper.setPileLabel(this, 1, arr[0]);

            if (GameHelper.zonePile2.dealt && leftLabel != null)
                leftLabel.setPhoto(null, 0);

            // Each photo angle is the complement of its label's rotation: 90 pairs with 270, and
            // 270 pairs with 90. The top-aligned, unrotated label uses 0.
            if (GameHelper.zonePile3.dealt && topLabel != null) {
                topLabel.setPivotX(0);
                topLabel.setPivotY(0);
                topLabel.setRotation(90);
                topLabel.setPhoto(GameHelper.zonePile3.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 270);
            }
            // Pile 4's label gets a photo only when a fourth name was given.
            if (GameHelper.zonePile4.dealt && arr.length >= 4 && rightLabel != null) {
                rightLabel.alignTop();
                rightLabel.setPhoto(GameHelper.zonePile4.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 0);
            }
            if (GameHelper.zonePile1.dealt && bottomLabel != null) {
                bottomLabel.setPivotX(0);
                bottomLabel.setPivotY(0);
                bottomLabel.setRotation(270);
                bottomLabel.setPhoto(GameHelper.zonePile1.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 90);
            }
        } catch (Throwable e) {
            GameHelper.reportException("GaO2_", e.getMessage());
        }
    }

    @Override
    protected void arrangeCards() {
        int offX, offY;
        try {
            // The inherited layout runs first. Then each dealt zone is re-laid with its own fanned
            // flag and its label is placed. All values are ints, so the halves truncate. For
            // example, bgWidth 1920 and textSize 40 put leftLabel at x = 960 - 80 = 880.
            super.arrangeCards();
            if (GameHelper.zonePile2.dealt) {
                GameHelper.zonePile2.layoutHand(GameHelper.zonePile2.fanned);
                if (leftLabel != null) {
                    offX = GameHelper.bgWidth/2 - GameHelper.textSize*2;
                    offY = GameHelper.tableBottom - GameHelper.textSize/2 - GameHelper.fotoSize;
                    leftLabel.setX(offX);
                    leftLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile3.dealt) {
                GameHelper.zonePile3.layoutHand(GameHelper.zonePile3.fanned);
                if (topLabel != null) {
                    // topLabel (pile 3) goes to the left middle. With tableLeft 20, textSize 40,
                    // fotoSize 100 and bgHeight 1080, it lands at (140, 440).
                    offX = GameHelper.textSize/2 + GameHelper.tableLeft + GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 - GameHelper.fotoSize;
                    topLabel.setX(offX);
                    topLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile4.dealt) {
                GameHelper.zonePile4.layoutHand(GameHelper.zonePile4.fanned);
                if (rightLabel != null) {
                    // rightLabel (pile 4) goes to the top centre, and bottomLabel below goes to
                    // the right middle.
                    offX = GameHelper.bgWidth/2 - GameHelper.fotoSize;
                    offY = GameHelper.textSize/2 + GameHelper.tableTop;
                    rightLabel.setX(offX);
                    rightLabel.setY(offY);
                }
            }

            if (GameHelper.zonePile1.dealt) {
                GameHelper.zonePile1.layoutHand(GameHelper.zonePile1.fanned);
                if (bottomLabel != null) {
                    offX = GameHelper.tableRight - GameHelper.textSize/2 - GameHelper.fotoSize;
                    offY = GameHelper.bgHeight/2 + GameHelper.fotoSize;
                    bottomLabel.setX(offX);
                    bottomLabel.setY(offY);
                }
            }

            bringDialogsToFront();
        } catch (Throwable e) {
            GameHelper.reportException("GaO2_R", e.getMessage());
        }
    }

    @Override
    protected void drawCardFor(int who) {
        // Moves one card into pile `who`, with at most six cards per pile. An undealt pile, a full
        // pile or an empty deck returns with nothing changed.
        int pileN = 0;
        float destX = 0, destY = 0, destAngle = 0, destRotation = 0;
        int numC;
        float step;

        try {
            if (who < 1 || who > 4) {
                GameHelper.reportException("g2_Gc", "who_" + who);
                return;
            }

            if (GameHelper.deckPile.getCount() == 0)
                return; // cannot draw from empty deck of cards

            // Card spacing is 1/40 of the shorter screen side, e.g. min(1920, 1080) / 40 = 27.
            step = Math.min(GameHelper.bgWidth, GameHelper.bgHeight) / 40.0F;
            switch (who) { // calculate the destination of the card flight
                case 1:
                    // Piles 1 and 3 stack down the screen. x stays at the zone origin plus
                    // turnOffset, and y grows by step per card. For example, bgHeight 1080,
                    // tableWidth 800, turnOffset 10 and numC 3 give (1080 - 800)/2 - 10 + 2*27 =
                    // 184.
                    if (!GameHelper.zonePile1.dealt)
                        return;
                    numC = GameHelper.zonePile1.getCount();
                    // numC is the count before the new card, so a count of 0 puts the card one
                    // step before the start.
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

            // If getCard(0) returns null, nothing moves. Otherwise the card leaves the deck and
            // joins its pile before its flight begins.
            Card c = GameHelper.deckPile.getCard(0);
            if (c != null) {
                GameHelper.deckPile.remove(c);
                // The card that empties the deck is turned face down.
                if (GameHelper.deckPile.getCount() == 0)
                    c.setFaceUp(false);
                CardHand pile = GameHelper.getPile(pileN);
                if (pile != null)
                    pile.insertCard(c);
                // Animate card flight to zone card deck
                // Only the local seat's own card is zoomed in.
                animateCard(c, destX, destY, destAngle, destRotation, seat == who, GameHelper.tableTilt, 0);
            }
        } catch (Throwable e) {
            GameHelper.reportException("g2_Gc", e.getMessage());
        }
    }
}

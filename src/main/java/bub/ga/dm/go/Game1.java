/*
 * Sets up the table as seen from seat 1. The constructor splits the underscore-separated string
 * into up to four names and labels piles 1 to 4 with them. It clears the photo on pile 1's label.
 * It then rotates or top-aligns the labels of the other dealt piles, choosing fotoMale or
 * fotoFemale from each zone's visible flag. Card layout and drawing are inherited unchanged, and
 * any exception is reported with the tag GaO1_ instead of being thrown.
 */
package bub.ga.dm.go;

import android.content.Context;

import app.cardgame.GameHelper;

public class Game1 extends GameO {
    public Game1(Context context) { super(context); }

    public Game1(Context context, int linkMode, String s) { super(context, linkMode, 1);
        try {
            String[] arr = s.split("_");
            // A short array is only reported. The next lines still index arr[1] and arr[2], so
            // fewer than three parts ends in the catch below.
            if (arr.length < 3)
                GameHelper.reportException("GaO1_", "arr_" + arr.length);

            /* this == pile#1 */
            GameHelper.setPileLabel(this, 1, arr[0]);
            GameHelper.setPileLabel(this, 2, arr[1]);
            GameHelper.setPileLabel(this, 3, arr[2]);
            // A string with no fourth part gives pile 4 an empty label.
            GameHelper.setPileLabel(this, 4, arr.length >= 4 ? arr[3] : "");

            if (GameHelper.zonePile1.dealt && bottomLabel != null)
                bottomLabel.setPhoto(null, 0);

            if (GameHelper.zonePile2.dealt && leftLabel != null) {
                leftLabel.setPivotX(0);
                leftLabel.setPivotY(0);
                leftLabel.setRotation(90);
                leftLabel.setPhoto(GameHelper.zonePile2.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 270);
            }
            if (GameHelper.zonePile3.dealt && topLabel != null) {
                topLabel.alignTop();
                topLabel.setPhoto(GameHelper.zonePile3.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 0);
            }
            if (GameHelper.zonePile4.dealt && arr.length >= 4 && rightLabel != null) {
                rightLabel.setPivotX(0);
                rightLabel.setPivotY(0);
                rightLabel.setRotation(270);
                rightLabel.setPhoto(GameHelper.zonePile4.visible ? GameHelper.fotoMale : GameHelper.fotoFemale, 90);
            }
        } catch (Throwable e) {
            GameHelper.reportException("GaO1_", e.getMessage());
        }
    }
}

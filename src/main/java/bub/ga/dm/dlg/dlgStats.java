/*
 * Shows a statistics dialog with a launcher icon, the user name, games/wins totals with win
 * percentages, and best results read from a '^'-separated preference string. The boolean
 * constructor reads that string once into bestRecords, adds a toggle button when not compact, and
 * calls refreshStats. refreshStats copies counters from MainActivity statics into preformatted
 * strings, and onDraw only paints those strings. Clicking the button flips its tag between 16 and
 * 17 and refreshes, so the same rows switch between the cla and per counters. The compact flag
 * must be set before refreshStats runs, since it picks both the counters and the record indices.
 */
package bub.ga.dm.dlg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

public final class dlgStats extends dlg {

    private final Bitmap icon;
    /**
     * Display strings are built by refreshStats so onDraw does no arithmetic; they start empty so
     * unfilled cells draw nothing.
     */
    private String stat1Totals = "", stat1Percent = "";
    private String stat2Totals = "", stat2Percent = "";
    private String stat3Totals = "", stat3Percent = "";
    private String best1Name = "", best1Percent = "";
    private String best2Name = "", best2Percent = "";
    private String best3Name = "", best3Percent = "";
    /**
     * Stays null with the Context constructor; an empty preference splits into one empty field, so
     * no best-record condition below is met.
     */
    private String[] bestRecords = null;
    private boolean compact;

    /**
     * Decodes only the icon; compact stays false and nothing is loaded, so every statistics cell
     * draws empty.
     */
    public dlgStats(Context context) {
        super(context);
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    }

    public dlgStats(boolean isCompact) {
        super(3);
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        try {
            compact = isCompact;

            // Best results are stored as '^'-separated name/percent pairs
            SharedPreferences prefs = ((Activity) getContext()).getPreferences(Context.MODE_PRIVATE);
            // Records are read only here, so later refreshes reuse this array rather than
            // rereading the preference.
            bestRecords = prefs.getString("best", "").split("\\^");

            if (!compact) {
                float width = getWidth();
                float height = getHeight();
                // With width 900, k is 100, so the button arguments become 400,
                // height-100-cardWidth, 400 and cardWidth.
                float k = width / 9f;
                // The button's starting tag matches the set passed to refreshStats on the next
                // line, so the first click shows the other set.
                GameHelper.createButton(this, this, k * 4, height - k - GameHelper.cardWidth, k * 4, GameHelper.cardWidth, (GameHelper.sessionX == 1) ? 17 : 16, R.drawable.but1);
            }

            refreshStats((GameHelper.sessionX == 1)? 17 : 16);
        } catch (Throwable ex) {
            // A failure is only logged; fields set before it keep their values and the rest stay
            // empty.
            GameHelper.logDebug("dSs_", ex.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas c) {
        try {
            super.onDraw(c);

            // The layout uses ninths of the width: labels at k, totals at 4k, percents at 7k.
            float k = (getWidth()) / 9f;
            float rowSpacing = (float) (GameHelper.textSize * 1.1);

            // The icon fills the square from k to 2.5k on both axes, e.g. 100 to 250 for width
            // 900.
            clipRect.set((int)k, (int)k, (int)(2.5 * k), (int)(2.5 * k));
            c.drawBitmap(icon, null, clipRect, null);

            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(0xFFFFE0B0);
            c.drawText(LocalizedStrings.getText(41) + ":", 4 * k, GameHelper.textSize + k, paint);
            c.drawText(GameHelper.userName, 4 * k, (int)(GameHelper.textSize * 2.2 + k), paint);

            paint.setTypeface(Typeface.DEFAULT);
            float y = (float) (2.5 * k + GameHelper.textSize);
            c.drawText(LocalizedStrings.getText(42) + "/" + LocalizedStrings.getText(43), 4 * k, y, paint);
            c.drawText(LocalizedStrings.getText(44), 7 * k, y, paint);
            // Long names are clipped so they don't run into the percent column
            float nameRight = (float) (k * 6.8);
            if (!compact) {
                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(21) + " 1", k, y, paint);
                c.drawText(stat1Totals, 4 * k, y, paint);
                c.drawText(stat1Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(21) + " 2", k, y, paint);
                c.drawText(stat2Totals, 4 * k, y, paint);
                c.drawText(stat2Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(21) + " 3", k, y, paint);
                c.drawText(stat3Totals, 4 * k, y, paint);
                c.drawText(stat3Percent, 7 * k, y, paint);

                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(45), k, y, paint);
                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(21) + " 1", k, y, paint);
                // save/restore confines the clip to the name alone, so the percent drawn next at
                // 7k is not cut off.
                c.save();
                // The clip spans from one text height above the baseline to 4 density units below
                // it, keeping descenders visible.
                c.clipRect(4 * k, y - GameHelper.textSize, nameRight, GameHelper.density * 4f + y);
                c.drawText(best1Name, 4 * k, y, paint);
                c.restore();
                c.drawText(best1Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(21) + " 2", k, y, paint);
                c.save();
                c.clipRect(4 * k, y - GameHelper.textSize, nameRight, GameHelper.density * 4f + y);
                c.drawText(best2Name, 4 * k, y, paint);
                c.restore();
                c.drawText(best2Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(21) + " 3", k, y, paint);
                c.save();
                c.clipRect(4 * k, y - GameHelper.textSize, nameRight, GameHelper.density * 4f + y);
                c.drawText(best3Name, 4 * k, y, paint);
                c.restore();
                c.drawText(best3Percent, 7 * k, y, paint);
            } else {
                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(16), k, y, paint);
                c.drawText(stat1Totals, 4 * k, y, paint);
                c.drawText(stat1Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(17), k, y, paint);
                c.drawText(stat2Totals, 4 * k, y, paint);
                c.drawText(stat2Percent, 7 * k, y, paint);

                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(45), k, y, paint);
                y += GameHelper.textSize * 2;
                c.drawText(LocalizedStrings.getText(16), k, y, paint);
                c.save();
                c.clipRect(4 * k, y - GameHelper.textSize, nameRight, GameHelper.density * 4f + y);
                c.drawText(best1Name, 4 * k, y, paint);
                c.restore();
                c.drawText(best1Percent, 7 * k, y, paint);
                y += rowSpacing;
                c.drawText(LocalizedStrings.getText(17), k, y, paint);
                c.save();
                c.clipRect(4 * k, y - GameHelper.textSize, nameRight, GameHelper.density * 4f + y);
                c.drawText(best2Name, 4 * k, y, paint);
                c.restore();
                c.drawText(best2Percent, 7 * k, y, paint);
            }
        } catch (Throwable ex) {
            // A draw failure is logged, and anything already painted in this frame stays.
            GameHelper.logDebug("dSs_D", ex.getMessage());
        }
    }

    @Override
    public void onItemClick(View sender, int tag) {
        try {
            // Only tags 16 and 17 switch sets; any other tag just redraws.
            switch (tag) {
                case 16:
                    ((tmButton) sender).setType(17);
                    refreshStats(17);
                    break;
                case 17:
                    ((tmButton) sender).setType(16);
                    refreshStats(16);
                    break;
            }
            this.invalidate();
        } catch (Throwable ex) {
            GameHelper.logDebug("dSs_B", ex.getMessage());
        }
    }

    private void refreshStats(int type) {
        try {
            if (!compact) {
                if (type == 16) {
                    stat1Totals = MainActivity.cla1Games + " / " + MainActivity.cla1Wins;
                    // Percent is integer division and shown only from 20 games: 25 games with 12
                    // wins gives 1200/25 = "48 %", while 19 games gives an empty cell.
                    stat1Percent = (MainActivity.cla1Games >= 20) ? ((MainActivity.cla1Wins * 100) / MainActivity.cla1Games) + " %" : "";
                    stat2Totals = MainActivity.cla2Games + " / " + MainActivity.cla2Wins;
                    stat2Percent = (MainActivity.cla2Games >= 20) ? ((MainActivity.cla2Wins * 100) / MainActivity.cla2Games) + " %" : "";
                    stat3Totals = MainActivity.cla3Games + " / " + MainActivity.cla3Wins;
                    stat3Percent = (MainActivity.cla3Games >= 20) ? ((MainActivity.cla3Wins * 100) / MainActivity.cla3Games) + " %" : "";
                    // Indices 0 to 5 hold three name/percent pairs; with fewer than 6 fields the
                    // best strings are left unchanged.
                    if (bestRecords.length >= 6) {
                        best1Name = bestRecords[0];
                        best1Percent = bestRecords[1] + " %";
                        best2Name = bestRecords[2];
                        best2Percent = bestRecords[3] + " %";
                        best3Name = bestRecords[4];
                        best3Percent = bestRecords[5] + " %";
                    }
                } else {
                    stat1Totals = MainActivity.per1Games + " / " + MainActivity.per1Wins;
                    stat1Percent = (MainActivity.per1Games >= 20) ? ((MainActivity.per1Wins * 100) / MainActivity.per1Games) + " %" : "";
                    stat2Totals = MainActivity.per2Games + " / " + MainActivity.per2Wins;
                    stat2Percent = (MainActivity.per2Games >= 20) ? ((MainActivity.per2Wins * 100) / MainActivity.per2Games) + " %" : "";
                    stat3Totals = MainActivity.per3Games + " / " + MainActivity.per3Wins;
                    stat3Percent = (MainActivity.per3Games >= 20) ? ((MainActivity.per3Wins * 100) / MainActivity.per3Games) + " %" : "";
                    // The per set starts at index 8 and needs all 14 fields (indices 8 to 13);
                    // indices 6 and 7 belong to the compact view, so a string with fewer than 14
                    // fields leaves the best rows empty.
                    if (bestRecords.length >= 14) {
                        best1Name = bestRecords[8];
                        best1Percent = bestRecords[9] + " %";
                        best2Name = bestRecords[10];
                        best2Percent = bestRecords[11] + " %";
                        best3Name = bestRecords[12];
                        best3Percent = bestRecords[13] + " %";
                    } else {
                        best1Name = best1Percent = best2Name = best2Percent = best3Name = best3Percent = "";
                    }
                }
            } else {
                stat1Totals = MainActivity.claMGames + " / " + MainActivity.claMWins;
                // The percent is assigned only at 20 or more games; below that the field keeps its
                // earlier value, initially empty.
                if (MainActivity.claMGames >= 20) stat1Percent = ((MainActivity.claMWins * 100) / MainActivity.claMGames) + " %";
                stat2Totals = MainActivity.perMGames + " / " + MainActivity.perMWins;
                if (MainActivity.perMGames >= 20) stat2Percent = ((MainActivity.perMWins * 100) / MainActivity.perMGames) + " %";
                // Compact best rows use the pair at 6 and 7 and the pair at 14 and 15, so the
                // second row needs 16 fields.
                if (bestRecords.length >= 8) {
                    best1Name = bestRecords[6];
                    best1Percent = bestRecords[7] + " %";
                }
                if (bestRecords.length >= 16) {
                    best2Name = bestRecords[14];
                    best2Percent = bestRecords[15] + " %";
                }
            }
            // Redraws so a click's new set appears at once; onDraw reads only the strings set
            // above.
            invalidate();
        } catch (Throwable ex) {
            GameHelper.logDebug("dSs_Sd", ex.getMessage());
        }
    }
}

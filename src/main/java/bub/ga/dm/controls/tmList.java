/*
 * A bordered, scrollable list whose rows sit in a vertical linear layout inside a scroll view,
 * inset by a fifth of cardWidth on every side. It can be filled three ways: addItem appends one
 * row unless that text is already listed, setItems rebuilds the list as two-column rows from flat
 * triples, and showPrefixedItems rebuilds it from strings shown without their first six
 * characters. Every change to the rows is posted to the main looper, so callers may use any
 * thread. Clicking a row makes its label bold and white and hands a string to the owner, which is
 * cast to dlg.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardgame.GameHelper;
import bub.ga.dm.dlg.dlg;

import java.util.ArrayList;
import java.util.List;

public final class tmList extends RelativeLayout {

    /**
     * Holds the row views. It stays null if the constructor fails, and then addItem returns at
     * once and clear does nothing.
     */
    private LinearLayout listLayout;
    /**
     * Scratch rectangle handed to drawBorder on each draw, so onDraw allocates nothing.
     */
    private final Rect bounds = new Rect();
    /**
     * When non-null this must be a dlg, because every click listener casts it to one.
     */
    private View owner;

    public tmList(final Context context) {
        super(context);
    }

    public tmList(final View owner, final float width, final float height) {
        super(GameHelper.game.getContext());

        try{
            // Sets the frame right away so getWidth and getHeight already report the requested
            // size before any layout pass; rows later size their labels from getWidth().
            this.layout(0, 0, (int)width, (int)height);
            this.setBackgroundColor(Color.TRANSPARENT);
            this.owner = owner;

            // Example: with cardWidth 100 the margin is 20, so a 400 by 300 list gets a 360 by 260
            // scroll view at (20, 20).
            listLayout = GameHelper.createLinearLayout(
                GameHelper.createScrollView(this,
                    GameHelper.cardWidth / 5, GameHelper.cardWidth / 5,
                    width - (GameHelper.cardWidth / 5) * 2, height - (GameHelper.cardWidth / 5) * 2),
                width, true);
        }
        catch(final Throwable t){
            // Construction errors are only logged, which can leave listLayout null.
            GameHelper.logDebug("tL_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            GameHelper.drawBorder(0, 0, this.getWidth(), this.getHeight(), canvas, bounds);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tL_D", t.getMessage());
        }
    }

    /**
     * Removes every row. setItems and showPrefixedItems call it on the main thread before
     * rebuilding.
     */
    public void clear(){
        try{
            if (listLayout != null)
                listLayout.removeAllViews();
        }
        catch(final Throwable t){
            GameHelper.logDebug("tL_C", t.getMessage());
        }
    }


    public void addItem(final String text){
        if (listLayout == null)
            return;

        // The duplicate check runs inside the posted task. Tasks on the main looper run one after
        // another, so two quick calls with the same text still produce only one row.
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override public void run() {
                try {
                    int i, j;
                    TextView control;
                    //skip the text when an item with it is already listed
                    j = listLayout.getChildCount();
                    for (i = 0; i < j; i ++)
                    {
                        control = (TextView)listLayout.getChildAt(i);
                        // The match is exact and case-sensitive, so "Bob" and "bob" are both
                        // listed.
                        if (control.getText().toString().compareTo(text) == 0)
                            return;
                    }

                    control = GameHelper.createLabel(listLayout, 0, 0, getWidth(), GameHelper.cardWidth, text, 1, false);
                    // Text size in dp: 1.2 times textSize divided by
                    // density.
                    control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (1.2 * GameHelper.textSize / GameHelper.density));
                    control.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            TextView l = (TextView) v;

                            l.setTypeface(Typeface.DEFAULT_BOLD);
                            l.setTextColor(Color.WHITE);

                            // The label's own displayed text is what reaches the owner.
                            if (owner != null) {
                                ((dlg) owner).showMessage(l.getText().toString());
                            }
                        }
                    });
                    // Asks the scroll view to measure the new row so it can scroll to it.
                    listLayout.requestLayout();
                    listLayout.computeScroll();

                }catch(final Throwable t){
                    GameHelper.logDebug("tL_A", t.getMessage());
                }
            }
        });
    }

    // items come in triples; triples whose third entry equals GameHelper.localId are left out,
    // the rest are sorted by their first entry (ignoring case) and shown as two columns
    public void setItems(final String[] items){
        // With fewer than three entries nothing is posted, and the old rows stay on screen.
        if (items.length < 3)
            return;

        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override public void run() {
                try {
                    clear();
                    int l, m;
                    List<String[]> sortedPlayers = new ArrayList<String[]>();

                    for (l = 0; l < items.length; l += 3) {
                        // A trailing incomplete triple is dropped. For example, 7 entries give
                        // triples at 0 and 3, and at l = 6 the check 8 >= 7 stops the loop.
                        if (l + 2 >= items.length)
                            break;

                        if (items[l + 2].compareTo(GameHelper.localId) == 0)
                            continue;

                        //decide position
                        for (m = 0; m < sortedPlayers.size(); m++) {
                            if (items[l].toUpperCase().compareTo(sortedPlayers.get(m)[0].toUpperCase()) < 0)
                                break;
                        }

                        // m equal to the list size means no placed name is greater, so the triple
                        // is appended.
                        if (m < sortedPlayers.size()) {
                            sortedPlayers.add(m, new String[]{items[l], items[l + 1], items[l + 2]});
                        } else {
                            sortedPlayers.add(new String[]{items[l], items[l + 1], items[l + 2]});
                        }
                    }//end for l

                    //column widths
                    final float leftWidth = (float)(getWidth() * 0.5);
                    final float gapWidth = (float)(getWidth() * 0.05);
                    final float rightWidth = (float)(getWidth() * 0.45);

                    for (l = 0; l < sortedPlayers.size(); l++) {
                        String[] playerRow = sortedPlayers.get(l);
                        // Both labels of a row send this third entry to the owner, not their
                        // visible text.
                        final String tag = playerRow[2];

                        LinearLayout rowLayout = GameHelper.createRowLayout(listLayout, GameHelper.cardWidth);

                        TextView control = GameHelper.createLabel(rowLayout, 0, 0, leftWidth, GameHelper.cardWidth, playerRow[0], 1, false);
                        control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (1.2 * GameHelper.textSize / GameHelper.density));
                        control.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                TextView l = (TextView) v;

                                l.setTypeface(Typeface.DEFAULT_BOLD);
                                l.setTextColor(Color.WHITE);

                                if (owner != null)
                                    ((dlg) owner).showMessage(tag);
                            }
                        });

                        GameHelper.addColumnLayout(rowLayout, gapWidth);
                        // Unlike the left label, this one keeps createLabel's default text size.
                        control = GameHelper.createLabel(rowLayout, 0, 0, rightWidth, GameHelper.cardWidth, playerRow[1], 1, false);
                        control.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                TextView l = (TextView) v;

                                l.setTypeface(Typeface.DEFAULT_BOLD);
                                l.setTextColor(Color.WHITE);

                                if (owner != null)
                                    ((dlg) owner).showMessage(tag);
                            }
                        });
                    }//end for l

                    listLayout.requestLayout();
                    listLayout.computeScroll();
                }
                catch(final Throwable t){
                    GameHelper.logDebug("tL_So", t.getMessage());
                }
            }
        });
    }


    //lists every item without its first 6 characters; a click passes the whole item on
    public void showPrefixedItems(final String[] items){
        // Each item must be at least six characters long for substring(6). An item that throws
        // ends the loop in the catch, and the rows built so far stay.
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override public void run() {
                try {
                    clear();

                    int l;

                    for (l = 0; l < items.length; l++) {
                        TextView control = GameHelper.createLabel(listLayout, 0, 0, getWidth(), GameHelper.cardWidth, items[l].substring(6), 1, false);
                        control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float)(1.2 * GameHelper.textSize / GameHelper.density));

                        // Copied into a final variable for the listener, so a click passes the
                        // full item, prefix included. For example, "123456Alice" shows "Alice" but
                        // sends "123456Alice".
                        final int index = l;
                        control.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v){
                                TextView l = (TextView)v;

                                l.setTypeface(Typeface.DEFAULT_BOLD);
                                l.setTextColor(Color.WHITE);

                                if (owner != null)
                                    ((dlg)owner).showMessage(items[index]);
                            }
                        });
                    }//end for l

                    listLayout.requestLayout();
                    listLayout.computeScroll();
                }
                catch(final Throwable t){
                    GameHelper.logDebug("tL_Sw", t.getMessage());
                }
            }
        });
    }
}

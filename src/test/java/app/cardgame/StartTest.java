/*
 * Two start-up tests. One renders the activity's window to a bitmap and compares sample pixels of
 * the table, deck and menu button with each drawable's centre colour, then checks that Back first
 * closes the options dialog and only then finishes the activity. The other changes settings and
 * counters, destroys the activity, resets the statics and starts again to see the saved values
 * come back.
 */
package app.cardgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.game.ai.GameA;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButOpts;

import org.junit.Test;

public class StartTest extends AppTest {

    /**
     * Decodes the drawable scaled to 100 by 150 and returns its centre pixel, the colour that part
     * of the screen should show.
     */
    int color(int drawable) {
        Bitmap b = GameHelper.decodeResourceScaled(activity.getResources(), drawable, 100, 150);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void theAppStartsOnTheTableWithTheDeckAndTheMenu() throws Exception {
        start();
        assertTrue(GameHelper.game instanceof GameA);
        assertSame(activity.findViewById(android.R.id.content), GameHelper.game.getParent());
        View window = activity.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        assertEquals("the table", color(R.drawable.bg1), shown.getPixel(GameHelper.bgWidth / 2, GameHelper.bgHeight / 2));
        assertEquals("the deck", color(R.drawable.a36), shown.getPixel(5, 5));
        tmButOpts menu = find(GameHelper.game, tmButOpts.class);
        float[] c = centre(menu);
        // The sample point sits half a card width to the right of the menu's centre and half a
        // card width above it.
        assertEquals("the menu", color(R.drawable.but_opts), shown.getPixel((int) c[0] + GameHelper.cardWidth / 2, (int) c[1] - GameHelper.cardWidth / 2));
        // Back closes the open dialog, then leaves
        tap(menu);
        waitFor("options open", 2000, () -> GameHelper.game.optionsDialog != null);
        activity.onBackPressed();
        waitFor("back closes them", 2000, () -> GameHelper.game.optionsDialog == null);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsAndCountersAreKeptAcrossRestarts() throws Exception {
        start();
        GameHelper.userName = "Ann";
        GameHelper.aiLevel = 3;
        GameHelper.tableStyle = 2;
        LocalizedStrings.languageIndex = 24;
        MainActivity.perMWins = 7;
        controller.pause().stop().destroy();
        // A new process starts from the code's defaults
        GameHelper.userName = "";
        GameHelper.aiLevel = 1;
        GameHelper.tableStyle = 0;
        LocalizedStrings.languageIndex = 0;
        MainActivity.perMWins = 0;
        start();
        assertEquals("Ann", GameHelper.userName);
        assertEquals(3, GameHelper.aiLevel);
        assertEquals(2, GameHelper.tableStyle);
        assertEquals(24, LocalizedStrings.languageIndex);
        assertEquals(7, MainActivity.perMWins);
    }
}

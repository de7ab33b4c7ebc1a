/*
 * Drives the app against LogService, whose settings map supplies its replies and whose requests
 * list records every path the app asked for. The first test plays a laid-out deal to a win and
 * follows the service's reply into preferences, GameHelper.upgradeAvailable, the stats dialog and
 * a store intent. The second sends feedback from About and checks both the length floor and the
 * case with no network. The third hands promo strings to PromoLoader and checks the dialog shown
 * and the paths fetched.
 */
package app.cardgame;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.game.ai.GameA;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.dlg.dlgAbout;
import bub.ga.dm.dlg.dlgGallery;
import bub.ga.dm.dlg.dlgMssg;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.LogService;

import static org.robolectric.Shadows.shadowOf;

public class LogServiceTest extends AppTest {

    @Test
    public void aWinAsksTheServiceWhoseReplyIsKept() throws Exception {
        // The reply is seeded before start(); the test reads these values back from preferences,
        // GameHelper.upgradeAvailable and the stats dialog.
        LogService.settings.put("upgrade", "1");
        // Caret-separated name and score triples: best1Name must come back as "Ann", and
        // best3Percent as the third score with a percent sign, "53 %".
        LogService.settings.put("best", "Ann^71^Bob^62^Cid^53");
        start();
        GameHelper.maxPlayers = 2;
        GameHelper.delayMs = 100;
        // The player (even places, dealt first) gets the high trumps; the last card makes suit 0 trumps
        StringBuilder deck = new StringBuilder();
        int[] order = {32, 1, 28, 5, 24, 9, 20, 13, 16, 17, 35, 2, 31, 6, 27, 10, 23, 14, 19, 18, 34, 3, 30, 7, 26, 11, 22, 15, 33, 21, 29, 25, 12, 8, 4, 0};
        // Each card is zero-padded to two digits, e.g. 1 becomes "01" and 32 stays "32", so the 36
        // cards make a 72-character deck.
        for (int c : order) deck.append(c < 10 ? "0" : "").append(c);
        activity.swapGame(new GameA(activity), "0_0_1_" + deck);
        Game game = GameHelper.game;
        playOut(game);
        // An empty hand at seat 1 means the player got rid of every card.
        assertEquals("the player won", 0, GameHelper.zonePile1.getCount());
        // Polled rather than asserted at once, because the request is made only after the game
        // ends.
        waitFor("the win asked the service", 5000, () -> LogService.requests.stream().anyMatch(r -> r.contains("a0=log&a1=win")));
        // Its reply is kept: the upgrade flag and the best results; with no links an ad shows once the table is idle
        waitFor("the reply is kept", 5000, () -> activity.getPreferences(Context.MODE_PRIVATE).getInt("G.upgrade", 0) == 1);
        assertTrue(GameHelper.upgradeAvailable);
        // The long wait covers the time until the table is idle, when the ad shows.
        waitFor("an ad shows", 25000, () -> game.messageDialog != null && find(game.messageDialog, com.google.android.gms.ads.AdView.class) != null);
        game.closeDialogs();
        game.showStats(false);
        idle(500);
        // The stats dialog keeps its best results in private fields, so they are read by
        // reflection.
        assertTrue(field(game.statsDialog, "best1Name").equals("Ann") && field(game.statsDialog, "best3Percent").equals("53 %"));
        game.closeDialogs();
        idle(500);
        // With the upgrade flag a tap on the table asks for the upgrade, and its OK opens the store
        tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
        waitFor("the upgrade message", 2000, () -> game.messageDialog instanceof dlgMssg);
        tap(button(game.messageDialog, 22));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=app.cardgame", store.getDataString());
    }

    @Test
    public void feedbackFromAboutReachesTheService() throws Exception {
        start();
        Game table = GameHelper.game;
        // Opens the options dialog and taps its About button.
        tap(button(openOptions(), 5));
        waitFor("about open", 2000, () -> table.joinDialog instanceof dlgAbout);
        tmEditText box = find(table.joinDialog, tmEditText.class);
        // Fewer than 5 letters are not sent
        box.setText("Nice");
        tap(button(table.joinDialog, 33));
        // The pause gives a send time to happen, so the absence asserted next means something.
        idle(1000);
        assertFalse(LogService.requests.stream().anyMatch(r -> r.contains("a0=feed")));
        box.setText("Nice game");
        tap(button(table.joinDialog, 33));
        waitFor("the feedback arrives", 5000, () -> LogService.requests.stream().anyMatch(r -> r.contains("a0=feed&a1=Nice game")));
        waitFor("it is thanked and the box cleared", 2000, () -> box.getText().length() == 0);
        assertEquals(LocalizedStrings.getText(26), ShadowToast.getTextOfLatestToast());
        // Without a network nothing is sent
        ConnectivityManager net = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows text 28 instead of sending.
        shadowOf(net).setActiveNetworkInfo(null);
        box.setText("Once more");
        tap(button(table.joinDialog, 33));
        idle(500);
        assertEquals(LocalizedStrings.getText(28), ShadowToast.getTextOfLatestToast());
        // Only the "Nice game" feedback went out: neither the short text nor the offline one was
        // sent.
        assertEquals(1, LogService.requests.stream().filter(r -> r.contains("a0=feed")).count());
    }

    @Test
    public void promoLinksOpenAMessageWithItsPictureOrTheGallery() throws Exception {
        start();
        Game table = GameHelper.game;
        PromoLoader.showPromo("1*promo/pic.png*Try our new game*http://127.0.0.1/new");
        waitFor("the promo message", 5000, () -> table.messageDialog instanceof dlgMssg);
        // The picture named in the promo string is fetched from the service by its path.
        assertTrue(LogService.requests.contains("/promo/pic.png"));
        tap(button(table.messageDialog, 22));
        assertEquals("http://127.0.0.1/new", shadowOf(activity).getNextStartedActivity().getDataString());
        table.closeDialogs();
        idle(500);
        PromoLoader.showPromo("g*3");
        waitFor("the gallery", 5000, () -> table.messageDialog instanceof dlgGallery);
        waitFor("its pictures come from the service", 8000, () -> LogService.requests.contains("/gallery/002.jpg"));
    }

    static String field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException; a non-String value fails the cast.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }
}

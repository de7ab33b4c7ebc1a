/*
 * Starts the app, opens the join dialog for a game against the phone, cuts the table to two seats
 * and starts it, then lets playOut finish the game. It checks that MainActivity's game counter
 * rose by one, that the last toast is text 30 and that the statistics dialog shows the same
 * counters. Closing every dialog and tapping the table must then deal a fresh game on the same
 * Game object.
 */
package app.cardgame;

import static org.junit.Assert.*;


import app.game.ai.GameA;
import app.game.ai.dlgJoinA;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmSpin;
import bub.ga.dm.dlg.dlgStats;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayAgainstPhoneTest extends AppTest {

    @Test
    public void aGameAgainstThePhoneRunsToGameOverAndCounts() throws Exception {
        start();
        Game table = GameHelper.game;
        assertTrue(table instanceof GameA);
        assertTrue(connect("Tester", 12) instanceof dlgJoinA);
        // Two seats
        tmSpin seats = all(table.joinDialog, tmSpin.class).get(1);
        while (GameHelper.maxPlayers > 2) tap(button(seats, 2));
        tap(button(table.joinDialog, 3));
        // `table` still holds the Game shown before the start, so this passes only once
        // GameHelper.game has been replaced and the player's pile holds six cards.
        waitFor("a new table is dealt", 10000, () -> GameHelper.game != table && GameHelper.zonePile1.getCount() == 6);
        Game game = GameHelper.game;
        assertEquals("Tester", game.bottomLabel.getTextSafely());
        // Read before play, so the check below counts this game alone.
        int games = MainActivity.cla1Games;
        playOut(game);
        assertTrue("game over", game.locked);
        assertEquals(games + 1, MainActivity.cla1Games);
        assertEquals(LocalizedStrings.getText(30), ShadowToast.getTextOfLatestToast());
        // The Statistics of the join dialog count it
        tap(button(playRow(openOptions()), 3));
        waitFor("join dialog open", 2000, () -> game.joinDialog instanceof dlgJoinA);
        tap(button(game.joinDialog, 41));
        waitFor("statistics open", 2000, () -> game.statsDialog instanceof dlgStats);
        assertEquals(MainActivity.cla1Games + " / " + MainActivity.cla1Wins, LogServiceTest.field(game.statsDialog, "stat1Totals"));
        // Closed, a tap on the table deals the next game
        while (game.closeDialogs()) idle(500);
        tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
        waitFor("the next game is dealt", 10000, () -> !game.locked && GameHelper.zonePile1.getCount() == 6);
    }
}

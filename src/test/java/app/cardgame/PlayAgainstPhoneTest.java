package app.cardgame;

import static org.junit.Assert.*;

import android.view.View;

import app.game.ai.GameA;
import app.game.ai.dlgJoinA;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButOpts;
import bub.ga.dm.controls.tmControl;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.controls.tmSpin;
import bub.ga.dm.dlg.dlgOpts;
import bub.ga.dm.dlg.dlgStats;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayAgainstPhoneTest extends AppTest {

    /** The arrow of the options dialog's Play row. */
    static View playArrow(View options) {
        for (tmControl row : all(options, tmControl.class)) if (row.getButtonType() != 0) return button(row, 3);
        return null;
    }

    /** A card of the player's hand that beats the given one, or null. */
    static Card beater(Card attack, int trump) {
        Card best = null;
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) {
            Card c = GameHelper.zonePile1.getCard(i);
            int suit = c.cardIndex % 4, attackSuit = attack.cardIndex % 4;
            boolean beats = suit == attackSuit ? c.cardIndex > attack.cardIndex : suit == trump;
            if (beats && (best == null || LogServiceTest.worth(c, trump) < LogServiceTest.worth(best, trump))) best = c;
        }
        return best;
    }

    @Test
    public void aGameAgainstThePhoneRunsToGameOverAndCounts() throws Exception {
        start();
        Game table = GameHelper.game;
        assertTrue(table instanceof GameA);
        tap(find(table, tmButOpts.class));
        waitFor("options open", 2000, () -> table.optionsDialog instanceof dlgOpts);
        find(table.optionsDialog, tmEditText.class).setText("Tester");
        // The quickest animation
        while (GameHelper.delayMs > 100) tap(button(all(table.optionsDialog, tmSpin.class).get(2), 2));
        tap(playArrow(table.optionsDialog));
        waitFor("join dialog open", 2000, () -> table.joinDialog instanceof dlgJoinA);
        // Two seats
        tmSpin seats = all(table.joinDialog, tmSpin.class).get(1);
        while (GameHelper.maxPlayers > 2) tap(button(seats, 2));
        tap(button(table.joinDialog, 3));
        waitFor("a new table is dealt", 10000, () -> GameHelper.game != table && GameHelper.zonePile1.getCount() == 6);
        Game game = GameHelper.game;
        assertEquals("Tester", game.bottomLabel.getTextSafely());
        int games = MainActivity.cla1Games;
        // The player leads his first card, beats what he can, passes when all is beaten, else takes
        for (int step = 0; step < 3000 && !game.locked; step++) {
            idle(100);
            if (!game.hasSelection || game.busy) continue;
            int onTable = GameHelper.tablePile.getCount();
            if (game.seat == game.currentHand && game.pendingCount == 0 && onTable % 2 == 0) {
                if (onTable == 0) play(GameHelper.zonePile1.getCard(0));
                else tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
            } else if (game.seat == game.targetHand && onTable % 2 == 1) {
                Card beater = beater(GameHelper.tablePile.getCard(onTable - 1), game.lastSuit);
                if (beater != null) play(beater);
                else drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
            } else if (game.seat == game.currentHand && game.pendingCount > 0) {
                tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
            } else continue;
            waitFor("the move is taken", 5000, () -> !game.hasSelection || game.locked);
        }
        assertTrue("game over", game.locked);
        assertEquals(games + 1, MainActivity.cla1Games);
        assertEquals(LocalizedStrings.getText(30), ShadowToast.getTextOfLatestToast());
    }
}

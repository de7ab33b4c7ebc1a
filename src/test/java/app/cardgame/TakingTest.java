/*
 * Deals fixed hands with the phone leading, then drags on the table from just above its centre, as
 * chatAndPlay does when no card beats. It checks that the player ends up holding the led card,
 * that the table is empty and that seat 3 leads.
 */
package app.cardgame;

import static org.junit.Assert.*;

import org.junit.Test;

public class TakingTest extends DealtGameTest {
    @Test
    public void theDefenderWhoCannotBeatTakesTheTable() throws Exception {
        deal("0", new int[] {2, 6, 10, 14, 18, 22}, new int[] {1, 5, 9, 13, 17, 21},
                new int[] {3, 7, 11, 12, 15, 16, 19, 20, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 4, 8, 0});
        int lead = GameHelper.tablePile.getCard(0).cardIndex;
        drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
        waitFor("the player takes", 15000, () -> holds(lead) && GameHelper.tablePile.getCount() == 0);
        assertEquals("the phone leads again", 3, game.currentHand);
    }
}

package app.cardgame;

import static org.junit.Assert.*;

import org.junit.Test;

public class PassingTest extends DealtGameTest {
    @Test
    public void inPassingTheDefenderHandsTheAttackOnWithACardOfItsRank() throws Exception {
        // The phone holds only sixes and sevens; the player has the six and seven of trumps
        deal("1", new int[] {0, 25, 4, 29, 8, 33}, new int[] {1, 5, 2, 6, 3, 7},
                new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 27, 28, 30, 31, 34, 35, 32});
        int lead = GameHelper.tablePile.getCard(0).cardIndex;
        // Card ids are rank * 4 + suit, so lead / 4 * 4 is the lead's rank in suit 0: lead 5 gives
        // card 4.
        play(GameHelper.zonePile1.getCard(index(lead / 4 * 4)));
        waitFor("the attack goes on to the phone", 3000, () -> game.targetHand == 3);
        assertEquals(lead / 4 * 4, GameHelper.tablePile.getCard(2).cardIndex);
    }
}

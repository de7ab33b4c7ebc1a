package app.cardgame;

import static org.junit.Assert.*;

import app.game.ai.GameA;

import org.junit.Test;

/** The rules a game against the phone rests on, on decks laid out for them (two seats, the phone leads). */
public class RulesTest extends AppTest {
    Game game;

    /** Deals the player (seat 1) and the phone (seat 3) six cards each, then the rest; the last card is trumps. */
    void deal(String variant, int[] player, int[] phone, int[] rest) throws Exception {
        start();
        GameHelper.maxPlayers = 2;
        GameHelper.delayMs = 100;
        StringBuilder deck = new StringBuilder();
        for (int i = 0; i < 6; i++) deck.append(String.format("%02d%02d", player[i], phone[i]));
        for (int c : rest) deck.append(String.format("%02d", c));
        activity.swapGame(new GameA(activity), variant + "_0_1_" + deck);
        game = GameHelper.game;
        waitFor("the phone leads against the player", 15000, () -> game.hasSelection && game.targetHand == 1 && GameHelper.tablePile.getCount() == 1);
    }

    boolean holds(int card) {
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) if (GameHelper.zonePile1.getCard(i).cardIndex == card) return true;
        return false;
    }

    @Test
    public void aCardBeatsOnlyAHigherOneOfItsSuitOrAsTrump() throws Exception {
        // Trumps are suit 0; the phone holds only suit 1, six to eleven
        deal("0", new int[] {2, 25, 6, 29, 4, 8}, new int[] {1, 5, 9, 13, 17, 21},
                new int[] {3, 7, 10, 11, 12, 14, 15, 16, 18, 19, 20, 22, 23, 24, 26, 27, 28, 30, 31, 32, 33, 34, 35, 0});
        play(GameHelper.zonePile1.getCard(index(2)));
        idle(500);
        assertEquals("another suit does not beat", 1, GameHelper.tablePile.getCount());
        assertTrue(holds(2));
        play(GameHelper.zonePile1.getCard(index(4)));
        waitFor("a trump beats", 3000, () -> GameHelper.tablePile.getCard(1) != null && GameHelper.tablePile.getCard(1).cardIndex == 4);
    }

    @Test
    public void inPassingTheDefenderHandsTheAttackOnWithACardOfItsRank() throws Exception {
        // The phone holds only sixes and sevens; the player has the six and seven of trumps
        deal("1", new int[] {0, 25, 4, 29, 8, 33}, new int[] {1, 5, 2, 6, 3, 7},
                new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 27, 28, 30, 31, 34, 35, 32});
        int lead = GameHelper.tablePile.getCard(0).cardIndex;
        play(GameHelper.zonePile1.getCard(index(lead / 4 * 4)));
        waitFor("the attack goes on to the phone", 3000, () -> game.targetHand == 3);
        assertEquals(lead / 4 * 4, GameHelper.tablePile.getCard(2).cardIndex);
    }

    @Test
    public void theDefenderWhoCannotBeatTakesTheTable() throws Exception {
        deal("0", new int[] {2, 6, 10, 14, 18, 22}, new int[] {1, 5, 9, 13, 17, 21},
                new int[] {3, 7, 11, 12, 15, 16, 19, 20, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 4, 8, 0});
        int lead = GameHelper.tablePile.getCard(0).cardIndex;
        drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
        waitFor("the player takes", 15000, () -> holds(lead) && GameHelper.tablePile.getCount() == 0);
        assertEquals("the phone leads again", 3, game.currentHand);
    }

    int index(int card) {
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) if (GameHelper.zonePile1.getCard(i).cardIndex == card) return i;
        throw new AssertionError("the player lacks " + card);
    }
}

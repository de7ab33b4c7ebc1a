package app.cardgame;

import static org.junit.Assert.assertTrue;

import app.game.ai.GameA;

/**
 * A game against the phone on a deck laid out for a rule (two seats, the phone leads); one test a
 * class, since a game goes on in its threads after its test.
 */
public abstract class DealtGameTest extends AppTest {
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
        // Waits until the phone has led its one card and the turn is the player's.
        waitFor("the phone leads against the player", 15000, () -> game.hasSelection && game.targetHand == 1 && GameHelper.tablePile.getCount() == 1);
    }

    boolean holds(int card) {
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) if (GameHelper.zonePile1.getCard(i).cardIndex == card) return true;
        return false;
    }

    /**
     * Throws rather than returning -1, so a card the player lacks fails the test at once.
     */
    int index(int card) {
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) if (GameHelper.zonePile1.getCard(i).cardIndex == card) return i;
        throw new AssertionError("the player lacks " + card);
    }
}

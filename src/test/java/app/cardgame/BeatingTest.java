package app.cardgame;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BeatingTest extends DealtGameTest {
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
        // Turned sideways, the table lays the five fanned cards out again: the middle one stands straight
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        waitFor("the middle card is turned", 3000, () -> GameHelper.bgWidth > GameHelper.bgHeight && GameHelper.zonePile1.fanned
                && GameHelper.zonePile1.getCount() == 5 && GameHelper.zonePile1.getCard(2).getRotation() == 0f);
    }
}

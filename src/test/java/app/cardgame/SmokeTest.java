package app.cardgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.game.ai.GameA;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GameHelper.game instanceof GameA);
        assertNotNull(GameHelper.cards[35].face);
        System.out.println("sizes " + GameHelper.bgWidth + "x" + GameHelper.bgHeight + " d=" + GameHelper.density);
    }
}

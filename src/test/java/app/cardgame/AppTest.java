package app.cardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import bub.ga.dm.controls.tmButOpts;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.controls.tmControl;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.controls.tmSpin;
import bub.ga.dm.dlg.dlg;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LogService;

/** Starts the app as Android does, with the log service stand-in on this machine, and works it by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    static int logPort;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startLogService() throws Exception {
        logPort = LogService.start(0);
    }

    @AfterClass
    public static void stopLogService() {
        LogService.stop();
    }

    protected MainActivity start() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("server", "127.0.0.1");
        intent.putExtra("backup", "127.0.0.1:" + logPort);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle(500);
        return activity;
    }

    /** Lets real time pass for the worker threads and the main looper alike. */
    protected static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void waitFor(String what, long ms, BooleanSupplier done) throws InterruptedException {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 100) idle(100);
        assertTrue(what, done.getAsBoolean());
    }

    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Where a view's centre is on the screen. */
    protected static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() * v.getScaleX() / 2, at[1] + v.getHeight() * v.getScaleY() / 2};
    }

    protected void tap(float x, float y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(40);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(100);
    }

    /** Taps a view, scrolling it into sight first as a finger would. */
    protected void tap(View v) throws InterruptedException {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ScrollView) {
                ScrollView scroll = (ScrollView) p.getParent();
                scroll.scrollBy(0, (int) (centre(v)[1] - centre(scroll)[1]));
                idle(100);
            }
        }
        float[] c = centre(v);
        tap(c[0], c[1]);
    }

    protected void drag(float x, float y, float dy) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) {
            idle(20);
            touch(MotionEvent.ACTION_MOVE, x, y + dy * i / 4);
        }
        touch(MotionEvent.ACTION_UP, x, y + dy);
        idle(100);
    }

    /** The menu button opens the options dialog. */
    protected dlg openOptions() throws InterruptedException {
        Game table = GameHelper.game;
        tap(find(table, tmButOpts.class));
        waitFor("options open", 2000, () -> table.optionsDialog != null);
        return table.optionsDialog;
    }

    /** The options dialog's Play row: the connection button and the Play arrow. */
    protected static tmControl playRow(View options) {
        for (tmControl row : all(options, tmControl.class)) if (row.getButtonType() != 0) return row;
        return null;
    }

    /**
     * From the options: the player's name, the quickest animation, the Play row cycled to the
     * connection (12 the phone, 13 Bluetooth, 14 Internet, 15 Wi-Fi) and its arrow.
     */
    protected dlg connect(String name, int type) throws InterruptedException {
        Game table = GameHelper.game;
        dlg options = openOptions();
        find(options, tmEditText.class).setText(name);
        while (GameHelper.delayMs > 100) tap(button(all(options, tmSpin.class).get(2), 2));
        tmControl row = playRow(options);
        for (int i = 0; i < 4 && row.getButtonType() != type; i++) tap(button(row, row.getButtonType()));
        assertEquals(type, row.getButtonType());
        tap(button(row, 3));
        waitFor("the join dialog opens", 3000, () -> table.joinDialog != null);
        return table.joinDialog;
    }

    /** Drags a card of the player's hand up onto the table, as a finger on that card would. */
    protected void play(Card card) throws InterruptedException {
        float[] c = centre(card);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(now, now, action, c[0], c[1] - 3 * GameHelper.cardWidth * i / 5f, 0);
            card.dispatchTouchEvent(e);
            e.recycle();
            idle(20);
        }
    }

    /**
     * Plays as the player until the game is over: leads his lowest card, beats with the lowest card
     * that beats, passes when all is beaten, takes what he cannot beat.
     */
    protected void playOut(Game game) throws InterruptedException {
        for (int step = 0; step < 3000 && !game.locked; step++) {
            idle(100);
            if (!game.hasSelection || game.busy) continue;
            int onTable = GameHelper.tablePile.getCount();
            if (game.seat == game.currentHand && game.pendingCount == 0 && onTable % 2 == 0) {
                if (onTable == 0) play(lowest(null, game.lastSuit));
                else tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
            } else if (game.seat == game.targetHand && onTable % 2 == 1) {
                Card beater = lowest(GameHelper.tablePile.getCard(onTable - 1), game.lastSuit);
                if (beater != null) play(beater);
                else drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
            } else if (game.seat == game.currentHand && game.pendingCount > 0) {
                tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
            } else continue;
            waitFor("the move is taken", 5000, () -> !game.hasSelection || game.locked);
        }
    }

    /** The player's lowest card (trumps above the rest) that beats the attack, or of all when attack is null. */
    static Card lowest(Card attack, int trump) {
        Card low = null;
        for (int i = 0; i < GameHelper.zonePile1.getCount(); i++) {
            Card c = GameHelper.zonePile1.getCard(i);
            boolean beats = attack == null || (c.cardIndex % 4 == attack.cardIndex % 4 ? c.cardIndex > attack.cardIndex : c.cardIndex % 4 == trump);
            if (beats && (low == null || worth(c, trump) < worth(low, trump))) low = c;
        }
        return low;
    }

    static int worth(Card c, int trump) {
        return c.cardIndex / 4 + (c.cardIndex % 4 == trump ? 9 : 0);
    }

    /** The shown views of the given class under root, nearest first. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        ArrayDeque<View> queue = new ArrayDeque<>(List.of(root));
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (type.isInstance(v) && v.isShown()) found.add(type.cast(v));
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return found;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The nearest shown button of the given type under root, or null. */
    protected static tmButton button(View root, int type) {
        for (tmButton b : all(root, tmButton.class)) if (b.getType() == type) return b;
        return null;
    }
}

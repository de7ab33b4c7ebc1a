package app.cardgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the app in Robolectric at a phone-sized window, its main looper going on in real time, and
 * takes its input from standard input, one command a line (coordinates are window pixels):
 * "tap X Y", "down X Y", "move X Y", "up X Y", "wait MS", "text WORDS" (types into the focused
 * field), "back", "shot FILE.png". At the end of input it writes the window to the file given as
 * the first argument (screen.png by default) and stops. The game server and the log service are
 * looked for on this machine (-Dserver=127.0.0.1, -Dbackup=127.0.0.1:16780), or where those say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the file name goes by a property
        System.setProperty("launch", args.length > 0 ? args[0] : "screen.png");
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("server", System.getProperty("server", "127.0.0.1"));
        intent.putExtra("backup", System.getProperty("backup", "127.0.0.1:16780"));
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread() {
            @Override
            public void run() {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    for (String line; (line = in.readLine()) != null; ) lines.put(line.trim());
                } catch (Exception ignored) {
                }
                lines.add("end");
            }
        };
        reader.setDaemon(true);
        reader.start();
        long waitUntil = 0;
        while (true) {
            idle(10);
            if (System.currentTimeMillis() < waitUntil) continue;
            String line = lines.poll();
            if (line == null || line.isEmpty()) continue;
            String[] w = line.split("\\s+");
            System.out.println("> " + line);
            switch (w[0]) {
                case "end":
                    shot(activity, System.getProperty("launch"));
                    return;
                case "wait":
                    waitUntil = System.currentTimeMillis() + Long.parseLong(w[1]);
                    break;
                case "shot":
                    shot(activity, w[1]);
                    break;
                case "text":
                    View focus = activity.getWindow().getDecorView().findFocus();
                    if (focus instanceof EditText) ((EditText) focus).append(line.substring(5));
                    break;
                case "back":
                    activity.onBackPressed();
                    break;
                case "tap":
                    touch(activity, MotionEvent.ACTION_DOWN, w);
                    idle(50);
                    touch(activity, MotionEvent.ACTION_UP, w);
                    break;
                case "down":
                    touch(activity, MotionEvent.ACTION_DOWN, w);
                    break;
                case "move":
                    touch(activity, MotionEvent.ACTION_MOVE, w);
                    break;
                case "up":
                    touch(activity, MotionEvent.ACTION_UP, w);
                    break;
                default:
                    System.out.println("? " + line);
            }
        }
    }

    // Lets the main looper catch up with the real time that has passed
    static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(Activity activity, int action, String[] w) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}

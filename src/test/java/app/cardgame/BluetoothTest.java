package app.cardgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelUuid;
import android.widget.TextView;

import bub.ga.dm.dlg.dlgInvite;
import bub.ga.dm.go.GameO;
import bub.ga.dm.go.dlgJoinB;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Bluetooth play on Robolectric's Bluetooth shadows, the remote devices played by the test: Ann hosts
 * Bob, they swap photos and a move each way, Bob leaves; then Ann finds Cid's device, joins it and
 * they do the same.
 */
@Config(shadows = BluetoothTest.RemoteDevice.class)
public class BluetoothTest extends AppTest {
    /** Robolectric's device shadow has no insecure socket; this one makes it and keeps it for the test. */
    @Implements(BluetoothDevice.class)
    public static class RemoteDevice extends ShadowBluetoothDevice {
        static BluetoothSocket socket;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
            return socket = Shadow.newInstanceOf(BluetoothSocket.class);
        }
    }

    /** The remote end of an app socket, message by message. */
    static class Peer {
        final OutputStream out;
        final LinkedBlockingQueue<String> in = new LinkedBlockingQueue<>();

        Peer(BluetoothSocket socket) {
            ShadowBluetoothSocket s = shadowOf(socket);
            out = s.getInputStreamFeeder();
            InputStream sink = s.getOutputStreamSink();
            Thread reader = new Thread(() -> {
                StringBuilder b = new StringBuilder();
                byte[] buf = new byte[4096];
                for (int r = 0; r >= 0; ) {
                    try {
                        r = sink.read(buf);
                        if (r > 0) b.append(new String(buf, 0, r, StandardCharsets.ISO_8859_1));
                        for (int i; (i = b.indexOf("<X>")) >= 0; b.delete(0, i + 3)) in.add(b.substring(0, i));
                    } catch (IOException e) {
                        // A pipe fails a read while the app thread that wrote last has ended
                        try { Thread.sleep(20); } catch (InterruptedException x) { return; }
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        void send(String message) throws Exception {
            byte[] b = (message + "<X>").getBytes(StandardCharsets.ISO_8859_1);
            for (int i = 0; ; i++) {
                try {
                    out.write(b);
                    out.flush();
                    return;
                } catch (IOException e) {
                    // A pipe refuses a write while the app thread that read last has ended
                    if (i > 100) throw e;
                    idle(50);
                }
            }
        }

        /** The next message with this tag; others are passed over. */
        String expect(String tag) throws Exception {
            for (int t = 0; t < 300; t++) {
                String m = in.poll();
                if (m == null) idle(100);
                else if (m.startsWith(tag)) return m;
            }
            fail("no " + tag);
            return null;
        }
    }

    BluetoothAdapter adapter;

    /** Opens the Bluetooth dialog from the options, the test playing the radio and the system's question. */
    dlgJoinB openBluetooth() throws Exception {
        Game table = GameHelper.game;
        assertTrue(connect("Ann", 13) instanceof dlgJoinB);
        // The app keeps the adapter of the first test in this JVM
        Field own = dlgJoinB.class.getDeclaredField("adapter");
        own.setAccessible(true);
        adapter = (BluetoothAdapter) own.get(null);
        waitFor("radio on", 2000, () -> adapter.isEnabled());
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(200);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, 600, null);
        idle(200);
        return (dlgJoinB) table.joinDialog;
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static String png(int colour) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        return new String(o.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** The colour of the picture a photo message carries after its tag. */
    static int colour(String message, String tag) {
        assertTrue(message.startsWith(tag));
        byte[] b = message.getBytes(StandardCharsets.ISO_8859_1);
        return BitmapFactory.decodeByteArray(b, tag.length(), b.length - tag.length()).getPixel(1, 1);
    }

    /** The lowest card of the hand that beats the attack, or null. */
    static Card beater(CardHand hand, Card attack, int trump) {
        Card low = null;
        for (int i = 0; i < hand.getCount(); i++) {
            Card c = hand.getCard(i);
            boolean beats = c.cardIndex % 4 == attack.cardIndex % 4 ? c.cardIndex > attack.cardIndex : c.cardIndex % 4 == trump;
            if (beats && (low == null || worth(c, trump) < worth(low, trump))) low = c;
        }
        return low;
    }

    static TextView label(android.view.View root, String text) {
        for (TextView t : all(root, TextView.class)) if (text.equals(t.getText().toString())) return t;
        return null;
    }

    @Test
    public void hostsAGuestThenJoinsAHost() throws Exception {
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "foto.png");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            o.write(png(0xFFFF0000).getBytes(StandardCharsets.ISO_8859_1));
        }
        start();
        adapter = BluetoothAdapter.getDefaultAdapter();
        Game table = GameHelper.game;
        dlgJoinB lobby = openBluetooth();

        // Hosting: Bob's device connects to the service record and asks to join
        waitFor("listening", 2000, () -> { try { return field(lobby, "serverSocket") != null; } catch (Exception e) { return false; } });
        BluetoothDevice bobs = adapter.getRemoteDevice("00:11:22:33:44:55");
        Peer bob = new Peer(shadowOf((BluetoothServerSocket) field(lobby, "serverSocket")).deviceConnected(bobs));
        bob.send("join_1Bob");
        waitFor("invite shown", 3000, () -> table.inviteDialog instanceof dlgInvite);
        tap(button(table.inviteDialog, 51));
        assertEquals("stol_2_Ann_Bob_", bob.expect("stol_"));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle(200);
        assertFalse("the search stays stopped once a guest sits", adapter.isDiscovering());
        bob.expect("foto_");
        bob.send("foto_" + png(0xFF00FF00));
        bob.expect("game_");
        bob.send("conf_");
        waitFor("Start shown", 3000, () -> button(lobby, 3) != null);
        tap(button(lobby, 3));
        String play = bob.expect("play_");
        assertTrue(play, play.matches("play_3_\\d_\\d_\\d_\\d{72}_1Ann__1Bob_"));
        bob.send("over_");
        waitFor("Ann's table", 5000, () -> GameHelper.game instanceof GameO);
        bob.send("foto_");
        assertEquals(0xFFFF0000, colour(bob.expect("foto_"), "foto_1_"));
        bob.send("foto_");
        assertEquals("foto_", bob.expect("foto_"));
        Game game = GameHelper.game;
        waitFor("dealt, Ann leads", 10000, () -> game.hasSelection && !game.busy && game.currentHand == 1 && GameHelper.zonePile3.getCount() == 6);
        assertEquals("Bob", game.topLabel.getTextSafely());
        assertEquals(0xFF00FF00, game.topLabel.getBadge().getPixel(1, 1));
        // A move each way: Ann leads, Bob beats or takes
        Card lead = lowest(null, game.lastSuit);
        play(lead);
        assertEquals("move_1_" + lead.cardIndex + "_", bob.expect("move_"));
        bob.send("conf_");
        idle(1000);
        Card beat = beater(GameHelper.zonePile3, lead, game.lastSuit);
        bob.send(beat != null ? "answ_3_" + beat.cardIndex + "_" : "take_1_1_");
        bob.expect("conf_");
        if (beat != null) waitFor("Bob's card on the table", 5000, () -> GameHelper.tablePile.getCount() == 2 && GameHelper.tablePile.getCard(1) == beat);
        else waitFor("Bob takes: Ann may throw in", 5000, () -> game.pendingCount > 0 && game.hasSelection);
        // Bob leaves: the table locks
        bob.out.close();
        waitFor("table locked", 5000, () -> game.locked);

        // Joining: Cid's device is found, picked and asked for the service
        dlgJoinB search = openBluetooth();
        BluetoothDevice cids = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(cids).setName("Cid");
        shadowOf(cids).setFetchUuidsWithSdpResult(true);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, cids));
        waitFor("Cid listed", 2000, () -> label(search, "Cid") != null);
        tap(label(search, "Cid"));
        tap(button(search, 52));
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_UUID).putExtra(BluetoothDevice.EXTRA_DEVICE, cids)
                .putExtra(BluetoothDevice.EXTRA_UUID, new ParcelUuid[] {ParcelUuid.fromString("00001300-0000-1000-8000-240822011607")}));
        waitFor("connected", 3000, () -> RemoteDevice.socket != null);
        Peer cid = new Peer(RemoteDevice.socket);
        assertEquals("join_1Ann", cid.expect("join_"));
        cid.send("stol_2_Cid_Ann_");
        waitFor("joined", 3000, () -> GameHelper.peerSocket1 != null);
        cid.send("foto_");
        assertEquals(0xFFFF0000, colour(cid.expect("foto_"), "foto_"));
        cid.send("game_0_0_");
        cid.expect("conf_");
        StringBuilder deck = new StringBuilder();
        for (int i = 0; i < 36; i++) deck.append(String.format("%02d", i * 7 % 36));
        cid.send("play_3_0_0_0_" + deck + "_1Cid__1Ann_");
        cid.expect("over_");
        assertEquals("foto_", cid.expect("foto_"));
        cid.send("foto_1_" + png(0xFF0000FF));
        cid.expect("foto_");
        cid.send("foto_");
        waitFor("dealt", 10000, () -> GameHelper.game != game && !GameHelper.game.busy && GameHelper.game.currentHand == 1);
        Game joined = GameHelper.game;
        assertEquals(3, joined.seat);
        assertEquals("Cid", joined.bottomLabel.getTextSafely());
        assertEquals(0xFF0000FF, joined.bottomLabel.getBadge().getPixel(1, 1));
        // A move each way: Cid leads, Ann beats or takes
        Card led = lowest(null, joined.lastSuit);
        cid.send("move_1_" + led.cardIndex + "_");
        cid.expect("conf_");
        waitFor("Ann's turn", 5000, () -> joined.hasSelection && joined.targetHand == 3 && GameHelper.tablePile.getCount() == 1);
        Card answer = beater(GameHelper.zonePile3, led, joined.lastSuit);
        if (answer != null) play(answer);
        else drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
        assertEquals(answer != null ? "answ_3_" + answer.cardIndex + "_" : "take_1_1_", cid.expect(answer != null ? "answ_" : "take_"));
        cid.send("conf_");
        // Cid leaves: the table locks
        cid.out.close();
        waitFor("table locked", 5000, () -> joined.locked);
    }

    /** A guest's device connects to Ann's service record, asks to join and is accepted. */
    Peer guest(dlgJoinB lobby, String address, String name) throws Exception {
        waitFor("listening", 2000, () -> { try { return field(lobby, "serverSocket") != null; } catch (Exception e) { return false; } });
        Peer peer = new Peer(shadowOf((BluetoothServerSocket) field(lobby, "serverSocket")).deviceConnected(adapter.getRemoteDevice(address)));
        peer.send("join_1" + name);
        waitFor("invite shown", 3000, () -> GameHelper.game.inviteDialog instanceof dlgInvite);
        tap(button(GameHelper.game.inviteDialog, 51));
        peer.expect("stol_");
        peer.expect("foto_");
        return peer;
    }

    @Test
    public void guestsWhoLeaveFreeTheirSeats() throws Exception {
        start();
        dlgJoinB lobby = openBluetooth();
        // Bob sits at seat 3, Dan at 4, Eve at 2
        Peer bob = guest(lobby, "00:11:22:33:44:55", "Bob");
        bob.send("foto_0_");
        Peer dan = guest(lobby, "00:11:22:33:44:77", "Dan");
        dan.send("foto_0_");
        Peer eve = guest(lobby, "00:11:22:33:44:88", "Eve");
        eve.send("foto_0_");
        eve.expect("game_");
        // Bob leaves: Dan moves up to seat 3 and Eve to seat 4, each asked for a photo again
        bob.out.close();
        dan.expect("foto_");
        dan.send("foto_0_");
        eve.expect("foto_");
        eve.send("foto_0_");
        dan.expect("game_");
        dan.expect("game_");
        // Fred sits and leaves before sending his photo
        Peer fred = guest(lobby, "00:11:22:33:44:99", "Fred");
        fred.out.close();
        waitFor("Fred's seat free", 3000, () -> GameHelper.peerSocket2 == null);
        tap(button(lobby, 3));
        assertTrue(dan.expect("play_").startsWith("play_3_"));
        assertTrue(eve.expect("play_").startsWith("play_4_"));
        // Eve leaves before answering; Dan answers and the game starts
        eve.out.close();
        dan.send("over_");
        waitFor("Ann's table", 5000, () -> GameHelper.game instanceof GameO);
    }
}

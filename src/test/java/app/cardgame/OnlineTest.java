/*
 * Runs GameServer on a daemon thread for the whole class and plays one online game against a Peer,
 * a socket client that registers, answers the server's questions itself and queues every message
 * it gets for the test to await. The test goes through the lobby list, an invite the peer
 * declines, an invite from the peer that makes the app the table owner, the start on a shared
 * deck, one move answered by the peer, and the peer leaving. Every message on the wire is text
 * ended by "<X>".
 */
package app.cardgame;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.dlg.dlgInvite;
import bub.ga.dm.go.Game1;
import bub.ga.dm.go.dlgJoinO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import server.GameServer;

/** Online play against the game server stand-in, the second player being a peer that speaks the client protocol. */
public class OnlineTest extends AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Thread server = new Thread(() -> {
            try {
                // GameServer.main blocks, so it runs on its own thread; the exception that ends it
                // when stopServer is called is swallowed.
                GameServer.main(new String[0]);
            } catch (Exception ignored) {
                // stopped
            }
        });
        server.setDaemon(true);
        server.start();
        // Waits at most 100 × 50 ms = 5 s for the listener to appear, then goes on regardless.
        for (int i = 0; i < 100 && GameServer.listener == null; i++) Thread.sleep(50);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        GameServer.stop();
    }

    /** The other player: registers as the client does, answers the server's questions and confirms moves. */
    static class Peer extends Thread {
        final String id = "peer" + System.nanoTime() % 100000;
        /**
         * Filled by the reader thread in run() and drained by await() on the test thread.
         */
        final LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        Socket socket;
        boolean registered;

        /**
         * Registers in two steps: the first connection sends the id and reads back a port number
         * followed by "<X>", which n - 3 strips; the peer then connects to that port and starts
         * reading.
         */
        Peer() throws Exception {
            Socket first = new Socket("127.0.0.1", 16760);
            first.getOutputStream().write((id + "<X>").getBytes(StandardCharsets.US_ASCII));
            byte[] port = new byte[50];
            int n = first.getInputStream().read(port);
            first.close();
            socket = new Socket("127.0.0.1", Integer.parseInt(new String(port, 0, n - 3, StandardCharsets.US_ASCII)));
            setDaemon(true);
            start();
        }

        /**
         * Synchronized because both the reader thread's automatic replies and the test thread
         * send, so a message and its terminator stay together.
         */
        synchronized void send(String s) throws Exception {
            OutputStream out = socket.getOutputStream();
            out.write(s.getBytes(StandardCharsets.ISO_8859_1));
            out.write("<X>".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }

        /** The next message that starts with the tag, skipping others. */
        String await(String tag) throws Exception {
            // Gives up after 20 s; messages with other tags are taken off the queue and lost, so a
            // later await cannot find them.
            for (long until = System.currentTimeMillis() + 20000; System.currentTimeMillis() < until; ) {
                String m = got.poll(100, TimeUnit.MILLISECONDS);
                if (m != null && m.startsWith(tag)) return m;
                idle(20);
            }
            fail("peer got no " + tag);
            // Unreachable, since fail throws.
            return null;
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                // Reads one byte at a time and decodes the whole buffer until it ends with "<X>";
                // ISO-8859-1 maps each byte to one character, so binary content survives.
                for (int b; (b = in.read()) >= 0; ) {
                    buf.write(b);
                    String s = buf.toString(StandardCharsets.ISO_8859_1);
                    if (!s.endsWith("<X>")) continue;
                    buf.reset();
                    String m = s.substring(0, s.length() - 3);
                    if (m.equals("name_")) send("name_Peer");
                    else if (m.equals("coun_")) send("coun_Latvia");
                    else if (m.equals("gend_")) send("gend_0");
                    else if (m.equals("foto_") && !registered) {
                        registered = true;
                        send("foto_" + photo());
                    } else if (m.startsWith("play_") || m.matches("(?s)foto_\\d_.*")) send("foto_");
                    else if (m.matches("(move|answ|addd|pere|aper|nmov|nadd|take)_.*")) send("conf_");
                    // Every message is queued, whether or not it was answered.
                    got.add(m);
                }
            } catch (Exception ignored) {
                // closed
            }
        }

        /** A red square, sent as the peer's photo (ISO-8859-1 keeps the bytes as they are). */
        static String photo() throws Exception {
            BufferedImage picture = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
            // Every pixel is set to 0xff0000, which the test later reads back from the badge as
            // Color.RED.
            for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) picture.setRGB(x, y, 0xff0000);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return png.toString(StandardCharsets.ISO_8859_1);
        }
    }

    static TextView text(View root, String s) {
        // Returns the first TextView in all()'s order whose text contains s, or null if none does.
        for (TextView t : all(root, TextView.class)) if (t.getText().toString().contains(s)) return t;
        return null;
    }

    /** Options dialog: the name, the Play row cycled to Internet, the Play arrow. */
    View openLobby(Game table) throws Exception {
        assertTrue(connect("Tester", 14) instanceof dlgJoinO);
        View lobby = table.joinDialog;
        waitFor("the peer is listed", 15000, () -> text(lobby, "Peer") != null);
        return lobby;
    }

    @Test
    public void twoPlayersMeetInTheLobbyAndPlayOneGame() throws Exception {
        Peer peer = new Peer();
        start();
        Game table = GameHelper.game;
        View lobby = openLobby(table);

        // Both see each other in the lobby
        peer.send("list_");
        String list = peer.await("list_");
        // The list names the app by its name followed by "|", with its local id after a "|".
        assertTrue(list, list.contains("Tester|") && list.contains("|" + GameHelper.localId));

        // The app invites the peer, who declines: text 62
        tap(text(lobby, "Peer"));
        tap(button(lobby, 52));
        String invite = peer.await("join_");
        // An invite reads join_, the inviter's id, the invitee's id and the inviter's name
        // prefixed with 1; the peer's reply carries 0 in that place.
        assertEquals("join_" + GameHelper.localId + "_" + peer.id + "_1Tester_", invite);
        peer.send("join_" + GameHelper.localId + "_" + peer.id + "_0_");
        waitFor("text 62", 5000, () -> LocalizedStrings.getText(62).equals(ShadowToast.getTextOfLatestToast()));

        // The peer invites the app, which sees the peer's name and accepts: the app owns the table
        peer.send("join_" + peer.id + "_" + GameHelper.localId + "_");
        waitFor("invite shown", 5000, () -> table.inviteDialog instanceof dlgInvite);
        assertNotNull(text(table.inviteDialog, "Peer"));
        tap(button(table.inviteDialog, 51));
        assertEquals("stol_2_Tester_Peer_", peer.await("stol_"));
        waitFor("the owner's view", 5000, () -> button(lobby, 16) != null && text(lobby, "2 - Peer") != null);

        // The owner's Passing reaches the peer
        tap(button(lobby, 16));
        peer.await("game_0_1_");

        // Start: both are dealt the same deck, the app at seat 1, the peer at seat 3
        tap(button(lobby, 3));
        // Split on "_": field 1 is the peer's seat, field 5 the deck, fields 6 and 8 the names
        // with a one-digit prefix.
        String[] play = peer.await("play_").split("_");
        assertEquals("3", play[1]);
        assertEquals("1Tester", play[6]);
        assertEquals("0Peer", play[8]);
        String deck = play[5];
        waitFor("the app is dealt", 15000, () -> GameHelper.game instanceof Game1 && GameHelper.zonePile1.getCount() == 6
                && GameHelper.game.hasSelection && !GameHelper.game.busy);
        Game game = GameHelper.game;
        for (int i = 0; i < 6; i++) {
            // The deck begins with six four-digit pairs; the first two digits of each are the
            // app's card, e.g. pair i spans characters 4i to 4i+3.
            assertNotNull("card " + i, GameHelper.findCard(1, Integer.parseInt(deck.substring(4 * i, 4 * i + 2))));
        }
        assertEquals("Peer", game.topLabel.getTextSafely());
        assertEquals(Color.RED, game.topLabel.getBadge().getPixel(20, 20));

        // The app leads; the peer beats with its own card, which the app then shows on the table
        Card lead = GameHelper.zonePile1.getCard(0);
        play(lead);
        assertEquals("move_1_" + lead.cardIndex + "_", peer.await("move_"));
        // The 36 cards take 72 characters, so substring(70) is the last card; its value mod 4 is
        // the trump suit, e.g. a last card of 12 gives suit 0.
        int trump = Integer.parseInt(deck.substring(70)) % 4;
        int answer = -1;
        for (int i = 0; i < 6; i++) {
            int c = Integer.parseInt(deck.substring(4 * i + 2, 4 * i + 4));
            // A peer card beats the lead if it has the same suit and is higher, or is a trump
            // while the lead is not; e.g. with lead 5 and trump suit 0, both 9 and 8 qualify, and
            // the last qualifying card in deal order is kept.
            if (c % 4 == lead.cardIndex % 4 ? c > lead.cardIndex : c % 4 == trump && lead.cardIndex % 4 != trump) answer = c;
        }
        if (answer >= 0) {
            peer.send("answ_3_" + answer + "_");
            final int beat = answer;
            waitFor("the answer on the table", 5000, () -> GameHelper.tablePile.getCount() == 2
                    && GameHelper.tablePile.getCard(1).cardIndex == beat);
        } else {
            // With no card that beats, the peer takes instead, and the app may then throw in more
            // cards.
            peer.send("take_1_1_");
            waitFor("the peer takes: the app may throw in", 10000, () -> game.pendingCount > 0 && game.hasSelection);
        }
        // The app confirms the peer's answer or take with a bare "conf_".
        assertEquals("conf_", peer.await("conf_"));

        // The peer leaves: the app is told (text 46); back in the lobby the app gets the peer's next invite
        peer.send("fish_");
        waitFor("text 46", 10000, () -> LocalizedStrings.getText(46).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(game.locked);
        openLobby(game);
        peer.send("join_" + peer.id + "_" + GameHelper.localId + "_");
        waitFor("invite shown again", 5000, () -> game.inviteDialog instanceof dlgInvite);
    }
}

/*
 * The test code plays both the network and the other device. announce and resolve hand services to
 * the listeners the app registered, each listener at most once. Each Peer thread splits the socket
 * stream at "<X>", confirms moves, chat lines and photos as a device would, and queues every
 * message for next(). Two tests either join a host after one refusal or host a peer after one
 * decline; both check that the deal matches the deck in the play_ line and then run chatAndPlay,
 * which drives a full game from both sides. Two more tests check how seats and photos shift when
 * guests leave before the start.
 */
package app.cardgame;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.widget.TextView;

import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.dlg.dlgChat;
import bub.ga.dm.dlg.dlgInvite;
import bub.ga.dm.go.Game1;
import bub.ga.dm.go.Game3;
import bub.ga.dm.go.dlgJoinW;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Wi-Fi play against another device on this machine's loopback. The other device is a peer that speaks
 * the protocol; NSD's answers are handed to the app through Robolectric's NsdManager shadow.
 */
public class WifiTest extends AppTest {
    /**
     * The service type the app registers under; discovery listeners are looked up by it.
     */
    static final String TYPE = "_http._tcp.";
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /** The other device: one message per write, conf_ for every move and chat line it gets. */
    static class Peer extends Thread {
        final Socket socket;
        final LinkedBlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        /**
         * Count of conf_ messages received; sendConfirmed compares it before and after a send. It
         * is volatile because the reader thread writes it and the test thread reads it.
         */
        volatile int confs;
        /**
         * Time of the last whole message received, starting at construction; chatAndPlay lets the
         * peer move only after 500 ms without one.
         */
        volatile long heard = System.currentTimeMillis();

        Peer(Socket socket) {
            this.socket = socket;
            // A daemon thread blocked in read does not keep the JVM running if a socket is left
            // open.
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                StringBuilder buf = new StringBuilder();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    // ISO-8859-1 maps each byte to one char and back, so binary photo data passes
                    // through unchanged and string positions equal byte positions.
                    buf.append(new String(b, 0, n, ISO_8859_1));
                    // Each pass takes the text before the first "<X>" and deletes it together with
                    // the three marker chars; a partly received message stays in buf for the next
                    // read.
                    for (int end; (end = buf.indexOf("<X>")) >= 0; buf.delete(0, end + 3)) {
                        String m = buf.substring(0, end);
                        heard = System.currentTimeMillis();
                        // conf_ only raises the count. Moves and chat lines get a conf_ back, and
                        // a foto_ with a seat digit and data after it gets a bare foto_. For
                        // example, "foto_0_" is seven chars and gets no reply, while "foto_3_"
                        // followed by PNG bytes does. Every message, conf_ included, is then
                        // queued.
                        if (m.equals("conf_")) confs++;
                        else if (m.matches("(move|answ|addd|pere|aper|nmov|nadd|take|chat)_.*")) send("conf_");
                        else if (m.length() > 7 && m.startsWith("foto_") && Character.isDigit(m.charAt(5))) send("foto_");
                        inbox.add(m);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * The reader thread (replies) and the test thread both write here; the lock keeps one
         * message's bytes from interleaving with another's.
         */
        synchronized void send(String m) {
            try {
                socket.getOutputStream().write((m + "<X>").getBytes(ISO_8859_1));
            } catch (Exception e) {
                // A failed write fails the test at once instead of losing the message.
                throw new AssertionError(e);
            }
        }

        /** Sends a move or chat line and waits for the app's conf_. */
        void sendConfirmed(String m) throws InterruptedException {
            // Taking the count first means only a conf_ arriving after this send ends the wait,
            // not one left over from an earlier move.
            int before = confs;
            send(m);
            waitFor("conf_ for " + m, 20000, () -> confs > before);
        }

        /** The next message with this tag, while the app runs; others are skipped. */
        String next(String tag) throws InterruptedException {
            // Polls for about 15 seconds in 100 ms steps. Messages with other tags are removed and
            // lost, so callers must ask for messages in the order they arrive.
            for (int t = 0; t < 15000; t += 100) {
                for (String m; (m = inbox.poll()) != null; ) if (m.startsWith(tag)) return m;
                idle(100);
            }
            throw new AssertionError("no " + tag);
        }
    }

    /** The network's part in NSD: every discovery in progress hears of these services once. */
    final Set<Object> told = new HashSet<>();

    /**
     * Robolectric's shadow of the activity's NsdManager, which records the listeners the app
     * registers.
     */
    ShadowNsdManager nsd() {
        return Shadow.extract(activity.getSystemService(NsdManager.class));
    }

    /**
     * Port 0 is used where only the name matters; the real port is handed over at resolve time.
     */
    static NsdServiceInfo service(String name, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(TYPE);
        info.setHost(LOOPBACK);
        info.setPort(port);
        return info;
    }

    void announce(NsdServiceInfo... services) {
        try {
            for (NsdManager.DiscoveryListener l : nsd().getDiscoveryListeners(TYPE)) {
                // told.add is true only for a listener not seen before, so each discovery listener
                // hears the services once, while one the app registers later hears them again.
                if (told.add(l)) for (NsdServiceInfo s : services) l.onServiceFound(s);
            }
        } catch (RuntimeException busy) {
            // the app's discovery thread changed the shadow's lists meanwhile: next time
        }
    }

    NsdServiceInfo registered(String name) {
        // The hosting test expects null here once a game has started.
        return nsd().getRegisteredServiceInfo(nsd().getRegistrationListener(service(name, 0)));
    }

    void resolve(NsdServiceInfo found, int port) {
        for (NsdManager.ResolveListener l : nsd().getResolveListeners(found)) {
            // Each resolve the app starts for found is answered once, with the same name and the
            // given port, which is where the app then connects.
            if (told.add(l)) l.onServiceResolved(service(found.getServiceName(), port));
        }
    }

    /** Options: name, fast animation, Play row to Wi-Fi, Play arrow: the Wi-Fi dialog. */
    dlgJoinW openWifi(String name) throws Exception {
        dlgJoinW dialog = (dlgJoinW) connect(name, 15);
        idle(500);
        return dialog;
    }

    static TextView item(dlgJoinW w, String text) {
        // Matches the whole text exactly; null means no such entry, which the tests read as "not
        // listed".
        for (TextView v : all(w, TextView.class)) if (text.equals(v.getText().toString())) return v;
        return null;
    }

    /**
     * The same seed always gives the same deck: 0 to 35 shuffled by a seeded Random and written
     * two digits per card, 72 digits in all, so card 7 is written "07".
     */
    static String deck(long seed) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 36; i++) ids.add(i);
        Collections.shuffle(ids, new Random(seed));
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(id < 10 ? "0" : "").append(id);
        return s.toString();
    }

    /** The deal is the deck's: six cards each from its top, the rest still in the stack in its order. */
    static void assertDealtFrom(String deck) {
        // The first twelve cards (24 digits) are compared as a set with all cards in seats 1 to 4,
        // so which seat got which does not matter; the remaining digits must match the deck pile
        // from index 0 in order.
        Set<Integer> top = new HashSet<>(), hands = new HashSet<>();
        for (int i = 0; i < 12; i++) top.add(Integer.parseInt(deck.substring(2 * i, 2 * i + 2)));
        for (int seat = 1; seat <= 4; seat++) {
            for (int i = 0; i < GameHelper.getPile(seat).getCount(); i++) hands.add(GameHelper.getPile(seat).getCard(i).cardIndex);
        }
        assertEquals(top, hands);
        StringBuilder rest = new StringBuilder();
        for (int i = 0; i < GameHelper.deckPile.getCount(); i++) {
            int id = GameHelper.deckPile.getCard(i).cardIndex;
            rest.append(id < 10 ? "0" : "").append(id);
        }
        assertEquals(deck.substring(24), rest.toString());
    }

    /**
     * Returns the first card, in hand order, that beats attack: a higher index of the same suit,
     * or any trump when the attack is not trump; suit is the index modulo 4. With trump 2 and
     * attack 9 (suit 1), 13 beats, 6 beats as a trump and 5 does not. It returns null when nothing
     * beats.
     */
    static Card beater(CardHand hand, Card attack, int trump) {
        for (int i = 0; i < hand.getCount(); i++) {
            Card c = hand.getCard(i);
            int suit = c.cardIndex % 4, attackSuit = attack.cardIndex % 4;
            if (suit == attackSuit ? c.cardIndex > attack.cardIndex : suit == trump) return c;
        }
        return null;
    }

    /**
     * Scans the first twelve table slots, skipping empty ones; the card comes as digits from a
     * message, so "07" matches index 7.
     */
    static boolean lies(String card) {
        for (int i = 0; i < 12; i++) {
            if (GameHelper.tablePile.getCard(i) != null && GameHelper.tablePile.getCard(i).cardIndex == Integer.parseInt(card)) return true;
        }
        return false;
    }

    /** A chat line each way, then the game to its end: the app by touch, the peer by the protocol. */
    void chatAndPlay(Peer peer, int peerSeat) throws Exception {
        Game game = GameHelper.game;
        // The chat dialog is opened only after the deal has finished and the app accepts input.
        waitFor("the deal is done", 20000, () -> !game.busy && game.canAct);
        tap(game.settingsButton);
        waitFor("chat open", 2000, () -> game.optionsDialog instanceof dlgChat);
        find(game.optionsDialog, tmEditText.class).setText("hello from the app");
        tap(button(game.optionsDialog, peerSeat == 1 ? 34 : 36));
        // The app's line reaches the peer as chat_, then the app's seat, the peer's seat and the
        // text.
        assertEquals("chat_" + game.seat + "_" + peerSeat + "_hello from the app", peer.next("chat_"));
        peer.sendConfirmed("chat_" + peerSeat + "_0_hello from the peer");
        waitFor("the app shows the peer's line", 2000, () -> ShadowToast.showedToast("Peer:\r\n\r\nhello from the peer"));

        int games = MainActivity.claMGames;
        CardHand mine = GameHelper.getPile(game.seat), theirs = GameHelper.getPile(peerSeat);
        // Counts passes in a row in which the peer has had a move ready; the peer sends only at
        // five, and any action by the app starts the count again.
        int steady = 0;
        // At most 3000 passes of at least 100 ms each; the loop ends early once the game locks.
        for (int step = 0; step < 3000 && !game.locked; step++) {
            idle(100);
            if (game.busy) continue;
            int onTable = GameHelper.tablePile.getCount();
            if (game.hasSelection) {
                steady = 0;
                // The app attacks when nothing is pending and every table card is answered (an
                // even count): it leads its first card on an empty table and otherwise taps the
                // table's centre.
                if (game.seat == game.currentHand && game.pendingCount == 0 && onTable % 2 == 0) {
                    if (onTable == 0) play(mine.getCard(0));
                    else tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
                } else if (game.seat == game.targetHand && onTable % 2 == 1) {
                    Card beater = beater(mine, GameHelper.tablePile.getCard(onTable - 1), game.lastSuit);
                    if (beater != null) play(beater);
                    else drag(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f - GameHelper.cardWidth, 3 * GameHelper.cardWidth);
                } else if (game.seat == game.currentHand && game.pendingCount > 0) {
                    if (game.waiting) play(mine.getCard(0));
                    else tap(GameHelper.bgWidth / 2f, GameHelper.bgHeight / 2f);
                } else continue;
                // Without this wait, the next pass could act again on the same selection.
                waitFor("the move is taken", 5000, () -> !game.hasSelection || game.locked);
                continue;
            }
            // The peer moves as its own copy of the table would let it, once the app is quiet
            String move = null;
            // heard is the time of the app's last message, so half a second without one means the
            // app has finished sending its own move.
            if (game.canAct && System.currentTimeMillis() - peer.heard > 500) {
                // The peer's cases mirror the app's: addd_ or nadd_ while cards are pending, move_
                // or nmov_ as attacker, answ_ or take_ as defender. Card moves carry the seat and
                // card index; the others carry fixed 1_1_ fields.
                if (peerSeat == game.currentHand && game.pendingCount > 0)
                    move = game.waiting ? "addd_" + peerSeat + "_" + theirs.getCard(0).cardIndex + "_" : "nadd_1_1_";
                else if (peerSeat == game.currentHand && onTable % 2 == 0)
                    move = onTable == 0 ? "move_" + peerSeat + "_" + theirs.getCard(0).cardIndex + "_" : "nmov_1_1_";
                else if (peerSeat == game.targetHand && onTable % 2 == 1) {
                    Card beater = beater(theirs, GameHelper.tablePile.getCard(onTable - 1), game.lastSuit);
                    move = beater != null ? "answ_" + peerSeat + "_" + beater.cardIndex + "_" : "take_1_1_";
                }
            }
            if (move == null) steady = 0;
            else if (++steady >= 5) {
                // The third field is the card index; only the move_ branch uses it.
                String card = move.split("_")[2];
                peer.sendConfirmed(move);
                // Waiting for the led card keeps the next pass from reading a table that does not
                // show it yet.
                if (move.startsWith("move_")) waitFor("the peer's card shows on the app's table", 3000, () -> lies(card));
                steady = 0;
            }
        }
        // Nothing polls the inbox during play, so every move_ the app sent after the chat is still
        // queued.
        assertTrue("the app's cards reached the peer", peer.inbox.stream().anyMatch(m -> m.startsWith("move_" + game.seat + "_")));
        assertTrue("game over", game.locked);
        assertEquals(games + 1, MainActivity.claMGames);
    }

    @Test
    public void theAppFindsAHostByNameAndJoins() throws Exception {
        // An ephemeral local port stands for the host. The host's service is announced with port
        // 0, and the real port is given only when the app resolves it.
        ServerSocket host = new ServerSocket(0, 5, LOOPBACK);
        start();
        dlgJoinW w = openWifi("Tester");
        NsdServiceInfo hostService = service("durak_Peer", 0);
        // The app registers its own service while browsing, so it is announced together with the
        // host's.
        NsdServiceInfo own = registered("durak_Tester");
        assertNotNull("the app hosts too", own);
        // Announcing inside the wait covers a discovery listener the app has not registered yet.
        waitFor("the host is listed by name", 8000, () -> {
            announce(hostService, own);
            return item(w, "Peer") != null;
        });
        // The app's own service was announced too but must not be listed.
        assertNull("its own table is not listed", item(w, "Tester"));

        // First the host declines
        tap(item(w, "Peer"));
        tap(button(w, 52));
        resolve(hostService, host.getLocalPort());
        // The app connects to the resolved port; this first connection is refused below.
        Peer guest = new Peer(host.accept());
        // The app's request is join_, the digit 1 and its player name.
        assertEquals("join_1Tester", guest.next("join_"));
        // join_0_ refuses, and the app shows text 62.
        guest.send("join_0_");
        waitFor("refused: text 62", 3000, () -> ShadowToast.showedToast(LocalizedStrings.getText(62)));

        // Then it accepts
        waitFor("the host is listed again", 8000, () -> {
            announce(hostService, own);
            return item(w, "Peer") != null;
        });
        tap(item(w, "Peer"));
        tap(button(w, 52));
        resolve(hostService, host.getLocalPort());
        Peer app = new Peer(host.accept());
        assertEquals("join_1Tester", app.next("join_"));
        // The host's table: two players, with the host first.
        app.send("stol_2_Peer_Tester_");
        waitFor("the app waits at the host's table", 3000, () -> {
            for (TextView v : all(w, TextView.class)) if (v.getText().toString().contains("1 - Peer")) return true;
            return false;
        });
        // The host asks foto_ and the app answers foto_0_ without photo data; it then confirms the
        // options message game_0_0_ with conf_.
        app.send("foto_");
        assertEquals("foto_0_", app.next("foto_"));
        app.send("game_0_0_");
        assertEquals("conf_", app.next("conf_"));

        // Start: seat 3 of two, the host leads
        String deck = deck(7);
        // The fields are seat 3, options 0 0 1 and the deck, then four name fields: seat 1
        // "1Peer", seat 2 empty, seat 3 "1Tester" and seat 4 empty.
        app.send("play_3_0_0_1_" + deck + "_1Peer__1Tester_");
        assertEquals("over_", app.next("over_"));
        assertEquals("the new table asks for the ready word", "foto_", app.next("foto_"));
        app.send("foto_");
        // 24 cards left is 36 minus two hands of six; sitting at seat 3, the app must show a
        // Game3.
        waitFor("dealt from the host's deck", 20000, () -> GameHelper.game instanceof Game3 && GameHelper.zonePile3.getCount() == 6
                && GameHelper.zonePile1.getCount() == 6 && GameHelper.deckPile.getCount() == 24);
        assertDealtFrom(deck);
        assertEquals("Peer", GameHelper.game.bottomLabel.getTextSafely());
        // The peer is the host at seat 1.
        chatAndPlay(app, 1);
        guest.socket.close();
        app.socket.close();
        host.close();
        idle(500);
    }

    @Test
    public void theAppHostsAndAPeerJoins() throws Exception {
        start();
        dlgJoinW w = openWifi("Tester");
        NsdServiceInfo own = registered("durak_Tester");
        assertEquals(TYPE, own.getServiceType());

        // The peer finds it, asks to join; first the app declines
        Peer first = new Peer(new Socket(LOOPBACK, own.getPort()));
        first.send("join_1Peer");
        waitFor("the invite shows", 3000, () -> GameHelper.game.inviteDialog instanceof dlgInvite);
        // Control 61 of the invite declines. The app answers join_0_ and drops the connection, so
        // the peer's reader reaches the end of the stream and its thread ends.
        tap(button(GameHelper.game.inviteDialog, 61));
        assertEquals("join_0_", first.next("join_"));
        waitFor("the declined peer is let go", 3000, () -> !first.isAlive());

        Peer app = new Peer(new Socket(LOOPBACK, own.getPort()));
        app.send("join_1Peer");
        waitFor("the invite shows", 3000, () -> GameHelper.game.inviteDialog instanceof dlgInvite);
        tap(button(GameHelper.game.inviteDialog, 51));
        // The app's table lists itself first.
        assertEquals("stol_2_Tester_Peer_", app.next("stol_"));
        assertEquals("foto_", app.next("foto_"));
        app.send("foto_0_");
        assertEquals("game_0_0_", app.next("game_"));
        app.send("conf_");

        // Start
        idle(500);
        tap(button(w, 3));
        String play = app.next("play_");
        // A matching line is play_3_0_0_1_, then 72 deck digits, then _1Tester__1Peer__ with the
        // last underscore optional: the peer at seat 3 and the app at seat 1.
        assertTrue(play, play.matches("play_3_0_0_\\d_\\d{72}_1Tester__1Peer__?"));
        app.send("over_");
        idle(300);
        app.send("foto_");
        assertEquals("ready", "foto_", app.next("foto_"));
        waitFor("dealt from the deck sent", 20000, () -> GameHelper.game instanceof Game1 && GameHelper.zonePile1.getCount() == 6
                && GameHelper.zonePile3.getCount() == 6 && GameHelper.deckPile.getCount() == 24);
        // Splitting on _ gives play, the seat and three option fields, which puts the deck at
        // index 5.
        assertDealtFrom(play.split("_")[5]);
        assertEquals("Peer", GameHelper.game.topLabel.getTextSafely());
        // Once a game runs, the app no longer advertises its table and its port refuses
        // connections.
        assertNull("a table in play is no longer advertised", registered("durak_Tester"));
        assertThrows("nor takes guests", ConnectException.class, () -> new Socket(LOOPBACK, own.getPort()));
        // The peer sits at seat 3.
        chatAndPlay(app, 3);
        app.socket.close();
        first.socket.close();
        idle(500);
    }

    /**
     * A one-colour 20 by 20 PNG; as an ISO-8859-1 string it lets Peer.send write back the exact
     * bytes.
     */
    static String png(int color) {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new String(out.toByteArray(), ISO_8859_1);
    }

    /**
     * Connects, asks to join and accepts through control 51 of the invite.
     */
    Peer accepted(int port, String name) throws Exception {
        Peer p = new Peer(new Socket(LOOPBACK, port));
        p.send("join_1" + name);
        waitFor("the invite shows", 3000, () -> GameHelper.game.inviteDialog instanceof dlgInvite);
        tap(button(GameHelper.game.inviteDialog, 51));
        return p;
    }

    /**
     * Answers the app's foto_ with a photo and waits a second for the app to take it in.
     */
    Peer guest(int port, String name, int color) throws Exception {
        Peer p = accepted(port, name);
        p.next("foto_");
        p.send("foto_" + png(color));
        idle(1000);
        return p;
    }

    /** When the first guest leaves the others move up a seat; Start still seats them with their photos and deals. */
    @Test
    public void aGuestWhoLeavesMovesTheOthersUp() throws Exception {
        start();
        dlgJoinW w = openWifi("Tester");
        int port = registered("durak_Tester").getPort();
        // Together with the app, these three fill all four seats.
        Peer anna = guest(port, "Anna", Color.GREEN), bert = guest(port, "Bert", Color.RED), cleo = guest(port, "Cleo", Color.BLUE);
        Peer dora = accepted(port, "Dora");
        // A fourth guest finds no free seat, and the app closes its connection.
        waitFor("a peer with no seat left is let go", 3000, () -> !dora.isAlive());
        anna.socket.close();
        // After Anna leaves, Bert and Cleo are each asked for their photo again at their new
        // seats.
        bert.next("foto_");
        bert.send("foto_" + png(Color.RED));
        cleo.next("foto_");
        cleo.send("foto_" + png(Color.BLUE));
        idle(1000);
        // A guest who leaves before sending its photo does not hold up the start
        Peer eve = accepted(port, "Eve");
        eve.next("foto_");
        eve.socket.close();
        idle(1000);
        tap(button(w, 3));
        String play = bert.next("play_");
        // The names run seat 1 "1Tester", seat 2 empty, seat 3 "1Bert" and seat 4 "1Cleo"; Cleo's
        // own line starts play_4_.
        assertTrue(play, play.startsWith("play_3_") && play.endsWith("_1Tester__1Bert_1Cleo"));
        assertTrue(cleo.next("play_").startsWith("play_4_"));
        bert.send("over_");
        cleo.send("over_");
        idle(300);
        bert.send("foto_");
        cleo.send("foto_");
        waitFor("dealt and ready", 20000, () -> GameHelper.game instanceof Game1 && GameHelper.zonePile3.getCount() == 6 && !GameHelper.game.busy);
        // Each badge shows the photo its guest sent: red for Bert at the top and blue for Cleo on
        // the right.
        assertEquals(Color.RED, GameHelper.game.topLabel.getBadge().getPixel(10, 10));
        assertEquals(Color.BLUE, GameHelper.game.rightLabel.getBadge().getPixel(10, 10));
        bert.socket.close();
        cleo.socket.close();
        idle(500);
    }

    /** A guest who moved up a seat and leaves before answering there leaves the guest behind it seated. */
    @Test
    public void aMovedGuestWhoLeavesKeepsTheNextSeated() throws Exception {
        start();
        dlgJoinW w = openWifi("Tester");
        int port = registered("durak_Tester").getPort();
        Peer anna = guest(port, "Anna", Color.GREEN), bert = guest(port, "Bert", Color.RED), cleo = guest(port, "Cleo", Color.BLUE);
        // After Anna leaves, Bert and Cleo are asked again, and only Cleo answers.
        anna.socket.close();
        bert.next("foto_");
        cleo.next("foto_");
        cleo.send("foto_" + png(Color.BLUE));
        idle(1000);
        // Bert leaves without answering; Cleo, moved up once more, is asked again and answers.
        bert.socket.close();
        cleo.next("foto_");
        cleo.send("foto_" + png(Color.BLUE));
        idle(1000);
        tap(button(w, 3));
        String play = cleo.next("play_");
        // Only Cleo remains, at seat 3, with seat 4 empty.
        assertTrue(play, play.startsWith("play_3_") && play.endsWith("_1Tester__1Cleo_"));
        cleo.send("over_");
        idle(300);
        cleo.send("foto_");
        waitFor("dealt and ready", 20000, () -> GameHelper.game instanceof Game1 && GameHelper.zonePile3.getCount() == 6 && !GameHelper.game.busy);
        assertEquals(Color.BLUE, GameHelper.game.topLabel.getBadge().getPixel(10, 10));
        cleo.socket.close();
        idle(500);
    }
}

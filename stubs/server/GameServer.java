package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Stand-in for the game's online server (the real one is not available): the server's part of the
 * protocol the client speaks in dlgJoinO (lobby, invites, table) and GameO (deal, photos, moves).
 * Run: java -cp target/classes server.GameServer [port]   (default port 16760; each client gets its
 * own session port in port+1 .. port+1000). Every message is bytes ending in "<X>"; the client reads
 * until its buffer ends in "<X>", so each client has one writer that keeps its messages apart and
 * waits for the client's answer where the client gives one.
 */
public final class GameServer {
    static final byte[] END = "<X>".getBytes(StandardCharsets.US_ASCII);
    /** A PNG ends with the IEND chunk and its fixed CRC; a photo message ends there and then "<X>". */
    static final byte[] PNG_END = {'I', 'E', 'N', 'D', (byte) 0xAE, 0x42, 0x60, (byte) 0x82, '<', 'X', '>'};
    static final long GAP_MS = 300;
    static final long ANSWER_MS = 15000;
    static final long PHOTO_MS = 30000;
    static final int MAX_MESSAGE = 4 * 1024 * 1024;
    static final Set<String> MOVES = Set.of("move", "answ", "addd", "pere", "aper", "nmov", "nadd", "take", "chat");

    static final Map<String, Client> clients = new LinkedHashMap<>();
    static final SecureRandom random = new SecureRandom();
    static int basePort;
    static int nextPort;
    public static volatile ServerSocket listener;

    public static void main(String[] args) throws IOException {
        basePort = args.length > 0 ? Integer.parseInt(args[0]) : 16760;
        nextPort = basePort + 1;
        try (ServerSocket listener = new ServerSocket(basePort)) {
            GameServer.listener = listener;
            log("listening on port " + basePort + ", session ports " + (basePort + 1) + ".." + (basePort + 1000));
            while (true) {
                Socket socket = listener.accept();
                start(() -> handOff(socket));
            }
        }
    }

    /** Stops listening and drops every client (a test runs main on a thread of its own). */
    public static synchronized void stop() throws IOException {
        listener.close();
        for (Client c : new ArrayList<>(clients.values())) c.close();
    }

    /** First connection: the client sends "<id><X>" and gets "<port><X>" for its own session. */
    static void handOff(Socket socket) {
        String from = socket.getRemoteSocketAddress().toString();
        try (socket) {
            socket.setSoTimeout(10000);
            byte[] data = readMessage(socket.getInputStream(), 200);
            String id = data == null ? "" : new String(data, StandardCharsets.UTF_8);
            if (!id.matches("[^_|<>\\s]{1,64}")) {
                log(from + ": bad id, closed");
                return;
            }
            ServerSocket session = openSessionPort();
            socket.getOutputStream().write((session.getLocalPort() + "<X>").getBytes(StandardCharsets.US_ASCII));
            socket.getOutputStream().flush();
            log(from + ": id " + id + " -> session port " + session.getLocalPort());
            start(() -> awaitSession(session, id));
        } catch (IOException e) {
            log(from + ": hand-off failed: " + e.getMessage());
        }
    }

    static synchronized ServerSocket openSessionPort() throws IOException {
        for (int i = 0; i < 1000; i++) {
            int port = nextPort;
            nextPort = port >= basePort + 1000 ? basePort + 1 : port + 1;
            try {
                return new ServerSocket(port);
            } catch (IOException e) {
                // port busy, try the next one
            }
        }
        throw new IOException("no free session port");
    }

    static void awaitSession(ServerSocket session, String id) {
        Client c;
        try (session) {
            session.setSoTimeout(30000);
            c = new Client(id, session.accept());
        } catch (IOException e) {
            log(id + ": no session connection: " + e.getMessage());
            return;
        }
        synchronized (GameServer.class) {
            Client old = clients.put(id, c);
            if (old != null) {
                log(id + ": connected again, old session dropped");
                old.close();
            }
        }
        log(id + ": session from " + c.socket.getRemoteSocketAddress());
        c.writer = start(c::writeLoop);
        c.send("name_", "name", ANSWER_MS, null);
        c.send("coun_", "coun", ANSWER_MS, null);
        c.send("gend_", "gend", ANSWER_MS, null);
        c.send("foto_", "foto", PHOTO_MS, null);
        c.readLoop();
    }

    /** Handles one message from a client; all lobby and table state changes under this lock. */
    static synchronized void onMessage(Client c, String tag, byte[] msg) {
        String body = msg.length > 5 ? new String(msg, 5, msg.length - 5, StandardCharsets.UTF_8) : "";
        switch (tag) {
            case "name" -> c.name = clean(body, "Player");
            case "coun" -> c.country = clean(body, "");
            case "gend" -> c.gender = body.startsWith("1") ? "1" : "0";
            case "foto" -> {
                if (!c.registered) {
                    boolean png = msg.length > 8 && (msg[5] & 0xFF) == 0x89 && msg[6] == 'P' && msg[7] == 'N' && msg[8] == 'G';
                    c.photo = png ? Arrays.copyOfRange(msg, 5, msg.length) : null;
                    c.registered = true;
                    log(c + ": registered (" + c.country + ", gender " + c.gender + ", " + (png ? c.photo.length + "-byte photo" : "no photo") + ")");
                }
            }
            case "list" -> {
                if (!c.registered) return;
                if (c.inGame) backToLobby(c);
                sendList(c);
            }
            case "fish" -> backToLobby(c);
            case "join" -> join(c, body.split("_"));
            case "game" -> {
                Table t = c.table;
                if (t == null || t.owner() != c || t.playing) return;
                log(c + ": options " + body);
                for (Client m : t.members) if (m != c) m.send(msg, null, 0, null);
            }
            case "play" -> deal(c, body.split("_"));
            case "conf", "over" -> { }
            default -> {
                if (MOVES.contains(tag)) relay(c, tag, msg);
                else log(c + ": unknown message " + tag);
            }
        }
    }

    static void sendList(Client c) {
        List<String> items = new ArrayList<>();
        for (Client x : clients.values()) {
            if (x == c || (x.registered && !x.inGame && canHost(x))) {
                Collections.addAll(items, x.name, x.country, x.id);
            }
        }
        c.send("list_" + String.join("|", items));
    }

    /** A client may receive an invite when it is alone or owns a lobby table with a free seat. */
    static boolean canHost(Client x) {
        return !x.inGame && (x.table == null || (x.table.owner() == x && x.table.members.size() < 4 && !x.table.playing));
    }

    /** "join_<req>_<tgt>_" asks; the target answers "join_<req>_<tgt>_1_" or "_0_". */
    static void join(Client c, String[] arr) {
        if (!c.registered || arr.length < 2) return;
        if (arr.length == 2) {
            Client target = clients.get(arr[1]);
            boolean ok = arr[0].equals(c.id) && target != null && target != c && target.registered
                    && canHost(target) && c.table == null && !c.inGame;
            if (!ok) {
                log(c + ": invite to " + arr[1] + " refused by server");
                c.send("join_" + arr[0] + "_" + arr[1] + "_0_");
                return;
            }
            c.pendingTarget = target.id;
            log(c + ": invites " + target);
            target.send("join_" + c.id + "_" + target.id + "_" + c.gender + c.name + "_");
            return;
        }
        Client requester = clients.get(arr[0]);
        boolean valid = requester != null && arr[1].equals(c.id) && c.id.equals(requester.pendingTarget);
        boolean accepted = arr[2].startsWith("1");
        if (valid) requester.pendingTarget = null;
        if (valid && accepted && canHost(c) && requester.table == null && !requester.inGame) {
            if (c.table == null) c.table = new Table(c);
            c.table.members.add(requester);
            requester.table = c.table;
            log(c + ": accepts " + requester + ", table " + c.table);
            sendTable(c.table);
            return;
        }
        log(c + ": " + (accepted ? "accept not possible" : "declines") + " invite from " + arr[0]);
        if (valid) requester.send("join_" + requester.id + "_" + c.id + "_0_");
        if (accepted && c.table == null) c.send("stol_");
    }

    static void sendTable(Table t) {
        StringBuilder s = new StringBuilder("stol_" + t.members.size() + "_");
        for (Client m : t.members) s.append(m.name).append('_');
        for (Client m : t.members) m.send(s.toString());
    }

    /** The owner's "play_<sx>_<sy>_<sz>_": seat everyone, shuffle, send each its own play_ line. */
    static void deal(Client c, String[] arr) {
        Table t = c.table;
        if (t == null || t.owner() != c || t.members.size() < 2 || arr.length < 3) {
            log(c + ": play_ without a table of two or more, ignored");
            return;
        }
        String sx = digit(arr[0], 1), sy = digit(arr[1], 1), sz = digit(arr[2], 4);
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < 36; i++) cards.add(i);
        Collections.shuffle(cards, random);
        StringBuilder deck = new StringBuilder();
        for (int card : cards) deck.append(card < 10 ? "0" : "").append(card);
        int n = t.members.size();
        int[] seats = n == 2 ? new int[] {1, 3} : n == 3 ? new int[] {1, 3, 4} : new int[] {1, 2, 3, 4};
        String[] names = {"", "", "", "", ""};
        for (int i = 0; i < n; i++) names[seats[i]] = t.members.get(i).gender + t.members.get(i).name;
        t.playing = true;
        log(c + ": deal for " + t + " (" + sx + "_" + sy + "_" + sz + ") deck " + deck);
        for (int i = 0; i < n; i++) {
            Client m = t.members.get(i);
            m.inGame = true;
            m.send("play_" + seats[i] + "_" + sx + "_" + sy + "_" + sz + "_" + deck + "_"
                    + names[1] + "_" + names[2] + "_" + names[3] + "_" + names[4] + "_", "foto", PHOTO_MS, null);
            for (int j = 0; j < n; j++) {
                Client o = t.members.get(j);
                if (o == m || o.photo == null) continue;
                byte[] head = ("foto_" + seats[j] + "_").getBytes(StandardCharsets.US_ASCII);
                byte[] data = Arrays.copyOf(head, head.length + o.photo.length);
                System.arraycopy(o.photo, 0, data, head.length, o.photo.length);
                m.send(data, "foto", PHOTO_MS, null);
            }
            m.send("foto_");
        }
    }

    /** A move or chat goes to the other members; the sender gets one conf_ once all have confirmed. */
    static void relay(Client c, String tag, byte[] msg) {
        Table t = c.table;
        if (t == null || !t.playing || t.members.size() < 2) {
            log(c + ": " + tag + " outside a game, dropped");
            return;
        }
        AtomicInteger left = new AtomicInteger(t.members.size() - 1);
        AtomicBoolean all = new AtomicBoolean(true);
        Consumer<Boolean> done = ok -> {
            if (!ok) all.set(false);
            if (left.decrementAndGet() == 0) {
                if (all.get()) c.send("conf_");
                else log(c + ": " + tag + " not confirmed by every receiver, no conf_");
            }
        };
        log(c + ": " + new String(msg, StandardCharsets.UTF_8));
        for (Client m : t.members) if (m != c) m.send(msg, "conf", ANSWER_MS, done);
    }

    /** The client left its table (lobby opened again, or gone): the others get fish_ or stol_. */
    static void backToLobby(Client c) {
        c.inGame = false;
        c.pendingTarget = null;
        Table t = c.table;
        if (t == null) return;
        log(c + ": leaves table " + t + (t.playing ? " during the game" : ""));
        for (Client m : t.members) {
            m.table = null;
            if (m != c) m.send(t.playing ? "fish_" : "stol_");
        }
        t.members.clear();
    }

    static synchronized void disconnect(Client c) {
        backToLobby(c);
        if (clients.get(c.id) == c) clients.remove(c.id);
        log(c + ": disconnected");
    }

    static String clean(String s, String fallback) {
        s = s.replaceAll("[_|<>\\r\\n]", " ").trim();
        if (s.length() > 24) s = s.substring(0, 24);
        return s.isEmpty() ? fallback : s;
    }

    static String digit(String s, int max) {
        return s.length() == 1 && s.charAt(0) >= '0' && s.charAt(0) <= '0' + max ? s : "0";
    }

    /** Reads one "<X>"-terminated message (used for the hand-off only). */
    static byte[] readMessage(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while (buf.size() < limit && (b = in.read()) >= 0) {
            buf.write(b);
            byte[] all = buf.toByteArray();
            if (messageEnd(all, 0) >= 0) return Arrays.copyOf(all, all.length - 3);
        }
        return null;
    }

    /** Where the message starting at from ends (index of its "<X>"), or -1 if not all there yet. */
    static int messageEnd(byte[] b, int from) {
        boolean png = b.length > from + 8 && b[from] == 'f' && b[from + 1] == 'o' && b[from + 4] == '_'
                && (b[from + 5] & 0xFF) == 0x89 && b[from + 6] == 'P' && b[from + 7] == 'N' && b[from + 8] == 'G';
        byte[] end = png ? PNG_END : END;
        for (int i = from; i + end.length <= b.length; i++) {
            int k = 0;
            while (k < end.length && b[i + k] == end[k]) k++;
            if (k == end.length) return i + end.length - 3;
        }
        return -1;
    }

    static void log(String s) {
        System.out.println(LocalTime.now().withNano(0) + " " + s);
    }

    static Thread start(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    static final class Table {
        final List<Client> members = new ArrayList<>();
        boolean playing;

        Table(Client owner) {
            members.add(owner);
        }

        Client owner() {
            return members.isEmpty() ? null : members.get(0);
        }

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder();
            for (Client m : members) s.append(s.length() == 0 ? "" : ",").append(m.name);
            return "[" + s + "]";
        }
    }

    record Out(byte[] data, String expect, long timeout, Consumer<Boolean> done) { }

    static final class Client {
        final String id;
        final Socket socket;
        final BlockingQueue<Out> queue = new LinkedBlockingQueue<>();
        Thread writer;
        String name = "Player", country = "", gender = "1", pendingTarget;
        byte[] photo;
        boolean registered, inGame;
        Table table;
        private String awaited;
        private boolean answered, closed;

        Client(String id, Socket socket) {
            this.id = id;
            this.socket = socket;
        }

        void send(String s) {
            send(s.getBytes(StandardCharsets.UTF_8), null, 0, null);
        }

        void send(String s, String expect, long timeout, Consumer<Boolean> done) {
            send(s.getBytes(StandardCharsets.UTF_8), expect, timeout, done);
        }

        void send(byte[] data, String expect, long timeout, Consumer<Boolean> done) {
            queue.add(new Out(data, expect, timeout, done));
        }

        /** One message at a time: write it, wait for its answer if it has one, then keep a gap. */
        void writeLoop() {
            try {
                OutputStream out = socket.getOutputStream();
                while (true) {
                    Out o = queue.take();
                    synchronized (this) {
                        awaited = o.expect();
                        answered = false;
                    }
                    out.write(o.data());
                    out.write(END);
                    out.flush();
                    boolean ok = o.expect() == null || awaitAnswer(o.timeout());
                    if (o.done() != null) o.done().accept(ok);
                    Thread.sleep(GAP_MS);
                }
            } catch (IOException | InterruptedException e) {
                close();
            }
        }

        synchronized boolean awaitAnswer(long timeout) throws InterruptedException {
            long until = System.currentTimeMillis() + timeout;
            while (!answered && !closed && System.currentTimeMillis() < until) {
                wait(Math.max(1, until - System.currentTimeMillis()));
            }
            awaited = null;
            return answered;
        }

        synchronized void gotMessage(String tag) {
            if (tag.equals(awaited)) {
                answered = true;
                notifyAll();
            }
        }

        /** Splits the byte stream into messages; a photo ends only after its PNG's IEND chunk. */
        void readLoop() {
            try (socket) {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[16384];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buf.write(chunk, 0, n);
                    byte[] all = buf.toByteArray();
                    int from = 0, end;
                    while ((end = messageEnd(all, from)) >= 0) {
                        byte[] msg = Arrays.copyOfRange(all, from, end);
                        String tag = new String(msg, 0, Math.min(4, msg.length), StandardCharsets.US_ASCII);
                        gotMessage(tag);
                        onMessage(this, tag, msg);
                        from = end + 3;
                    }
                    buf.reset();
                    buf.write(all, from, all.length - from);
                    if (buf.size() > MAX_MESSAGE) break;
                }
            } catch (IOException e) {
                // connection lost
            }
            close();
            disconnect(this);
        }

        void close() {
            synchronized (this) {
                closed = true;
                notifyAll();
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
            if (writer != null) writer.interrupt();
        }

        @Override
        public String toString() {
            return name + "(" + id + ")";
        }
    }
}

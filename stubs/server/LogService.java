package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's log service (the real one is not available). It records every request
 * and answers from its own settings: GET /log.aspx?a0=log.. gets "OK|server|backup|backup2|upgrade|links|best",
 * a0=feed gets the feed setting ("00" is accepted), every other mode gets "OK". Any other path that
 * ends in .jpg or .png (promo and gallery pictures) gets a plain picture in a colour of its own.
 * Run: java -cp target/classes server.LogService [port] [key=value ...]   (default port 16780;
 * keys: server, backup, backup2, upgrade, links, best, feed).
 */
public final class LogService {
    public static final List<String> requests = new ArrayList<>();
    public static final Map<String, String> settings = new LinkedHashMap<>();
    private static HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 16780;
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            settings.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        start(port);
        System.out.println("log service on port " + port + " " + settings);
    }

    /** Starts the service on the port (0: any free one) and gives the port it listens on. */
    public static int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", LogService::answer);
        http.start();
        return http.getAddress().getPort();
    }

    public static void stop() {
        http.stop(0);
    }

    private static String get(String key, String standard) {
        return settings.getOrDefault(key, standard);
    }

    private static void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String line = path + (query == null ? "" : "?" + URLDecoder.decode(query, StandardCharsets.UTF_8));
        synchronized (requests) {
            requests.add(line);
        }
        System.out.println(LocalTime.now().withNano(0) + " " + line);
        byte[] body;
        if (path.endsWith("log.aspx")) {
            String mode = query == null ? "" : query.replaceAll("^a0=([^&]*).*", "$1");
            String text = "OK";
            if (mode.equals("log")) {
                text = String.join("|", "OK", get("server", ""), get("backup", ""), get("backup2", ""),
                        get("upgrade", "0"), get("links", ""), get("best", ""));
            } else if (mode.equals("feed")) {
                text = get("feed", "00");
            }
            body = text.getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
            BufferedImage picture = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) picture.setRGB(x, y, colour.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            body = png.toByteArray();
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Shared static state and helpers for the card game: screen metrics and settings that drawing code
 * reads, the 36 Card objects with the deck, table and four seat piles, and the peer sockets.
 * Reporting always goes through sendLog, which starts a thread that calls fetchUrl to send a GET
 * request with device details; a reply to a "log" request can replace the hosts, save preferences
 * and start promo or ad loading. Socket messages end with an "<X>" marker: sendBitmap writes an
 * id, PNG bytes and the marker, and readPacket reads until the data ends with it. loadResources
 * needs textSize, fotoSize and the table and background sizes set first, and every view factory
 * needs game set because it uses game's context.
 */
package app.cardgame;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.controls.tmControl;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.controls.tmImgView;
import bub.ga.dm.controls.tmLabel;
import bub.ga.dm.controls.tmList;
import bub.ga.dm.controls.tmProg;
import bub.ga.dm.controls.tmScrollH;
import bub.ga.dm.controls.tmSet;
import bub.ga.dm.controls.tmSpin;
import app.game.ai.PlayAdvisor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every member is static, so all callers share one set of settings, piles and sockets. Most
 * methods catch Throwable and pass the message to logDebug or reportError instead of throwing.
 */
@SuppressWarnings("deprecation")
public final class GameHelper {
    public interface IntCallback { void onResult(int value); }
    public interface Action { void onPlayerCountChanged(); }
    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Slot in iconBitmaps that holds the scaled table bitmap; slots 0 to 3 hold the bitmaps
     * decoded from mast0 to mast3 in loadResources.
     */
    static final int IB_TABLE = 4;
    /**
     * Size of iconBitmaps, which makes IB_TABLE the last slot.
     */
    static final int IC_MAX = 5;

    public static int cardWidth;
    public static int card_height;
    /**
     * tableWidth and tableHeight are the decode bounds that loadTableBitmap uses for the table
     * image.
     */
    public static int tableWidth;
    public static int tableHeight;
    public static int turnOffset;
    /**
     * Edge length of the square bounds used to decode avatar bitmaps in loadResources and
     * sendPhotos.
     */
    public static int fotoSize;
    public static int aiLevel = 1;
    public static int connectionMode;
    /**
     * Values 1 to 4 select bg1 to bg4 in loadBackground; any other value leaves no background and
     * still counts as success.
     */
    public static int bgStyle = 1;
    /**
     * Values 1 to 3 select b36, c36 and d36 in loadTableBitmap; any other value selects a36.
     */
    public static int tableStyle;
    public static int handSort = 1;
    public static int soundOption = 1;
    public static int delayMs = 250;
    public static int playerGender = 1;
    public static int maxPlayers = 4;
    /**
     * sessionX, sessionY and sessionZ form the prefix of buildSessionKey's result, and its length
     * check only passes when each is a single digit.
     */
    public static int sessionX;
    public static int sessionY;
    public static int sessionZ;
    /**
     * Appended unencoded to every fetchUrl query, right after localId in the us parameter.
     */
    public static String tag = "";
    public static String userName = "";
    /**
     * Inserted between the host and the script name when fetchUrl builds its URL.
     */
    public static String scr_path = "";
    public static String localId = "";
    /**
     * Most methods dereference this without checking; only isNetworkAvailable and getAppVariant
     * test it for null.
     */
    public static Game game;
    public static PlayAdvisor gameLogic;
    public static float density;
    public static Bitmap backgroundBitmap;
    /**
     * closeSockets casts this to Socket, so only a Socket may be stored here.
     */
    public static Object primarySocket;
    /**
     * Replaced by field 1 of a successful "log" reply whenever that field is not empty.
     */
    public static String serverHost = "server1.example";
    /**
     * Each peer field may hold a BluetoothSocket or a Socket. sendPhotos writes to peers 2, 3 and
     * 4 and pairs them with fotoAcked1, fotoAcked2 and fotoAcked3.
     */
    public static Object peerSocket1;
    public static Object peerSocket2;
    public static Object peerSocket3;
    public static Object peerSocket4;
    /**
     * The eight frame pieces that drawBorder places around a rectangle; loadResources decodes them
     * without a null check, and drawBorder skips any that are null.
     */
    private static Bitmap borderTopLeft;
    private static Bitmap borderTop;
    private static Bitmap borderTopRight;
    private static Bitmap borderLeft;
    private static Bitmap borderRight;
    private static Bitmap borderBottomLeft;
    private static Bitmap borderBottom;
    private static Bitmap borderBottomRight;
    /**
     * Sent as the ind parameter and incremented after each fetchUrl call, so consecutive request
     * URLs differ.
     */
    private static int req_ind;
    /**
     * The host that fetchUrl actually contacts; a "log" reply replaces it only when field 2 is
     * longer than 7 characters.
     */
    public static String backupHost = "server2.example";
    /**
     * Replaced by field 3 of a "log" reply only when that field is longer than 4 characters.
     */
    public static String backup_2 = "";
    public static Bitmap fotoMale;
    public static Bitmap fotoFemale;
    public static float tableTilt;
    /**
     * Set from the first character of field 4 of a "log" reply and saved to preferences as
     * G.upgrade (1 or 0).
     */
    public static boolean upgradeAvailable;
    public static boolean enabled = true;
    /**
     * sendPhotos clears one of these flags before each send and polls it until it is set again or
     * ten seconds pass.
     */
    public static boolean fotoAcked1;
    public static boolean fotoAcked2;
    public static boolean fotoAcked3;
    /**
     * loadBackground uses the larger of bgWidth and bgHeight as both decode bounds.
     */
    public static int bgWidth;
    public static int bgHeight;
    public static int tableBottom;
    /**
     * Text size in pixels: labels divide it by density to get dp, and loadResources decodes the
     * suit icons at 0.8 of it.
     */
    public static int textSize;
    public static int tableTop;
    public static int tableLeft;
    public static int tableRight;
    /**
     * Filled in loadResources with one Card per index 0 to 35; findCard and the table checks
     * compare against Card.cardIndex.
     */
    public static final Card[] cards = new Card[36];
    public static final Bitmap[] iconBitmaps = new Bitmap[IC_MAX];
    /**
     * hasPendingBeat and findDefenseSlot read tablePile as pairs of slots: an attacking card at an
     * even index and the card covering it at the next odd index.
     */
    public static final CardStack deckPile = new CardStack("dck");
    public static final CardStack tablePile = new CardStack("tbl");
    /**
     * Seat piles with ids 1 to 4; getPile, isPileOpen and setPileLabel map a hand id onto these
     * fields.
     */
    public static final CardHand zonePile1 = new CardHand(1);
    public static final CardHand zonePile2 = new CardHand(2);
    public static final CardHand zonePile3 = new CardHand(3);
    public static final CardHand zonePile4 = new CardHand(4);

    private static final String SERVER_PATH = "http://";

    /**
     * Returns at once when there is no network or the comment is null, so exceptions with a null
     * message send nothing. Otherwise the request and the reply handling run on a new thread, and
     * any exception there is swallowed. mode goes into a0 unencoded, text into a1 and comment into
     * a2, both URL-encoded as UTF-8.
     */
    public static void sendLog(final String mode, final String text, final String comment) {
        if (!isNetworkAvailable()) {
            return;
        }
        if (comment == null) {
            return;
        }

        final Thread logThread = new Thread() {
            @Override
            public void run() {
                try {
                    String url = "log.aspx?a0=";
                    url += mode;
                    url += "&a1=";
                    // An empty text sends the literal a1 so the parameter always carries a value.
                    if (text.length() > 0) {
                        url += URLEncoder.encode(text, "utf-8");
                    } else {
                        url += "a1";
                    }
                    url += "&a2=";
                    url += URLEncoder.encode(comment, "utf-8");
                    String read = fetchUrl(url);
                    // Only "log" replies are parsed; the dbg, err, exc, mem and AD modes ignore
                    // the response.
                    if (mode.compareTo("log") != 0) {
                        return;
                    }
                    String vLinks = "";
                    // A usable reply has at least seven pipe-separated fields, starting with OK.
                    // String.split drops trailing empty strings, so a reply whose last field is
                    // empty, such as "OK|h|b|c|1|x|", gives six parts and is ignored.
                    String[] vDelim = read.split("\\|");
                    if (vDelim.length < 7) {
                        return;
                    }
                    if (vDelim[0].compareTo("OK") != 0) {
                        return;
                    }
                    // A field that is too short keeps the earlier value, so a reply can leave any
                    // host unchanged.
                    if (vDelim[1].length() > 0) {
                        serverHost = vDelim[1];
                    }
                    if (vDelim[2].length() > 7) {
                        backupHost = vDelim[2];
                    }
                    if (vDelim[3].length() > 4) {
                        backup_2 = vDelim[3];
                    }
                    // An empty field 4 makes charAt throw; the outer catch then ends the thread
                    // before preferences are saved or any promo or ad loading starts.
                    upgradeAvailable = vDelim[4].charAt(0) == '1';
                    if (vDelim[5].length() > 0) {
                        vLinks = vDelim[5];
                    }
                    try {
                        // getPreferences needs an Activity, so a game context that is not an
                        // Activity throws ClassCastException; that is logged through logDebug,
                        // which starts another sendLog thread.
                        Activity vActivity = (Activity) (game.getContext());
                        SharedPreferences vPref = vActivity.getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor vEditor = vPref.edit();
                        vEditor.putInt("G.upgrade", (upgradeAvailable ? 1 : 0));
                        vEditor.putString("best", vDelim[6]);
                        vEditor.apply();
                    } catch (Throwable ex) {
                        logDebug("g_Lg2", ex.getMessage());
                    }
                    // When field 5 is not empty it goes to PromoLoader.showPromo; otherwise the
                    // thread waits on game.busy and then calls scheduleAdLoad whether or not the
                    // game has become idle.
                    if (vLinks.length() > 0) {
                        PromoLoader.showPromo(vLinks);
                    } else {
                        // Ждём до 20 секунд, пока игра занята
                        for (int i = 0; i < 20; i++) {
                            if (!game.busy) {
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (Throwable ex) {
                            }
                        }
                        PromoLoader.scheduleAdLoad();
                    }
                } catch (Throwable ex) {
                }
            }
        };
        logThread.start();
    }

    /**
     * fileName must already contain a query string, because every further parameter is added with
     * "&". For example "log.aspx?a0=dbg&a1=x&a2=y" becomes that text followed by us, bd
     * (versionCode), os (and_ plus the SDK level), co (country_language), la and ind. Any failure
     * returns what was read so far, often an empty string. sendLog calls it on its own thread; on
     * the main thread Android's network policy would throw, and the catch would return an empty
     * string.
     */
    public static String fetchUrl(String fileName) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            String logUrl = SERVER_PATH + backupHost + scr_path + fileName;
            logUrl += "&us=";
            logUrl += localId;
            logUrl += tag;
            logUrl += "&bd=";
            logUrl += game.getContext().getPackageManager().getPackageInfo(game.getContext().getPackageName(), 0).versionCode;
            logUrl += "&os=and_";
            logUrl += Build.VERSION.SDK_INT;
            logUrl += "&co=";
            logUrl += Locale.getDefault().getCountry();
            logUrl += "_";
            logUrl += Locale.getDefault().getLanguage();
            logUrl += "&la=";
            logUrl += LocalizedStrings.languages[LocalizedStrings.languageIndex][0];
            logUrl += "&ind=";
            logUrl += req_ind++;
            URL url = new URL(logUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 15 seconds and each read may wait up to 10 seconds before
            // an exception ends the fetch.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // readLine strips line breaks, so a reply with several lines comes back as one joined
            // string.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (Throwable ex) {
        } finally {
            if (connection != null) connection.disconnect();
        }
        return sb.toString();
    }

    /**
     * Returns an empty array when the object is not a BluetoothSocket or Socket, when its stream
     * cannot be opened, or when a read returns 0 or -1 or throws, so partly received data is
     * dropped. On success the array is one byte longer than the received data, and the '<' of the
     * marker is replaced by 0. For example, reads "hello" then "!<X>" give total 9 and a 10-byte
     * array holding "hello!", then 0, 'X', '>' and a final 0.
     */
    public static byte[] readPacket(Object socket) {
        byte[] result = new byte[0];
        InputStream is;

        try {
            if (socket instanceof BluetoothSocket) {
                is = ((BluetoothSocket) socket).getInputStream();
            } else if (socket instanceof Socket) {
                is = ((Socket) socket).getInputStream();
            } else {
                return result;
            }
        } catch (Throwable ex) {
            return result;
        }

        // Читаем блоками по 10 КБ, пока сообщение не закончится маркером <X>
        int w = 0;
        try {
            while (true) {
                // result is reallocated on every pass, so the bytes gathered so far are copied out
                // first and copied back into the larger array.
                byte[] oldbuf = new byte[w];
                for (int i = 0; i < w; i++) {
                    oldbuf[i] = result[i];
                }

                // Each read asks for up to 10240 bytes; newbuf has one extra byte so newbuf[r] can
                // be set to 0 even after a full read.
                int max_ss = 10 * 1024;
                byte[] newbuf = new byte[max_ss + 1];
                newbuf[0] = 0;
                int r = 0;
                try {
                    r = is.read(newbuf, 0, max_ss);
                } catch (Throwable ex) {
                }
                if (r <= 0) {
                    return new byte[0];
                }
                newbuf[r] = 0;
                int total = w + r;
                result = new byte[total + 1];

                try {
                    for (int i = 0; i < w; i++) {
                        result[i] = oldbuf[i];
                    }
                    for (int i = 0; i < r; i++) {
                        result[w + i] = newbuf[i];
                    }
                    result[total] = 0;
                    // Only the last three gathered bytes are tested, so a marker followed by more
                    // bytes in the same read does not end the message and reading continues.
                    int i = total - 3;
                    if ((result[i] != '<') || (result[i + 1] != 'X') || (result[i + 2] != '>')) {
                        w = total;
                        continue;
                    }
                    result[i] = 0;
                } catch (Throwable ex) {
                }
                return result;
            }
        } catch (Throwable ex) {
        }

        return result;
    }

    /**
     * Returns false when game is null, when there is no active network, or when anything throws;
     * only a connected active network gives true.
     */
    public static boolean isNetworkAvailable() {
        try {
            if (GameHelper.game == null) {
                // Logged here alone: a report goes through sendLog, which asks this check again.
                Log.w("g_In", "Gg");
                return false;
            }
            ConnectivityManager conMgr = (ConnectivityManager) GameHelper.game.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo aia = conMgr.getActiveNetworkInfo();
            if (( aia != null ) && (aia.isConnected())) { return true; }
        }
        catch (Throwable ex) {
            Log.w("g_In", String.valueOf(ex.getMessage()));
        }

        return false;
    }

    /**
     * The toast is posted to the main looper, so this can be called from any thread. game must be
     * set at call time because the Handler is built from its context outside the try. textId is
     * resolved through LocalizedStrings when the toast runs; dl > 0 gives a long toast and
     * anything else a short one.
     */
    public static void showToast(final int textId, final int dl) {
        final Handler mainHandler = new Handler(game.getContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String t = LocalizedStrings.getText(textId);
                    Toast.makeText(GameHelper.game.getContext(), t, (dl>0)?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
                }
                catch (Throwable ex) { logDebug("g_Ms", ex.getMessage()); }
            }
        });
    }

    /**
     * Maps four known package names to 0 to 3. A null game gives 0, while an unknown name or an
     * exception falls through to 3. String.matches takes the name as a regular expression, in
     * which each "." matches any character.
     */
    public static int getAppVariant() {
        try {
            if (game == null) {
                logDebug("g_Av", "Gg");
                return 0;
            }
            String apName = game.getContext().getPackageName();
            if (apName.matches("chi.ga.dm")) {return 3;}
            if (apName.matches("bub.ga.dm")) {return 2;}
            if (apName.matches("tre.ga.dm")) {return 1;}
            if (apName.matches("pik.ga.dm")) {return 0;}
        }
        catch (Throwable ex) {
            logDebug("g_AV", ex.getMessage());
        }

        return 3;
    }

    /**
     * The name prefix comes from getAppVariant, not from the argument; variant only picks the
     * suffix: 0 Auto, 1 BTooth, 2 Online, 3 Wi-Fi, anything else Log. For example variant 2 gives
     * the app's name, a comma and a space, then "Online". An exception returns whatever was built
     * so far.
     */
    public static String describeConnection(int variant) {
        String res = "";
        try {
            switch(getAppVariant()) {
                case 0: {res = "Durak++, ";} break;
                case 1: {res = "Durak.net, ";} break;
                case 2: {res = "Дурак.net, ";} break;
                case 3: {res = "Дурак++, ";} break;
                default: {res = "Durak default, ";}
            }

            switch (variant) {
                case 0: {res += "Auto";} break;
                case 1: {res += "BTooth";} break;
                case 2: {res += "Online";} break;
                case 3: {res += "Wi-Fi";} break;
                default: {res += "Log";} break;
            }
        }
        catch (Throwable ex) {
            logDebug("g_Gsn", ex.getMessage());
        }

        return res;
    }

    /**
     * reportMemory, reportException and reportError share one pattern: skip a null comment, queue
     * a report with its own mode, recompute game.hasSelection as whether the local seat is the
     * current or the target hand, then show a long toast (text 39 here, 27 for the other two). Any
     * exception, including a null game, is swallowed.
     */
    public static void reportMemory(final String mode, final String comment) {
        if (comment == null) {
            return;
        }
        try {
            sendLog("mem", mode, comment);
            game.hasSelection = GameHelper.game.seat==GameHelper.game.currentHand||GameHelper.game.seat==GameHelper.game.targetHand;
            showToast(39, 1);
        }
        catch (Throwable ignored) {}
    }

    public static void reportException(final String mode, final String comment) {
        if (comment == null) {
            return;
        }
        try {
            sendLog("exc", mode, comment);
            game.hasSelection = GameHelper.game.seat==GameHelper.game.currentHand||GameHelper.game.seat==GameHelper.game.targetHand;
            showToast(27, 1);
        }
        catch (Throwable ignored) {}
    }

    public static void reportError(final String mode, final String comment) {
        if (comment == null) {
            return;
        }
        try {
            sendLog("err", mode, comment);
            game.hasSelection = GameHelper.game.seat==GameHelper.game.currentHand||GameHelper.game.seat==GameHelper.game.targetHand;
            showToast(27, 1);
        }
        catch (Throwable ignored) {}
    }

    /**
     * reportAd and logDebug do not test the comment themselves; sendLog drops a null one, so
     * exceptions whose message is null are never sent.
     */
    public static void reportAd(final String mode, final String comment) {
        try {
            sendLog("AD", mode, comment);
        }
        catch (Throwable ignored) {}
    }

    public static void logDebug(final String mode, final String comment) {
        try {
            sendLog("dbg", mode, comment);
        }
        catch (Throwable ignored) {}
    }

    /**
     * Builds a random ordering of card ids 0 to 35 by removing a uniformly chosen entry from a
     * shrinking list, writing each id as two digits, which gives 72 characters. With sessionX=1,
     * sessionY=2, sessionZ=3 the prefix "1_2_3_" adds 6, for 78. Any other length is reported
     * through reportError, but the key is still returned.
     */
    public static String buildSessionKey() {
        String res = "";

        try {
            ArrayList<Integer> ids = new ArrayList<>();

            // The starting order of the list does not matter, because every pick below is uniform
            // over the ids that remain.
            for (int k = 35; k >= 0; k--)
                ids.add(k);

            StringBuilder s = new StringBuilder();

            for (int dck = 36; dck > 0; dck--) {
                // Math.random() is below 1, so rd runs from 0 to dck-1, which matches the list's
                // current size on each pass.
                int rd = (int) (dck * Math.random());
                int cardid = ids.get(rd);

                ids.remove(rd);
                s.append(cardid < 10 ? "0" + String.valueOf(cardid) : "" + String.valueOf(cardid));
            }

            res = sessionX+"_"+sessionY+"_"+sessionZ+"_"+s.toString();
        }
        catch (Throwable ex) {
            reportError("g_Sh", ex.getMessage());
        }
        if (res.length() != 78) {
            reportError("g_Sh", "len_" + res);
        }

        return res;
    }

    /**
     * A non-empty note marks the seat as dealt: its first character sets visibility ('1' means
     * visible, anything else hidden) and the rest becomes a new tmLabel added to game. For example
     * "1Player 2" on hand 3 shows the label "Player 2" as topLabel. An empty note only clears
     * dealt and leaves visibility and any label as they were. Hand ids 1 to 4 map to the bottom,
     * left, top and right labels.
     */
    public static void setPileLabel(Game game, int handid, String note) {
        try {
            switch (handid) {
                case 1: {
                    if (note.length() > 0) {
                        GameHelper.zonePile1.dealt = true;
                        GameHelper.zonePile1.visible = note.charAt(0) == '1';
                        game.bottomLabel = new tmLabel(note.substring(1));
                        game.addView(game.bottomLabel);
                    } else {
                        GameHelper.zonePile1.dealt = false;
                    }
                    break;
                }
                case 2: {
                    if (note.length() > 0) {
                        GameHelper.zonePile2.dealt = true;
                        GameHelper.zonePile2.visible = note.charAt(0) == '1';
                        game.leftLabel = new tmLabel(note.substring(1));
                        game.addView(game.leftLabel);
                    } else {
                        GameHelper.zonePile2.dealt = false;
                    }
                    break;
                }
                case 3: {
                    if (note.length() > 0) {
                        GameHelper.zonePile3.dealt = true;
                        GameHelper.zonePile3.visible = note.charAt(0) == '1';
                        game.topLabel = new tmLabel(note.substring(1));
                        game.addView(game.topLabel);
                    } else {
                        GameHelper.zonePile3.dealt = false;
                    }
                    break;
                }
                case 4: {
                    if (note.length() > 0) {
                        GameHelper.zonePile4.dealt = true;
                        GameHelper.zonePile4.visible = note.charAt(0) == '1';
                        game.rightLabel = new tmLabel(note.substring(1));
                        game.addView(game.rightLabel);
                    } else {
                        GameHelper.zonePile4.dealt = false;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        catch (Throwable ex) {
            reportError("g_SH", ex.getMessage());
        }
    }

    /**
     * Hand ids 1 to 4 give the seat piles; any other id gives null, which callers such as findCard
     * must handle.
     */
    public static CardHand getPile(int handid) {
        try {
            switch (handid) {
                case 1:
                    return zonePile1;
                case 2:
                    return zonePile2;
                case 3:
                    return zonePile3;
                case 4:
                    return zonePile4;
                default:
                    return null;
            }
        }
        catch (Throwable ex) {
            reportError("g_GH", ex.getMessage());
        }
        return null;
    }

    /**
     * Out-of-range ids are only logged; the search still runs and simply finds nothing. It scans
     * the pile in order and returns the first card with a matching cardIndex, but a null card
     * stops the scan and returns null.
     */
    public static Card findCard(int handid, int cardid) {
        try {
            if (handid < 1 || handid > 4) {
                logDebug("g_Gc", "w_"+handid);
            }
            if (cardid < 0 || cardid > 35) {
                logDebug("g_Gc", "v_"+cardid);
            }
            CardHand hand = getPile(handid);
            if (hand == null)
                return null;
            int count = hand.getCount();
            for ( int k = 0; k < count; k++ ) {
                Card card = hand.getCard(k);
                if ( card == null )return null;
                if (cardid == card.cardIndex) {
                    return card;
                }
            }
        }
        catch (Throwable ex) {
            reportError("g_GC", ex.getMessage());
        }
        return null;
    }

    /**
     * Unknown hand ids count as open, so callers treat them as face up.
     */
    public static boolean isPileOpen(int handid) {
        try {
            switch (handid) {
                case 1:
                    return zonePile1.visible;
                case 2:
                    return zonePile2.visible;
                case 3:
                    return zonePile3.visible;
                case 4:
                    return zonePile4.visible;
                default:
                    return true;
            }
        }
        catch (Throwable ex) {
            reportError("g_GSx", ex.getMessage());
        }
        return true;
    }

    // Есть ли на столе непобитая карта, за которой лежат другие
    public static boolean hasPendingBeat() {
        // Returns false while game.locked is set or while the third slot is empty. Otherwise it
        // checks the attacks in slots 0, 2 and 4, so the last slot it can look at is 6. For
        // example, an attack in slot 0, an empty slot 1 and an attack in slot 2 give true.
        try {
            if (game.locked) {
                return false;
            }
            if (tablePile.getCard(2) == null) {
                return false;
            }
            for (int i = 0; i <= 4; i += 2) {
                if (tablePile.getCard(i) != null && tablePile.getCard(i + 1) == null && tablePile.getCard(i + 2) != null) {
                    return true;
                }
            }
        }
        catch (Throwable ex) {
            reportError("g_AP", ex.getMessage());
        }
        return false;
    }

    // Ищет позицию на столе, где карта может побить атакующую; -1, если такой нет
    public static int findDefenseSlot(Card card) {
        // Returns -1 while game.locked is set or when the table holds fewer than 2 or more than 7
        // cards. The first pass picks the first uncovered attack of the same suit with a lower
        // cardIndex, relying on PlayAdvisor.suitOf and index order within a suit. For example, if
        // slot 0 holds index 5 and suitOf gives the same suit for 7, a card with index 7 returns
        // slot 1.
        try {
            if (game.locked) {
                return -1;
            }
            int count = tablePile.getCount();
            if (count < 2) {
                return -1;
            }
            if (count > 7) {
                return -1;
            }
            int suit = PlayAdvisor.suitOf(card.cardIndex);
            for (int i = 0; i < 8; i += 2) {
                Card attack = tablePile.getCard(i);
                if (attack == null) {
                    break;
                }
                if (tablePile.getCard(i + 1) == null && suit == PlayAdvisor.suitOf(attack.cardIndex) && card.cardIndex > attack.cardIndex) {
                    return i + 1;
                }
            }
            // The second pass runs only for a card whose suit equals game.lastSuit; it covers the
            // first uncovered attack of any other suit, so a same-suit cover found above always
            // takes precedence.
            if (suit != game.lastSuit) {
                return -1;
            }
            for (int i = 0; i < 8; i += 2) {
                Card attack = tablePile.getCard(i);
                if (attack == null) {
                    return -1;
                }
                if (tablePile.getCard(i + 1) == null && game.lastSuit != PlayAdvisor.suitOf(attack.cardIndex)) {
                    return i + 1;
                }
            }
            return -1;
        }
        catch (Throwable ex) {
            logDebug("g_IAP", ex.getMessage());
        }
        return -1;
    }

    /**
     * Mode 2 keeps primarySocket open and closes only the peers; any other mode closes all of
     * them. A peer of another type is cleared without being closed. If one close throws, the
     * fields after it keep their sockets.
     */
    public static void closeSockets(int mode_arg) {
        try {
            if ((mode_arg != 2)&&( GameHelper.primarySocket != null )) {
                ((Socket) GameHelper.primarySocket).close();
                GameHelper.primarySocket = null;
            }
            if ( GameHelper.peerSocket1 != null ) {
                if ( GameHelper.peerSocket1 instanceof BluetoothSocket ) {
                    ((BluetoothSocket) GameHelper.peerSocket1).close();
                }
                else
                if ( GameHelper.peerSocket1 instanceof Socket ) {
                    ((Socket) GameHelper.peerSocket1).close();
                }
                GameHelper.peerSocket1 = null;
            }
            if ( GameHelper.peerSocket2 != null ) {
                if ( GameHelper.peerSocket2 instanceof BluetoothSocket ) {
                    ((BluetoothSocket) GameHelper.peerSocket2).close();
                }
                else
                if ( GameHelper.peerSocket2 instanceof Socket ) {
                    ((Socket) GameHelper.peerSocket2).close();
                }
                GameHelper.peerSocket2 = null;
            }
            if ( GameHelper.peerSocket3 != null ) {
                if ( GameHelper.peerSocket3 instanceof BluetoothSocket ) {
                    ((BluetoothSocket) GameHelper.peerSocket3).close();
                }
                else
                if ( GameHelper.peerSocket3 instanceof Socket ) {
                    ((Socket) GameHelper.peerSocket3).close();
                }
                GameHelper.peerSocket3 = null;
            }
            if ( GameHelper.peerSocket4 != null ) {
                if ( GameHelper.peerSocket4 instanceof BluetoothSocket ) {
                    ((BluetoothSocket) GameHelper.peerSocket4).close();
                }
                else
                if ( GameHelper.peerSocket4 instanceof Socket ) {
                    ((Socket) GameHelper.peerSocket4).close();
                }
                GameHelper.peerSocket4 = null;
            }
        }
        catch (Throwable ex) {
            logDebug("G_Ss", ex.getMessage());
        }
    }

    /**
     * Returns false at the first step that fails, keeping the bitmaps loaded before it. Order:
     * background, the four suit icons, the table, both avatars, the border pieces, then the 36
     * cards. With textSize 40 the icons are decoded with bounds 32 by 32; calcInSampleSize only
     * divides by powers of two, so the decoded size is approximate.
     */
    public static boolean loadResources( Context context ) {
        try {
            Resources res = context.getResources();
            if (res==null) {
                return false;
            }
            if (!loadBackground(res)) { return false; }
            GameHelper.iconBitmaps[0] = decodeResourceScaled(res, R.drawable.mast0, (int)(GameHelper.textSize*0.8), (int)(GameHelper.textSize*0.8));
            if (GameHelper.iconBitmaps[0] == null)
                {
                return false;
                }
            GameHelper.iconBitmaps[1] = decodeResourceScaled(res, R.drawable.mast1, (int)(GameHelper.textSize*0.8), (int)(GameHelper.textSize*0.8));
            if (GameHelper.iconBitmaps[1] == null)
                {
                return false;
                }
            GameHelper.iconBitmaps[2] = decodeResourceScaled(res, R.drawable.mast2, (int)(GameHelper.textSize*0.8), (int)(GameHelper.textSize*0.8));
            if (GameHelper.iconBitmaps[2] == null)
                {
                return false;
                }
            GameHelper.iconBitmaps[3] = decodeResourceScaled(res, R.drawable.mast3, (int)(GameHelper.textSize*0.8), (int)(GameHelper.textSize*0.8));
            if (GameHelper.iconBitmaps[3] == null)
                {
                return false;
                }
            loadTableBitmap(res);
            if (GameHelper.iconBitmaps[GameHelper.IB_TABLE] == null) return false;
            fotoMale = decodeResourceScaled(res, R.drawable.foto_m, fotoSize, fotoSize);
            if (fotoMale == null)
                {
                return false;
                }
            fotoFemale = decodeResourceScaled(res, R.drawable.foto_w, fotoSize, fotoSize);
            if (fotoFemale == null)
                {
                return false;
                }
            borderTopLeft = BitmapFactory.decodeResource(res, R.drawable.tv11);
            borderTop = BitmapFactory.decodeResource(res, R.drawable.tv12);
            borderTopRight = BitmapFactory.decodeResource(res, R.drawable.tv13);
            borderLeft = BitmapFactory.decodeResource(res, R.drawable.tv21);
            borderRight = BitmapFactory.decodeResource(res, R.drawable.tv23);
            borderBottomLeft = BitmapFactory.decodeResource(res, R.drawable.tv31);
            borderBottom = BitmapFactory.decodeResource(res, R.drawable.tv32);
            borderBottomRight = BitmapFactory.decodeResource(res, R.drawable.tv33);
            // Each Card receives its index 0 to 35 and then decodes its own face through loadFace.
            for (int i = 0; i < 36; i++)
                {
                GameHelper.cards[i] = new Card(context, i);
                if (GameHelper.cards[i] == null)
                    {
                    return false;
                    }
                GameHelper.cards[i].loadFace(res);
                }
        }
        catch (Throwable ex)
        {
            return false;
        }

        return true;
    }

    /**
     * Recycles the previous table bitmap before decoding the new one, so no caller may keep
     * drawing the old one. A decode failure leaves the slot null, which loadResources treats as
     * failure.
     */
    public static void loadTableBitmap( Resources r) {
        if (r==null) {
            return;
        }
        try {
            if ( GameHelper.iconBitmaps[GameHelper.IB_TABLE] != null ) {
                GameHelper.iconBitmaps[GameHelper.IB_TABLE].recycle();
                GameHelper.iconBitmaps[GameHelper.IB_TABLE] = null;
            }
            switch( GameHelper.tableStyle )
            {
                case 	1: GameHelper.iconBitmaps[GameHelper.IB_TABLE]  = GameHelper.decodeResourceScaled(r, R.drawable.b36, GameHelper.tableWidth, GameHelper.tableHeight); break;
                case 	2: GameHelper.iconBitmaps[GameHelper.IB_TABLE]  = GameHelper.decodeResourceScaled(r, R.drawable.c36, GameHelper.tableWidth, GameHelper.tableHeight); break;
                case 	3: GameHelper.iconBitmaps[GameHelper.IB_TABLE]  = GameHelper.decodeResourceScaled(r, R.drawable.d36, GameHelper.tableWidth, GameHelper.tableHeight); break;
                default: GameHelper.iconBitmaps[GameHelper.IB_TABLE] = GameHelper.decodeResourceScaled(r, R.drawable.a36, GameHelper.tableWidth, GameHelper.tableHeight); break;
            }
        }
        catch (Throwable ex) {
            logDebug("g_SCB", ex.getMessage());
        }
    }

    /**
     * Scans the top level of DCIM and one level of subfolders not starting with "." for .jpg and
     * .png files, comparing names in lower case, and stops at 20 paths. Order follows File.list. A
     * subfolder that cannot be listed throws, and the catch returns the paths found so far.
     */
    public static ArrayList<String> listPhotos() {
        ArrayList<String> result = new ArrayList<String>();

        try {
            int photoCount = 0;
            String sdpicspath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM;

            File fptemp = new File(sdpicspath);
            if (!fptemp.exists()) { return result; }
            if (!fptemp.canRead()) { return result; }
            String[] ftemp = fptemp.list();
            if (ftemp == null) { return result; }

            for (int j = 0; j < ftemp.length; j++) {
                if (photoCount >= 20) { break; }
                File pftemp = new File(sdpicspath + "/" + ftemp[j]);
                if (!pftemp.exists()) { continue; }
                if (!pftemp.canRead()) continue;

                if (pftemp.isDirectory()) {
                    if (ftemp[j].startsWith(".")) { continue; }
                    String[] subfiles = pftemp.list();
                    for( int k = 0; k < subfiles.length; k++) {
                        if (photoCount >= 20) { break; }
                        String lowerName = subfiles[k].toLowerCase(Locale.getDefault());
                        if ((lowerName.endsWith(".jpg") || lowerName.endsWith(".png"))) {
                            String photoFullName = sdpicspath + "/" + ftemp[j] + "/" + subfiles[k];
                            result.add(photoFullName);
                            photoCount++;
                        }
                    }
                } else if (pftemp.isFile()) {
                    String lowerName = ftemp[j].toLowerCase(Locale.getDefault());
                    if ((lowerName.endsWith(".jpg") || lowerName.endsWith(".png"))) {
                        String photoFullName = sdpicspath + "/" + ftemp[j];
                        result.add(photoFullName);
                        photoCount++;
                    }
                }
            }
        } catch (Throwable ex) {
        }

        return result;
    }

    /**
     * Recycles the previous background first. Decoding with the larger of width and height as both
     * bounds keeps the bitmap big enough in either orientation. A null decode or an exception
     * returns false.
     */
    public static boolean loadBackground(Resources resources) {
        try {
            if (backgroundBitmap!= null) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            int r;
            switch (GameHelper.bgStyle) {
                case 1: { r = R.drawable.bg1; } break;
                case 2: { r = R.drawable.bg2; } break;
                case 3: { r = R.drawable.bg3; } break;
                case 4: { r = R.drawable.bg4; } break;
                default: { return true; }
            }
            backgroundBitmap = decodeResourceScaled(resources, r, Math.max(GameHelper.bgWidth, GameHelper.bgHeight), Math.max(GameHelper.bgWidth, GameHelper.bgHeight));
            return backgroundBitmap != null;
        } catch ( Throwable ex ) {
            return false;
        }
    }

    /**
     * Each corner is a square of 8*density pixels, inset by density from the rectangle's edges,
     * and the edge pieces stretch between the corners. With density 2 and x from 0 to 200, the
     * top-left piece covers 2 to 18, the top piece 18 to 182 and the top-right piece 182 to 198.
     * The caller's Rect is reused for every piece.
     */
    public static void drawBorder(float x, float y, float x2, float y2, Canvas canvas, Rect r) {
        try {
            int wd = (int)(GameHelper.density*8);

            r.set((int)(x+GameHelper.density), (int)(y+GameHelper.density), (int)(x+GameHelper.density+wd), (int)(y+GameHelper.density+wd));
            if (borderTopLeft != null) canvas.drawBitmap(borderTopLeft, (Rect)null, r, null);
            r.set((int)(x+GameHelper.density+wd), (int)(y+GameHelper.density), (int)(x2-GameHelper.density-wd), (int)(y+GameHelper.density+wd));
            if (borderTop != null) canvas.drawBitmap(borderTop, (Rect)null, r, null);
            r.set((int)(x2-GameHelper.density-wd), (int)(y+GameHelper.density), (int)(x2-GameHelper.density), (int)(y+GameHelper.density+wd));
            if (borderTopRight != null) canvas.drawBitmap(borderTopRight, (Rect)null, r, null);

            r.set((int)(x+GameHelper.density), (int)(y+GameHelper.density+wd), (int)(x+GameHelper.density+wd), (int)(y2-GameHelper.density-wd));
            if (borderLeft != null) canvas.drawBitmap(borderLeft, (Rect)null, r, null);
            r.set((int)(x2-GameHelper.density-wd), (int)(y+GameHelper.density+wd), (int)(x2-GameHelper.density), (int)(y2-GameHelper.density-wd));
            if (borderRight != null) canvas.drawBitmap(borderRight, (Rect)null, r, null);

            r.set((int)(x+GameHelper.density), (int)(y2-GameHelper.density-wd), (int)(x+GameHelper.density+wd), (int)(y2-GameHelper.density));
            if (borderBottomLeft != null) { canvas.drawBitmap(borderBottomLeft, (Rect)null, r, null); }
            r.set((int)(x+GameHelper.density+wd), (int)(y2-GameHelper.density-wd), (int)(x2-GameHelper.density-wd), (int)(y2-GameHelper.density));
            if (borderBottom != null) { canvas.drawBitmap(borderBottom, (Rect)null, r, null); }
            r.set((int)(x2-GameHelper.density-wd), (int)(y2-GameHelper.density-wd), (int)(x2-GameHelper.density), (int)(y2-GameHelper.density));
            if (borderBottomRight != null) { canvas.drawBitmap(borderBottomRight, (Rect)null, r, null); }
        }
        catch (Throwable ex) { GameHelper.logDebug("g_Df", ex.getMessage()); }
    }

    // Отправляет сообщение: идентификатор, PNG-данные и маркер <X>
    public static void sendBitmap(Object socket, String id, Bitmap bmp) {
       // The message has no length prefix: the id bytes, the PNG bytes and "<X>" are written back
       // to back, so readPacket finds the end by the trailing marker. For example, id "foto_1_" (7
       // bytes) with an N-byte PNG writes N+10 bytes. id.getBytes uses the platform default
       // charset.
       try {
  	       OutputStream os;
  	       if (socket instanceof BluetoothSocket) {
            os=((BluetoothSocket)socket).getOutputStream();
            } else if (socket instanceof Socket) {
                 os = ((Socket)socket).getOutputStream();
                 } else {
                     return;
                     }
  	       ByteArrayOutputStream baos = new ByteArrayOutputStream();
  	       bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
  	       byte[] baa = baos.toByteArray();
  	       int baal   = baa.length;
  	       byte[] bb  = id.getBytes();
           int bbl = bb.length;

  	       int ml = baal+bbl+3;
  	       byte[] mb 	= new byte[ml];
  	       int i;
  	       for(i=0; i<bbl; i++) mb[i]=bb[i];
  	       for(i=0; i<baal; i++) mb[bbl+i] = baa[i];
  	       String marker = "<X>"; for(i=0; i<3; i++) mb[baal+bbl+i] = (byte)marker.charAt(i);
  	       DataOutputStream dos = new DataOutputStream(os);
           dos.write(mb, 0, ml);
           dos.flush();
           }
        catch( Throwable ex )
           { GameHelper.logDebug("g_Sf", ex.getMessage());
           }
     }

    /**
     * Blocks for up to ten seconds per wait, and up to four waits per peer, so it must run off the
     * UI thread. Each peer gets the local photo (foto.png in the app files directory, if it
     * exists) and the photos of the two other peers but never its own: socket 2 receives ids 1, 3,
     * 4, socket 3 receives 1, 2, 4 and socket 4 receives 1, 2, 3. A null bitmap is skipped.
     */
    public static void sendPhotos(Bitmap bm2, Bitmap bm3, Bitmap bm4) {
        try {
           Bitmap ownPhoto = null;
           File fk = new File(game.getContext().getFilesDir(), "foto.png");
           if (fk.exists())
              {
              ownPhoto = GameHelper.decodeFileScaled(fk.getAbsolutePath(), GameHelper.fotoSize, GameHelper.fotoSize );
              }
           if (GameHelper.peerSocket2 != null)
              {
              // Before the first send, waits up to 100 polls of 100 ms for the peer's flag to be
              // set; after that the sends go ahead whether or not it was.
              int wa = 0;
              while (wa < 100)
                 {
                 if (GameHelper.fotoAcked1) break;
                 try{ Thread.sleep(100); }
                 catch (InterruptedException e) { }
                 wa++;
                 }

              // Each send clears the flag first, so only an acknowledgement that arrives after
              // this send ends the wait.
              if (ownPhoto != null) {
                 GameHelper.fotoAcked1 = false;
                 sendBitmap(GameHelper.peerSocket2, "foto_1_", ownPhoto);
                 wa = 0;
                 while (wa < 100) {
                     if (GameHelper.fotoAcked1) break;
                     try{ Thread.sleep(100); }
                     catch (InterruptedException e) { }
                     wa++;
                     }
                 }

              if (bm3 != null) {
                 GameHelper.fotoAcked1 = false;
                 sendBitmap(GameHelper.peerSocket2, "foto_3_", bm3);
                 wa = 0;
                 while (true) {
                    if( wa >= 100 ) break;
                    if( GameHelper.fotoAcked1 ) break;
                    try{ Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }

               if (bm4 != null) {
                  GameHelper.fotoAcked1= false;
                  sendBitmap(GameHelper.peerSocket2, "foto_4_", bm4);
                  wa = 0;
                  while (true) {
                     if( wa >= 100 ) break;
                     if( GameHelper.fotoAcked1 ) break;
                     try{ Thread.sleep(100); }
                     catch (InterruptedException e) { }
                     wa++;
                     }
                  }
               }

           if (GameHelper.peerSocket3 != null) {
              int wa = 0;
              while (wa < 100) {
                 if( GameHelper.fotoAcked2 ) break;
                 try{ Thread.sleep(100); }
                 catch (InterruptedException e) { }
                 wa++;
                 }

              if (ownPhoto != null) {
                 GameHelper.fotoAcked2= false;
                 sendBitmap(GameHelper.peerSocket3, "foto_1_", ownPhoto);
                 wa = 0;
                 while (wa < 100) {
                    if( GameHelper.fotoAcked2 ) break;
                    try{ Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }

              if (bm2 != null) {
                 GameHelper.fotoAcked2= false;
                 sendBitmap(GameHelper.peerSocket3, "foto_2_", bm2);
                 wa = 0;
                 while (true) {
                    if( wa >= 100 ) break;
                    if( GameHelper.fotoAcked2 ) break;
                    try { Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }

              if (bm4 != null) {
                 GameHelper.fotoAcked2= false;
                 sendBitmap(GameHelper.peerSocket3, "foto_4_", bm4);
                 wa = 0;
                 while (true) {
                    if( wa >= 100 ) break;
                    if( GameHelper.fotoAcked2 ) break;
                    try { Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }
               }

           if (GameHelper.peerSocket4 != null) {
              int wa = 0;
              while (wa < 100) {
                 if( GameHelper.fotoAcked3 ) break;
                 try{ Thread.sleep(100); }
                 catch (InterruptedException e) { }
                 wa++;
                 }

              if (ownPhoto != null) {
                 GameHelper.fotoAcked3= false;
                 sendBitmap(GameHelper.peerSocket4, "foto_1_", ownPhoto);
                 wa = 0;
                 while (wa < 100) {
                    if( GameHelper.fotoAcked3 ) break;
                    try{ Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }

              if (bm2 != null) {
                 GameHelper.fotoAcked3= false;
                 sendBitmap(GameHelper.peerSocket4, "foto_2_", bm2);
                 wa = 0;
                 while (true) {
                    if( wa >= 100 ) break;
                    if( GameHelper.fotoAcked3 ) break;
                    try{ Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }

              if (bm3 != null) {
                 GameHelper.fotoAcked3= false;
                 sendBitmap(GameHelper.peerSocket4, "foto_3_", bm3);
                 wa = 0;
                 while (true) {
                    if( wa >= 100 ) break;
                    if( GameHelper.fotoAcked3 ) break;
                    try{ Thread.sleep(100); }
                    catch (InterruptedException e) { }
                    wa++;
                    }
                 }
                }
      }
      catch (Throwable ex) { logDebug("g_Sfs", ex.getMessage()); }
    }

     /**
      * Returns the largest rectangle with the aspect ratio wb:hb that fits inside r, centred in
      * it. It first fits to r's width and, if that is too tall, fits to its height. For r =
      * (0,0,200,100) with wb 4 and hb 3: width 200 gives height 150 > 100, so k = 0.03, giving
      * 133.3 by 100 at x 33.3, or (33,0,166,100).
      */
     public static Rect fitRect(Rect r, double wb, double hb) {

        Rect rl = new Rect(0,0,0,0);

        try {
            double kx_ = (double)(wb)/(double)(r.right-r.left);
            double kx = wb/kx_;
            double ky = hb/kx_;
            if (ky > (r.bottom-r.top)) {
                double k = hb/(double)(r.bottom-r.top);
                kx = wb/k;
                ky = hb/k;
                }

            double xx = (double)(r.left+((double)(r.right-r.left)-kx)/2.0);
            double yy = (double)(r.top+((double)(r.bottom-r.top)-ky)/2.0);
            rl.set((int)xx, (int)yy, (int)(xx+kx), (int)(yy+ky));
        }
        catch (Throwable ex) {
            GameHelper.logDebug("g_ITR", ex.getMessage());
        }
        return rl;
    }

    /**
     * Uses the country's display name in Locale.US, so the result does not depend on the device
     * language. A locale without a country gives an empty name and false.
     */
    public static boolean isCisCode(){
        try {
            String cc = java.util.Locale.getDefault().getDisplayCountry(java.util.Locale.US);
            if (cc.equalsIgnoreCase("Russia")) {return true;}
            if (cc.equalsIgnoreCase("Ukraine")) {return true;}
            if (cc.equalsIgnoreCase("Belarus")) {return true;}
            if (cc.equalsIgnoreCase("Kazakhstan")) {return true;}
            if (cc.equalsIgnoreCase("Uzbekistan")) {return true;}
            if (cc.equalsIgnoreCase("Tajikistan")) {return true;}
            if (cc.equalsIgnoreCase("Armenia")) {return true;}
            if (cc.equalsIgnoreCase("Azerbaijan")) {return true;}
            if (cc.equalsIgnoreCase("Moldova")) {return true;}
            if (cc.equalsIgnoreCase("Latvia")) {return true;}
            if (cc.equalsIgnoreCase("Lithuania")) {return true;}
            if (cc.equalsIgnoreCase("Estonia")) {return true;}
            if (cc.equalsIgnoreCase("Georgia")) {return true;}
            if (cc.equalsIgnoreCase("Turkmenistan")) {return true;}
            if (cc.equalsIgnoreCase("Kyrgyzstan")) {return true;}
        }
        catch (Throwable ex) {
            GameHelper.logDebug("g_Cc", ex.getMessage());
        }

        return false;
    }

    /**
     * Here w is the row's height: negative gives -2 (WRAP_CONTENT), positive gives that many
     * pixels, and zero gives height 0. The width always wraps. LinearLayout.LayoutParams suit a
     * LinearLayout parent.
     */
    public static LinearLayout createRowLayout(ViewGroup parent, float w) {
        LinearLayout cr = null;
        try {
            int ww;
            cr = new LinearLayout(game.getContext());
            if (parent!=null) {
                parent.addView(cr);
            }

            if (w<0) {
                ww = -2;
            } else if (w>0) { ww = (int)(w); } else { ww = 0; }
            LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(-2, ww);
            cr.setLayoutParams(pars);
            cr.setOrientation(LinearLayout.HORIZONTAL);
        }
        catch (Throwable ex) {
            logDebug("g_MLi", ex.getMessage());
        }

        return cr;
    }

    /**
     * Here ww is the column's width, using the same negative, positive and zero rules as
     * createRowLayout, and the height always wraps. The column is not returned, so with a null
     * parent nothing can reach it.
     */
    public static void addColumnLayout(ViewGroup parent, float ww) {
        try {
        LinearLayout cr = new LinearLayout(game.getContext());
        if (parent!=null) {
            parent.addView(cr);
        }
        int wdth = 0;

        if (ww<0) {
            wdth = -2;
        } else if (ww>0) { wdth = (int)(ww); }
            LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(wdth, -2);
            cr.setLayoutParams(pars);
            cr.setOrientation(LinearLayout.VERTICAL);
        } catch (Throwable ex) {
            logDebug("g_MCo", ex.getMessage());
        }
    }

    /**
     * relative_mode chooses the LayoutParams type that matches the parent: RelativeLayout when
     * true, LinearLayout when false.
     */
    public static RelativeLayout createRelativeLayout(ViewGroup parent, float width, float height, boolean relative_mode)
    {
        RelativeLayout cr=null;
        try{
            cr=new RelativeLayout(game.getContext());
            if(parent!=null) parent.addView(cr);
            if(relative_mode){
                RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(width), (int)(height));
                cr.setLayoutParams(pars);
            } else {
                LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams((int)(width), (int)(height));
                cr.setLayoutParams(pars);
            }
        } catch (Throwable ex) { logDebug("g_MRl", ex.getMessage());
        }

        return cr;
    }

    /**
     * Placed at absolute x and y through setX and setY, with RelativeLayout params for its size;
     * setFillViewport stretches short content to the view's height.
     */
    public static ScrollView createScrollView(ViewGroup parent, float x, float y, float wb, float hb) {
        ScrollView cr = null;
        try {
            cr = new ScrollView(game.getContext());
            if (parent!=null) {
                parent.addView(cr);
            }

            cr.setFillViewport(true);
            cr.setSmoothScrollingEnabled(true);
            cr.setX(x);
            cr.setY(y);
            RelativeLayout.LayoutParams pars = new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
            cr.setLayoutParams(pars);
        }
        catch (Throwable ex) { logDebug("g_MSv", ex.getMessage()); }
        return cr;
    }

    /**
     * Builds the horizontal scroller around vb and sizes and places it the same way as
     * createScrollView.
     */
    public static tmScrollH createScrollH(ViewGroup parent, View vb, float x, float y, float wb, float hb)
        {
        tmScrollH cr=null;
        try {
            cr = new tmScrollH(vb);
            if (parent != null) {
                parent.addView(cr);
            }

            cr.setX(x);
            cr.setY(y);
            RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
            cr.setLayoutParams(pars);
            cr.setFillViewport(true);
            cr.setSmoothScrollingEnabled(true);
        }
        catch (Throwable ex) { logDebug("g_MSh", ex.getMessage()); }
        return cr;
    }

    /**
     * wb sets the width of a vertical layout or the height of a horizontal one, and the other
     * dimension wraps. FrameLayout params suit a FrameLayout parent.
     */
    public static LinearLayout createLinearLayout(ViewGroup parent, float wb, boolean isV) {
        LinearLayout cr=null;
        try{
            cr=new LinearLayout(game.getContext());
            if(parent!=null) parent.addView(cr);

            cr.setX(0f);
            cr.setY(0f);
            if( isV ) {
                cr.setOrientation( LinearLayout.VERTICAL );
            } else {
                cr.setOrientation( LinearLayout.HORIZONTAL );
            }

            if( isV ) {
                FrameLayout.LayoutParams pars=new FrameLayout.LayoutParams((int)(wb),-2);
                cr.setLayoutParams(pars);
            } else {
                FrameLayout.LayoutParams pars=new FrameLayout.LayoutParams(-2, (int)(wb));
                cr.setLayoutParams(pars);
            }
        }
        catch( Throwable ex ) { logDebug("g_MSc", ex.getMessage()); }
        return cr;
    }

    /**
     * The text size is textSize divided by density in dp, which gives textSize pixels on screen:
     * textSize 30 at density 2 is 15 dp, or 30 px. max_lines 0 keeps the default, 1 makes the
     * label single-line and larger values fix that many lines. In linear mode an hb of 0 or less
     * wraps the height.
     */
    public static TextView createLabel(ViewGroup parent, float x, float y, float wb, float hb, String text, int max_lines, boolean relative_mode) {
        TextView cr = null;
        try {
            cr = new TextView(game.getContext());

            if(parent!=null) parent.addView(cr);
                cr.setX(x);
                cr.setY(y);
                if(relative_mode){
                    RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
                    cr.setLayoutParams(pars);
                } else {
                    LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams((int)(wb), (hb > 0) ? (int) (hb) : -2);
                    cr.setLayoutParams(pars);
                }
                cr.setText(text);
                cr.setTextColor(0xFFFFE0B0);
                cr.setTypeface(Typeface.DEFAULT);
                cr.setTextSize( TypedValue.COMPLEX_UNIT_DIP, GameHelper.textSize/GameHelper.density );
                if(max_lines>0) { if(max_lines>1) cr.setLines(max_lines); else cr.setSingleLine(); }
        }
        catch (Throwable ex) { logDebug("g_MLb", ex.getMessage()); }
        return cr;
    }

    /**
     * h becomes the control's width and tsz its height in LinearLayout params.
     */
    public static tmControl createControl(ViewGroup parent, float h, float tsz, int lines) {
        tmControl cr = null;
        try {
            cr = new tmControl(h, lines);
            if (parent!=null) {
                parent.addView(cr);
            }
            cr.setX(0f);
            cr.setY(0f);
            LinearLayout.LayoutParams pars=new LinearLayout.LayoutParams((int)(h),(int)(tsz));
            cr.setLayoutParams(pars);
        }
        catch (Throwable ex) { logDebug("g_MCl", ex.getMessage()); }
        return cr;
    }

    /**
     * tmProg receives its position and size in the constructor, so no layout params are set here.
     */
    public static tmProg createProgress(ViewGroup parent, float x, float y, float wb, float hb) {
        tmProg cr = null;
        try {
            cr = new tmProg(x, y, wb, hb);
            if (parent!=null) {
                parent.addView(cr);
            }
        }
        catch (Throwable ex) { logDebug("g_MPr", ex.getMessage()); }
        return cr;
    }

    /**
     * Padding is 10 dp on the left and 6 dp on the right, converted to pixels through density; the
     * text size follows the same rule as createLabel.
     */
    public static tmEditText createEditText(ViewGroup parent, float x, float y, float wb, float hb, boolean relative) {
        tmEditText cr = null;
        try {
            cr = new tmEditText();
            if (parent!=null) {
                parent.addView(cr);
            }

            cr.setX(x);
            cr.setY(y);
            if(relative){
                RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
                cr.setLayoutParams(pars);
            } else {
                LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams((int)(wb), (int)(hb));
                cr.setLayoutParams(pars);
            }
            cr.setTypeface(Typeface.DEFAULT_BOLD);
            cr.setTextSize( TypedValue.COMPLEX_UNIT_DIP, GameHelper.textSize/GameHelper.density );
            cr.setTextColor( 0xFFFFE0B0 );
            cr.setPadding( (int)(10f*GameHelper.density),0, (int)(6f*GameHelper.density),0 );
        }
        catch (Throwable ex) { logDebug("g_MEt", ex.getMessage()); }
        return cr;
    }

    /**
     * The control always sits at the top of its parent (y is 0) and only x varies.
     */
    public static tmSet createSetControl(ViewGroup parent, float x, float controlwidth, float controlheight, int count) {
        tmSet cr = null;
        try {
            cr = new tmSet(controlwidth, controlheight, count);
            if (parent!=null) {
                parent.addView(cr);
            }
            cr.setX(x);
            cr.setY(0);
            RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(controlwidth), (int)(controlheight));
            cr.setLayoutParams(pars);
        }
        catch (Throwable ex) { logDebug("g_MSe", ex.getMessage()); }
        return cr;
    }

    /**
     * A positive resid takes priority over bmp; with neither, the image view is left empty.
     */
    public static tmImgView createImageView(ViewGroup parent, float x, float y, float wb, float hb, int resid, Bitmap bmp, boolean relative) {
        tmImgView cr = null;
        try {
            cr = new tmImgView(wb, hb);
            if (parent!=null) {
                parent.addView(cr);
            }
            if(relative){
                RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
                cr.setLayoutParams(pars);
            } else {
                LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams((int)(wb), (int)(hb));
                cr.setLayoutParams(pars);
            }

            cr.setX((int)x);
            cr.setY((int)y);
            if (resid>0) {
                cr.loadBitmapResource(resid);
            } else {
                if (bmp != null) {
                    cr.setBitmap(bmp);
                }
            }
        }
        catch (Throwable ex) { logDebug("g_MIv", ex.getMessage()); }
        return cr;
    }

    /**
     * tmButton receives position, size, button type and background resource through its
     * constructor, so only attaching it to the parent happens here.
     */
    public static tmButton createButton(ViewGroup parent, View cView, float x, float y, float wb, float hb, int btnType, int bgResID) {
        tmButton cr = null;
        try {
            cr = new tmButton( game.getContext(), cView, x, y, wb, hb, btnType, bgResID );
            if (parent!=null) {
                parent.addView(cr);
            }
        }
        catch(Throwable ex) { GameHelper.logDebug("g_MBt", ex.getMessage()); }
        return cr;
    }

    /**
     * Placed and sized like createScrollView; wb and when are also passed to tmSpin.
     */
    public static tmSpin createSpinner(ViewGroup parent, View cView, float x, float y, float wb, float hb, int when)
    {
        tmSpin cr = null;
        try {
            cr = new tmSpin(cView, wb, when);
            if (parent!=null) {
                parent.addView(cr);
            }
            cr.setX(x);
            cr.setY(y);
            RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
            cr.setLayoutParams(pars);
        }catch (Throwable ex) { logDebug("g_MSp", ex.getMessage());
        }
        return cr;
    }

    /**
     * Placed and sized like createScrollView; the size is also passed to tmList.
     */
    public static tmList createList(ViewGroup parent, View cView, float x, float y, float wb, float hb)
    {
        tmList cr = null;
        try {
            cr = new tmList(cView, wb, hb);
            if (parent!=null) {
                parent.addView(cr);
            }
            cr.setX(x);
            cr.setY(y);
            RelativeLayout.LayoutParams pars=new RelativeLayout.LayoutParams((int)(wb), (int)(hb));
            cr.setLayoutParams(pars);
        } catch(Throwable ex) { logDebug("g_MLi", ex.getMessage()); }
        return cr;
    }

    /**
     * Finds the largest power of two for which half of both source dimensions, divided by it, stay
     * above the bounds. For 2000 by 1500 into 100 by 100 the halves are 1000 and 750: 1 and 2 and
     * 4 pass, at 8 the height 93 is not above 100, so the result is 8 and the decode gives 250 by
     * 187. An image already inside the bounds gives 1. BitmapFactory treats any value of 1 or
     * below, including -1, as 1.
     */
    private static int calcInSampleSize(BitmapFactory.Options options, int rw, int rh) {
       try {
          final int h = options.outHeight;
          final int w = options.outWidth;
          int inSampleSize = 1;

          if (h > rh || w > rw) {
             final int halfHeight = h / 2;
             final int halfWidth  = w / 2;

             while ((halfHeight / inSampleSize) > rh && (halfWidth / inSampleSize) > rw)
                inSampleSize *= 2;
             }
           return inSampleSize;
           }
        catch ( Throwable ex ) { GameHelper.logDebug("GIS", ex.getMessage()); }
        return -1;
     }

    /**
     * The first decode reads only the size, and the second uses it to subsample. The result can
     * still be larger than the bounds, so callers scale it when drawing. Returns null on failure.
     */
    public static Bitmap decodeResourceScaled(Resources res, int ID, int rw, int rh) {
       try {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeResource(res, ID, options);
          BitmapFactory.Options options2=new BitmapFactory.Options();
          options2.inSampleSize = calcInSampleSize(options, rw, rh);
          options2.inJustDecodeBounds = false;
          return BitmapFactory.decodeResource(res, ID, options2);
          }
       catch( Throwable ex )
          { GameHelper.logDebug("GDR", ex.getMessage());
          }
       return null;
    }

    /**
     * Reuses one Options object for both decodes, switching inJustDecodeBounds off before the real
     * decode; a null decode or an exception returns null.
     */
    public static Bitmap decodeFileScaled(String path, int rw, int rh) {
       try {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(path, options);
          int scale = calcInSampleSize(options, rw, rh);
          options.inSampleSize = scale;
          options.inJustDecodeBounds = false;
          try{
              Bitmap linBM=BitmapFactory.decodeFile(path,options);
              if(linBM!=null) return linBM;
              }
          catch (Throwable ex) { GameHelper.logDebug("GDF2", ex.getMessage());}
          }
       catch (Throwable ex) { GameHelper.logDebug("GDF", ex.getMessage()); }
       return null;
    }

}

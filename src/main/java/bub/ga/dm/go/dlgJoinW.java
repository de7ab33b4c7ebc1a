package bub.ga.dm.go;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.cardgame.GameHelper;
import app.cardgame.MainActivity;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.controls.tmList;
import bub.ga.dm.controls.tmProg;
import bub.ga.dm.dlg.dlg;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wi-Fi join / host dialog.
 * Phase 5 = list of discovered tables (service discovery running)
 * Phase 6 = hosting a table and waiting for players
 * Phase 7 = joined a remote table, waiting for the host to start
 *
 * Host architecture: host keeps up to 3 guest connections (peerSocket3, peerSocket4, peerSocket2),
 * each served by its own reader thread.
 * Guest architecture: guest connects outbound to host via peerSocket1.
 *
 * Discovery uses NsdManager (Network Service Discovery).
 * Each device registers service "_http._tcp." with name "durak_<player_name>".
 * All communication is over TCP with "<X>" packet framing.
 */
public final class dlgJoinW extends dlg {

    private Thread hostReaderThread = null;

    // Connection status flags
    private boolean connected = false;

    // === Service discovery state (phase 5) ===
    private static final List<NsdServiceInfo> foundServices = Collections.synchronizedList(new ArrayList<>());
    private static NsdManager nsdManager;
    private static RegistrationCallbacks registrationListener;

    // === Name of the NSD service we register (prevents self-discovery) ===
    private static String serviceName = "";

    // Cleared to break the discovery loop in startDiscovery().
    private boolean discovering = false;

    // === Shared static state: photo exchange and join handshake ===
    private static boolean thirdAck = true;
    private static boolean firstAck = true;
    private static boolean secondAck = true;
    private static boolean photoReady = true;
    private static boolean joinSignaled = false;
    private static boolean joinAccepted = false;

    // === UI elements ===
    private TextView statusText;
    private tmButton teamButton;
    private tmButton passingButton;
    private tmButton startButton;
    private tmButton backButton;
    private tmProg progressBar;
    private tmList hostList = null;

    // Screen phase: 5 = service list, 6 = hosting a table, 7 = joined a remote table
    private int phase = 5;

    // Remote service name selected in the discovery list
    private String selectedService = "";

    // Set once the game has been created
    private boolean gameStarted = false;

    // === Per-guest identity state ===
    // First/Second/Third peer: up to 3 guests connecting to this host
    private String thirdPeerName = "";
    private String firstPeerName = "";
    private String secondPeerName = "";
    private Bitmap thirdPeerPhoto = null;
    private Bitmap firstPeerPhoto = null;
    private Bitmap secondPeerPhoto = null;

    // === Background threads (host side) — one per connected guest slot ===
    private Thread acceptThread = null;   // listens for new incoming guest connections
    private Thread thirdReaderThread = null;
    private Thread firstReaderThread = null;
    private Thread secondReaderThread = null;

    private int playerCount = 0;
    private final Bitmap wifiIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ico_wifi);

    public dlgJoinW(Context context) {
        super(context);
    }

    public dlgJoinW() {
        super(2);
        try {
            float screenWidth = getWidth();
            float screenHeight = getHeight();
            float margin = screenWidth / 9.0f;
            float buttonWidth = margin * 4.5f;
            int buttonHeight = GameHelper.cardWidth;
            float labelLeft = margin * 3.0f;
            float labelTop = margin;
            float labelRight = margin * 5.5f;
            float labelBottom = margin * 4.0f;
            statusText = GameHelper.createLabel(null, labelLeft, labelTop, labelRight, labelBottom, "", 6, true);
            hostList = GameHelper.createList(this, this, labelLeft, labelTop, labelRight,
                    (float) (screenHeight - margin * 1.5 - GameHelper.cardWidth * 1.2));
            float buttonTop = screenHeight - margin / 2.0f - GameHelper.cardWidth * 3 - GameHelper.cardWidth / 5 * 2;
            teamButton = GameHelper.createButton(null, this, labelLeft, buttonTop,
                    buttonWidth, buttonHeight, 18, R.drawable.but1);
            float passingTop = buttonTop + (buttonHeight + GameHelper.cardWidth / 5);
            passingButton = GameHelper.createButton(null, this, labelLeft, passingTop, buttonWidth,
                    buttonHeight, GameHelper.sessionX == 1 ? 17 : 16, R.drawable.but2);
            float startLeft = margin * 7.5f;
            startButton = GameHelper.createButton(null, this, startLeft + GameHelper.cardWidth / 9, passingTop,
                    GameHelper.cardWidth, buttonHeight, 3, R.drawable.but_r);
            float rightButtonTop = passingTop + (buttonHeight + GameHelper.cardWidth / 5);
            backButton = GameHelper.createButton(this, this, labelLeft, rightButtonTop, buttonWidth,
                    buttonHeight, 1, R.drawable.but1);
            progressBar = GameHelper.createProgress(this,
                    startLeft + GameHelper.cardWidth / 4,
                    rightButtonTop + GameHelper.cardWidth / 4,
                    GameHelper.cardWidth / 2,
                    GameHelper.cardWidth / 2);
            // Option Y starts off each time the dialog opens, since it needs four players.
            GameHelper.sessionY = 0;
            // Bluetooth and any previous sockets are closed so only the Wi-Fi connection is used.
            dlgJoinB.disableBluetooth();
            GameHelper.closeSockets(3);
            // Advertised name is "durak_" plus the player name; onServiceFound() uses this prefix
            // to hide this device's own table.
            serviceName = "durak_" + GameHelper.userName;
            nsdManager = (NsdManager) getContext().getSystemService(Context.NSD_SERVICE);
            if (nsdManager != null) {
                showJoinScreen();
            } else {
                GameHelper.logDebug("dJw_2", "nsdm");
            }
        } catch (Throwable e) {
            GameHelper.logDebug("dJw_", e.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            int iconSize = getWidth() / 9;
            clipRect.set(iconSize, iconSize, (int) (iconSize * 2.5d), (int) (iconSize * 2.5d));
            canvas.drawBitmap(wifiIcon, null, clipRect, null);
            if (phase == 5) {
                return;
            }
            paint.setTypeface(Typeface.DEFAULT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(-8016);
            float baseLine = (float) (((getHeight() - iconSize) - (GameHelper.cardWidth * 2.5d)) - (GameHelper.cardWidth * 0.4d));
            canvas.drawText(LocalizedStrings.getText(49), iconSize, baseLine, paint);
            canvas.drawText(LocalizedStrings.getText(11), iconSize, (float) (baseLine + (GameHelper.cardWidth * 1.2d)), paint);
        } catch (Throwable e) {
            GameHelper.logDebug("dJw_D", e.getMessage());
        }
    }

    @Override
    public void onClose() {
        try {
            connected = false;
            discovering = false;
            if (progressBar != null) {
                progressBar.setRunning(false);
            }
            if (acceptThread != null) {
                acceptThread.interrupt();
                acceptThread = null;
            }
            if (hostReaderThread != null) {
                hostReaderThread.interrupt();
                hostReaderThread = null;
            }
            if (thirdReaderThread != null) {
                thirdReaderThread.interrupt();
                thirdReaderThread = null;
            }
            if (firstReaderThread != null) {
                firstReaderThread.interrupt();
                firstReaderThread = null;
            }
            if (secondReaderThread != null) {
                secondReaderThread.interrupt();
                secondReaderThread = null;
            }
            unregisterService();
            // After a game starts its sockets are left open for the game to use.
            if (!gameStarted) {
                GameHelper.closeSockets(3);
            }
        } catch (Throwable e) {
            GameHelper.logDebug("dJw_oCl", e.getMessage());
        }
    }

    @Override
    public void showMessage(String str) {
        try {
            if (str.length() == 0) {
                return;
            }
            selectedService = str;
            // Selecting a table turns the back button into the join button (type 52).
            backButton.setType(52);
        } catch (Throwable e) {
            GameHelper.logDebug("dJw_L", e.getMessage());
        }
    }

    /**
     * Receives the host user's answer to a join invite.
     *
     * <p>When true (accept):<ul>
     *   <li>If phase == 5 (service list): switches to phase 6 (hosting screen with player list).
     *   <li>Sets joinAccepted=true.
     * </ul>
     *
     * <p>In both cases sets joinSignaled=true, which unblocks AcceptThread. If
     * joinAccepted is false, AcceptThread sends "join_0_" back to the guest and
     * continues accepting.
     *
     * @param acceptedJoin true if user accepted join
     */
    @Override
    public void onStateChanged(boolean acceptedJoin) {
        try {
            if (acceptedJoin) {
                if (phase == 5) {
                    phase = 6;
                    showWaitingScreen();
                }
                joinAccepted = true;
            }
            // Set in every case so the accept thread stops waiting; joinAccepted tells it the
            // answer.
            joinSignaled = true;
        } catch (Throwable e) {
            GameHelper.logDebug("dJw_Oi", e.getMessage());
        }
    }

    /**
     * Handles button clicks in the join dialog.
     * <ul>
     *   <li>3: host starts the match (requires network and phase 6).
     *   <li>41: calls game.showStats(true).
     *   <li>52: resolves the selected service and connects to it.
     *   <li>16/17: toggles sessionX and broadcasts the options (phase 6 only).
     *   <li>18/19: toggles sessionY and broadcasts the options (phase 6, at least 4 players).
     * </ul>
     * @param view clicked button view
     * @param buttonType button action type
     */
    @Override
    public void onItemClick(View view, int buttonType) {
        Throwable th;
        if (buttonType != 3) {
            if (buttonType != 41) {
                switch (buttonType) {
                    case 16:
                    case 17:
                        try {
                            if (phase != 6) {
                                return;
                            }
                            // The button shows the current state, so pressing 16 turns sessionX on
                            // and pressing 17 turns it off; the new state is broadcast to guests.
                            GameHelper.sessionX = buttonType != 17 ? 1 : 0;
                            ((tmButton) view).setType(GameHelper.sessionX == 1 ? 17 : 16);
                            sendOptions();
                            return;
                        } catch (Throwable th2) {
                            th = th2;
                        }
                        break;
                    case 18:
                    case 19:
                        try {
                            if (phase != 6) {
                                return;
                            }
                            // Option Y can be changed only with a full table of 4 players.
                            if (playerCount < 4) {
                                return;
                            }
                            GameHelper.sessionY = buttonType != 19 ? 1 : 0;
                            ((tmButton) view).setType(GameHelper.sessionY == 1 ? 19 : 18);
                            sendOptions();
                            return;
                        } catch (Throwable th3) {
                            th = th3;
                        }
                        break;
                    case 52:
                        try {
                            // Discovery stops before resolving so the found list is not cleared
                            // while it is searched.
                            discovering = false;
                            backButton.setType(1);
                            for (int i = 0; i < foundServices.size(); i++) {
                                NsdServiceInfo info = foundServices.get(i);
                                if (selectedService.equals(info.getServiceName())) {
                                    nsdManager.resolveService(info, new ResolveCallbacks());
                                    return;
                                }
                            }
                            // The selected name is no longer in the latest discovery results.
                            restartDiscovery();
                            return;
                        } catch (Throwable th4) {
                            th = th4;
                        }
                        break;
                    default:
                        return;
                }
            } else {
                try {
                    GameHelper.game.showStats(true);
                    return;
                } catch (Throwable th5) {
                    th = th5;
                }
            }
        } else {
            try {
                if (!GameHelper.isNetworkAvailable()) {
                    GameHelper.showToast(28, 1);
                    return;
                }
                // Only the host on its waiting screen can start the match.
                if (phase != 6) {
                    return;
                }
                startButton.setType(1);
                progressBar.setRunning(true);
                startMatch();
                return;
            } catch (Throwable th6) {
                th = th6;
            }
        }
        GameHelper.logDebug("dJw_B", th.getMessage());
    }

    /**
     * Shows the invite prompt for an incoming join request.
     * If the request is too short or an invite is already displayed
     * (game.inviteDialog != null), sets joinSignaled=true immediately so that
     * AcceptThread does not block on it.
     *
     * Message format: first char is a flag ('1' or '0'), the rest is the guest name.
     * @param joinRequest join request payload
     */
    private static void offerJoin(String joinRequest) {
        // A payload with only the flag character and no name is answered as not accepted, so the
        // accept thread is not left waiting.
        if (joinRequest.length() < 2) {
            joinSignaled = true;
            return;
        }
        // A second request while an invite is shown is refused at once rather than queued.
        if (GameHelper.game.inviteDialog != null) {
            joinSignaled = true;
            return;
        }
        GameHelper.game.showInvite(joinRequest.charAt(0) == '1', joinRequest.substring(1));
    }

    /**
     * Sends this player's photo to the host over peerSocket1.
     * Loads "foto.png" from the files dir scaled via GameHelper.decodeFileScaled() and sends it via
     * GameHelper.sendBitmap(); if there is no photo, writes "foto_0_".
     */
    private static void sendPhoto() {
        try {
            File picture = new File(GameHelper.game.getContext().getFilesDir(), "foto.png");
            if (picture.exists()) {
                Bitmap scaledPhoto = GameHelper.decodeFileScaled(picture.getAbsolutePath(), GameHelper.fotoSize, GameHelper.fotoSize);
                if (scaledPhoto != null) {
                    GameHelper.sendBitmap(GameHelper.peerSocket1, "foto_", scaledPhoto);
                    return;
                }
            }
            // Without a readable photo the host is told "foto_0_", which its reader treats as no
            // photo.
            byte[] bytes = ("foto_0_<X>").getBytes();
            ((Socket) GameHelper.peerSocket1).getOutputStream().write(bytes, 0, bytes.length);
            ((Socket) GameHelper.peerSocket1).getOutputStream().flush();
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Mp", th.getMessage());
        }
    }

    /**
     * Displays the player list on the main thread.
     * Message format: "count_name1_name2_..."
     *   - array[0] = player count
     *   - array[1..count] = player names
     *   - remaining slots up to 4 are shown empty
     *
     * Also:
     * - Resets sessionY to 0 while there are fewer than 4 players.
     * - When a player was added: re-sends the options (phase 6) or plays a sound.
     * - Switches from phase 5 to phase 7 (joined a remote table).
     */
    private void showPlayerList(String[] array) {
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int i = 1;
                try {
                    // Uses the compact header without a blank line when the space left below the
                    // icon is less than 7 text lines.
                    boolean smallScreen = ((getHeight() - ((getWidth() / 9) * 2)) - (getWidth() / 9)) - (GameHelper.cardWidth * 3)
                            - (GameHelper.cardWidth * 0.4d) < GameHelper.textSize * 7 ? true : false;
                    int count = Integer.parseInt(array[0]);
                    // sendPlayerList() updates playerCount on the host before this runs; a guest
                    // keeps the count it was last sent.
                    int oldCount = playerCount;
                    playerCount = count;
                    StringBuilder sb = new StringBuilder(LocalizedStrings.getText(20) + ":\r\n" + (smallScreen ? "" : "\r\n"));
                    // Stops at the count or the end of the array, whichever comes first, so a
                    // short array cannot go out of bounds; remaining slots up to 4 are shown
                    // empty.
                    for (; i <= count && i < array.length; i++) {
                        sb.append(i + " - " + array[i] + "\r\n");
                    }
                    for (; i <= 4; i++) {
                        sb.append(i + " - \r\n");
                    }
                    statusText.setText(sb.toString());
                    // Option Y needs 4 players, so it is reset whenever fewer are seated.
                    if (playerCount < 4) {
                        GameHelper.sessionY = 0;
                        teamButton.setType(18);
                    }
                    if (oldCount < playerCount) {
                        if (phase == 6) {
                            sendOptions();
                        } else {
                            ((MainActivity) getContext()).playSound(R.raw.ding);
                        }
                    }
                    // The first player list received on the join screen moves this device to the
                    // guest waiting screen.
                    if (phase == 5) {
                        phase = 7;
                        showWaitingScreen();
                    }
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Ms", th.getMessage());
                }
            }
        });
    }

    /**
     * Applies game options received from the host.
     * array[0] sets GameHelper.sessionY, array[1] sets GameHelper.sessionX ('1' = 1, else 0).
     * Updates the two option buttons on the main thread.
     */
    private void applyOptions(String[] array) {
        // Fewer than two fields leaves the options unchanged.
        if (array.length < 2) {
            return;
        }
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first character of each field is checked; '1' means on, anything
                    // else off.
                    GameHelper.sessionY = array[0].charAt(0) == '1' ? 1 : 0;
                    GameHelper.sessionX = array[1].charAt(0) == '1' ? 1 : 0;
                    teamButton.setType(GameHelper.sessionY == 1 ? 19 : 18);
                    passingButton.setType(GameHelper.sessionX == 1 ? 17 : 16);
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Mg", th.getMessage());
                }
            }
        });
    }

    /**
     * Creates the game instance and switches to it.
     * array[0] = seat index (1-4) selecting Game1..Game4;
     * array[5..8] are joined into the string passed to the game constructor,
     * array[1..4] into the string passed to MainActivity.swapGame().
     * Runs on the main thread.
     */
    private void startGame(String[] array) {
        // At least 8 fields are needed: seat plus array[1..7]; array[8] is optional and replaced
        // by an empty string when absent.
        if (array.length < 8) {
            return;
        }
        // Cleared first so reader threads treat the coming socket handover as normal and do not go
        // back to the join screen.
        connected = false;
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    int ownSeat = Integer.parseInt(array[0]);
                    // Seat values outside 1..4 are logged and no game is created.
                    if (ownSeat < 1 || ownSeat > 4) {
                        GameHelper.logDebug("dJw_Mpl2", "ind_" + ownSeat);
                        return;
                    }
                    String key = array[5] + "_" + array[6] + "_" + array[7] + "_"
                            + (array.length >= 9 ? array[8] : "") + "_";
                    GameO gameO = null;
                    switch (ownSeat) {
                        case 1:
                            gameO = new Game1(dlgJoinW.this.getContext(), 3, key);
                            break;
                        case 2:
                            gameO = new Game2(dlgJoinW.this.getContext(), 3, key);
                            break;
                        case 3:
                            gameO = new Game3(dlgJoinW.this.getContext(), 3, key);
                            break;
                        case 4:
                            gameO = new Game4(dlgJoinW.this.getContext(), 3, key);
                            break;
                    }
                    ((MainActivity) dlgJoinW.this.getContext()).swapGame(gameO,
                            array[1] + "_" + array[2] + "_" + array[3] + "_" + array[4] + "_");
                    // Set only after swapGame() succeeds; onClose() then leaves the sockets open
                    // for the game.
                    dlgJoinW.this.gameStarted = true;
                    onClose();
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Mpl3", th.getMessage());
                }
            }
        });
    }

    // === Host-side reader and accept threads for the 3 guest slots ===

    /**
     * Reader thread for the third guest slot (peerSocket2).
     * Requests the guest's photo, handles photo and "over" messages.
     * When the guest disconnects, frees the slot and rebroadcasts the player list.
     */
    private class ThirdReaderThread extends Thread {
        @Override
        public void run() {
            try {
                // Cleared until the guest's photo reply arrives, so startMatch() waits instead of
                // sending "play_" mid-exchange.
                photoReady = false;
                byte[] photoRequest = ("foto_<X>").getBytes();
                ((Socket) GameHelper.peerSocket2).getOutputStream().write(photoRequest, 0, photoRequest.length);
                ((Socket) GameHelper.peerSocket2).getOutputStream().flush();
                connected = true;
                while (connected && !isInterrupted()) {
                    byte[] bytes = null;
                    try {
                        synchronized (GameHelper.peerSocket2) {
                            bytes = GameHelper.readPacket(GameHelper.peerSocket2);
                        }
                    } catch (Throwable th) {
                    }
                    // readPacket result includes a 4-byte tail beyond the payload, so a 5-byte
                    // body such as "foto_" gives length 5; a null or empty read gives length 0 and
                    // is treated as the guest disconnecting.
                    int length = bytes == null ? 0 : bytes.length - 4;
                    // A reader replaced after its guest moved up a seat leaves the end of that
                    // connection to the guest's new reader.
                    if (length <= 0 && !isInterrupted()) {
                        ((Socket) GameHelper.peerSocket2).close();
                        GameHelper.peerSocket2 = null;
                        if (connected) {
                            // A guest that leaves owes no photo, so the start does not wait for it.
                            photoReady = true;
                            thirdPeerName = "";
                            thirdPeerPhoto = null;
                            sendPlayerList();
                            return;
                        }
                        return;
                    } else if (length == 5) {
                        if (bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                            GameHelper.fotoAcked1 = true;
                            continue;
                        } else if (bytes[0] == 'o' && bytes[1] == 'v' && bytes[2] == 'e' && bytes[3] == 'r') {
                            // "over" is the guest's reply to "play_"; setting the ack releases
                            // startMatch() and this reader stops.
                            thirdAck = true;
                            return;
                        }
                    } else if (length > 5 && bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                        // A body of "foto_0" means the guest has no photo; otherwise the bytes
                        // after offset 5 are the encoded image.
                        if (bytes[5] != '0' && !isInterrupted()) {
                            thirdPeerPhoto = BitmapFactory.decodeByteArray(bytes, 5, length - 5);
                        }
                        photoReady = true;
                        sendOptions();
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Reader thread for the first guest slot (peerSocket3).
     * Like ThirdReaderThread, but when this guest disconnects the remaining
     * guests are moved up one slot; with no guests left the service list is shown again.
     */
    private class FirstReaderThread extends Thread {
        @Override
        public void run() {
            try {
                photoReady = false;
                byte[] photoRequest = ("foto_<X>").getBytes();
                ((Socket) GameHelper.peerSocket3).getOutputStream().write(photoRequest, 0, photoRequest.length);
                ((Socket) GameHelper.peerSocket3).getOutputStream().flush();
                connected = true;
                while (connected && !isInterrupted()) {
                    byte[] bytes = null;
                    try {
                        synchronized (GameHelper.peerSocket3) {
                            bytes = GameHelper.readPacket(GameHelper.peerSocket3);
                        }
                    } catch (Throwable th) {
                    }
                    // Length excludes the trailing 4 bytes of the packet; 0 or less means the
                    // guest closed the socket or the read failed.
                    int length = bytes == null ? 0 : bytes.length - 4;
                    if (length <= 0) {
                        // When connected is false the read loop keeps going without closing; a
                        // disconnect is handled only while the dialog is still active.
                        if (connected) {
                            photoReady = true;
                            ((Socket) GameHelper.peerSocket3).close();
                            GameHelper.peerSocket3 = null;
                            firstPeerName = "";
                            firstPeerPhoto = null;
                            // With no second guest the table is empty again, so the host goes back
                            // to the service list.
                            if (GameHelper.peerSocket4 == null) {
                                showJoinScreen();
                                return;
                            }
                            // Remaining guests are shifted up one slot so that slots stay filled
                            // from first to third; each moved socket gets a fresh reader thread
                            // for its new slot.
                            GameHelper.peerSocket3 = GameHelper.peerSocket4;
                            firstPeerName = secondPeerName;
                            firstPeerPhoto = secondPeerPhoto;
                            // The current thread replaces its own reference; interrupt() ends its
                            // loop. The old reader of a moved socket is interrupted before the new
                            // one starts: it keeps the socket until the one packet it then reads,
                            // keeping no photo for the slot it left, so one thread reads at a time.
                            firstReaderThread.interrupt();
                            secondReaderThread.interrupt();
                            firstReaderThread = new FirstReaderThread();
                            firstReaderThread.start();
                            GameHelper.peerSocket4 = null;
                            secondPeerName = "";
                            secondPeerPhoto = null;
                            // If there was no third guest only the list is rebroadcast.
                            if (GameHelper.peerSocket2 == null) {
                                sendPlayerList();
                            } else {
                                GameHelper.peerSocket4 = GameHelper.peerSocket2;
                                secondPeerName = thirdPeerName;
                                secondPeerPhoto = thirdPeerPhoto;
                                thirdReaderThread.interrupt();
                                secondReaderThread = new SecondReaderThread();
                                secondReaderThread.start();
                                GameHelper.peerSocket2 = null;
                                thirdPeerName = "";
                                thirdPeerPhoto = null;
                                sendPlayerList();
                            }
                        } else {
                            continue;
                        }
                    } else if (length == 5) {
                        if (bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                            GameHelper.fotoAcked2 = true;
                            continue;
                        } else if (bytes[0] == 'o' && bytes[1] == 'v' && bytes[2] == 'e' && bytes[3] == 'r') {
                            firstAck = true;
                            return;
                        }
                    } else if (length > 5 && bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                        if (bytes[5] != '0') {
                            firstPeerPhoto = BitmapFactory.decodeByteArray(bytes, 5, length - 5);
                        }
                        photoReady = true;
                        sendOptions();
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Reader thread for the second guest slot (peerSocket4).
     * Like ThirdReaderThread, but when this guest disconnects the third guest
     * (if any) is moved into this slot.
     */
    private class SecondReaderThread extends Thread {
        @Override
        public void run() {
            try {
                photoReady = false;
                byte[] photoRequest = ("foto_<X>").getBytes();
                ((Socket) GameHelper.peerSocket4).getOutputStream().write(photoRequest, 0, photoRequest.length);
                ((Socket) GameHelper.peerSocket4).getOutputStream().flush();
                connected = true;
                while (connected && !isInterrupted()) {
                    byte[] bytes = null;
                    try {
                        synchronized (GameHelper.peerSocket4) {
                            bytes = GameHelper.readPacket(GameHelper.peerSocket4);
                        }
                    } catch (Throwable th) {
                    }
                    // Length excludes the trailing 4 bytes of the packet; 0 or less means the
                    // guest closed the socket or the read failed.
                    int length = bytes == null ? 0 : bytes.length - 4;
                    if (length <= 0 && !isInterrupted()) {
                        if (connected) {
                            photoReady = true;
                            ((Socket) GameHelper.peerSocket4).close();
                            GameHelper.peerSocket4 = null;
                            secondPeerName = "";
                            secondPeerPhoto = null;
                            // With no third guest only the list needs rebroadcasting.
                            if (GameHelper.peerSocket2 == null) {
                                sendPlayerList();
                                return;
                            }
                            // The third guest moves into the second slot and gets its own reader
                            // for peerSocket4.
                            GameHelper.peerSocket4 = GameHelper.peerSocket2;
                            secondPeerName = thirdPeerName;
                            secondPeerPhoto = thirdPeerPhoto;
                            secondReaderThread.interrupt();
                            thirdReaderThread.interrupt();
                            secondReaderThread = new SecondReaderThread();
                            secondReaderThread.start();
                            GameHelper.peerSocket2 = null;
                            thirdPeerName = "";
                            thirdPeerPhoto = null;
                            sendPlayerList();
                        } else {
                            return;
                        }
                    } else if (length == 5) {
                        if (bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                            GameHelper.fotoAcked3 = true;
                            continue;
                        } else if (bytes[0] == 'o' && bytes[1] == 'v' && bytes[2] == 'e' && bytes[3] == 'r') {
                            secondAck = true;
                            return;
                        }
                    } else if (length > 5 && bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                        if (bytes[5] != '0' && !isInterrupted()) {
                            secondPeerPhoto = BitmapFactory.decodeByteArray(bytes, 5, length - 5);
                        }
                        photoReady = true;
                        sendOptions();
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Guest-side reader thread for the connection to the host (peerSocket1).
     * Handles:
     *   - "foto_": host requests our photo, answered via sendPhoto().
     *   - "stol_...": player list update.
     *   - "game_...": options update, acknowledged with "conf_".
     *   - "play_...": game start, acknowledged with "over_".
     * When the host disconnects, the service list is shown again.
     */
    private class HostReaderThread extends Thread {
        @Override
        public void run() {
            try {
                connected = true;
                while (connected) {
                    byte[] bytes = null;
                    try {
                        bytes = GameHelper.readPacket(GameHelper.peerSocket1);
                    } catch (Throwable th) {
                    }
                    // Length excludes the trailing 4 bytes of the packet; 0 or less means the host
                    // closed the socket or the read failed.
                    int length = bytes == null ? 0 : bytes.length - 4;
                    if (length <= 0) {
                        ((Socket) GameHelper.peerSocket1).close();
                        GameHelper.peerSocket1 = null;
                        if (connected) {
                            showJoinScreen();
                            return;
                        }
                        return;
                    } else if (length == 5) {
                        if (bytes[0] == 'f' && bytes[1] == 'o' && bytes[2] == 't' && bytes[3] == 'o') {
                            // A bare "foto_" from the host is a request for this player's photo.
                            sendPhoto();
                        }
                    } else if (length > 5) {
                        if (bytes[0] == 's' && bytes[1] == 't' && bytes[2] == 'o' && bytes[3] == 'l') {
                            showPlayerList(new String(bytes, 5, length - 5).split("_"));
                        } else if (bytes[0] == 'g' && bytes[1] == 'a' && bytes[2] == 'm' && bytes[3] == 'e') {
                            // The options packet is acknowledged with "conf_" before it is
                            // applied.
                            broadcast("conf_");
                            applyOptions(new String(bytes, 5, length - 5).split("_"));
                        } else if (bytes[0] == 'p' && bytes[1] == 'l' && bytes[2] == 'a' && bytes[3] == 'y') {
                            // "over_" is sent before the game is built so the host's ack wait in
                            // startMatch() can finish.
                            broadcast("over_");
                            startGame(new String(bytes, 5, length - 5).split("_"));
                            return;
                        }
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Accept thread that listens for incoming "join" requests from guests.
     * Supports up to 3 peer slots (firstPeerName, secondPeerName, thirdPeerName).
     * When a guest connects:
     *   1. Read the "join_" message with the player name.
     *   2. Signal via offerJoin() to show the invite dialog on the host UI.
     *   3. Block until the host user accepts or rejects.
     *   4. If accepted: store the socket in the first free slot, broadcast the
     *      player list, and start the matching reader thread.
     *   5. If rejected: send "join_0_" back to the guest and close its socket.
     * Slots are assigned in order: first, second, third.
     */
    private class AcceptThread extends Thread {
        private volatile ServerSocket server = null;

        // A blocking accept() ignores the interrupt, so the server socket is closed to end it.
        @Override
        public void interrupt() {
            super.interrupt();
            try {
                server.close();
            } catch (Throwable th) {
            }
        }

        @Override
        public void run() {
            try {
                server = new ServerSocket(0);
                registerService(server.getLocalPort());
                while (!Thread.currentThread().isInterrupted()) {
                    Socket client = server.accept();
                    byte[] bytes = null;
                    try {
                        bytes = GameHelper.readPacket(client);
                    } catch (Throwable th) {
                    }
                    // Only a packet whose body starts with "join" and carries at least one byte
                    // after the 5-character prefix is treated as a join request; anything else is
                    // closed and the next connection is accepted.
                    int len = bytes == null ? 0 : bytes.length - 4;
                    if (len > 0 && len > 5 && bytes[0] == 'j' && bytes[1] == 'o' && bytes[2] == 'i' && bytes[3] == 'n') {
                        String gamerName = new String(bytes, 5, len - 5);
                        // The name must hold the leading flag character plus at least one name
                        // character, because sendPlayerList() strips the first character before
                        // sending names.
                        if (gamerName.length() < 2) {
                            client.close();
                            continue;
                        } else {
                            // Both flags are reset before the invite is shown so that a stale
                            // answer from an earlier request cannot release the wait below.
                            joinSignaled = false;
                            joinAccepted = false;
                            offerJoin(gamerName);
                            // Blocks this accept thread until onStateChanged() or offerJoin() sets
                            // joinSignaled, or the thread is interrupted; no other connection is
                            // accepted meanwhile.
                            while (!joinSignaled) {
                                try {
                                    Thread.sleep(500);
                                } catch (Throwable th2) {
                                    break;
                                }
                            }
                            // A rejected guest gets "join_0_" instead of a "stol_" list, which
                            // connectToService() treats as a failed join, and is let go.
                            if (!joinAccepted) {
                                byte[] refusal = ("join_0_<X>").getBytes();
                                client.getOutputStream().write(refusal, 0, refusal.length);
                                client.getOutputStream().flush();
                                client.close();
                            } else {
                                discovering = false;
                                // Slots fill in the order first (peerSocket3), second
                                // (peerSocket4), third (peerSocket2); if all three names are set,
                                // an accepted guest is given no slot and is let go.
                                if (firstPeerName.length() == 0) {
                                    GameHelper.peerSocket3 = client;
                                    firstPeerName = gamerName;
                                    // The name is stored before sendPlayerList() so the broadcast
                                    // list already includes the new guest; the reader thread then
                                    // asks that guest for its photo.
                                    sendPlayerList();
                                    firstReaderThread = new FirstReaderThread();
                                    firstReaderThread.start();
                                } else if (secondPeerName.length() == 0) {
                                    GameHelper.peerSocket4 = client;
                                    secondPeerName = gamerName;
                                    sendPlayerList();
                                    secondReaderThread = new SecondReaderThread();
                                    secondReaderThread.start();
                                } else if (thirdPeerName.length() == 0) {
                                    GameHelper.peerSocket2 = client;
                                    thirdPeerName = gamerName;
                                    sendPlayerList();
                                    thirdReaderThread = new ThirdReaderThread();
                                    thirdReaderThread.start();
                                } else {
                                    client.close();
                                }
                            }
                        }
                    } else {
                        client.close();
                    }
                }
                unregisterService();
            } catch (Throwable th3) {
            }
            if (server != null) {
                try {
                    server.close();
                } catch (Throwable th4) {
                }
            }
        }
    }

    /**
     * Host side: rebuilds the player list and sends it to every guest.
     * Message: "stol_<N>_<host>_<name>_..." where N = 1 (host) + number of
     * guests; guest names are sent without their leading flag character.
     * The same list is then shown locally via showPlayerList().
     */
    private void sendPlayerList() {
        try {
            if (phase != 6) {
                return;
            }
            playerCount = 1;
            String names = GameHelper.userName + "_";
            // Names shorter than 2 characters count as an empty slot; the leading flag character
            // is not sent.
            if (firstPeerName.length() > 1) {
                playerCount++;
                names = names + firstPeerName.substring(1) + "_";
            }
            if (secondPeerName.length() > 1) {
                playerCount++;
                names = names + secondPeerName.substring(1) + "_";
            }
            if (thirdPeerName.length() > 1) {
                playerCount++;
                names = names + thirdPeerName.substring(1) + "_";
            }
            String message = "stol_" + playerCount + "_" + names;
            broadcast(message);
            // Reuses the broadcast text so the host shows exactly the list guests receive.
            String[] playerArray = message.substring(5).split("_");
            showPlayerList(playerArray);
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Ss", th.getMessage());
        }
    }

    /**
     * Broadcasts current game options to all connected guests (phase 6 only).
     * Message format: "game_<sessionY>_<sessionX>_".
     */
    private void sendOptions() {
        try {
            if (phase != 6) {
                return;
            }
            broadcast("game_" + GameHelper.sessionY + "_" + GameHelper.sessionX + "_");
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Sg", th.getMessage());
        }
    }

    // === Game creation on the host side ===

    /**
     * Host side: starts the match on a background thread.
     * Flow:
     *   1. Waits until no photo exchange is pending (photoReady).
     *   2. Sends "play_N_<key>" to each guest, N being the guest's seat (2, 3, 4).
     *   3. Waits until every guest has answered "over_".
     *   4. Calls startGame() locally with seat 1.
     *   5. Hands the guests' photos to GameHelper.sendPhotos() and broadcasts "foto_".
     *   6. Waits for gameStarted, then after 3 × ltDelay ms shows the guests'
     *      photos on the game labels and sets game.ready=true.
     */
    private void startMatch() {
        if (phase != 6) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // Key fields joined by '_': session key, playerGender directly followed by the
                    // host name, then the third, first and second guest names; names still carry
                    // their leading flag character.
                    String key = GameHelper.buildSessionKey() + "_" + GameHelper.playerGender +
                            GameHelper.userName + "_" + thirdPeerName + "_" +
                            firstPeerName + "_" + secondPeerName;
                    // Waits for any pending photo reply so a "foto" packet is not mixed with the
                    // start handshake.
                    while (!photoReady) {
                        try {
                            Thread.sleep(100);
                        } catch (Throwable th) {
                        }
                    }
                    // Seat numbers map slot to seat: third guest (peerSocket2) is seat 2, first
                    // (peerSocket3) seat 3, second (peerSocket4) seat 4; the host is seat 1.
                    if (GameHelper.peerSocket2 != null) {
                        thirdAck = false;
                        byte[] msg = ("play_2_" + key + "<X>").getBytes();
                        ((Socket) GameHelper.peerSocket2).getOutputStream().write(msg, 0, msg.length);
                        ((Socket) GameHelper.peerSocket2).getOutputStream().flush();
                    }
                    if (GameHelper.peerSocket3 != null) {
                        firstAck = false;
                        byte[] msg = ("play_3_" + key + "<X>").getBytes();
                        ((Socket) GameHelper.peerSocket3).getOutputStream().write(msg, 0, msg.length);
                        ((Socket) GameHelper.peerSocket3).getOutputStream().flush();
                    }
                    if (GameHelper.peerSocket4 != null) {
                        secondAck = false;
                        byte[] msg = ("play_4_" + key + "<X>").getBytes();
                        ((Socket) GameHelper.peerSocket4).getOutputStream().write(msg, 0, msg.length);
                        ((Socket) GameHelper.peerSocket4).getOutputStream().flush();
                    }
                    // Acks for empty slots stay true, so only connected guests are waited for; a
                    // guest that never answers "over_" blocks this thread forever.
                    while (!thirdAck || !firstAck || !secondAck) {
                        try {
                            Thread.sleep(100);
                        } catch (Throwable th2) {
                        }
                    }
                    // Prefixing "1_" gives the host seat 1 and lines the fields up with the array
                    // layout startGame() expects.
                    String[] startKey = ("1_" + key).split("_");
                    startGame(startKey);
                    // The busy flags are cleared before photos are sent so that later "foto"
                    // replies from guests can set them again.
                    GameHelper.fotoAcked3 = GameHelper.fotoAcked2 = GameHelper.fotoAcked1 = false;
                    GameHelper.sendPhotos(thirdPeerPhoto, firstPeerPhoto, secondPeerPhoto);
                    broadcast("foto_");
                    // startGame() builds the game on the main thread, so the photos are placed
                    // only after gameStarted is set there.
                    while (!dlgJoinW.this.gameStarted) {
                        try {
                            Thread.sleep(100);
                        } catch (Throwable th2) {
                        }
                    }
                    new Handler(dlgJoinW.this.getContext().getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (dlgJoinW.this.thirdPeerPhoto != null) {
                                    // Photo rotation follows the seat position: left 270°, top 0°,
                                    // right 90°.
                                    GameHelper.game.leftLabel.setPhoto(dlgJoinW.this.thirdPeerPhoto, 270.0f);
                                }
                                if (dlgJoinW.this.firstPeerPhoto != null) {
                                    GameHelper.game.topLabel.setPhoto(dlgJoinW.this.firstPeerPhoto, 0.0f);
                                }
                                if (dlgJoinW.this.secondPeerPhoto != null) {
                                    GameHelper.game.rightLabel.setPhoto(dlgJoinW.this.secondPeerPhoto, 90.0f);
                                }
                                GameHelper.game.ready = true;
                            } catch (Throwable th) {
                                GameHelper.logDebug("dJw_Sp2", th.getMessage());
                            }
                        }
                    }, GameHelper.delayMs * 3);
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Sp", th.getMessage());
                }
            }
        }.start();
    }

    /**
     * Sends a packet (message + "<X>") over every open peer socket.
     * On failure while connected, shows message 28.
     */
    private void broadcast(String message) {
        try {
            byte[] framedMessage = (message + "<X>").getBytes();
            if (GameHelper.peerSocket1 != null) {
                ((Socket) GameHelper.peerSocket1).getOutputStream().write(framedMessage, 0, framedMessage.length);
                ((Socket) GameHelper.peerSocket1).getOutputStream().flush();
            }
            if (GameHelper.peerSocket2 != null) {
                ((Socket) GameHelper.peerSocket2).getOutputStream().write(framedMessage, 0, framedMessage.length);
                ((Socket) GameHelper.peerSocket2).getOutputStream().flush();
            }
            if (GameHelper.peerSocket3 != null) {
                ((Socket) GameHelper.peerSocket3).getOutputStream().write(framedMessage, 0, framedMessage.length);
                ((Socket) GameHelper.peerSocket3).getOutputStream().flush();
            }
            if (GameHelper.peerSocket4 != null) {
                ((Socket) GameHelper.peerSocket4).getOutputStream().write(framedMessage, 0, framedMessage.length);
                ((Socket) GameHelper.peerSocket4).getOutputStream().flush();
            }
        } catch (Throwable th) {
            // Errors are reported only while a session is active; sockets failing during shutdown
            // stay silent.
            if (connected) {
                GameHelper.showToast(28, 1);
            }
        }
    }

    // === Network Service Discovery (NSD) management ===

    /**
     * Registers this device as a "_http._tcp." service on the network via NSD.
     * Service name = serviceName (prefixed with "durak_"), port = the AcceptThread's server port.
     */
    private static void registerService(int port) {
        try {
            // Any earlier registration is removed first so only one service is advertised.
            unregisterService();
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceType("_http._tcp.");
            info.setServiceName(serviceName);
            info.setPort(port);
            registrationListener = new RegistrationCallbacks();
            if (registrationListener != null) {
                nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, registrationListener);
            }
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Re", th.getMessage());
        }
    }

    /**
     * Unregisters the current NSD service registration, if any.
     */
    private static void unregisterService() {
        try {
            if (registrationListener != null) {
                nsdManager.unregisterService(registrationListener);
                registrationListener = null;
            }
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Ur", th.getMessage());
        }
    }

    /**
     * Connects to a resolved NSD service (guest-side flow) on a background thread:
     * 1. Opens a Socket to the service host:port.
     * 2. Sends "join_" + flag ('1' if playerGender == 1, else '0') + own name.
     * 3. Reads the response: "stol_<count>_<names>_" confirms session entry.
     * 4. If accepted: stops hosting, stores the socket in peerSocket1, sets phase=7,
     *    starts HostReaderThread and shows the player list.
     * 5. Otherwise (no response or another message) calls restartDiscovery().
     * Any exception during connect also triggers restartDiscovery().
     */
    private void connectToService(final NsdServiceInfo service) {
        new Thread() {
            @Override
            public void run() {
                try {
                    setProgress(true);
                    Socket socket = new Socket(service.getHost(), service.getPort());
                    // The first character after "join_" is a flag ('1' when playerGender is 1),
                    // followed by this player's name; the host shows it via offerJoin().
                    byte[] joinMessage = ("join_" + (GameHelper.playerGender == 1 ? "1" : "0") + GameHelper.userName + "<X>").getBytes();
                    socket.getOutputStream().write(joinMessage, 0, joinMessage.length);
                    socket.getOutputStream().flush();
                    byte[] bytes = null;
                    try {
                        bytes = GameHelper.readPacket(socket);
                    } catch (Throwable th) {
                    }
                    int len = bytes == null ? 0 : bytes.length - 4;
                    if (len <= 0) {
                        socket.close();
                        restartDiscovery();
                        return;
                    }
                    // Only a "stol_" reply means the host accepted; a "join_0_" rejection or any
                    // other reply restarts discovery.
                    if (bytes[0] == 's' && bytes[1] == 't' && bytes[2] == 'o' && bytes[3] == 'l') {
                        // A device that joins another table stops hosting its own: its accept
                        // thread and NSD registration are dropped.
                        if (acceptThread != null) {
                            acceptThread.interrupt();
                            acceptThread = null;
                        }
                        unregisterService();
                        discovering = false;
                        GameHelper.peerSocket1 = socket;
                        // Phase is set before showWaitingScreen() runs so that screen shows the
                        // guest layout with the progress indicator and no start button.
                        phase = 7;
                        hostReaderThread = new HostReaderThread();
                        hostReaderThread.start();
                        setProgress(false);
                        showWaitingScreen();
                        showPlayerList(new String(bytes, 5, len - 5).split("_"));
                    } else {
                        socket.close();
                        restartDiscovery();
                    }
                } catch (Throwable th) {
                    restartDiscovery();
                }
            }
        }.start();
    }

    /**
     * Starts the AcceptThread and then discovers advertised game services in a loop
     * on a background thread:
     * 1. Clears the foundServices list.
     * 2. Starts discovery; DiscoveryCallbacks collects the found services.
     * 3. Waits 3 seconds, then stops discovery.
     * 4. Passes the found service names to the host list.
     * The loop runs while discovering is set.
     */
    private void startDiscovery() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // A table still being hosted keeps its accept thread.
                    if (acceptThread == null || !acceptThread.isAlive()) {
                        acceptThread = new AcceptThread();
                        acceptThread.start();
                    }
                    discovering = true;
                    // Each pass runs discovery for about 3 seconds, then stops it and shows what
                    // was found; the accept thread keeps hosting alongside the search.
                    while (discovering) {
                        foundServices.clear();
                        DiscoveryCallbacks discoveryListener = new DiscoveryCallbacks();
                        nsdManager.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
                        try {
                            Thread.sleep(3000L);
                        } catch (Throwable th) {
                        }
                        // The short pause after stopping lets late callbacks land before the list
                        // is read.
                        nsdManager.stopServiceDiscovery(discoveryListener);
                        try {
                            Thread.sleep(100L);
                        } catch (Throwable th) {
                        }
                        String[] arr = new String[foundServices.size()];
                        for (int i = 0; i < foundServices.size(); i++) {
                            arr[i] = foundServices.get(i).getServiceName();
                        }
                        hostList.showPrefixedItems(arr);
                    }
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_SL", th.getMessage());
                }
            }
        }.start();
    }

    /**
     * Phase 5: shows the list of discovered tables with the back button and
     * the progress indicator, and starts discovery.
     */
    private void showJoinScreen() {
        try {
            // Returning to the list resets the count so the next table starts empty.
            playerCount = 0;
            phase = 5;
            new Handler(getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        removeAllViews();
                        addView(hostList);
                        addView(backButton);
                        backButton.setType(1);
                        addView(progressBar);
                        setProgress(false);
                        startDiscovery();
                    } catch (Throwable th) {
                        GameHelper.logDebug("dJw_SL2", th.getMessage());
                    }
                }
            });
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_SL", th.getMessage());
        }
    }

    /**
     * Phase 6/7: player list screen. Stops discovery.
     * UI elements:
     * - statusText: player list (up to 4 slots)
     * - teamButton, passingButton: game option buttons
     * - startButton: host only (phase 6)
     * - backButton: set to type 41
     * - progressBar: running in phase 7 (waiting for the host)
     * Runs on the main thread.
     */
    private void showWaitingScreen() {
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    removeAllViews();
                    discovering = false;
                    setProgress(false);
                    addView(statusText);
                    addView(teamButton);
                    addView(passingButton);
                    if (phase == 6) {
                        addView(startButton);
                        startButton.setType(3);
                    }
                    addView(backButton);
                    backButton.setType(41);
                    if (phase == 7) {
                        addView(progressBar);
                        setProgress(true);
                    }
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Ss", th.getMessage());
                }
            }
        });
    }

    /**
     * Sets the progress indicator on the dialog referenced by
     * GameHelper.game.joinDialog, on the main thread.
     */
    private static void setProgress(final boolean running) {
        new Handler(GameHelper.game.getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((dlgJoinW) GameHelper.game.joinDialog).progressBar.setRunning(running);
                } catch (Throwable th) {
                    GameHelper.logDebug("dJw_Sp", th.getMessage());
                }
            }
        });
    }

    /**
     * Restarts discovery after a failed connection attempt.
     * Stops the progress indicator, calls startDiscovery() and shows message 62.
     */
    private void restartDiscovery() {
        try {
            setProgress(false);
            startDiscovery();
            GameHelper.showToast(62, 1);
        } catch (Throwable th) {
            GameHelper.logDebug("dJw_Rj", th.getMessage());
        }
    }

    // === NSD callback implementations ===

    /**
     * NSD discovery callbacks — collects discovered services into foundServices list.
     * onStartDiscoveryFailed resets the discovering flag on the active join dialog.
     * onServiceFound keeps only services starting with "durak_" that are not our own.
     */
    private static class DiscoveryCallbacks implements NsdManager.DiscoveryListener {
        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            // A failed discovery start ends the loop in startDiscovery() on the active dialog.
            if (GameHelper.game.joinDialog != null) {
                ((dlgJoinW) GameHelper.game.joinDialog).discovering = false;
            }
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            try {
                // Skips our own service by name prefix, so a name that starts with ours is also
                // hidden.
                if (serviceInfo.getServiceName().startsWith("durak_")
                        && !serviceInfo.getServiceName().startsWith(serviceName)) {
                    foundServices.add(serviceInfo);
                }
            } catch (Throwable th) {
                GameHelper.logDebug("dJw_dl_sf", th.getMessage());
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
        }
    }

    /**
     * Service resolution callbacks — connects to the resolved service host/port.
     * onServiceResolved triggers connectToService() on the resolved entry.
     * onResolveFailed shows message 62.
     */
    private class ResolveCallbacks implements NsdManager.ResolveListener {
        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            restartDiscovery();
        }

        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            try {
                connectToService(serviceInfo);
            } catch (Throwable th) {
                GameHelper.showToast(62, 1);
            }
        }
    }

    /**
     * NSD registration callbacks; all events are ignored.
     */
    private static class RegistrationCallbacks implements NsdManager.RegistrationListener {
        @Override
        public void onServiceRegistered(NsdServiceInfo serviceInfo) {
        }

        @Override
        public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        }

        @Override
        public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
        }

        @Override
        public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        }
    }
}

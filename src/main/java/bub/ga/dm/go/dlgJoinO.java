/*
 * Runs the client side of joining a card table on the online server. It lays out the controls,
 * then either reuses the shared socket or asks the server for a session port in the background. A
 * ReceiverThread reads packets and dispatches them by their four-letter tag. A polling thread
 * sends "list_" every five seconds while the player is browsing. Each outgoing message ends in
 * "<X>". Workers change the state field directly, but every view change is posted to the main
 * looper. The socket goes to the started game, or is closed in onClose.
 */
package bub.ga.dm.go;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.cardgame.GameHelper;
import app.cardgame.MainActivity;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;
import bub.ga.dm.controls.tmList;
import bub.ga.dm.controls.tmProg;
import bub.ga.dm.dlg.dlg;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

/**
 * Client dialog for joining a table on the online game server.
 */
public final class dlgJoinO extends dlg {
	// Layout elements
	private tmList playerList = null;
	private TextView playersText;
	private tmButton teamButton, passingButton, startButton, joinButton;
	private tmProg progress;
	/**
	 * Decoded once when the dialog is built and drawn again on every onDraw.
	 */
	private final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ico_inet);
	// Internal variables
	private int playerCount = 0;
	/**
	 * State 5 moves to 6 through onStateChanged(true) and to 7 when the first "stol" player list
	 * arrives. showWaitingView sets it back to 5.
	 */
	private int state = 5; // 5 - player list, 6 - own table, 7 - joined table
	/**
	 * selectedId is filled by showMessage and used by the join request. requesterId and targetId
	 * keep the last incoming invite so onStateChanged can answer it.
	 */
	private String selectedId = "", requesterId = "", targetId = "";
	private Socket socket = null;
	/**
	 * poller is the polling thread that most recently registered itself. Older pollers see they no
	 * longer match it and stop.
	 */
	private Thread receiver = null, poller = null;
	/**
	 * gameStarted keeps onClose from closing the socket once a game owns it. running keeps the
	 * receiver loop going, and polling keeps the poller loop going.
	 */
	private boolean gameStarted = false, running = false, polling = false;

	public dlgJoinO() {
		super(2);
		try {
			final float width = getWidth();
			final float height = getHeight();
			final float margin = width / 9f;
			// Top of the button column: three button rows of cardWidth height with gaps of
			// cardWidth/5, plus half a margin, measured up from the bottom.
			final float height2 = height - margin / 2f - GameHelper.cardWidth * 3 - GameHelper.cardWidth / 5 * 2;
			final float width2 = margin * 3;
			final float width3 = margin * 5.5f;

			playersText = GameHelper.createLabel(null, width2, margin, width3, margin * 4.0f, "", 6, true);

			playerList = GameHelper.createList(this, this, width2, margin, width3, (float) (height - margin * 1.5 - GameHelper.cardWidth * 1.2));

			teamButton = GameHelper.createButton(null, this, width2, height2, margin * 4.5f, GameHelper.cardWidth,
					18, R.drawable.but1);
			passingButton = GameHelper.createButton(null, this, width2, height2 + (GameHelper.cardWidth + GameHelper.cardWidth / 5), margin * 4.5f, GameHelper.cardWidth,
					GameHelper.sessionX == 1 ? 17 : 16, R.drawable.but2);
			startButton = GameHelper.createButton(null, this, margin * 7.5f + GameHelper.cardWidth / 9, height2 + (GameHelper.cardWidth + GameHelper.cardWidth / 5),
					GameHelper.cardWidth, GameHelper.cardWidth, 3, R.drawable.but_r);
			joinButton = GameHelper.createButton(this, this, width2, height2 + (GameHelper.cardWidth + GameHelper.cardWidth / 5) * 2, margin * 4.5f, GameHelper.cardWidth,
					1, R.drawable.but1);
			progress = GameHelper.createProgress(this, margin * 7.5f + GameHelper.cardWidth / 4, height2 + (GameHelper.cardWidth + GameHelper.cardWidth / 5) * 2 + GameHelper.cardWidth / 4,
					GameHelper.cardWidth / 2, GameHelper.cardWidth / 2);

			GameHelper.sessionY = 0;
			dlgJoinB.disableBluetooth();

			// An existing shared socket is already connected, so receiving and polling start at
			// once. Without one, the spinner shows while connectToServer works on its own thread.
			socket = (Socket) GameHelper.primarySocket;
			if (socket == null) {
				setProgressVisible(true);
				connectToServer();
			} else {
				receiver = new ReceiverThread();
				receiver.start();
				startPolling();
				send("fish_");
			}
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_", t.getMessage());
		}
	}

	public dlgJoinO(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas c) {
		try {
			super.onDraw(c);
			final float unitWidth = getWidth() / 9;
			clipRect.set((int) unitWidth, (int) unitWidth, (int) (unitWidth * 2.5), (int) (unitWidth * 2.5));
			c.drawBitmap(icon, null, clipRect, null);
			// In state 5 only the icon is drawn; the two labels are drawn only beside a table
			// view.
			if (state == 5) return;
			paint.setTypeface(Typeface.DEFAULT);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(GameHelper.textSize);
			paint.setColor(0xffffe0b0);
			final float baseLine = (float) (getHeight() - unitWidth - GameHelper.cardWidth * 2.5 - GameHelper.cardWidth*0.4);
			c.drawText(LocalizedStrings.getText(49), unitWidth, baseLine, paint);
			c.drawText(LocalizedStrings.getText(11), unitWidth, (float) (baseLine + GameHelper.cardWidth * 1.2), paint);
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_D", t.getMessage());
		}
	}

	@Override
	public void onItemClick(View item, int id) {
		try {
			switch (id) {
				case 41:
					GameHelper.game.showStats(true);
					break;
				case 18:
				case 19:
					if (state != 6) return;
					if (playerCount < 4) return;
					// Button type 18 sets sessionY to 1 and shows 19; type 19 sets it to 0 and
					// shows 18. The button type always mirrors the setting, and only the table
					// owner with four players may change it.
					GameHelper.sessionY = id != 19 ? 1 : 0;
					((tmButton) item).setType(GameHelper.sessionY != 1 ? 18 : 19);
					sendGameSettings();
					break;
				case 16:
				case 17:
					if (state != 6) return;
					// Same toggle for sessionX: type 16 sets it to 1 and shows 17, and type 17
					// sets it to 0.
					GameHelper.sessionX = id != 17 ? 1 : 0;
					((tmButton) item).setType(GameHelper.sessionX != 1 ? 16 : 17);
					sendGameSettings();
					break;
				case 3:
					if (!GameHelper.isNetworkAvailable()) {
						GameHelper.showToast(28, Toast.LENGTH_LONG);
						break;
					}
					if (state != 6) return;
					// The start request carries sessionX, sessionY and sessionZ. The button is
					// reset to type 1 and the spinner runs until the server's "play" packet
					// arrives.
					send("play_" + GameHelper.sessionX + "_" + GameHelper.sessionY + "_" + GameHelper.sessionZ + "_");
					startButton.setType(1);
					progress.setRunning(true);
					break;
				case 52:
					// Polling stops so the list stays still while the request is pending. Type 1
					// hits the default case, so pressing the button again does nothing.
					polling = false;
					joinButton.setType(1);
					send("join_" + GameHelper.localId + "_" + selectedId + "_");
					setProgressVisible(true);
					break;
				default:
					break;
			}
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_B", t.getMessage());
		}
	}

	@Override
	public void onClose() {
		try {
			running = false;
			polling = false;
			if (progress != null) progress.setRunning(false);
			if (receiver != null) receiver.interrupt();
			if (!gameStarted && GameHelper.primarySocket != null) {
				((Socket) GameHelper.primarySocket).close();
				GameHelper.primarySocket = null;
			}
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Cl", t.getMessage());
		}
	}

	@Override
	public void showMessage(String message) {
		try {
			if (message.length() == 0) return;
			selectedId = message;
			joinButton.setType(52);
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_L", t.getMessage());
		}
	}

	@Override
	public void onStateChanged(boolean onOff) {
		try {
			if (onOff && state == 5) {
				state = 6;
				showJoinedView();
			}
			send("join_" + requesterId + "_" + targetId + "_" + (onOff ? "1_" : "0_"));
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Oi", t.getMessage());
		}
	}

	/**
	 * The PNG bytes are binary, so the packet "foto_" + data + "<X>" is built by hand and written
	 * straight to the socket instead of going through send. If there is no photo file, or it fails
	 * to decode, "foto_0_" is sent instead.
	 */
	private void sendPhoto() {
		try {
			final File sourcePath = new File(getContext().getFilesDir(), "foto.png");
			if (sourcePath.exists()) {
				final Bitmap image = GameHelper.decodeFileScaled(sourcePath.getAbsolutePath(), GameHelper.fotoSize, GameHelper.fotoSize);
				if (image != null) {
					final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
					final byte[] data = bytes.toByteArray();
					final int dl = data.length;
					final byte[] pfx = "foto_".getBytes();
					final int pl = pfx.length;
					final byte[] sfx = "<X>".getBytes();
					final byte[] packet = new byte[dl + pl + sfx.length];
					for (int f = 0; f < pl; f++) packet[f] = pfx[f];
					for (int f = 0; f < dl; f++) packet[pl + f] = data[f];
					for (int f = 0; f < sfx.length; f++) packet[pl + dl + f] = sfx[f];
					final DataOutputStream output = new DataOutputStream(socket.getOutputStream());
					output.write(packet, 0, packet.length);
					output.flush();
					return;
				}
			}
			send("foto_0_");
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Mp", t.getMessage());
		}
	}

	/**
	 * The first field is a player maximum and the second the first player's name; a leading '0' or
	 * fewer than three fields makes the dialog drop back to the table list.
	 */
	private void updatePlayerList(final String arr[]) {
		try {
			if (arr[0].charAt(0) == '0' || arr.length < 3) {
				GameHelper.showToast(46, Toast.LENGTH_SHORT);
				showWaitingView();
				return;
			}
			final Handler handler = new Handler(getContext().getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						final float unitWidth = getWidth() / 9;
						final float baseLine = (float) (getHeight() - unitWidth * 2 - unitWidth - GameHelper.cardWidth * 3 - GameHelper.cardWidth*0.4);
						// When fewer than seven text lines fit above the buttons, the blank line
						// after the heading is left out.
						final boolean smallScreen = baseLine / GameHelper.textSize < 7;
						final int maxNo = Integer.parseInt(arr[0]);
						final StringBuilder list = new StringBuilder(LocalizedStrings.getText(20) + ":\r\n" + (smallScreen ? "" : "\r\n") + "1 - " + arr[1] + "\r\n");
						final int oldPlayerCount = playerCount;
						int no;
						for (no = 2; no - 1 <= maxNo && no < arr.length; no++) {
							playerCount = no;
							list.append(no + " - " + arr[no] + "\r\n");
						}
						for (; no <= 4; no++) list.append(no + " - \r\n");
						playersText.setText(list.toString());
						if (playerCount < 4) {
							GameHelper.sessionY = 0;
							teamButton.setType(18);
						}
						// When someone new joins, the owner sends the settings again so the
						// newcomer sees them, and a joined player hears a sound.
						if (oldPlayerCount < playerCount) {
							if (state == 6) sendGameSettings();
							else ((MainActivity) getContext()).playSound(R.raw.ding);
						}
						// A player list that arrives while browsing means this client has joined
						// someone else's table.
						if (state == 5) {
							state = 7;
							showJoinedView();
						}
					} catch (Throwable t) {
						GameHelper.logDebug("dJo_Ms2", t.getMessage());
					}
				}
			});
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Ms", t.getMessage());
		}
	}

	/**
	 * Fields are requester, target and a flag. A '0' flag on our own request to the selected table
	 * is a refusal, so browsing resumes.
	 */
	private void handleJoinMessage(String arr[]) {
		try {
			if (arr.length < 2) {
				GameHelper.logDebug("dJo_Mj", "arr_len");
				return;
			}
			if (arr[0].compareTo(GameHelper.localId) == 0) {
				if (arr[1].compareTo(selectedId) == 0 && arr.length >= 3 && arr[2].charAt(0) == '0') {
					startPolling();
					setProgressVisible(false);
					GameHelper.showToast(62, Toast.LENGTH_LONG);
				}
			} else if (arr[1].compareTo(GameHelper.localId) == 0) {
				// An invite is shown only when no own request is pending (spinner stopped) and no
				// invite dialog is open. Otherwise, and for messages naming neither id, a reply
				// with flag 0 is sent.
				if (!progress.isRunning() && GameHelper.game.inviteDialog == null && arr.length >= 3) {
					requesterId = arr[0];
					targetId = arr[1];
					GameHelper.game.showInvite(arr[2].charAt(0) == '1', arr[2].substring(1));
				} else send("join_" + arr[0] + "_" + arr[1] + "_0_");
			} else send("join_" + arr[0] + "_" + arr[1] + "_0_");
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Mj", t.getMessage());
		}
	}

	/**
	 * The field order (team, then passing) matches what sendGameSettings sends; both values are
	 * read only from their first character.
	 */
	private void handleGameSettings(final String arr[]) {
		if (arr.length < 2) {
			GameHelper.logDebug("dJo_Mg", "arr");
			return;
		}
		final Handler handler = new Handler(getContext().getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					GameHelper.sessionY = arr[0].charAt(0) == '1' ? 1 : 0;
					GameHelper.sessionX = arr[1].charAt(0) == '1' ? 1 : 0;
					teamButton.setType(GameHelper.sessionY == 1 ? 19 : 18);
					passingButton.setType(GameHelper.sessionX == 1 ? 17 : 16);
				} catch (Throwable t) {
					GameHelper.logDebug("dJo_Mg", t.getMessage());
				}
			}
		});
	}

	/**
	 * The receiver is stopped before the game takes over so it reads no more packets from the
	 * shared socket. gameStarted keeps onClose from closing it.
	 */
	private void startGame(final String arr[]) {
		if (arr.length < 8) {
			GameHelper.logDebug("dJo_Mp", "arr");
			return;
		}
		gameStarted = true;
		running = false;
		try {
			receiver.interrupt();
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Mp1", t.getMessage());
		}
		final Handler handler = new Handler(getContext().getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// The seat number (1 to 4) picks the game class. Fields 5 to 8 go to the game,
					// and fields 1 to 4 go to swapGame.
					final int ownSeat = Integer.parseInt(arr[0]);
					if (ownSeat < 1 || ownSeat > 4) return;
					final String information = arr[5] + "_" + arr[6] + "_" + arr[7] + "_" + (arr.length >= 9 ? arr[8] : "") + "_";
					GameO newGame = null;
					switch (ownSeat) {
						case 1:
							newGame = new Game1(getContext(), 2, information);
							break;
						case 2:
							newGame = new Game2(getContext(), 2, information);
							break;
						case 3:
							newGame = new Game3(getContext(), 2, information);
							break;
						case 4:
							newGame = new Game4(getContext(), 2, information);
							break;
					}
					((MainActivity) getContext()).swapGame(newGame, arr[1] + "_" + arr[2] + "_" + arr[3] + "_" + arr[4] + "_");
				} catch (Throwable t) {
					GameHelper.logDebug("dJo_Mpl3", t.getMessage());
				}
			}
		});
	}

	/**
	 * Each call starts a new thread that registers itself as poller, and an earlier poller exits
	 * at its next check. Clearing polling stops them all within five seconds.
	 */
	private void startPolling() {
		new Thread() {
			@Override
			public void run() {
				try {
					polling = true;
					poller = this;
					while (polling && poller == this) {
						send("list_");
						try {
							Thread.sleep(5000L);
						} catch (Throwable t) {
							// Ignore
						}
					}
				} catch (Throwable t) {
					GameHelper.logDebug("dJo_Stl", t.getMessage());
				}
			}
		}.start();
	}

	private void showWaitingView() {
		try {
			// Count and state are reset at once on the calling thread, while the views are rebuilt
			// later on the main thread.
			playerCount = 0;
			state = 5;
			final Handler handler = new Handler(getContext().getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						removeAllViews();
						addView(playerList);
						addView(joinButton);
						joinButton.setType(1);
						addView(progress);
						setProgressVisible(false);
						startPolling();
					} catch (Throwable t) {
						GameHelper.logDebug("dJo_SL2", t.getMessage());
					}
				}
			});
		} catch (Throwable t) {
			GameHelper.logDebug("dJw_SL", t.getMessage());
		}
	}

	private void showJoinedView() {
		final Handler handler = new Handler(getContext().getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					removeAllViews();
					polling = false;
					setProgressVisible(false);
					addView(playersText);
					addView(teamButton);
					addView(passingButton);
					// Only the owner gets the start button; a joined player sees the spinner
					// instead. The join button is reused as type 41, which opens the stats.
					if (state == 6) {
						addView(startButton);
						startButton.setType(3);
					}
					addView(joinButton);
					joinButton.setType(41);
					if (state == 7) {
						addView(progress);
						setProgressVisible(true);
					}
				} catch (Throwable t) {
					GameHelper.logDebug("dJo_Ss", t.getMessage());
				}
			}
		});
	}

	private void sendGameSettings() {
		try {
			// Only the table owner sends settings; the order sessionY, then sessionX, is what
			// handleGameSettings reads.
			if (state != 6) return;
			send("game_" + GameHelper.sessionY + "_" + GameHelper.sessionX + "_");
		} catch (Throwable t) {
			GameHelper.logDebug("dJo_Sg", t.getMessage());
		}
	}

	/**
	 * The callers include worker threads, so the progress change is posted to the main looper.
	 */
	private void setProgressVisible(final boolean t) {
		final Handler handler = new Handler(getContext().getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					progress.setRunning(t);
				} catch (Throwable t) {
					GameHelper.logDebug("dJo_Sp", t.getMessage());
				}
			}
		});
	}

	/**
	 * The server answers the local id with a decimal port followed by "<X>". Example: "16801<X>"
	 * reads 8 bytes, the marker ends at index 7, len becomes 8, then 5, so port 16801 is used.
	 * Ports outside 16761 to 17760 are refused.
	 */
	private void connectToServer() {
		new Thread() {
			@Override
			public void run() {
				Socket socket = new Socket();
				try {
					// One byte larger than the 50 that are read.
					final byte port[] = new byte[51];
					final InetAddress host = InetAddress.getByName(GameHelper.serverHost);
					socket.connect(new InetSocketAddress(host, 16760), 20000);
					final byte join[] = (GameHelper.localId + "<X>").getBytes();
					socket.getOutputStream().write(join, 0, join.length);
					int len = socket.getInputStream().read(port, 0, 50);
					if (len >= 8) {
						for (int i = 2; i < 50; i++) if (port[i - 2] == '<' && port[i - 1] == 'X' && port[i] == '>') {
							len = i + 1;
							break;
						}
					}
					socket.close();
					// A reply shorter than eight bytes counts as a failed connection.
					if (len < 8) {
						setProgressVisible(false);
						GameHelper.showToast(28, Toast.LENGTH_LONG);
						return;
					}
					len -= 3;
					final int i = Integer.parseInt(new String(port, 0, len));
					if (i <= 16760 || i > 17760) {
						setProgressVisible(false);
						GameHelper.showToast(27, Toast.LENGTH_LONG);
						return;
					}
					socket = new Socket(host, i);
					GameHelper.primarySocket = socket;
					// The local socket hides the field, so the field and the shared slot are set
					// explicitly before the receiver starts.
					dlgJoinO.this.socket = socket;
					receiver = new ReceiverThread();
					receiver.start();
				} catch (Throwable t) {
					try { socket.close(); } catch (Throwable t2) {}
					setProgressVisible(false);
					GameHelper.showToast(28, Toast.LENGTH_LONG);
				}
			}
		}.start();
	}

	private void send(final String message) {
		try {
			byte packet[] = (message + "<X>").getBytes();
			socket.getOutputStream().write(packet, 0, packet.length);
			socket.getOutputStream().flush();
		} catch (Throwable t) {
			// A failed write stops polling. If the receiver was still running, it is stopped and
			// the toast shows once.
			if (polling) polling = false;
			if (running) {
				running = false;
				GameHelper.showToast(28, Toast.LENGTH_LONG);
			}
		}
	}

	/**
	 * The last four bytes of each packet are not counted as payload. A length of 5 is a bare
	 * four-letter command, and in longer packets the payload starts at offset 5, after the tag and
	 * its separator.
	 */
	private class ReceiverThread extends Thread {
		@Override
		public void run() {
			try {
				running = true;
				while (running) {
					byte buff[] = null;
					try {
						buff = GameHelper.readPacket(socket);
					} catch (Throwable t) {
						// Ignore
					}
					// An empty packet or a read failure ends the loop, with the toast shown only
					// if nothing else stopped it first.
					int len = buff == null ? 0 : buff.length - 4;
					if (len <= 0) {
						if (running) {
							running = false;
							GameHelper.showToast(28, Toast.LENGTH_LONG);
						}
						return;
					}
					if (len == 5) {
						if (buff[0] == 'n' && buff[1] == 'a' && buff[2] == 'm' && buff[3] == 'e') // "name"
							send("name_" + GameHelper.userName);
						else if (buff[0] == 'c' && buff[1] == 'o' && buff[2] == 'u' && buff[3] == 'n') { // "coun"
							final String country = Locale.getDefault().getDisplayCountry(Locale.US);
							send("coun_" + country);
						} else if (buff[0] == 'g' && buff[1] == 'e' && buff[2] == 'n' && buff[3] == 'd') // "gend"
							send("gend_" + (GameHelper.playerGender));
						else if (buff[0] == 's' && buff[1] == 't' && buff[2] == 'o' && buff[3] == 'l') { // "stol"
							GameHelper.showToast(46, Toast.LENGTH_SHORT);
							showWaitingView();
						} else if (buff[0] == 'f' && buff[1] == 'o' && buff[2] == 't' && buff[3] == 'o') { // "foto" -- upload the photo to the server
							sendPhoto();
							// Polling starts only a second after the photo upload.
							try { Thread.sleep(1000); } catch (Throwable t) {}
							startPolling();
							setProgressVisible(false);
						}
					} else if (len > 5) {
						if (buff[0] == 'l' && buff[1] == 'i' && buff[2] == 's' && buff[3] == 't') // "list"
							playerList.setItems(new String(buff, 5, len - 5).split("\\|"));
						else if (buff[0] == 'j' && buff[1] == 'o' && buff[2] == 'i' && buff[3] == 'n') // "join"
							handleJoinMessage(new String(buff, 5, len - 5).split("_"));
						else if (buff[0] == 's' && buff[1] == 't' && buff[2] == 'o' && buff[3] == 'l') // "stol"
							updatePlayerList(new String(buff, 5, len - 5).split("_"));
						else if (buff[0] == 'g' && buff[1] == 'a' && buff[2] == 'm' && buff[3] == 'e') // "game"
							handleGameSettings(new String(buff, 5, len - 5).split("_"));
						else if (buff[0] == 'p' && buff[1] == 'l' && buff[2] == 'a' && buff[3] == 'y') {// "play"
							startGame(new String(buff, 5, len - 5).split("_"));
							// The receiver ends here and leaves the socket to the new game.
							return;
						}
					}
				}
			} catch (Throwable t) {
				// Ignore
			}
		}
	}
}

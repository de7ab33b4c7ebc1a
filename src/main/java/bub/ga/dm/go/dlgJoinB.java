/*
 * Runs a Bluetooth table lobby on this device. The device either joins another device's table, or
 * becomes the host after it accepts an incoming join. Discovery broadcasts fill a list of names.
 * Picking a name and pressing connect fetches that peer's SDP records, and if the shared service
 * UUID is among them, connectTo opens a socket and a CommandReaderThread then follows the host's
 * packets. At the same time a ServerListenerThread accepts joins, asks the user through an invite
 * dialog, puts accepted clients in the GameHelper peer socket slots and starts one reader thread
 * per seat. Names, pictures, ready flags and state are shared between these threads and the main
 * looper, which receives every view change.
 */
package bub.ga.dm.go;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Dialog for the Bluetooth table. The field state decides the screen: 5 shows the device list and
 * the search button, 6 is the host lobby with the ready button, and 7 is the client lobby with a
 * running progress bar.
 */
public final class dlgJoinB extends dlg
{
	// Переменные

	private static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	/**
	 * Set by onStateChanged or handleInvite and polled every 500 ms by the listener thread. It is
	 * volatile so that a write on the main thread is seen there, and static because handleInvite
	 * is static.
	 */
	private static volatile boolean responseReceived;
	/**
	 * True only when the invite was accepted. onStateChanged writes it before responseReceived,
	 * and the listener reads it after responseReceived, so the listener never sees a stale answer.
	 */
	private static volatile boolean accepted;
	
	private final Bitmap icon = BitmapFactory.decodeResource( getResources(), R.drawable.ico_btoo );

	private TextView infoText;
	/**
	 * Holds the names the user sees. showMessage maps a tapped name back to a device in
	 * foundDevices.
	 */
	private tmList deviceList = null;

	private tmButton teamButton;
	private tmButton passingButton;
	private tmButton readyButton;

	private tmButton searchButton;
	private tmProg progressBar;

	private int state = 5;
	// 5 - Подключение к серверу или ожидание начала соединения
	// 6 - Установлено соединение с удалённым клиентом
	// 7 - Ожидание запуска игры

	private int peerCount = 0;
	/**
	 * Set on the main thread once startGame has swapped in the game. After that, onClose leaves
	 * the sockets and Bluetooth alone, and the match thread waits for it before placing pictures.
	 */
	private boolean gameStarted = false;

	/**
	 * Accept loop for incoming joins; null means this device is not listening. The discovery
	 * receiver starts a new round only while this is set and state is 5.
	 */
	private Thread listenerThread = null;
	private Thread commandThread = null;
	/**
	 * One reader per host seat: B reads peerSocket2, C reads peerSocket3 and D reads peerSocket4.
	 */
	private Thread readerThreadB = null;
	private Thread readerThreadC = null;
	private Thread readerThreadD = null;

	private BroadcastReceiver discoveryReceiver = null;
	private BroadcastReceiver uuidReceiver = null;
	private BluetoothServerSocket serverSocket = null;

	/**
	 * Device whose name the user picked. It is cleared as soon as its UUID check succeeds, so
	 * later UUID broadcasts return early.
	 */
	private BluetoothDevice selectedDevice = null;
	
	/**
	 * Filled by the discovery receiver with one device per distinct name, and cleared when a new
	 * discovery round starts.
	 */
	private final List<BluetoothDevice> foundDevices = new ArrayList<>();

	/**
	 * Seat names as they arrive in a join packet, so each still starts with the one-character
	 * gender flag. An empty name means the seat is free. Joins fill C first, then D, then B.
	 */
	private String nameB = "";
	private String nameC = "";
	private String nameD = "";

	/**
	 * Client pictures stored by the seat readers. They move together with the names when seats
	 * shift.
	 */
	private Bitmap photoB = null;
	private Bitmap photoC = null;
	private Bitmap photoD = null;

	/**
	 * These flags start as true so that the start wait needs nothing from an empty seat.
	 * startMatch sets a flag to false only for a seat that has a socket.
	 */
	private boolean readyB = true;
	private boolean readyC = true;
	private boolean readyD = true;
	/**
	 * While a reader thread is fetching a client's picture, this is false. startMatch waits on
	 * it so that play messages never interleave with a picture transfer.
	 */
	private boolean photoIdle = true;

	// Действия

	@SuppressWarnings("ConstantConditions")
	public dlgJoinB()
	{
		super( 2 );

		try
		{
			final float w = getWidth();
			final float h = getHeight();
			// Layout works on ninths of the width: sw is one ninth, L places controls three ninths
			// from the left edge, and W gives them five and a half ninths of width.
			final float sw = w / 9f;

			final float L = sw * 3f;
			final float W = sw * 5.5f;

			infoText = GameHelper.createLabel( null, L, sw, W, sw * 4f, "", 6, true );
			deviceList = GameHelper.createList( this, this, L, sw, W, (float)( h - 1.5 * sw - GameHelper.cardWidth * 1.2 ) );

			// Three button rows, each cardWidth high and a fifth of cardWidth apart, sit above a
			// bottom margin of half of sw.
			float y = h - sw * 0.5f - GameHelper.cardWidth * 3 - GameHelper.cardWidth / 5 * 2;

			teamButton = GameHelper.createButton( null, this, L, y, sw * 4.5f, GameHelper.cardWidth, 18, R.drawable.but1 );

			y += GameHelper.cardWidth + GameHelper.cardWidth / 5;
			// The passing button opens on the current sessionX, as type 17 when it is 1 and type
			// 16 otherwise. onItemClick keeps the same pairing.
			passingButton = GameHelper.createButton( null, this, L, y, sw * 4.5f, GameHelper.cardWidth, GameHelper.sessionX == 1 ? 17 : 16, R.drawable.but2 );

			readyButton = GameHelper.createButton( null, this, sw * 7.5f + GameHelper.cardWidth / 9, y, GameHelper.cardWidth, GameHelper.cardWidth, 3, R.drawable.but_r );

			y += GameHelper.cardWidth + GameHelper.cardWidth / 5;
			searchButton = GameHelper.createButton( this, this, L, y, sw * 4.5f, GameHelper.cardWidth, 1, R.drawable.but1 );
			progressBar = GameHelper.createProgress( this, sw * 7.5f + GameHelper.cardWidth / 4, y + GameHelper.cardWidth / 4, GameHelper.cardWidth / 2, GameHelper.cardWidth / 2 );

			// A new lobby starts with sessionY at 0, because the team setting needs four players.
			GameHelper.sessionY = 0;

			// Any earlier session is torn down first: the adapter is switched off and
			// GameHelper.closeSockets(3) runs. Only then are the receivers registered and
			// setupBluetooth called.
			disableBluetooth();
			GameHelper.closeSockets( 3 );
	
			IntentFilter filter = new IntentFilter( BluetoothDevice.ACTION_FOUND );
			filter.addAction( BluetoothAdapter.ACTION_DISCOVERY_FINISHED );
			filter.addAction( BluetoothAdapter.ACTION_DISCOVERY_STARTED );
			
			discoveryReceiver = new DeviceDiscoveryReceiver();
			getContext().registerReceiver( discoveryReceiver, filter );
	
			uuidReceiver = new UuidReceiver();
			getContext().registerReceiver( uuidReceiver, new IntentFilter( BluetoothDevice.ACTION_UUID ) );

			setupBluetooth();
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_", err.getMessage() );
		}
	}

	/**
	 * This constructor builds no controls and registers no receivers, so the control fields stay
	 * unset.
	 */
	public dlgJoinB( final Context context )
	{
		super( context );
	}

	@Override
	public void onDraw( final Canvas canvas )
	{
		try
		{
			super.onDraw( canvas );

			final float s = getWidth() / 9;

			// The icon fills the square from one ninth to two and a half ninths of the width, on
			// both axes.
			this.clipRect.set( (int)s, (int)s, (int)( s * 2.5 ), (int)( s * 2.5 ) );
			canvas.drawBitmap( icon, null, clipRect, null );

			// The search screen shows only the icon; the two lobby states also draw the two
			// labels.
			if (state == 5) {
				return;
			}

			paint.setTypeface(Typeface.DEFAULT);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(GameHelper.textSize);
			paint.setColor(0xFFFFE0B0);

			// The first label sits 2.9 card widths plus one ninth of the width above the bottom
			// edge, and the second sits 1.2 card widths below the first.
			float y = (float) (getHeight() - s - GameHelper.cardWidth * 2.5 - GameHelper.cardWidth * 0.4);

			canvas.drawText( LocalizedStrings.getText( 49 ), s, y, paint );
			canvas.drawText( LocalizedStrings.getText( 11 ), s, (float)( y + GameHelper.cardWidth * 1.2 ), paint);
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_D", err.getMessage() );
		}
	}
	
	@Override
	public void onClose()
	{
		try
		{
			// A full stop closes the server socket, interrupts the listener and cancels discovery.
			stopConnections( true );

			// Each unregister has its own try, so a receiver that was never registered cannot keep
			// the rest of the cleanup from running.
			try
			{
				getContext().unregisterReceiver( discoveryReceiver );
			}
			catch ( Throwable ignored )
			{
			}
			
			try
			{
				getContext().unregisterReceiver( uuidReceiver );
			}
			catch ( Throwable ignored )
			{
			}

			// An interrupt only marks a reader; its loop checks the flag between packets.
			if ( commandThread != null )
			{
				commandThread.interrupt();
				commandThread = null;
			}

			if ( readerThreadB != null )
			{
				readerThreadB.interrupt();
				readerThreadB = null;
			}

			if ( readerThreadC != null )
			{
				readerThreadC.interrupt();
				readerThreadC = null;
			}

			if ( readerThreadD != null )
			{
				readerThreadD.interrupt();
				readerThreadD = null;
			}

			if ( progressBar != null )
			{
				progressBar.setRunning( false );
			}

			// Once a game has started, the sockets belong to it. They are closed and Bluetooth is
			// switched off only when the dialog closes before play begins.
			if ( !gameStarted )
			{
				GameHelper.closeSockets( 3 );
				disableBluetooth();
			}
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_oCl", err.getMessage() );
		}
	}

	/**
	 * Receives the text of a tapped list entry and looks for the first found device with exactly
	 * that name. On a match the search button becomes the connect button (type 52); otherwise it
	 * goes back to type 1. An empty message changes nothing.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	public void showMessage( final String message )
	{
		try
		{
			if ( message.length() == 0 )
			{
				return;
			}

			selectedDevice = null;

			for ( final BluetoothDevice device : foundDevices )
			{
				if ( device == null )
				{
					continue;
				}

				final String name = device.getName();

				if ( name.length() != 0 )
				{
					if ( name.compareTo( message ) == 0 )
					{
						selectedDevice = device;
						break;
					}
				}
			}

			searchButton.setType( selectedDevice == null ? 1 : 52 );
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_L", err.getMessage() );
		}
	}
	
	/**
	 * Answer from the invite dialog. Accepting while on the search screen makes this device the
	 * host (state 6) and shows the lobby. In every case responseReceived is written last, so the
	 * waiting listener finds accepted already set.
	 */
	@Override
	public void onStateChanged( final boolean yes )
	{
		try
		{
			if ( yes )
			{
				if ( state == 5 )
				{
					state = 6;
					showLobby();
				}

				accepted = true;
			}

			responseReceived = true;
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_Oi", err.getMessage() );
		}
	}

	/**
	 * Dispatches clicks by control type. The settings buttons and the ready button work only for
	 * the host (state 6).
	 */
	@Override
	public void onItemClick( final View sender, final int id )
	{
		try
		{
			switch ( id )
			{
				case 18:
				case 19:
					if ( state != 6 )
					{
						return;
					}
					// The team setting can be changed only when four players are at the table.
					if ( peerCount < 4 )
					{
						return;
					}

					// The button type shows the current value. Pressing 18 sets sessionY to 1 and
					// turns the button into 19; pressing 19 sets it back to 0 and turns it into
					// 18.
					GameHelper.sessionY = id == 19 ? 0 : 1;
					( (tmButton) sender ).setType( GameHelper.sessionY == 1 ? 19 : 18 );

					// Each change is broadcast so that clients can update their own buttons in
					// applyGameSettings.
					sendGameState();
					break;

				case 16:
				case 17:
					if ( state != 6 )
					{
						return;
					}

					// Same toggle for passing: pressing 17 sets sessionX to 0 and shows 16, and
					// pressing 16 sets it to 1 and shows 17.
					GameHelper.sessionX = id == 17 ? 0 : 1;
					( (tmButton) sender ).setType( GameHelper.sessionX == 1 ? 17 : 16 );

					sendGameState();
					break;

				case 3:
					if ( state != 6 )
					{
						return;
					}
		
					// The ready button is disabled by setting its type to 1 before the match
					// thread starts, which stops a second press.
					readyButton.setType( 1 );
					progressBar.setRunning( true );

					startMatch();
					break;

				// In both lobbies the search button is type 41, and pressing it opens the stats
				// view.
				case 41:
					GameHelper.game.showStats( true );
					break;
				
				// Connect: listening and scanning stop first, then the chosen device is asked for
				// its service records. The UuidReceiver continues from there. If the query cannot
				// even start, the search restarts.
				case 52:
					if ( selectedDevice == null )
					{
						return;
					}
		
					stopConnections( true );
					setProgressVisible( true );
		
					searchButton.setType( 1 );
		
					if ( !selectedDevice.fetchUuidsWithSdp() )
					{
						restartSearch();
					}
			}
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_B", err.getMessage() );
		}
	}

	/**
	 * Shows the invite dialog for a join text whose first character is the gender flag and whose
	 * rest is the name; for example, 0Ann shows an invite for Ann with the flag false. A text
	 * under two characters, or an invite dialog that is already open, counts as a refusal at once:
	 * responseReceived is set while accepted stays false.
	 */
	private static void handleInvite( final String message )
	{
		if ( message.length() < 2 )
		{
			responseReceived = true;
			return;
		}

		if ( GameHelper.game.inviteDialog != null )
		{
			responseReceived = true;
			return;
		}

		GameHelper.game.showInvite( message.charAt( 0 ) == '1', message.substring( 1 ) );
	}
	
	/**
	 * Keeps foundDevices and the visible list in step with the discovery broadcasts.
	 */
	@SuppressWarnings("WeakerAccess")
    private class DeviceDiscoveryReceiver extends BroadcastReceiver
	{
		@SuppressWarnings({"ConstantConditions", "UseBulkOperation"})
        @Override
		public synchronized void onReceive( final Context context, final Intent intent )
		{
			try
			{
				final String action = intent.getAction();

				if ( action == null )
				{
					return;
				}

				if ( BluetoothAdapter.ACTION_DISCOVERY_STARTED.compareTo( action ) == 0 )
				{
					// A new round starts from an empty found list, but the visible list keeps its
					// entries until the round finishes.
					foundDevices.clear();
				}
				else if ( BluetoothDevice.ACTION_FOUND.compareTo( action ) == 0 )
				{
					final BluetoothDevice device = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE );

					if ( device == null )
					{
						return;
					}

					// Devices without a name are skipped, because both the list and showMessage
					// work by name.
					final String name = device.getName();

					if ( name == null )
					{
						return;
					}

					// Devices are deduplicated by name, so a second device with a name already
					// seen is ignored even if its address differs.
					for ( final BluetoothDevice current : foundDevices )
					{
						if ( current == null )
						{
							continue;
						}

						if ( name.compareTo( current.getName() ) == 0 )
						{
							return;
						}
					}

					foundDevices.add( device );
					dlgJoinB.this.deviceList.addItem( name );
				}
				else if ( BluetoothAdapter.ACTION_DISCOVERY_FINISHED.compareTo( action ) == 0 )
				{
					// When a round finishes, the list is rebuilt without empty names and discovery
					// starts again while searching, so scanning runs until stopConnections cancels it.
					deviceList.clear();

					for ( final BluetoothDevice device : foundDevices )
					{
						if ( device == null )
						{
							continue;
						}

						final String name = device.getName();

						if ( name == null )
						{
							continue;
						}

						if ( name.length() == 0 )
						{
							continue;
						}
		
						dlgJoinB.this.deviceList.addItem( name );
					}

					if ( state == 5 && listenerThread != null )
					{
						adapter.startDiscovery();
					}
				}
			}
			catch ( Throwable err )
			{
				GameHelper.logDebug( "dJb_bcr_fo", err.getMessage() );
			}
		}
	}

	/**
	 * Handles the SDP result requested by the connect button, and acts only while a device is
	 * selected. If the peer lists the shared service UUID, it is joined through connectTo. With no
	 * UUID list, or without that UUID, the search restarts with a toast.
	 */
	@SuppressWarnings("WeakerAccess")
    private class UuidReceiver extends BroadcastReceiver
	{
		@Override
		public synchronized void onReceive( final Context context, final Intent intent )
		{
			try
			{
			 	final String action = intent.getAction();

				if ( action == null )
				{
					return;
				}
				
				if ( BluetoothDevice.ACTION_UUID.compareTo( action ) != 0 )
				{
					return;
				}

				if ( selectedDevice == null )
				{
					return;
				}

				final BluetoothDevice device = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE );
				final Parcelable[] uuidArray = intent.getParcelableArrayExtra( BluetoothDevice.EXTRA_UUID );

				if ( uuidArray == null )
				{
					restartSearch();
					return;
				}

				// The list is scanned from its end; the first match ends the scan.
				for ( int i = uuidArray.length - 1; i >= 0; i-- )
				{
					if ( uuidArray[i].toString().compareTo( "00001300-0000-1000-8000-240822011607" ) == 0 )
					{
						// Clearing the selection first makes any further UUID broadcast for this
						// request return early.
						selectedDevice = null;
						// connectTo is given the device from the broadcast, not selectedDevice.
						connectTo( device );

						return;
					}
				}

				restartSearch();
			}
			catch ( Throwable err )
			{
				GameHelper.logDebug( "dJb_bcr_ui", err.getMessage() );
			}
		}
	}

	/**
	 * Accepts one connection at a time on the shared service UUID, reads its first packet and,
	 * once the user answers the invite, seats a valid join. The answer is awaited inside the loop,
	 * so a second joining device waits in accept until the first one is settled.
	 */
	@SuppressWarnings("WeakerAccess")
    private class ServerListenerThread extends Thread
	{
		@SuppressWarnings("ConstantConditions")
        public void run()
		{
		 	try
			{
				if ( adapter == null )
				{
					GameHelper.logDebug( "dJb_A", "adapt" );
					return;
				}

				// Insecure RFCOMM needs no pairing. connectTo on the joining device opens its
				// socket with this same UUID.
				serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord(
					"DurakInsecure",
					UUID.fromString( "00001300-0000-1000-8000-240822011607" )
				);

				if ( serverSocket == null )
				{
					GameHelper.logDebug( "dJb_A", "serSock" );
					return;
				}

				while ( !Thread.currentThread().isInterrupted() )
				{
					// accept blocks until a client connects or the server socket is closed.
					// Closing it is how stopConnections ends this loop, through the outer catch.
					final BluetoothSocket socket = dlgJoinB.this.serverSocket.accept();

					byte[] rec = null;

					try
					{
						rec = GameHelper.readPacket( socket );
					}
					catch ( final Throwable ignored )
					{
					}

					// len is four less than the packet length, and the data read below ends there.
					// A failed read or an empty packet gives 0, and the socket is dropped.
					final int len = rec == null ? 0 : rec.length - 4;

				 	if ( len <= 0 )
				 	{
				 		socket.close();
				 		continue;
				 	}

					// Ожидается пакет "join"
					if ( len <= 5 || rec[0] != 106 || rec[1] != 111 || rec[2] != 105 || rec[3] != 110)
					{
						socket.close();
						continue;
					}

					// The join text runs from byte 5, after the four-byte tag and one separator
					// byte, up to len. For example, data of 1Bob gives the name 1Bob: the flag,
					// then the name.
					final String name = new String( rec, 5, len - 5 );

					// A name needs the flag plus at least one more character.
					if ( name.length() < 2 )
					{
						socket.close();
						continue;
					}

					// Both flags are reset before the invite is shown, so an answer to an earlier
					// join cannot carry over to this one.
					responseReceived = false;
					accepted = false;

					handleInvite( name );

					// The accept loop blocks here, polling every half second, until the dialog or
					// handleInvite answers.
					while ( !responseReceived )
					{
						try
						{
							Thread.sleep( 500 );
						}
						catch ( final Throwable ignored )
						{
						}
					}

					if ( !accepted )
					{
						// A refused client gets a short refusal packet and its socket is closed.
						// The loop then waits for the next join.
						rec = "join_0_<X>".getBytes();
						socket.getOutputStream().write( rec, 0, rec.length );
						socket.getOutputStream().flush();
						socket.close();

						continue;
					}

					// Discovery is cancelled, but the server socket stays open so that more
					// clients can join.
					stopConnections( false );

					// Seats fill in the order C, D, B. sendSetup then broadcasts the table to
					// every seated client, and the new reader begins by asking its client for a
					// picture. A fourth client finds no free seat and is closed.
					if ( dlgJoinB.this.nameC.length() == 0 )
					{
						GameHelper.peerSocket3 = socket;
						dlgJoinB.this.nameC = name;

						dlgJoinB.this.sendSetup();

						readerThreadC = new PeerReaderC();
						readerThreadC.start();
					}
					else if ( dlgJoinB.this.nameD.length() == 0 )
					{
						GameHelper.peerSocket4 = socket;
						dlgJoinB.this.nameD = name;

						dlgJoinB.this.sendSetup();

						readerThreadD = new PeerReaderD();
						readerThreadD.start();
					}
					else if ( dlgJoinB.this.nameB.length() == 0 )
					{
						GameHelper.peerSocket2 = socket;
						dlgJoinB.this.nameB = name;

						dlgJoinB.this.sendSetup();

						readerThreadB = new PeerReaderB();
						readerThreadB.start();
					}
					else
					{
						socket.close();
					}
				}
			}
			catch ( Throwable ignored )
			{
			}

		 	// The server socket is released when the loop ends, whether it ended by an interrupt, a
		 	// close or an error, unless a newer listener has taken the field over.
		 	if ( serverSocket != null && listenerThread == this )
		 	{
		 		try
				{
					serverSocket.close();
				}
				catch ( Throwable ignored )
				{
				}

		 		serverSocket = null;
	 		}
		}
	}

	private void updatePlayerList( final String[] list )
	{
		new Handler( getContext().getMainLooper() ).post( new Runnable()
		{
			@SuppressWarnings("ConstantConditions")
            public void run()
			{
				try
				{
					final float s = getWidth() / 9;

					// compact drops the blank line under the heading when the height left for the
					// text is less than seven text heights.
					boolean compact = (float)( getHeight() - s * 2 - s - GameHelper.cardWidth * 3 - GameHelper.cardWidth * 0.4 ) / GameHelper.textSize < 7;

					// A count that is not a number throws, and the update is only logged.
					final int size = Integer.parseInt( list[0] );
					final int oldCount = peerCount;
					peerCount = size;
					int i = 1;

					StringBuilder builder = new StringBuilder( LocalizedStrings.getText( 20 ) + ":\r\n" + ( compact ? "" : "\r\n" ) );

					while ( i <= size )
					{
						// If the count claims more names than were sent, printing stops at the
						// last name and the remaining numbers up to four are printed empty.
						if ( i >= list.length )
						{
							break;
						}

						builder.append( i + " - " + list[i] + "\r\n" );
						i++;
					}

					while ( i <= 4 )
					{
						builder.append( i + " - \r\n" );
						i++;
					}

					dlgJoinB.this.infoText.setText( builder.toString() );

					// With fewer than four players the team setting is switched off here too, both
					// in GameHelper and on the button.
					if ( dlgJoinB.this.peerCount < 4 )
					{
						GameHelper.sessionY = 0;
						dlgJoinB.this.teamButton.setType( 18 );
					}

					// A larger count means someone joined. The host resends the rules so that the
					// newcomer gets them, while a client plays a sound.
					if ( oldCount < dlgJoinB.this.peerCount )
					{
						if ( state == 6 )
						{
							sendGameState();
						}
						else
						{
							(( MainActivity)dlgJoinB.this.getContext()).playSound( R.raw.ding );
						}
					}

					// The first table list a client receives moves it from the search screen into
					// the client lobby.
					if ( state == 5 )
					{
						state = 7;
						showLobby();
					}
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Ms", err.getMessage() );
				}
			}
		} );
	}

	/**
	 * Applies the rules sent by the host. The first field is sessionY and the second is sessionX,
	 * each 1 when it starts with '1' and 0 otherwise, in the order that sendGameState writes them.
	 * Fewer than two fields is only logged.
	 */
	private void applyGameSettings( final String[] list )
	{
		if ( list.length < 2 )
		{
			GameHelper.logDebug( "dJb_Mg", "arr_len" );
			return;
		}

		new Handler( getContext().getMainLooper() ).post( new Runnable()
		{
			public void run()
			{
				try
				{
					GameHelper.sessionY = list[0].charAt( 0 ) == '1' ? 1 : 0;
					GameHelper.sessionX = list[1].charAt( 0 ) == '1' ? 1 : 0;

					dlgJoinB.this.teamButton.setType( GameHelper.sessionY == 1 ? 19 : 18 );
					dlgJoinB.this.passingButton.setType( GameHelper.sessionX == 1 ? 17 : 16 );
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Mg", err.getMessage() );
				}
			}
		} );
	}

	/**
	 * Builds the game for this device's seat on the main thread. The first field is the seat: 1
	 * for the host, and 2 to 4 for a client that received its seat's start packet. Fields 5 to 7,
	 * plus field 8 when present, form the record passed to the game, and fields 1 to 4 go to
	 * swapGame. Fewer than eight fields is only logged.
	 */
	private void startGame( final String[] list )
	{
		if ( list.length < 8 )
		{
			GameHelper.logDebug( "dJb_Mp", "arr_len" );
			return;
		}

		new Handler( getContext().getMainLooper() ).post( new Runnable()
		{
			@SuppressWarnings("ConstantConditions")
            public void run()
			{
				try
				{
					final int ownSeat = Integer.parseInt( list[0] );
	
					// Only indexes 1 to 4 select a game class. startMatch always passes "1" as
					// the first field.
					if ( ownSeat < 1 || ownSeat > 4 )
					{
						GameHelper.logDebug( "dJb_Mp2", "ind_" + ownSeat );
						return;
					}

					// Each field is followed by '_', and a missing ninth field leaves an empty
					// part, so the record always has four parts.
					final String record = list[5] + "_" + list[6] + "_" + list[7] + "_" + ( list.length >= 9 ? list[8] : "" ) + "_";

					GameO game = null;

					switch ( ownSeat )
					{
						case 1:
							game = new Game1( dlgJoinB.this.getContext(), 1, record );
							break;
						case 2:
							game = new Game2( dlgJoinB.this.getContext(), 1, record );
							break;
						case 3:
							game = new Game3( dlgJoinB.this.getContext(), 1, record );
							break;
						case 4:
							game = new Game4( dlgJoinB.this.getContext(), 1, record );
							break;
					}

					( (MainActivity) dlgJoinB.this.getContext() ).swapGame( game, list[1] + "_" + list[2] + "_" + list[3] + "_" + list[4] + "_" );
					// The match thread polls this flag before it posts the photo assignment.
					gameStarted = true;
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Mp3", err.getMessage() );
				}
			}
		} );
	}

	/**
	 * Returns to searching. It stops the old listening and scanning, sets state 5 and a player
	 * count of zero, then starts a fresh listener and a discovery round. It does nothing when
	 * there is no adapter.
	 */
	@SuppressWarnings("WeakerAccess")
    public void startSearch()
	{
		try
		{
			if ( adapter == null )
			{
				return;
			}

			stopConnections( true );

			state = 5;
			peerCount = 0;

			// The listener starts before discovery because the discovery receiver restarts rounds
			// only while listenerThread is set.
			listenerThread = new ServerListenerThread();
			listenerThread.start();

			adapter.startDiscovery();
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_SL", err.getMessage() );
		}
	}

	/**
	 * Brings the adapter up, then asks for discoverability through requestDiscoverable. When the
	 * adapter is off, a one-time receiver waits for the next adapter state change, removes itself
	 * and continues. It is registered before enable, so that change cannot be missed. In both
	 * cases the view is reset to the device list and the search button.
	 */
	private void setupBluetooth()
	{
		try
		{
			if ( adapter == null )
			{
				return;
			}

			if ( adapter.isEnabled() )
			{
				if ( adapter.isDiscovering() )
				{
					adapter.cancelDiscovery();
				}

				requestDiscoverable();
			}
			else
			{
				getContext().registerReceiver( new BroadcastReceiver()
				{
					@Override
					public synchronized void onReceive( final Context context, final Intent intent )
					{
						try
						{
							if ( intent.getAction() != null )
							{
								if ( BluetoothAdapter.ACTION_STATE_CHANGED.compareTo( intent.getAction() ) == 0 )
								{
									try
									{
										dlgJoinB.this.getContext().unregisterReceiver( this );
									}
									catch ( final Throwable ignored )
									{
									}
		
									dlgJoinB.this.requestDiscoverable();
								}
							}
						}
						catch ( Throwable err )
						{
							GameHelper.logDebug( "dJb_bcr_en", err.getMessage() );
						}
					}
				}, new IntentFilter( BluetoothAdapter.ACTION_STATE_CHANGED ) );

				adapter.enable();
			}

			// View changes are posted to the main looper because this method also runs on reader
			// threads, for example after the host link is lost.
			new Handler( getContext().getMainLooper() ).post( new Runnable()
			{
				public void run()
				{
		 			try
					{
						dlgJoinB.this.removeAllViews();

						dlgJoinB.this.addView( dlgJoinB.this.deviceList );

						dlgJoinB.this.addView( dlgJoinB.this.searchButton );
						dlgJoinB.this.searchButton.setType( 1 );

						dlgJoinB.this.addView( dlgJoinB.this.progressBar );
						dlgJoinB.this.setProgressVisible( false );
					}
					catch ( Throwable err )
					{
						GameHelper.logDebug( "dJb_SL2", err.getMessage() );
					}
				}
			} );
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_SL", err.getMessage() );
		}
	}

	/**
	 * Replaces the views with the lobby on the main thread. state is read when the posted code
	 * runs, not when showLobby is called. The ready button appears only for the host (state 6) and
	 * the progress bar only for a waiting client (state 7).
	 */
	private void showLobby()
	{
		new Handler( getContext().getMainLooper() ).post( new Runnable()
		{
         	public void run()
			{
				try
				{
					dlgJoinB.this.removeAllViews();
					dlgJoinB.this.setProgressVisible( false );

					dlgJoinB.this.addView( dlgJoinB.this.infoText );

					dlgJoinB.this.addView( dlgJoinB.this.teamButton );
					dlgJoinB.this.addView( dlgJoinB.this.passingButton );

					if ( state == 6 )
					{
						dlgJoinB.this.addView( dlgJoinB.this.readyButton );
    		       			dlgJoinB.this.readyButton.setType( 3 );
					}

					dlgJoinB.this.addView( dlgJoinB.this.searchButton );
        			dlgJoinB.this.searchButton.setType( 41 );

					if ( state == 7 )
					{
						dlgJoinB.this.addView( dlgJoinB.this.progressBar );
						setProgressVisible( true );
					}
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Ss", err.getMessage() );
				}
			}
		} );
	}

	/**
	 * Posted to the main looper because worker threads call it.
	 */
	private void setProgressVisible( final boolean yes )
	{
		new Handler( getContext().getMainLooper() ).post( new Runnable()
		{
         	public void run()
			{
				try
				{
		        	dlgJoinB.this.progressBar.setRunning( yes );
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Sp", err.getMessage() );
				}
			}
		} );
	}

	/**
	 * Used after every failed connect step: it goes back to searching and tells the user with
	 * toast 62.
	 */
	private void restartSearch()
	{
		try
		{
			this.startSearch();

			setProgressVisible( false );
			GameHelper.showToast( 62, 1 );
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_Rj", err.getMessage() );
		}
	}

	/**
	 * With full set, closes the server socket and interrupts the listener; closing the socket is
	 * what wakes a blocked accept. The field is cleared here, so the listener's own cleanup then
	 * skips its close. Discovery is cancelled in both modes.
	 */
	@SuppressWarnings("ConstantConditions")
    private void stopConnections( final boolean full )
	{
		try
		{
		 	if ( full )
		 	{
		 		if ( serverSocket != null )
		 		{
		 			try
					{
						serverSocket.close();
					}
					catch ( Throwable ignored )
					{
					}

		 			serverSocket = null;
		 		}

				if ( listenerThread != null )
				{
					listenerThread.interrupt();
					listenerThread = null;
				}
			}

			if ( adapter.isDiscovering() )
			{
				adapter.cancelDiscovery();
			}
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_I", err.getMessage() );
		}
	}

	/**
	 * Host only. Builds the table packet with the host's name first, then seats C, D and B, each
	 * without its first flag character, and counts every seat whose name is longer than the flag.
	 * For example, with Ann hosting and 1Bob in seat C it sends stol_2_Ann_Bob_. The same text,
	 * after its five-character tag, is shown locally.
	 */
	private void sendSetup()
	{
		try
		{
			if ( state != 6 )
			{
				return;
			}

			peerCount = 1;

			String message = GameHelper.userName + "_";

			if ( nameC.length() > 1 )
			{
				peerCount++;
				message += nameC.substring( 1 ) + "_";
			}

			if ( nameD.length() > 1 )
			{
				peerCount++;
				message += nameD.substring( 1 ) + "_";
			}

			if ( nameB.length() > 1 )
			{
				peerCount++;
				message += nameB.substring( 1 ) + "_";
			}

			message = "stol_" + peerCount + "_" + message;

			broadcastMessage( message );
			updatePlayerList( message.substring( 5 ).split( "_" ) );
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_Ss", err.getMessage() );
		}
	}

	/**
	 * Host only. Broadcasts sessionY, then sessionX; for example, sessionY 1 and sessionX 0 give
	 * game_1_0_.
	 */
	private void sendGameState()
	{
		try
		{
			if ( state != 6 )
			{
				return;
			}

			broadcastMessage( "game_" + GameHelper.sessionY + "_" + GameHelper.sessionX + "_" );
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_Sg", err.getMessage() );
		}
	}

	/**
	 * Starts the match from the host's ready button, on a worker thread because it blocks in
	 * polling loops. It closes the lobby to new joins and sends each seated client its seat number
	 * with the shared options. After every client has replied, it starts the host's own game,
	 * sends the pictures and finally places them on the table labels.
	 */
	private void startMatch()
	{
		if ( state != 6 )
		{
			return;
		}

		new Thread()
		{
			public void run()
			{
				try
				{
					stopConnections( true );

					// The options are the session key, the host's gender flag and name, then seats
					// B, C and D with their flags. Every client receives the same text after its
					// seat number.
					String opts = GameHelper.buildSessionKey() + "_" + GameHelper.playerGender + GameHelper.userName + "_" + nameB + "_" + nameC + "_" + nameD;

					// A start packet must not break into a picture transfer on the same socket, so
					// this waits while any reader is still fetching one.
					while ( !photoIdle )
					{
                        try {
                            Thread.sleep( 100 );
                        }
                        catch ( Throwable ignored )
                        {
                        }
					}

	         		byte[] message;

					// Cleared before the start packets, so only acknowledgments from this point on
					// set them. Readers B, C and D set flags 1, 2 and 3.
					GameHelper.fotoAcked3 = false;
					GameHelper.fotoAcked2 = false;
					GameHelper.fotoAcked1 = false;

					if ( GameHelper.peerSocket2 != null )
					{
						// The ready flag is cleared before the packet goes out, so a fast reply
						// cannot be overwritten afterwards.
						readyB = false;

						message = ( "play_2_" + opts + "<X>" ).getBytes();
						((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().write( message, 0, message.length );
						((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().flush();
					}

					if ( GameHelper.peerSocket3 != null )
					{
						readyC = false;

						message = ( "play_3_" + opts + "<X>" ).getBytes();
						((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().write( message, 0, message.length );
						((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().flush();
					}

					if ( GameHelper.peerSocket4 != null )
					{
						readyD = false;

						message = ( "play_4_" + opts + "<X>" ).getBytes();
						((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().write( message, 0, message.length );
						((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().flush();
					}

					// This waits until every seated client has sent its short closing packet or left.
					// Each reader sets its flag and then stops reading.
					while ( !( readyB && readyC && readyD ) )
					{
                        try {
                            Thread.sleep( 100 );
                        }
                        catch ( Throwable ignored )
                        {
                        }
					}

					// The host always takes seat 1, so its fields are 1 followed by the same
					// options the clients received.
					startGame( ( "1_" + opts ).split( "_" ) );

					// The pictures go out only after every seated client has replied and its
					// reader has returned.
					GameHelper.sendPhotos( photoB, photoC, photoD );
					broadcastMessage( "foto_" );

					// Waits for the posted startGame to swap in the game, because the labels used
					// below belong to it.
					while ( !gameStarted )
					{
                        try {
                            Thread.sleep( 100 );
                        }
                        catch ( Throwable ignored )
                        {
                        }
					}

					// After three times delayMs, on the main thread, the pictures for seats B, C
					// and D are placed on the left, top and right labels, rotated 270, 0 and 90
					// degrees. The game is then marked ready.
					new Handler( getContext().getMainLooper() ).postDelayed( new Runnable()
					{
						public void run()
						{
							try
							{
								if ( photoB != null )
								{
									GameHelper.game.leftLabel.setPhoto( photoB, 270 );
								}

								if ( photoC != null )
								{
									GameHelper.game.topLabel.setPhoto( photoC, 0 );
								}

								if ( photoD != null )
								{
									GameHelper.game.rightLabel.setPhoto( photoD, 90 );
								}

								GameHelper.game.ready = true;
							}
							catch ( Throwable err )
							{
								GameHelper.logDebug( "dJb_Sp2", err.getMessage() );
							}
						}
						},
						GameHelper.delayMs * 3
					);
				}
				catch ( Throwable err )
				{
					GameHelper.logDebug( "dJb_Sp", err.getMessage() );
				}
			}
		}.start();
	}

	/**
	 * Names the adapter after the user, because joining devices list hosts by name and pick them
	 * by that name. If the device is not already connectable and discoverable, it asks the system
	 * for 600 seconds of discoverability with request code 160760; otherwise it starts searching
	 * at once.
	 */
	@SuppressWarnings("ConstantConditions")
    private void requestDiscoverable()
	{
		try
		{
	    	if ( adapter == null )
			{
	    		return;
	    	}

			adapter.setName( GameHelper.userName );

			if ( adapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE )
			{
				final Intent intent = new Intent( BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE );
		    	intent.putExtra( BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 600 );

				( (Activity)getContext() ).startActivityForResult( intent, 160760 );
			}
			else
			{
				startSearch();
			}
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_E", err.getMessage() );
		}
	}

	/**
	 * Static, so it can run without a dialog. It cancels discovery and switches the adapter off
	 * when it is on.
	 */
	public static void disableBluetooth()
	{
		try
		{
			final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

			if ( adapter != null )
			{
				if ( adapter.isEnabled() )
				{
					if ( adapter.isDiscovering() )
					{
						adapter.cancelDiscovery();
					}

					adapter.disable();
				}
			}
		}
		catch ( Throwable err )
		{
			GameHelper.logDebug( "dJb_Bo", err.getMessage() );
		}
	}

	/**
	 * Appends the <X> end marker and writes the text to every open peer socket, in the order 1 to
	 * 4. A client holds only socket 1, and a host holds sockets 2 to 4. An error on one socket
	 * skips the sockets after it and shows toast 28.
	 */
	private static void broadcastMessage( final String message )
	{
		try
		{
			final byte[] bytes = ( message + "<X>" ).getBytes();

			if ( GameHelper.peerSocket1 != null )
			{
				((BluetoothSocket)GameHelper.peerSocket1).getOutputStream().write( bytes, 0, bytes.length );
				((BluetoothSocket)GameHelper.peerSocket1).getOutputStream().flush();
			}

			if ( GameHelper.peerSocket2 != null )
			{
				((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().write( bytes, 0, bytes.length );
				((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().flush();
			}

			if ( GameHelper.peerSocket3 != null )
			{
				((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().write( bytes, 0, bytes.length );
				((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().flush();
			}

			if ( GameHelper.peerSocket4 != null )
			{
				((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().write( bytes, 0, bytes.length );
				((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().flush();
			}
		}
		catch ( Throwable err )
		{
			GameHelper.showToast( 28, 1 );
		}
	}

	/**
	 * Joins a host on a worker thread. It opens an insecure RFCOMM socket to the shared service
	 * UUID, sends the join text and waits for the host's answer. A table packet makes this device
	 * a client. A refusal, a failed read or any error closes the socket and restarts the search.
	 */
	private void connectTo( final BluetoothDevice device )
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					final BluetoothSocket socket = device.createInsecureRfcommSocketToServiceRecord( UUID.fromString( "00001300-0000-1000-8000-240822011607" ) );

					if ( socket == null )
					{
						restartSearch();
						return;
					}

					try
					{
						// connect blocks until the host's listener accepts it or the attempt
						// fails.
						socket.connect();
					}
					catch ( final Throwable err )
					{
						try
						{
							socket.close();
						}
						catch ( Throwable ignored )
						{
						}

						restartSearch();
						return;
					}

					// The join text is the tag, a flag of 1 or 0 from playerGender, then this device's
					// name. The host reads the flag and the name in handleInvite.
					byte[] message = ( "join_" + ( GameHelper.playerGender == 1 ? "1" : "0" ) + GameHelper.userName + "<X>" ).getBytes();

					socket.getOutputStream().write( message, 0, message.length );
					socket.getOutputStream().flush();

					byte[] rec = null;

					try {
						// This read also covers the time the host's user takes to answer the
						// invite.
						rec = GameHelper.readPacket( socket );
					}
					catch ( Throwable ignored ) {
					}

					final int len = rec == null ? 0 : rec.length - 4;

				 	if ( len <= 0 )
				 	{
				 		socket.close();
				 		restartSearch();
						return;
				 	}

					// Ответ "stol" означает, что сервер принял подключение
					if ( rec[0] == 115 && rec[1] == 116 && rec[2] == 111 && rec[3] == 108 )
					{
						// Once seated, the client stops its own listener and scanning, so other
						// devices can no longer join it as a host.
						stopConnections( true );

						// peerSocket1 marks this device as a client, and broadcastMessage then
						// writes only to it.
						GameHelper.peerSocket1 = socket;
						// state is set to 7 before showLobby runs, so the lobby shows the progress
						// bar rather than the ready button.
						state = 7;

						commandThread = new CommandReaderThread();
						commandThread.start();
						
						setProgressVisible( false );
						showLobby();

						// The table packet after its tag, split on '_', gives the player count and
						// then the names.
						updatePlayerList( new String( rec, 5, len - 5 ).split( "_" ) );
					}
					else
					{
						// Any other reply, such as the refusal, ends the attempt.
						socket.close();
						restartSearch();
					}
				}
				catch ( Throwable err )
				{
					restartSearch();
				}
			}
		}.start();
	}

	/**
	 * Client-side reader of the host socket. A lost link closes the socket and returns to
	 * setupBluetooth. A five-byte picture request is answered by sendPhoto. Table and rules
	 * packets are acknowledged with conf_ and then applied. The start packet is answered with
	 * over_, starts the game and ends this reader.
	 */
	@SuppressWarnings("WeakerAccess")
    private class CommandReaderThread extends Thread
	{
		@SuppressWarnings("ConstantConditions")
        @Override
		public void run()
		{
			try
			{
		 		while ( !Thread.currentThread().isInterrupted() )
				{
					byte[] rec = null;

				 	try
					{
						rec = GameHelper.readPacket( GameHelper.peerSocket1 );
					}
					catch ( final Throwable ignored )
					{
					}

					final int len = rec == null ? 0 : rec.length - 4;

			        if ( len <= 0 )
					{
						((BluetoothSocket)GameHelper.peerSocket1).close();
						GameHelper.peerSocket1 = null;

						setupBluetooth();
						return;
				 	}

					if ( len == 5 )
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							sendPhoto();
						}

						continue;
					}
					
					// Other five-byte packets and shorter ones are skipped.
					if ( len <= 5 )
					{
						continue;
					}
	           		
		            if ( rec[0] == 115 && rec[1] == 116 && rec[2] == 111 && rec[3] == 108 )
					{
						broadcastMessage( "conf_" );
						updatePlayerList( new String( rec, 5, len - 5 ).split( "_" ) );
						continue;
		        	}

		            // Rules packet from sendGameState, applied by applyGameSettings.
		            if ( rec[0] == 103 && rec[1] == 97 && rec[2] == 109 && rec[3] == 101 )
					{
						broadcastMessage( "conf_" );
						applyGameSettings( new String( rec, 5, len - 5 ).split( "_" ) );						
						continue;
		        	}

		            // Start packet: its data begins with this client's seat number, which
		            // startGame uses to pick the game class.
		            if ( rec[0] == 112 && rec[1] == 108 && rec[2] == 97 && rec[3] == 121 )
					{
						broadcastMessage( "over_" );
						startGame( new String( rec, 5, len - 5 ).split( "_" ) );
						return;
		        	}
		        }
			}
			catch ( Throwable ignored )
			{
			}
		}
	}

	/**
	 * Client-side answer to the host's picture request. It sends foto.png from the game's files
	 * folder, scaled to fotoSize, or the reply foto_0_ when the file is missing or cannot be
	 * decoded. The host's seat reader compares the first data byte with 48 and keeps no picture
	 * when they match.
	 */
	private static void sendPhoto()
	{
		try
		{
			final File photoFile = new File( GameHelper.game.getContext().getFilesDir(), "foto.png" );

			Bitmap bitmap = null;

			if ( photoFile.exists() )
			{
				if ( ( bitmap = GameHelper.decodeFileScaled( photoFile.getAbsolutePath(), GameHelper.fotoSize, GameHelper.fotoSize ) ) != null )
				{
					GameHelper.sendBitmap( GameHelper.peerSocket1, "foto_", bitmap );
					return;
				}
			}

			final byte[] message = "foto_0_<X>".getBytes();

			((BluetoothSocket)GameHelper.peerSocket1).getOutputStream().write( message, 0, message.length );
			((BluetoothSocket)GameHelper.peerSocket1).getOutputStream().flush();
		}
		catch ( final Throwable err )
		{
			GameHelper.logDebug( "dJb_Mp", err.getMessage() );
		}
	}

	/**
	 * Host reader for seat B, on peerSocket2. It first asks its client for a picture and holds
	 * photoIdle false until the picture or a failure arrives. In its loop, one five-byte reply
	 * sets fotoAcked1, while the other sets readyB and ends the reader. A longer picture packet is
	 * stored in photoB, and a lost link frees the seat and resends the table.
	 */
	@SuppressWarnings("WeakerAccess")
    private class PeerReaderB extends Thread
	{
		@Override
		public void run()
		{
		 	try
			{
				photoIdle = false;

				final byte[] message = "foto_<X>".getBytes();

				((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().write( message, 0, message.length );
				((BluetoothSocket)GameHelper.peerSocket2).getOutputStream().flush();
			}
			catch ( final Throwable ignored )
			{
				photoIdle = true;
				return;
			}

			try
			{
		 		while ( !Thread.currentThread().isInterrupted() )
				{
					byte[] rec = null;
					// The socket is captured before the read, so that a change of seats during the
					// read can be detected afterwards.
					final Object socket = GameHelper.peerSocket2;

				 	try
					{
						rec = GameHelper.readPacket( socket );
					}
					catch ( final Throwable ignored )
					{
					}

					final int len = rec == null ? 0 : rec.length - 4;

				 	if ( len <= 0 )
				 	{
						// A reader whose client has moved to another seat stops here and leaves
						// that client to the seat's new reader.
						if ( socket != GameHelper.peerSocket2 )
						{
							return;
						}

						((BluetoothSocket)GameHelper.peerSocket2).close();
						// B is the last seat to fill, so no client shifts into it. Its fields are
						// reset and the table is sent again.
						GameHelper.peerSocket2 = null;
						
						nameB = "";
						photoB = null;
						// Setting readyB and photoIdle here keeps startMatch from waiting forever
						// on a client that left during the start or during a picture transfer.
						readyB = true;
						photoIdle = true;

						sendSetup();
						return;
				 	}

					if ( len == 5 )
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							GameHelper.fotoAcked1 = true;
							continue;
						}

						if ( rec[0] == 111 && rec[1] == 118 && rec[2] == 101 && rec[3] == 114 )
						{
							readyB = true;
							return;
						}
					}
					else if ( len > 5 ) 
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							// The picture is kept only while the seat still holds the socket it
							// came from, so it cannot land on a seat since given to another
							// client.
							if ( rec[5] != 48 && socket == GameHelper.peerSocket2 )
							{
								photoB = BitmapFactory.decodeByteArray( rec, 5, len - 5 );
							}

							photoIdle = true;
							// The current rules follow each picture, so a newly seated client
							// receives them once its picture is in.
							sendGameState();

							continue;
						}
					}
		        }
			}
			catch ( Throwable ignored )
			{
			}
		}
	}

	/**
	 * Host reader for seat C, on peerSocket3. It works like PeerReaderB, but uses fotoAcked2 and
	 * readyC. When its client is lost, later seats are pulled forward so the fill order C, D, B
	 * stays packed.
	 */
	@SuppressWarnings("WeakerAccess")
    private class PeerReaderC extends Thread
	{
		@Override
		public void run()
		{
		 	try
			{
				photoIdle = false;

				final byte[] message = "foto_<X>".getBytes();

				((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().write( message, 0, message.length );
				((BluetoothSocket)GameHelper.peerSocket3).getOutputStream().flush();
			}
			catch ( final Throwable ignored )
			{
				photoIdle = true;
				return;
			}

			try
			{
		 		while ( !Thread.currentThread().isInterrupted() )
				{
					byte[] rec = null;
					final Object socket = GameHelper.peerSocket3;

				 	try
					{
						rec = GameHelper.readPacket( socket );
					}
					catch ( final Throwable ignored )
					{
					}

					final int len = rec == null ? 0 : rec.length - 4;

				 	if ( len <= 0 )
				 	{
						// A reader whose client has moved to another seat stops here and leaves
						// that client to the seat's new reader.
						if ( socket != GameHelper.peerSocket3 )
						{
							return;
						}

						((BluetoothSocket)GameHelper.peerSocket3).close();
						GameHelper.peerSocket3 = null;
						
						nameC = "";
						photoC = null;
						readyC = true;
						photoIdle = true;

						// With no client in D, the host goes back to the search setup through
						// setupBluetooth.
						if ( GameHelper.peerSocket4 == null )
						{
							setupBluetooth();
							return;
						}

						// Сдвиг оставшихся игроков на освободившиеся места
						GameHelper.peerSocket3 = GameHelper.peerSocket4;
	
						// Example shift: C is lost while D and B are seated. D's client moves to C
						// and B's client moves to D, each with its name and picture. New readers
						// start for the moved clients and ask for their pictures again. The old
						// readers then find that their socket no longer matches their seat, and
						// stop.
						nameC = nameD;
						photoC = photoD;

						// A fresh reader takes over the moved socket. The interrupt marks the
						// current reader, which returns right after.
						readerThreadC.interrupt();
						readerThreadC = new PeerReaderC();
						readerThreadC.start();
						
						GameHelper.peerSocket4 = null;
						nameD = "";
						photoD = null;
						readyD = true;

						if ( GameHelper.peerSocket2 == null )
						{
							// With no client in B, only D's old reader needs stopping before the
							// table is resent.
							readerThreadD.interrupt();
							sendSetup();
						}
						else
						{
							GameHelper.peerSocket4 = GameHelper.peerSocket2;
	
							nameD = nameB;
							photoD = photoB;

							readerThreadD.interrupt();
							readerThreadD = new PeerReaderD();
							readerThreadD.start();

							GameHelper.peerSocket2 = null;
							nameB = "";
							photoB = null;
							readyB = true;

							readerThreadB.interrupt();
							sendSetup();
						}

						return;
				 	}

					if ( len == 5 )
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							GameHelper.fotoAcked2 = true;
							continue;
						}

						if ( rec[0] == 111 && rec[1] == 118 && rec[2] == 101 && rec[3] == 114 )
						{
							readyC = true;
							return;
						}
					}
					else if ( len > 5 ) 
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							if ( rec[5] != 48 && socket == GameHelper.peerSocket3 )
							{
								photoC = BitmapFactory.decodeByteArray( rec, 5, len - 5 );
							}

							photoIdle = true;
							sendGameState();

							continue;
						}
					}
		        }
			}
			catch ( Throwable ignored )
			{
			}
		}
	}

	/**
	 * Host reader for seat D, on peerSocket4. It works like PeerReaderB, but uses fotoAcked3 and
	 * readyD, and when its client is lost, a client in B moves into D.
	 */
	@SuppressWarnings("WeakerAccess")
    private class PeerReaderD extends Thread
	{
		@Override
		public void run()
		{
		 	try
			{
				photoIdle = false;

				final byte[] message = "foto_<X>".getBytes();

				((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().write( message, 0, message.length );
				((BluetoothSocket)GameHelper.peerSocket4).getOutputStream().flush();
			}
			catch ( final Throwable ignored )
			{
				photoIdle = true;
				return;
			}

			try
			{
		 		while ( !Thread.currentThread().isInterrupted() )
				{
					byte[] rec = null;
					final Object socket = GameHelper.peerSocket4;

				 	try
					{
						rec = GameHelper.readPacket( socket );
					}
					catch ( final Throwable ignored )
					{
					}

					final int len = rec == null ? 0 : rec.length - 4;

				 	if ( len <= 0 )
				 	{
						// A reader whose client has moved to another seat stops here and leaves
						// that client to the seat's new reader.
						if ( socket != GameHelper.peerSocket4 )
						{
							return;
						}

						((BluetoothSocket)GameHelper.peerSocket4).close();
						GameHelper.peerSocket4 = null;
						
						nameD = "";
						photoD = null;
						readyD = true;
						photoIdle = true;

						if ( GameHelper.peerSocket2 == null )
						{
							sendSetup();
							return;
						}

						// B moves to D with its name and picture, and a new D reader takes over
						// that socket. Seat B is then cleared and the old B reader interrupted
						// before the table is resent.
						GameHelper.peerSocket4 = GameHelper.peerSocket2;

						nameD = nameB;
						photoD = photoB;

						readerThreadD.interrupt();
						readerThreadD = new PeerReaderD();
						readerThreadD.start();

						GameHelper.peerSocket2 = null;
						nameB = "";
						photoB = null;
						readyB = true;

						readerThreadB.interrupt();
						sendSetup();

						return;
				 	}

					if ( len == 5 )
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							GameHelper.fotoAcked3 = true;
							continue;
						}

						if ( rec[0] == 111 && rec[1] == 118 && rec[2] == 101 && rec[3] == 114 )
						{
							readyD = true;
							return;
						}
					}
					else if ( len > 5 ) 
					{
						if ( rec[0] == 102 && rec[1] == 111 && rec[2] == 116 && rec[3] == 111 )
						{
							if ( rec[5] != 48 && socket == GameHelper.peerSocket4 )
							{
				        		photoD = BitmapFactory.decodeByteArray( rec, 5, len - 5 );
				        	}

							photoIdle = true;
							sendGameState();

							continue;
						}

					}
		        }
			}
			catch ( Throwable ignored )
			{
			}
		}
	}
}

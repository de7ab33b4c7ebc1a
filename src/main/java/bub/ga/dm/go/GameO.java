/*
 * Runs the card table over Bluetooth or TCP links on top of Game. Each action method (canPlayCard,
 * canSelectCard, canPass, findFreeSlot, canPlaceCard) checks the move through Game and then
 * applies it on a worker thread. When this device owns the acting hand, the worker also broadcasts
 * the move and waits for confirmation, and it re-arms input by setting canAct. Reader threads
 * parse incoming packets, acknowledge them and wait for canAct. Each reader then clears canAct and
 * replays the same method with the card found for the sender, so a remote move starts only after
 * the previous step has re-armed input. A device with connectionMode other than 2 and seat at most
 * 1 reads every peer and relays each message to the others, while every other device reads one
 * link; the shared running flag ends all readers.
 */
package bub.ga.dm.go;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Toast;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.Game;
import app.cardgame.GameHelper;
import app.cardgame.MainActivity;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButOpts;
import app.game.ai.PlayAdvisor;

import java.io.OutputStream;
import java.net.Socket;

/**
 * Shares with Game the fields canAct, moveConfirmed, ready, seat, currentHand, targetHand,
 * leadHand and pendingCount. Here canAct is the handoff between reader threads, which clear it
 * before replaying a move, and worker threads, which set it again when a step ends normally.
 */
public class GameO
  extends Game
{
  /**
   * Cleared in onResume, on a send failure and on a stop notice. It is set again by whichever
   * reader thread starts, and every reader loop ends once it is false.
   */
  private boolean running = false;
  /**
   * The one reader on a device that does not relay; it stays null on the relaying device.
   */
  private Thread mainThread = null;
  /**
   * One reader per peer socket on the relaying device, each created only if its socket was
   * non-null at construction; onResume interrupts and nulls all of them.
   */
  private Thread peerReader2 = null;
  private Thread peerReader3 = null;
  private Thread peerReader4 = null;
  
  /**
   * Only calls Game's constructor: no reader thread starts and no settings button is added, so
   * this form does no network reading.
   */
  public GameO(Context ctx)
  {
    super(ctx);
  }
  
  /**
   * A device with connectionMode other than 2 and seat 0 or 1 reads from each peer socket on its own
   * thread. Every other device runs a single MainReader on its one link.
   */
  GameO(Context ctx, int linkMode, int seatNo)
  {
    // The branch below tests GameHelper.connectionMode and this.seat, not the linkMode and seatNo
    // arguments directly.
    super(ctx, linkMode, seatNo);
    try
    {
      // MainReader sets ready on one of its five-byte notices; the peer readers set GameHelper
      // photo flags instead and never touch ready.
      this.ready = false;
      this.settingsButton = new tmButOpts(ctx, R.drawable.but_chat);
      addView(this.settingsButton);
      // For example, connectionMode 1 with seat 1 starts up to three peer readers, while
      // connectionMode 2 with seat 1, or connectionMode 3 with seat 3, starts MainReader.
      if ((GameHelper.connectionMode != 2) && (this.seat <= 1))
      {
        // A missing socket means no reader for that peer; sendTo also treats a null socket as a
        // success, so broadcasts still pass with it absent.
        if (GameHelper.peerSocket2 != null)
        {
          this.peerReader2 = new PeerReader2();
          this.peerReader2.start();
        }
        if (GameHelper.peerSocket3 != null)
        {
          this.peerReader3 = new PeerReader3();
          this.peerReader3.start();
        }
        if (GameHelper.peerSocket4 != null)
        {
          this.peerReader4 = new PeerReader4();
          this.peerReader4.start();
        }
      }
      else
      {
        // MainReader writes a first packet on its link before it starts reading.
        this.mainThread = new MainReader();
        this.mainThread.start();
      }
    }
    catch (Throwable e)
    {
      // A failure is only reported; any reader already started keeps running.
      GameHelper.reportException("Go_", e.getMessage());
    }
  }
  
  /**
   * Clears running before interrupting and dropping the threads, so each reader loop stops at its
   * next running check; nothing here starts them again, so this instance reads no more afterwards.
   */
  @Override
  public void onResume()
  {
    try
    {
      this.running = false;
      if (this.mainThread != null)
      {
        this.mainThread.interrupt();
        this.mainThread = null;
      }
      if (this.peerReader2 != null)
      {
        this.peerReader2.interrupt();
        this.peerReader2 = null;
      }
      if (this.peerReader3 != null)
      {
        this.peerReader3.interrupt();
        this.peerReader3 = null;
      }
      if (this.peerReader4 != null)
      {
        this.peerReader4.interrupt();
        this.peerReader4 = null;
      }
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_C", e.getMessage());
    }
  }
  
  /**
   * Plays a card from currentHand and returns true as soon as the worker is started, before the
   * card is dealt. A null card is how a finished step re-arms input: Game still checks it, then
   * canAct is set and false is returned. The worker deals with slot -1 and broadcasts only when
   * this device's seat is the acting hand, so a move replayed from a packet is not sent back out.
   * It then hands over through canSelectCard(null).
   */
  @Override
  protected boolean canPlayCard(final Card c)
  {
    try
    {
      if (!super.canPlayCard(c)) {
        return false;
      }
      CardHand piCur = GameHelper.getPile(this.currentHand);
      if (piCur == null)
      {
        GameHelper.reportException("Go_M2", "hand" + this.currentHand + "_null");
        return false;
      }
      if (piCur.getCount() == 0)
      {
        // Game's rotateHand is called directly, bypassing this class's override, so an empty hand
        // moves the turn on without sending a rotate message.
        super.rotateHand();
        return false;
      }
      if (c == null)
      {
        // No card chosen yet: input is re-enabled and nothing is dealt.
        this.canAct = true;
        return false;
      }
      new Thread()
      {
        public void run()
        {
          try
          {
            if (!GameO.this.dealCardTo(GameO.this.currentHand, c, -1)) {
              return;
            }
            if (GameO.this.seat == GameO.this.currentHand)
            {
              // Example: currentHand 2 playing card index 17 sends "move_2_17_". A reader splits
              // it into move, 2 and 17, checks 2 is in 1 to 4 and 17 in 0 to 37, and replays
              // canPlayCard with findCard(2, 17). A failed or unconfirmed send stops the worker
              // with canAct still false.
              if (!GameO.this.sendToAll("move_" + GameO.this.currentHand + "_" + c.cardIndex + "_", true)) {
                return;
              }
            }
            // currentHand below 1 after the deal is only reported, and the step ends without
            // re-arming canAct.
            if (GameO.this.currentHand < 1)
            {
              GameHelper.reportMemory("Go_M4", "f_" + GameO.this.leadHand + "_M_" + GameO.this.currentHand + "_A_" + GameO.this.targetHand);
              return;
            }
            GameO.this.canAct = true;
            // canAct is set first, so input is open even when Game's check inside
            // canSelectCard(null) returns false.
            GameO.this.canSelectCard(null);
          }
          catch (Throwable e)
          {
            GameHelper.reportException("Go_M3", e.getMessage());
          }
        }
      }.start();
      return true;
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_M", e.getMessage());
    }
    return false;
  }
  
  /**
   * Answers with a card from targetHand, with the same shape as canPlayCard: Game's check, a null
   * card re-arming input, and a worker that deals with slot -1 and broadcasts
   * "answ_<hand>_<cardIndex>_" when this seat is targetHand. After the answer, the worker either
   * calls flipCardsOut(currentHand) or passes input back to the playing side through
   * canPlayCard(null).
   */
  @Override
  protected boolean canSelectCard(final Card c)
  {
    try
    {
      if (!super.canSelectCard(c)) {
        return false;
      }
      CardHand piOpp = GameHelper.getPile(this.targetHand);
      if (piOpp == null)
      {
        GameHelper.reportException("Go_An2", "hand" + this.currentHand + "_null");
        return false;
      }
      if (c == null)
      {
        this.canAct = true;
        return false;
      }
      new Thread()
      {
        public void run()
        {
          try
          {
            if (!GameO.this.dealCardTo(GameO.this.targetHand, c, -1)) {
              return;
            }
            if (GameO.this.seat == GameO.this.targetHand)
            {
              if (!GameO.this.sendToAll("answ_" + GameO.this.targetHand + "_" + c.cardIndex + "_", true)) {
                return;
              }
            }
            if (GameO.this.targetHand < 1)
            {
              GameHelper.reportMemory("Go_An4", "f_" + GameO.this.leadHand + "_M_" + GameO.this.currentHand + "_A_" + GameO.this.targetHand);
              return;
            }
            // Number of table cards after this answer. With 12 or more, or with the answering hand
            // emptied, flipCardsOut runs and canAct is not re-armed here.
            int uncovered = GameHelper.tablePile.getCount();
            if ((piOpp.getCount() == 0) || (uncovered >= 12))
            {
              GameO.this.flipCardsOut(GameO.this.currentHand);
              return;
            }
            // With exactly eight cards, flipCardsOut also runs when positions 0, 2, 4 and 6 share
            // one rank and positions 1, 3, 5 and 7 share another, as PlayAdvisor.rankOf reports
            // them. Example: ranks 9,10,9,10,9,10,9,10 give rk1 9 and rk2 10 and match;
            // 9,10,9,10,9,8,9,10 fail at position 5. The two ranks may be equal, so eight cards of
            // one rank also match.
            if (uncovered == 8)
            {
              Card c1 = GameHelper.tablePile.getCard(0);
              Card c2 = GameHelper.tablePile.getCard(1);
              Card c3 = GameHelper.tablePile.getCard(2);
              Card c4 = GameHelper.tablePile.getCard(3);
              Card c5 = GameHelper.tablePile.getCard(4);
              Card c6 = GameHelper.tablePile.getCard(5);
              Card c7 = GameHelper.tablePile.getCard(6);
              Card c8 = GameHelper.tablePile.getCard(7);
              // A null at any of the eight positions skips the rank test, and play continues.
              if ((c1 != null) && (c2 != null) && (c3 != null) && (c4 != null) && (c5 != null) && (c6 != null) && (c7 != null) && (c8 != null))
              {
                int rk1 = PlayAdvisor.rankOf(c1.cardIndex);
                int rk2 = PlayAdvisor.rankOf(c2.cardIndex);
                if ((rk1 == PlayAdvisor.rankOf(c3.cardIndex)) && (rk1 == PlayAdvisor.rankOf(c5.cardIndex)) && (rk1 == PlayAdvisor.rankOf(c7.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c4.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c6.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c8.cardIndex)))
                {
                  GameO.this.flipCardsOut(GameO.this.currentHand);
                  return;
                }
              }
            }
            GameO.this.canAct = true;
            GameO.this.canPlayCard(null);
          }
          catch (Throwable e)
          {
            GameHelper.reportException("Go_An3", e.getMessage());
          }
        }
      }.start();
      return true;
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_An", e.getMessage());
    }
    return false;
  }
  
  /**
   * Adds a card from currentHand. Game's check and a null card work as in canPlayCard, and an
   * empty current hand hands the turn on through Game's advanceHand with no broadcast. The worker
   * deals, broadcasts "addd_<hand>_<cardIndex>_" when this seat is currentHand, and then counts
   * the card off pendingCount.
   */
  @Override
  protected boolean canPass(final Card c)
  {
    try
    {
      if (!super.canPass(c)) {
        return false;
      }
      CardHand piCur = GameHelper.getPile(this.currentHand);
      if (piCur == null)
      {
        GameHelper.reportException("Go_Ad2", "hand" + this.currentHand + "_null");
        return false;
      }
      if (piCur.getCount() == 0)
      {
        super.advanceHand();
        return false;
      }
      if (c == null)
      {
        this.canAct = true;
        return false;
      }
      new Thread()
      {
        public void run()
        {
          try
          {
            if (!GameO.this.dealCardTo(GameO.this.currentHand, c, -1)) {
              return;
            }
            if (GameO.this.seat == GameO.this.currentHand)
            {
              if (!GameO.this.sendToAll("addd_" + GameO.this.currentHand + "_" + c.cardIndex + "_", true)) {
                return;
              }
            }
            if (GameO.this.currentHand < 1)
            {
              GameHelper.reportMemory("Go_Ad4", "f_" + GameO.this.leadHand + "_M_" + GameO.this.currentHand + "_A_" + GameO.this.targetHand);
              return;
            }
            // Example: with pendingCount 2, the first card leaves 1 and re-arms for another
            // through canPass(null); the second leaves 0 and calls finishTurn, and canAct is not
            // set on that path. A count already at 0 or below also finishes on the next card.
            GameO.this.pendingCount -= 1;
            if (GameO.this.pendingCount <= 0) {
              GameO.this.finishTurn();
            } else {
              GameO.this.canAct = true;
              GameO.this.canPass(null);
            }
          }
          catch (Throwable e)
          {
            GameHelper.reportException("Go_Ad3", e.getMessage());
          }
        }
      }.start();
      return true;
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_Ad", e.getMessage());
    }
    return false;
  }
  
  /**
   * Returns the slot Game's findFreeSlot picks for c, or -1 for a null card, for no free slot or
   * on an exception; the deal into that slot runs later on a worker. The broadcast
   * "pere_<hand>_<cardIndex>_" carries no slot, so a receiving reader calls findFreeSlot itself
   * and deals into the slot its own Game picks. The worker then re-arms input and calls
   * switchHand.
   */
  @Override
  protected int findFreeSlot(final Card c)
  {
    try
    {
      if (c == null)
      {
        GameHelper.reportException("Go_P2", "c_0");
        return -1;
      }
      final int slot = super.findFreeSlot(c);
      if (slot < 0) {
        return -1;
      }
      new Thread()
      {
        public void run()
        {
          try
          {
            if (!GameO.this.dealCardTo(GameO.this.targetHand, c, slot)) {
              return;
            }
            if (GameO.this.seat == GameO.this.targetHand)
            {
              if (!GameO.this.sendToAll("pere_" + GameO.this.targetHand + "_" + c.cardIndex + "_", true)) {
                return;
              }
            }
            GameO.this.canAct = true;
            GameO.this.switchHand();
          }
          catch (Throwable e)
          {
            GameHelper.reportException("Go_P3", e.getMessage());
          }
        }
      }.start();
      return slot;
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_P", e.getMessage());
    }
    return -1;
  }
  
  /**
   * Places c from targetHand onto table slot targetIndex, or onto GameHelper.findDefenseSlot(c)
   * when targetIndex is negative, and returns false if neither gives a slot. A null card returns
   * false without touching canAct, because the worker sets canAct itself before calling
   * canPlaceCard(null, -1). The broadcast "aper_<hand>_<cardIndex>_<slot>_" carries the chosen
   * slot, and readers accept only 1 to 7 there.
   */
  @Override
  protected boolean canPlaceCard(final Card c, int targetIndex)
  {
    try
    {
      if (!super.canPlaceCard(c, targetIndex)) {
        return false;
      }
      CardHand piOpp = GameHelper.getPile(this.targetHand);
      if (piOpp == null)
      {
        GameHelper.reportException("Go_Ap2", "hand" + this.targetHand + "_null");
        return false;
      }
      if (c == null)
      {
        return false;
      }
      int ti = targetIndex;
      if (ti < 0)
      {
        ti = GameHelper.findDefenseSlot(c);
        if (ti < 0) {
          return false;
        }
      }
      final int slotIndex = ti;
      new Thread()
      {
        public void run()
        {
          try
          {
            if (!GameO.this.dealCardTo(GameO.this.targetHand, c, slotIndex)) {
              return;
            }
            if (GameO.this.seat == GameO.this.targetHand)
            {
              if (!GameO.this.sendToAll("aper_" + GameO.this.targetHand + "_" + c.cardIndex + "_" + slotIndex + "_", true)) {
                return;
              }
            }
            if (GameO.this.targetHand < 1)
            {
              GameHelper.reportMemory("Go_Ap5", "f_" + GameO.this.leadHand + "_M_" + GameO.this.currentHand + "_A_" + GameO.this.targetHand);
              return;
            }
            // Table positions are read in pairs (0,1), (2,3), (4,5), (6,7), and the scan stops at
            // the first empty even position. If an even position is filled but the one after it is
            // empty, input re-arms for another placement. Example: with cards only at 0, 1 and 2,
            // pair (0,1) is full, position 2 is filled and 3 is empty, so it waits for another
            // placement.
            for (int cnt = 0; cnt < 8; cnt += 2)
            {
              if (GameHelper.tablePile.getCard(cnt) == null) {
                break;
              }
              if (GameHelper.tablePile.getCard(cnt + 1) == null)
              {
                GameO.this.canAct = true;
                GameO.this.canPlaceCard(null, -1);
                return;
              }
            }
            // With every started pair covered, the same table tests as in canSelectCard decide
            // between flipCardsOut and the next play.
            int uncovered = GameHelper.tablePile.getCount();
            if ((piOpp.getCount() == 0) || (uncovered >= 12))
            {
              GameO.this.flipCardsOut(GameO.this.currentHand);
              return;
            }
            if (uncovered == 8)
            {
              Card c1 = GameHelper.tablePile.getCard(0);
              Card c2 = GameHelper.tablePile.getCard(1);
              Card c3 = GameHelper.tablePile.getCard(2);
              Card c4 = GameHelper.tablePile.getCard(3);
              Card c5 = GameHelper.tablePile.getCard(4);
              Card c6 = GameHelper.tablePile.getCard(5);
              Card c7 = GameHelper.tablePile.getCard(6);
              Card c8 = GameHelper.tablePile.getCard(7);
              if ((c1 != null) && (c2 != null) && (c3 != null) && (c4 != null) && (c5 != null) && (c6 != null) && (c7 != null) && (c8 != null))
              {
                int rk1 = PlayAdvisor.rankOf(c1.cardIndex);
                int rk2 = PlayAdvisor.rankOf(c2.cardIndex);
                if ((rk1 == PlayAdvisor.rankOf(c3.cardIndex)) && (rk1 == PlayAdvisor.rankOf(c5.cardIndex)) && (rk1 == PlayAdvisor.rankOf(c7.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c4.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c6.cardIndex)) && (rk2 == PlayAdvisor.rankOf(c8.cardIndex)))
                {
                  GameO.this.flipCardsOut(GameO.this.currentHand);
                  return;
                }
              }
            }
            // Otherwise the playing side gets the next move.
            GameO.this.canAct = true;
            GameO.this.canPlayCard(null);
          }
          catch (Throwable e)
          {
            GameHelper.reportException("Go_Ap3", e.getMessage());
          }
        }
      }.start();
      return true;
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_Ap", e.getMessage());
    }
    return false;
  }
  
  /**
   * Broadcasts first and runs Game's rotateHand only when every send succeeded and was confirmed.
   * The two 1 fields let the message pass the reader's sender (1 to 4) and code (0 to 37) checks.
   * Readers then call Game's rotateHand directly, so the step is not broadcast again.
   */
  @Override
  public void rotateHand()
  {
    try
    {
      if (!sendToAll("nmov_1_1_", true)) {
        return;
      }
      super.rotateHand();
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_Nm", e.getMessage());
    }
  }
  
  /**
   * Same pattern as rotateHand with "nadd_1_1_", which readers replay through Game's advanceHand.
   */
  @Override
  public void advanceHand()
  {
    try
    {
      if (!sendToAll("nadd_1_1_", true)) {
        return;
      }
      super.advanceHand();
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_Na", e.getMessage());
    }
  }
  
  /**
   * Same pattern with "take_1_1_", which readers replay through Game's handOutCards; a failed
   * broadcast skips the deal on this device too.
   */
  @Override
  public void handOutCards()
  {
    try
    {
      if (!sendToAll("take_1_1_", true)) {
        return;
      }
      super.handOutCards();
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_L", e.getMessage());
    }
  }
  
  /**
   * Resets the table after a lost link or an abort notice, but only while running is set. running
   * stays true here, so later calls repeat the reset. It sets hasSelection and locked, zeroes
   * sessionY, leadHand and currentHand, empties the table pile and shows notice 46. Seat 1 also
   * shows notice 47 when zonePile4 is dealt, and off connectionMode 2 seat 1 first sends "fish_"
   * to the peers.
   */
  private void abortGame()
  {
    try
    {
      if (!this.running) {
        return;
      }
      this.hasSelection = true;
      this.locked = true;
      GameHelper.sessionY = 0;
      this.leadHand = 0;
      this.currentHand = 0;
      GameHelper.tablePile.clear();
      GameHelper.showToast(46, 1);
      if (GameHelper.connectionMode == 2)
      {
        if ((this.seat == 1) && (GameHelper.zonePile4.dealt)) {
          GameHelper.showToast(47, 1);
        }
      }
      else if (this.seat == 1)
      {
        // Sent without waiting for confirmation, so a dead link adds no 20-second wait.
        sendToAll("fish_", false);
        if (GameHelper.zonePile4.dealt) {
          GameHelper.showToast(47, 1);
        }
      }
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_F", e.getMessage());
    }
  }
  
  /**
   * Same reset as abortGame, but it also ends the readers. On connectionMode 2 it then opens the join
   * dialog instead of broadcasting.
   */
  private void leaveTable()
  {
    try
    {
      if (!this.running) {
        return;
      }
      // The table is gone: the readers stop, and online the join dialog reads the link from now on.
      this.running = false;
      this.hasSelection = true;
      this.locked = true;
      GameHelper.sessionY = 0;
      this.leadHand = 0;
      this.currentHand = 0;
      GameHelper.tablePile.clear();
      GameHelper.showToast(46, 1);
      if (GameHelper.connectionMode == 2) {
        // Only connectionMode 2 reaches the join dialog; other modes just stop and reset.
        showJoinDialog(14);
      }
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_S", e.getMessage());
    }
  }
  
  /**
   * Shows a chat line from fields arr[0] sender, arr[1] target and arr[2] text, where both numbers
   * must be 0 to 4. A non-numeric field, or fewer than three fields, ends in the catch and is
   * reported. A line is shown only when the target is 0 or this seat. Sender 0 with target 0 shows
   * text 64 twice, and sender 0 never shows chat text, since no label is picked for it.
   */
  private void showChat(final String[] arr)
  {
    try
    {
      int sender = Integer.parseInt(arr[0]);
      if ((sender < 0) || (sender > 4)) {
        return;
      }
      int target = Integer.parseInt(arr[1]);
      if ((target < 0) || (target > 4)) {
        return;
      }
      if (sender == 0)
      {
        if (target == 0) {
          // Toasts are posted to the main looper because showChat runs on reader threads; duration
          // 1 is Toast.LENGTH_LONG.
          new Handler(GameHelper.game.getContext().getMainLooper()).post(new Runnable()
          {
            public void run()
            {
              try
              {
                Toast.makeText(GameHelper.game.getContext(), LocalizedStrings.getText(64), 1).show();
                Toast.makeText(GameHelper.game.getContext(), LocalizedStrings.getText(64), 1).show();
              }
              catch (Throwable ignored) {}
            }
          });
        }
      }
      else if ((this.seat != target) && (target != 0)) {
        return;
      }
      String text = "";
      // The sender's name is the text of a fixed label: 1 bottom, 2 left, 3 top, 4 right, whatever
      // this device's seat is. An empty label drops the message.
      switch (sender)
      {
      case 1: 
        text = GameHelper.game.bottomLabel.getTextSafely();
        break;
      case 2: 
        text = GameHelper.game.leftLabel.getTextSafely();
        break;
      case 3: 
        text = GameHelper.game.topLabel.getTextSafely();
        break;
      case 4: 
        text = GameHelper.game.rightLabel.getTextSafely();
      }
      if (text.length() <= 0) {
        return;
      }
      // Only arr[2] is shown, and the text was split on "_", so it ends at its first underscore.
      // Example: "2_0_hi" shows the left label's text, a blank line and "hi".
      final String message = text + ":\r\n\r\n" + arr[2];
      
      new Handler(GameHelper.game.getContext().getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          try
          {
            Toast t = Toast.makeText(GameHelper.game.getContext(), message, 1);
            t.show();
          }
          catch (Throwable ignored) {}
        }
      });
    }
    catch (Throwable e)
    {
      GameHelper.reportException("Go_Mc", e.getMessage());
    }
  }
  
  /**
   * On the main thread, decodes an image from the payload starting at byte 7 (len - 7 bytes, where
   * len is the payload length the reader computed) and puts it on a label. Byte 5 picks the label
   * and rotation, and the mapping depends on this device's seat. For example, seat 1 with value 50
   * gives leftLabel at 270 degrees, and seat 3 with the same value gives leftLabel at 90. Each
   * seat handles three of the values 49 to 52. The fourth value, a seat outside 1 to 4, an
   * undecodable image and any exception are ignored.
   */
  private void showPhoto(final byte[] packet, final int len)
  {
    new Handler(getContext().getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        try
        {
          Bitmap b = BitmapFactory.decodeByteArray(packet, 7, len - 7);
          if (b == null) {
            return;
          }
          switch (GameO.this.seat)
          {
          case 1: 
            switch (packet[5])
            {
            case 50: 
              GameO.this.leftLabel.setPhoto(b, 270.0F);
              break;
            case 51: 
              GameO.this.topLabel.setPhoto(b, 0.0F);
              break;
            case 52: 
              GameO.this.rightLabel.setPhoto(b, 90.0F);
            }
            break;
          case 2: 
            switch (packet[5])
            {
            case 49: 
              GameO.this.bottomLabel.setPhoto(b, 90.0F);
              break;
            case 51: 
              GameO.this.topLabel.setPhoto(b, 270.0F);
              break;
            case 52: 
              GameO.this.rightLabel.setPhoto(b, 0.0F);
            }
            break;
          case 3: 
            switch (packet[5])
            {
            case 49: 
              GameO.this.bottomLabel.setPhoto(b, 0.0F);
              break;
            case 50: 
              GameO.this.leftLabel.setPhoto(b, 90.0F);
              break;
            case 52: 
              GameO.this.rightLabel.setPhoto(b, 270.0F);
            }
            break;
          case 4: 
            switch (packet[5])
            {
            case 49: 
              GameO.this.bottomLabel.setPhoto(b, 270.0F);
              break;
            case 50: 
              GameO.this.leftLabel.setPhoto(b, 0.0F);
              break;
            case 51: 
              GameO.this.topLabel.setPhoto(b, 90.0F);
            }
            break;
          }
        }
        catch (Throwable ignored) {}
      }
    });
  }
  
  /**
   * Hands the table to a seat-specific game. It needs at least eight fields, and arr[0] (1 to 4)
   * picks Game1 to Game4. That game is built from fields 5 to 7 and the optional field 8, each
   * followed by "_", and the activity then swaps it in with fields 1 to 4. Example:
   * 3,10,20,30,40,5,6,7 builds Game3 with "5_6_7__" and calls swapGame with "10_20_30_40_". The
   * work runs later on the main thread, and getContext must be a MainActivity.
   */
  public void startGame(final String[] arr)
  {
    if (arr.length < 8)
    {
      GameHelper.logDebug("Go_Mp", "arr");
      return;
    }
    new Handler(getContext().getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        try
        {
          // This local seat shadows the field and only picks which game to build.
          int seat = Integer.parseInt(arr[0]);
          if ((seat < 1) || (seat > 4))
          {
            GameHelper.reportException("Go_Mp2", "ind_" + seat);
            return;
          }
          String args = arr[5] + "_" + arr[6] + "_" + arr[7] + "_" + (arr.length >= 9 ? arr[8] : "") + "_";
          
          GameO m = null;
          switch (seat)
          {
          case 1: 
            m = new Game1(GameO.this.getContext(), GameHelper.connectionMode, args);
            break;
          case 2: 
            m = new Game2(GameO.this.getContext(), GameHelper.connectionMode, args);
            break;
          case 3: 
            m = new Game3(GameO.this.getContext(), GameHelper.connectionMode, args);
            break;
          case 4: 
            m = new Game4(GameO.this.getContext(), GameHelper.connectionMode, args);
          }
          MainActivity mainActivity = (MainActivity)GameO.this.getContext();
          mainActivity.swapGame(m, arr[1] + "_" + arr[2] + "_" + arr[3] + "_" + arr[4] + "_");
        }
        catch (Throwable e)
        {
          GameHelper.reportException("Go_Mp", e.getMessage());
        }
      }
    });
  }
  
  /**
   * A null socket counts as success, so a peer slot with no link never fails a broadcast. A socket
   * that is neither a BluetoothSocket nor a java.net.Socket returns false. The text goes out as
   * its default-charset bytes followed by "<X>". Any write failure clears running once and shows
   * notice 28, so every reader loop ends at its next check.
   */
  public boolean sendTo(String szBuffer, boolean waitFlag, Object mSocket)
  {
    if (mSocket == null) {
      return true;
    }
    try
    {
      // When waitFlag is set, moveConfirmed is cleared before writing. A reader thread sets it again
      // on an acknowledgement packet, and the return value is that flag.
      if (waitFlag) {
        this.moveConfirmed = false;
      }
      OutputStream ostm;
      if ((mSocket instanceof BluetoothSocket)) {
        ostm = ((BluetoothSocket)mSocket).getOutputStream();
      } else if ((mSocket instanceof Socket)) {
        ostm = ((Socket)mSocket).getOutputStream();
      } else {
        return false;
      }
      byte[] buffer = (szBuffer + "<X>").getBytes();
      ostm.write(buffer, 0, buffer.length);
      ostm.flush();
      if (!waitFlag) {
        return true;
      }
      // wait up to 100 * 200 ms for the peer's confirmation
      int cnt = 0;
      while (!this.moveConfirmed)
      {
        if (cnt++ >= 100) {
          break;
        }
        try
        {
          Thread.sleep(200L);
        }
        catch (Throwable ignored) {}
      }
      // moveConfirmed is one field for all readers, so a confirmation arriving on any link ends
      // this wait; after 100 polls without one the result is false.
      return this.moveConfirmed;
    }
    catch (Throwable e)
    {
      if (this.running)
      {
        this.running = false;
        GameHelper.showToast(28, 1);
      }
    }
    return false;
  }
  
  /**
   * On connectionMode 2 there is one link to the host. Elsewhere the message goes to all four peers, and
   * the result is false if any one of them failed.
   */
  public boolean sendToAll(String szBuffer, boolean waitFlag)
  {
    try
    {
      if (GameHelper.connectionMode == 2) {
        return sendTo(szBuffer, waitFlag, GameHelper.primarySocket);
      }
      // Each send with waitFlag clears and re-awaits moveConfirmed, so the confirmations are awaited
      // one peer at a time. The worst case is about 20 seconds per peer.
      boolean rc = sendTo(szBuffer, waitFlag, GameHelper.peerSocket1);
      if (!sendTo(szBuffer, waitFlag, GameHelper.peerSocket2)) {
        rc = false;
      }
      if (!sendTo(szBuffer, waitFlag, GameHelper.peerSocket3)) {
        rc = false;
      }
      if (!sendTo(szBuffer, waitFlag, GameHelper.peerSocket4)) {
        rc = false;
      }
      // Every peer is tried even after a failure, so one dead link does not keep the message from
      // the rest.
      return rc;
    }
    catch (Throwable e)
    {
      if (this.running)
      {
        this.running = false;
        GameHelper.showToast(28, 1);
      }
    }
    return false;
  }
  
  /**
   * Reader for the single link. It first writes "foto_<X>" straight to the link, sets running,
   * then handles one packet per loop. Payloads of exactly 5 bytes are notices; longer ones are a
   * photo, chat, a start packet or a move; 3 or 4 bytes are skipped. Link loss (under 3 bytes)
   * closes and nulls the link for the current mode and calls abortGame before the thread ends.
   */
  private class MainReader
    extends Thread
  {
    public void run()
    {
      try
      {
        Object userSocket = null;
        byte[] buffer = "foto_<X>".getBytes();
        // The socket type is fixed by connectionMode: Bluetooth for 1 and TCP for 2 and 3. Any other connectionMode
        // leaves userSocket null, and the first read then ends the loop.
        switch (GameHelper.connectionMode)
        {
        case 1: 
          userSocket = GameHelper.peerSocket1;
          ((BluetoothSocket)userSocket).getOutputStream().write(buffer, 0, buffer.length);
          ((BluetoothSocket)userSocket).getOutputStream().flush();
          break;
        case 2: 
          userSocket = GameHelper.primarySocket;
          ((Socket)userSocket).getOutputStream().write(buffer, 0, buffer.length);
          ((Socket)userSocket).getOutputStream().flush();
          break;
        case 3: 
          userSocket = GameHelper.peerSocket1;
          ((Socket)userSocket).getOutputStream().write(buffer, 0, buffer.length);
          ((Socket)userSocket).getOutputStream().flush();
          break;
        }
        GameO.this.running = true;
        while (GameO.this.running)
        {
          byte[] packet = null;
          try
          {
            packet = GameHelper.readPacket(userSocket);
          }
          catch (Throwable ignored) {}
          // The packet length minus 4 is used as the payload length below; a null packet,
          // including one left by a failed read, counts as 0 and so as a lost link.
          int bytes = packet == null ? 0 : packet.length - 4;
          
          String data = null;
          if (bytes < 3)
          {
            switch (GameHelper.connectionMode)
            {
            case 1: 
              ((BluetoothSocket)GameHelper.peerSocket1).close();
              GameHelper.peerSocket1 = null;
              break;
            case 2: 
              ((Socket)GameHelper.primarySocket).close();
              GameHelper.primarySocket = null;
              break;
            case 3: 
              ((Socket)GameHelper.peerSocket1).close();
              GameHelper.peerSocket1 = null;
              break;
            }
            GameO.this.abortGame();
            return;
          }
          // Five-byte notices are told apart by their first four bytes. In order, they set
          // moveConfirmed (ending a sendTo wait), set ready, call abortGame, or call leaveTable,
          // which clears running and so ends this loop. Any other five-byte payload is dropped,
          // and reading goes on.
          if (bytes == 5)
          {
            if ((packet[0] == 99) && (packet[1] == 111) && (packet[2] == 110) && (packet[3] == 102))
            {
              GameO.this.moveConfirmed = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameO.this.ready = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 105) && (packet[2] == 115) && (packet[3] == 104))
            {
              GameO.this.abortGame();
              continue;
            }
            if ((packet[0] == 115) && (packet[1] == 116) && (packet[2] == 111) && (packet[3] == 108))
            {
              GameO.this.leaveTable();
              continue;
            }
          }
          else if (bytes > 5)
          {
            // A photo is answered on every link with an unconfirmed "foto_" before it is shown.
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameO.this.sendToAll("foto_", false);
              GameO.this.showPhoto(packet, bytes);
              continue;
            }
            // Chat is acknowledged with "conf_", and its text after the first five bytes is split
            // on "_" for showChat.
            if ((packet[0] == 99) && (packet[1] == 104) && (packet[2] == 97) && (packet[3] == 116))
            {
              GameO.this.sendToAll("conf_", false);
              
              GameO.this.showChat(new String(packet, 5, bytes - 5).split("_"));
              continue;
            }
            // A start packet is answered with "over_" and handed to startGame; returning here ends
            // this reader.
            if ((packet[0] == 112) && (packet[1] == 108) && (packet[2] == 97) && (packet[3] == 121))
            {
              data = new String(packet, 5, bytes - 5);
              GameO.this.sendToAll("over_", false);
              GameO.this.startGame(data.split("_"));
              return;
            }
            // Anything else is a move message action_sender_code[_slot]_. split drops the trailing
            // empty field, so "aper_3_12_4_" gives four fields. Fewer than three fields, a sender
            // outside 1 to 4 or a code outside 0 to 37 drops the message unconfirmed. A
            // non-numeric sender or code throws out of the loop into the outer catch, which ends
            // this reader without abortGame.
            data = new String(packet, 0, bytes);
            String[] arr = data.split("_");
            if (arr.length < 3) {
              continue;
            }
            int sender = Integer.parseInt(arr[1]);
            if ((sender < 1) || (sender > 4)) {
              continue;
            }
            int code = Integer.parseInt(arr[2]);
            if ((code < 0) || (code > 37)) {
              continue;
            }
            // The move is confirmed to the sender before it is applied, so the sender's wait ends
            // while this device may still be busy.
            GameO.this.sendToAll("conf_", false);
            // Waits until the previous step sets canAct, then takes it, so the replay starts only
            // after input has been re-armed.
            while (!GameO.this.canAct) {
              try
              {
                Thread.sleep(100L);
              }
              catch (Throwable ignored) {}
            }
            GameO.this.canAct = false;
            if ("move".compareTo(arr[0]) == 0)
            {
              GameO.this.canPlayCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("answ".compareTo(arr[0]) == 0)
            {
              GameO.this.canSelectCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("addd".compareTo(arr[0]) == 0)
            {
              GameO.this.canPass(GameHelper.findCard(sender, code)); continue;
            }
            // nmov, nadd and take call Game's methods directly, so the replayed step is not
            // broadcast again.
            if ("nmov".compareTo(arr[0]) == 0)
            {
              GameO.super.rotateHand(); continue;
            }
            if ("nadd".compareTo(arr[0]) == 0)
            {
              GameO.super.advanceHand(); continue;
            }
            if ("take".compareTo(arr[0]) == 0)
            {
              GameO.super.handOutCards(); continue;
            }
            if ("pere".compareTo(arr[0]) == 0)
            {
              GameO.this.findFreeSlot(GameHelper.findCard(sender, code)); continue;
            }
            // aper carries a slot in arr[3], which must be 1 to 7. A missing card, a missing slot
            // field or an out-of-range slot aborts the table and ends this reader.
            if ("aper".compareTo(arr[0]) == 0)
            {
              Card c = GameHelper.findCard(sender, code);
              if (c == null)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R2", "ap_c_" + code);
                return;
              }
              if (arr.length < 4)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R3", "ap_ar_" + arr.length);
                return;
              }
              int slot = Integer.parseInt(arr[3]);
              if ((slot < 1) || (slot > 7))
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R4", "ap_in_" + slot);
                return;
              }
              // The slot is never negative here, so a replayed placement never falls back to
              // findDefenseSlot and uses the sender's slot.
              GameO.this.canPlaceCard(c, slot); continue;
            }
          }
        }
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Reader for peerSocket2 on the relaying device; connectionMode 1 and 3 both use peerSocket2.
   * Beyond MainReader's steps, it relays what it receives to peerSocket3 and peerSocket4, sets
   * GameHelper.fotoAcked1 instead of ready, and ends on a fifth five-byte notice. It writes no
   * first packet and does not answer a start packet before calling startGame.
   */
  private class PeerReader2
    extends Thread
  {
    public void run()
    {
      try
      {
        Object userSocket = null;
        if (GameHelper.connectionMode == 1) {
          userSocket = GameHelper.peerSocket2;
        } else if (GameHelper.connectionMode == 3) {
          userSocket = GameHelper.peerSocket2;
        }
        GameO.this.running = true;
        while (GameO.this.running)
        {
          byte[] packet = null;
          try
          {
            packet = GameHelper.readPacket(userSocket);
          }
          catch (Throwable ignored) {}
          int bytes = packet == null ? 0 : packet.length - 4;
          
          String data = null;
          // On loss only this peer's socket is closed and nulled, so later sends to it count as
          // successes; abortGame then resets the table.
          if (bytes < 3)
          {
            if (GameHelper.connectionMode == 1)
            {
              ((BluetoothSocket)GameHelper.peerSocket2).close();
              GameHelper.peerSocket2 = null;
            }
            else if (GameHelper.connectionMode == 3)
            {
              ((Socket)GameHelper.peerSocket2).close();
              GameHelper.peerSocket2 = null;
            }
            GameO.this.abortGame();
            return;
          }
          if (bytes == 5)
          {
            if ((packet[0] == 99) && (packet[1] == 111) && (packet[2] == 110) && (packet[3] == 102))
            {
              GameO.this.moveConfirmed = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameHelper.fotoAcked1 = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 105) && (packet[2] == 115) && (packet[3] == 104))
            {
              GameO.this.abortGame();
              continue;
            }
            if ((packet[0] == 115) && (packet[1] == 116) && (packet[2] == 111) && (packet[3] == 108))
            {
              GameO.this.leaveTable();
              continue;
            }
            // This notice ends only this reader; the others keep reading.
            if ((packet[0] == 111) && (packet[1] == 118) && (packet[2] == 101) && (packet[3] == 114))
            {
              return;
            }
          }
          else if (bytes > 5)
          {
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameO.this.sendToAll("foto_", false);
              GameO.this.showPhoto(packet, bytes);
              continue;
            }
            if ((packet[0] == 99) && (packet[1] == 104) && (packet[2] == 97) && (packet[3] == 116))
            {
              // Chat is acknowledged on every link, relayed as "chat_" + data to the other two
              // peers with a confirmation wait for each, and then shown here. Example: payload
              // "chat_1_0_hi" gives data "1_0_hi", which is relayed with the same prefix and shown
              // as from sender 1 to everyone.
              GameO.this.sendToAll("conf_", false);
              
              data = new String(packet, 5, bytes - 5);
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket3);
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket4);
              GameO.this.showChat(data.split("_"));
              continue;
            }
            if ((packet[0] == 112) && (packet[1] == 108) && (packet[2] == 97) && (packet[3] == 121))
            {
              data = new String(packet, 5, bytes - 5);
              GameO.this.startGame(data.split("_"));
              return;
            }
            data = new String(packet, 0, bytes);
            String[] arr = data.split("_");
            if (arr.length < 3) {
              continue;
            }
            int sender = Integer.parseInt(arr[1]);
            if ((sender < 1) || (sender > 4)) {
              continue;
            }
            int code = Integer.parseInt(arr[2]);
            if ((code < 0) || (code > 37)) {
              continue;
            }
            // Unlike MainReader, the confirmation goes back only to the sending peer.
            GameO.this.sendTo("conf_", false, userSocket);
            // Several readers wait here at once, so only one of them may take the freed input.
            synchronized (GameO.this)
            {
              while (!GameO.this.canAct) {
                try
                {
                  Thread.sleep(100L);
                }
                catch (Throwable ignored) {}
              }
              // Taken inside the lock, so a second waiting reader sees canAct false again and
              // keeps sleeping.
              GameO.this.canAct = false;
            }
            // The raw move text is relayed to the other two peers, waiting for each confirmation,
            // before it is applied here. canAct is already taken, so the other readers stay
            // blocked until this move's step re-arms input.
            GameO.this.sendTo(data, true, GameHelper.peerSocket3);
            GameO.this.sendTo(data, true, GameHelper.peerSocket4);
            if ("move".compareTo(arr[0]) == 0)
            {
              GameO.this.canPlayCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("answ".compareTo(arr[0]) == 0)
            {
              GameO.this.canSelectCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("addd".compareTo(arr[0]) == 0)
            {
              GameO.this.canPass(GameHelper.findCard(sender, code)); continue;
            }
            if ("nmov".compareTo(arr[0]) == 0)
            {
              GameO.super.rotateHand(); continue;
            }
            if ("nadd".compareTo(arr[0]) == 0)
            {
              GameO.super.advanceHand(); continue;
            }
            if ("take".compareTo(arr[0]) == 0)
            {
              GameO.super.handOutCards(); continue;
            }
            if ("pere".compareTo(arr[0]) == 0)
            {
              GameO.this.findFreeSlot(GameHelper.findCard(sender, code)); continue;
            }
            if ("aper".compareTo(arr[0]) == 0)
            {
              Card c = GameHelper.findCard(sender, code);
              if (c == null)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R2", "ap_c_" + code);
                return;
              }
              if (arr.length < 4)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R3", "ap_ar_" + arr.length);
                return;
              }
              int slot = Integer.parseInt(arr[3]);
              if ((slot < 1) || (slot > 7))
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R4", "ap_in_" + slot);
                return;
              }
              GameO.this.canPlaceCard(c, slot); continue;
            }
          }
        }
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Same as PeerReader2 for peerSocket3. It relays to peerSocket2 and peerSocket4, and its photo flag
   * is fotoAcked2.
   */
  private class PeerReader3
    extends Thread
  {
    public void run()
    {
      try
      {
        // peerSocket3 is chosen for connectionMode 1 or 3; any other mode leaves it null.
        Object userSocket = null;
        if (GameHelper.connectionMode == 1) {
          userSocket = GameHelper.peerSocket3;
        } else if (GameHelper.connectionMode == 3) {
          userSocket = GameHelper.peerSocket3;
        }
        GameO.this.running = true;
        while (GameO.this.running)
        {
          byte[] packet = null;
          try
          {
            packet = GameHelper.readPacket(userSocket);
          }
          catch (Throwable ignored) {}
          int bytes = packet == null ? 0 : packet.length - 4;
          
          String data = null;
          // Losing peer 3 nulls peerSocket3, so relays to it from PeerReader2 and PeerReader4 then
          // return true at once.
          if (bytes < 3)
          {
            if (GameHelper.connectionMode == 1)
            {
              ((BluetoothSocket)GameHelper.peerSocket3).close();
              GameHelper.peerSocket3 = null;
            }
            else if (GameHelper.connectionMode == 3)
            {
              ((Socket)GameHelper.peerSocket3).close();
              GameHelper.peerSocket3 = null;
            }
            GameO.this.abortGame();
            return;
          }
          if (bytes == 5)
          {
            if ((packet[0] == 99) && (packet[1] == 111) && (packet[2] == 110) && (packet[3] == 102))
            {
              GameO.this.moveConfirmed = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameHelper.fotoAcked2 = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 105) && (packet[2] == 115) && (packet[3] == 104))
            {
              GameO.this.abortGame();
              continue;
            }
            if ((packet[0] == 115) && (packet[1] == 116) && (packet[2] == 111) && (packet[3] == 108))
            {
              GameO.this.leaveTable();
              continue;
            }
            // Ends only this reader.
            if ((packet[0] == 111) && (packet[1] == 118) && (packet[2] == 101) && (packet[3] == 114))
            {
              return;
            }
          }
          else if (bytes > 5)
          {
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameO.this.sendToAll("foto_", false);
              GameO.this.showPhoto(packet, bytes);
              continue;
            }
            if ((packet[0] == 99) && (packet[1] == 104) && (packet[2] == 97) && (packet[3] == 116))
            {
              GameO.this.sendToAll("conf_", false);
              
              data = new String(packet, 5, bytes - 5);
              // Chat from peer 3 goes on to peers 2 and 4 before it is shown here.
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket2);
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket4);
              GameO.this.showChat(data.split("_"));
              continue;
            }
            if ((packet[0] == 112) && (packet[1] == 108) && (packet[2] == 97) && (packet[3] == 121))
            {
              data = new String(packet, 5, bytes - 5);
              GameO.this.startGame(data.split("_"));
              return;
            }
            data = new String(packet, 0, bytes);
            String[] arr = data.split("_");
            if (arr.length < 3) {
              continue;
            }
            int sender = Integer.parseInt(arr[1]);
            if ((sender < 1) || (sender > 4)) {
              continue;
            }
            int code = Integer.parseInt(arr[2]);
            if ((code < 0) || (code > 37)) {
              continue;
            }
            // peerSocket3 is this reader's own link in modes 1 and 3, so the confirmation goes
            // back to the sender alone.
            GameO.this.sendTo("conf_", false, GameHelper.peerSocket3);
            // Several readers wait here at once, so only one of them may take the freed input.
            synchronized (GameO.this)
            {
              while (!GameO.this.canAct) {
                try
                {
                  Thread.sleep(100L);
                }
                catch (Throwable ignored) {}
              }
              GameO.this.canAct = false;
            }
            // Relayed to peers 2 and 4 while canAct is held, before the local replay.
            GameO.this.sendTo(data, true, GameHelper.peerSocket2);
            GameO.this.sendTo(data, true, GameHelper.peerSocket4);
            if ("move".compareTo(arr[0]) == 0)
            {
              GameO.this.canPlayCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("answ".compareTo(arr[0]) == 0)
            {
              GameO.this.canSelectCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("addd".compareTo(arr[0]) == 0)
            {
              GameO.this.canPass(GameHelper.findCard(sender, code)); continue;
            }
            if ("nmov".compareTo(arr[0]) == 0)
            {
              GameO.super.rotateHand(); continue;
            }
            if ("nadd".compareTo(arr[0]) == 0)
            {
              GameO.super.advanceHand(); continue;
            }
            if ("take".compareTo(arr[0]) == 0)
            {
              GameO.super.handOutCards(); continue;
            }
            if ("pere".compareTo(arr[0]) == 0)
            {
              GameO.this.findFreeSlot(GameHelper.findCard(sender, code)); continue;
            }
            // Same slot rules as in MainReader: a bad card or slot aborts the table and ends this
            // reader.
            if ("aper".compareTo(arr[0]) == 0)
            {
              Card c = GameHelper.findCard(sender, code);
              if (c == null)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R2", "ap_c_" + code);
                return;
              }
              if (arr.length < 4)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R3", "ap_ar_" + arr.length);
                return;
              }
              int slot = Integer.parseInt(arr[3]);
              if ((slot < 1) || (slot > 7))
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R4", "ap_in_" + slot);
                return;
              }
              GameO.this.canPlaceCard(c, slot); continue;
            }
          }
        }
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Same as PeerReader2 for peerSocket4. It relays to peerSocket2 and peerSocket3, and its photo flag
   * is fotoAcked3.
   */
  private class PeerReader4
    extends Thread
  {
    public void run()
    {
      try
      {
        // peerSocket4 is chosen for connectionMode 1 or 3; any other mode leaves it null.
        Object userSocket = null;
        if (GameHelper.connectionMode == 1) {
          userSocket = GameHelper.peerSocket4;
        } else if (GameHelper.connectionMode == 3) {
          userSocket = GameHelper.peerSocket4;
        }
        GameO.this.running = true;
        while (GameO.this.running)
        {
          byte[] packet = null;
          try
          {
            packet = GameHelper.readPacket(userSocket);
          }
          catch (Throwable ignored) {}
          int bytes = packet == null ? 0 : packet.length - 4;
          
          String data = null;
          // Losing peer 4 nulls peerSocket4, so relays from the other readers then skip it as a
          // success.
          if (bytes < 3)
          {
            if (GameHelper.connectionMode == 1)
            {
              ((BluetoothSocket)GameHelper.peerSocket4).close();
              GameHelper.peerSocket4 = null;
            }
            else if (GameHelper.connectionMode == 3)
            {
              ((Socket)GameHelper.peerSocket4).close();
              GameHelper.peerSocket4 = null;
            }
            GameO.this.abortGame();
            return;
          }
          if (bytes == 5)
          {
            if ((packet[0] == 99) && (packet[1] == 111) && (packet[2] == 110) && (packet[3] == 102))
            {
              GameO.this.moveConfirmed = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameHelper.fotoAcked3 = true;
              continue;
            }
            if ((packet[0] == 102) && (packet[1] == 105) && (packet[2] == 115) && (packet[3] == 104))
            {
              GameO.this.abortGame();
              continue;
            }
            if ((packet[0] == 115) && (packet[1] == 116) && (packet[2] == 111) && (packet[3] == 108))
            {
              GameO.this.leaveTable();
              continue;
            }
            // Ends only this reader.
            if ((packet[0] == 111) && (packet[1] == 118) && (packet[2] == 101) && (packet[3] == 114))
            {
              return;
            }
          }
          else if (bytes > 5)
          {
            if ((packet[0] == 102) && (packet[1] == 111) && (packet[2] == 116) && (packet[3] == 111))
            {
              GameO.this.sendToAll("foto_", false);
              GameO.this.showPhoto(packet, bytes);
              continue;
            }
            if ((packet[0] == 99) && (packet[1] == 104) && (packet[2] == 97) && (packet[3] == 116))
            {
              GameO.this.sendToAll("conf_", false);
              
              data = new String(packet, 5, bytes - 5);
              // Chat from peer 4 goes on to peers 2 and 3, each with a confirmation wait.
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket2);
              GameO.this.sendTo("chat_" + data, true, GameHelper.peerSocket3);
              GameO.this.showChat(data.split("_"));
              continue;
            }
            if ((packet[0] == 112) && (packet[1] == 108) && (packet[2] == 97) && (packet[3] == 121))
            {
              data = new String(packet, 5, bytes - 5);
              GameO.this.startGame(data.split("_"));
              return;
            }
            data = new String(packet, 0, bytes);
            String[] arr = data.split("_");
            if (arr.length < 3) {
              continue;
            }
            int sender = Integer.parseInt(arr[1]);
            if ((sender < 1) || (sender > 4)) {
              continue;
            }
            int code = Integer.parseInt(arr[2]);
            if ((code < 0) || (code > 37)) {
              continue;
            }
            // The confirmation goes to peerSocket4, the sender, alone.
            GameO.this.sendTo("conf_", false, GameHelper.peerSocket4);
            // Several readers wait here at once, so only one of them may take the freed input.
            synchronized (GameO.this)
            {
              while (!GameO.this.canAct) {
                try
                {
                  Thread.sleep(100L);
                }
                catch (Throwable ignored) {}
              }
              GameO.this.canAct = false;
            }
            // Relayed to peers 2 and 3 before the local replay; each relay can wait up to about 20
            // seconds for its confirmation.
            GameO.this.sendTo(data, true, GameHelper.peerSocket2);
            GameO.this.sendTo(data, true, GameHelper.peerSocket3);
            if ("move".compareTo(arr[0]) == 0)
            {
              GameO.this.canPlayCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("answ".compareTo(arr[0]) == 0)
            {
              GameO.this.canSelectCard(GameHelper.findCard(sender, code)); continue;
            }
            if ("addd".compareTo(arr[0]) == 0)
            {
              GameO.this.canPass(GameHelper.findCard(sender, code)); continue;
            }
            if ("nmov".compareTo(arr[0]) == 0)
            {
              GameO.super.rotateHand(); continue;
            }
            if ("nadd".compareTo(arr[0]) == 0)
            {
              GameO.super.advanceHand(); continue;
            }
            if ("take".compareTo(arr[0]) == 0)
            {
              GameO.super.handOutCards(); continue;
            }
            if ("pere".compareTo(arr[0]) == 0)
            {
              GameO.this.findFreeSlot(GameHelper.findCard(sender, code)); continue;
            }
            // A missing card, a missing slot field or a slot outside 1 to 7 aborts the table and
            // ends this reader.
            if ("aper".compareTo(arr[0]) == 0)
            {
              Card c = GameHelper.findCard(sender, code);
              if (c == null)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R2", "ap_c_" + code);
                return;
              }
              if (arr.length < 4)
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R3", "ap_ar_" + arr.length);
                return;
              }
              int slot = Integer.parseInt(arr[3]);
              if ((slot < 1) || (slot > 7))
              {
                GameO.this.abortGame();
                GameHelper.reportException("Go_R4", "ap_in_" + slot);
                return;
              }
              GameO.this.canPlaceCard(c, slot); continue;
            }
          }
        }
      }
      catch (Throwable e) {}
    }
  }
}

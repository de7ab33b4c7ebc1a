/*
 * Shows one playing card as a view that paints either its own decoded face bitmap or the back
 * bitmap held in GameHelper.iconBitmaps, and turns a drag of that view into a game move. A drag
 * released well above the card's home point runs the checks canLead, canCover, canTransfer and
 * findTargetSlot against GameHelper.tablePile. It then hands the card to a GameHelper.game method
 * that decides the move; when none accepts it, the card snaps back to home. Table, game, size and
 * back-image state live in static GameHelper fields shared by every card. Callers must assign home
 * and call setZone before the card can be dragged; setFaceUp picks the side and makes sure its
 * bitmap is loaded.
 */
package app.cardgame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import bub.ga.dm.controls.tmCtrl;
import app.game.ai.PlayAdvisor;

/**
 * A single playing card view. It draws its face or the shared back and handles drag and drop
 * between the hands and the table under the game's rules.
 */
public final class Card extends tmCtrl 
    implements
    View.OnTouchListener {
    
    /**
     * Index from 0 to 35 that picks this card's face drawable in loadFace. PlayAdvisor.rankOf and
     * suitOf derive from it the rank and suit used by every rule check. Other values match no
     * drawable and get no face bitmap.
     */
    public int cardIndex;
    /**
     * Resting screen position of the card. The drag code measures offsets from it, tests the lift
     * distance against home.y and moves the card back to it after a refused drop. It must be
     * assigned before the first touch; while it is null that access throws, and the catch in
     * onTouch only reports it.
     */
    public Point home;   
    /**
     * Decoded front image, sized to tableWidth by tableHeight. In this class only loadFace assigns
     * it, and it recycles the previous bitmap first, so other code must not keep using an old
     * reference.
     */
    public Bitmap face = null;       
    /**
     * Hand or area number from 0 to 4, set only through setZone. onTouch compares it with
     * game.seat, currentHand and targetHand to decide whether this card may move and which kind of
     * drop applies. It stays 0 until setZone is called.
     */
    private int zone;
    /**
     * Chooses between face and back in onDraw. It is changed through setFaceUp, which also loads
     * the matching bitmap.
     */
    private boolean faceUp;
    /**
     * Distance from the finger to the card's home point. It is captured on ACTION_DOWN and
     * subtracted on each ACTION_MOVE, so the card keeps its grip point under the finger instead of
     * jumping its corner to it.
     */
    private int dragOffsetX, dragOffsetY;

    /**
     * Builds a card with no touch listener, no bounds setup and cardIndex 0, so it never starts a
     * drag and, when face up, loads the index 0 image.
     */
    public Card(Context context) {
        super(context);
    }

    /**
     * Creates a card that can be dragged, for the given index. The view gets tableWidth and
     * tableHeight as its size and minus half of each as its position, for example -50 and -70 for
     * a 100 by 140 card.
     */
    public Card(Context context, int cardIndex) {
        // Super params: context, events, x, y, wide, high
        super(context, null, -(GameHelper.tableWidth / 2), -(GameHelper.tableHeight / 2), GameHelper.tableWidth, GameHelper.tableHeight);
        try {
            // Registers this card as its own touch listener, so onTouch sees every down, move and
            // up on it.
            this.setOnTouchListener(this);
            this.cardIndex = cardIndex;
            // The drawing rectangle starts at the view's own origin and has the size passed to
            // super. onDraw stretches whichever bitmap it draws to exactly this rectangle.
            bounds.set(0, 0, GameHelper.tableWidth, GameHelper.tableHeight); //left, top, right, bottom 
        } catch (Throwable e) {
            // Errors after super are reported, not rethrown, so construction still yields a Card,
            // though one that failed before setOnTouchListener never reacts to touches.
            GameHelper.reportError("C_", e.getMessage());
        }
    }

    /**
     * Draws the chosen side scaled into bounds. A missing or recycled face is not drawn on this
     * pass: loadFace is queued and the toast shown, and the invalidate at the end of loadFace
     * brings a later pass that draws it. The back comes from GameHelper.iconBitmaps[4], which this
     * method never reloads; setFaceUp does that through loadTableBitmap.
     */
    public void onDraw(Canvas canvas) {
        try {
            if (faceUp) {
                if (face == null) { // sometimes android can reclaim!!
                   loadFace(null);
                   // The toast arguments go to GameHelper.showToast unchanged; the same call marks
                   // each case here where no bitmap could be drawn.
                   GameHelper.showToast(39, 1);
                } else if (face.isRecycled()) {
                  loadFace(null);
                  GameHelper.showToast(39, 1);
                } else {
                  // A null source rectangle draws the whole bitmap scaled to fill bounds, and a
                  // null paint uses default drawing.
                  canvas.drawBitmap(face, null, bounds, null);
                }
            } else {
                // Unlike the face branch, a missing back only shows the toast and draws nothing.
                // The card stays blank until the shared back bitmap is reloaded and the view
                // redraws.
                if (GameHelper.iconBitmaps[4] == null) {
                  GameHelper.showToast(39, 1);
                } else if (GameHelper.iconBitmaps[4].isRecycled()) {
                  GameHelper.showToast(39, 1);
                } else {
                  canvas.drawBitmap(GameHelper.iconBitmaps[4], null, bounds, null);
                }
            }
        } catch (Throwable e) {
            // After reporting a drawing failure, a fresh face load is queued even for a face-down
            // card, because loadFace does not look at faceUp.
            GameHelper.reportError("C_D", e.getMessage());
            loadFace(null);
        }
    }

    /**
     * Android expects a view whose touch listener consumes the gesture to call performClick
     * itself, so click listeners and accessibility services still see the click; onTouch does this
     * on ACTION_UP. Returning true marks the click as handled whatever super returned.
     */
    @Override  // click handled anyway by onTouch event
    public boolean performClick() {
       super.performClick();
       return true;
    }
    
    /**
     * Drives the whole drag. ACTION_DOWN lifts the card by cardWidth, ACTION_MOVE follows the
     * finger, and ACTION_UP either lets the game take the card or puts it back at home. Returning
     * true keeps the gesture for this card; false leaves it unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) { // for action down, up, and move
        try {
            // Only cards whose zone is the local seat can be dragged; cards in other zones ignore
            // the touch.
            if (zone != GameHelper.game.seat) return false;
        
            // Within that seat, the zone must also be the acting hand: currentHand, which takes
            // the lead path on release, or targetHand, which takes the slot, transfer and cover
            // path.
            if (zone != GameHelper.game.currentHand && zone != GameHelper.game.targetHand) return false;
            
            // hasSelection gates every gesture. While it is false even ACTION_DOWN is ignored, so
            // the card is not lifted.
            if (!GameHelper.game.hasSelection) return false;
            // Raw coordinates are in screen space, so the offsets stay steady even though the view
            // itself moves under the finger.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            // Masking strips the pointer index bits, so multi-touch variants reduce to their base
            // action. Any action other than down, move or up falls out of the switch and returns
            // false.
            int action = (event.getAction() & MotionEvent.ACTION_MASK);
            switch (action) {
            case (MotionEvent.ACTION_DOWN): 
                // Worked example: a finger down at raw 500, 900 with home 420, 860 and cardWidth
                // 60 gives offsets 80 and 100. The extra cardWidth in the Y offset matches the
                // lift below, so a move to raw 500, 880 puts the card at 420, 780, one cardWidth
                // above where it would sit unlifted.
                dragOffsetX = x - home.x;
                dragOffsetY = y - home.y + GameHelper.cardWidth;
                setY(getY() - GameHelper.cardWidth); // lift the card while dragging
                requestLayout(); 
                // Returning true on ACTION_DOWN claims the gesture, so the following moves and the
                // up reach this listener.
                return true;
            case (MotionEvent.ACTION_MOVE):
                // The offsets from ACTION_DOWN are applied unchanged on every move, so the grip
                // point stays the same for the whole drag.
                setX(x - dragOffsetX);
                setY(y - dragOffsetY);
                requestLayout(); 
                return true;
            case (MotionEvent.ACTION_UP):
                view.performClick(); // not called automatically
                // A drop counts only if the card ends more than two cardWidths above home. With
                // cardWidth 60 and home.y 860, getY must be below 740. Since ACTION_DOWN already
                // lifted it by 60, the finger must travel more than 60 pixels upward; shorter
                // drags always snap back.
                if (home.y - this.getY() > GameHelper.cardWidth * 2) {
                    // depth counts every card on the table pile, led and covering. All attempts
                    // sit inside the limit below, so a pile of 12 or more refuses every drop.
                    int depth = GameHelper.tablePile.getCount();
                    if (depth < 12) {
                        // If the zone matches both currentHand and targetHand, only this lead path
                        // runs.
                        if (GameHelper.game.currentHand == zone) {
                            // canLead decides whether this card may go to the table at all. A
                            // false result skips both branches below, and the card snaps back.
                            if (canLead()) {
                                // While pendingCount is above zero, a lead drop goes through
                                // canPass, and the parity and rank checks used for a normal
                                // lead do not apply.
                                if (GameHelper.game.pendingCount > 0) {
                                    if (GameHelper.game.canPass(this)) {
                                        // hasSelection is cleared after every successful move. No
                                        // further drag starts until the game sets it again, which
                                        // also blocks a second drop before the first move has
                                        // finished.
                                        GameHelper.game.hasSelection = false;
                                        return true;
                                    }
                                } else { 
                                    // A normal lead is tried only when the pile count is even, for
                                    // example 0, 2 or 4. With 3 cards the drop falls through to
                                    // the snap-back even though canLead agreed.
                                    if (depth % 2 == 0) {
                                        // Only when canPlayCard returns true does the gesture end
                                        // without the snap-back, leaving the card's position to
                                        // the game.
                                        if (GameHelper.game.canPlayCard(this)) {
                                            GameHelper.game.hasSelection = false;
                                            return true;
                                        }
                                    }
                                }
                            } 
                        } else if (GameHelper.game.targetHand == zone) { // action up, drop for transfer or cover...
                            // The slot, transfer and defense attempts run only when sessionX is 1.
                            // Otherwise a defender's drop can only cover a card, through the
                            // last-ditch check below.
                            if (GameHelper.sessionX == 1) {
                                int tgtIndx;
                                // Each attempt in this branch returns at once on success, so later
                                // attempts run only after earlier ones were refused or did not
                                // apply. findTargetSlot looks for the led card the drop landed
                                // near and gives the odd slot that would cover it, or -1.
                                tgtIndx = findTargetSlot();
                                // findTargetSlot returns only odd numbers or -1, so the lower
                                // bound rejects -1 and the upper bound limits the slot to 1, 3, 5
                                // or 7.
                                if (tgtIndx > 0 && tgtIndx < 8) { // can be -1 if not found
                                   // The game gets the exact slot here, so this attempt covers the
                                   // card the drop landed on rather than any card.
                                   if (GameHelper.game.canPlaceCard(this, tgtIndx)) {
                                       GameHelper.game.hasSelection = false;
                                       return true;
                                   }
                                }
                                // The order of attempts matters. Covering the card the drop landed
                                // on comes first, then the transfer, then any defense slot,
                                // then any card to cover. Whichever move succeeds first ends the gesture.
                                if (canTransfer()) {
                                    // canTransfer only says the ranks allow it. The gesture ends
                                    // only if findFreeSlot returns a positive slot; zero or -1
                                    // falls through to the next attempt.
                                    if (GameHelper.game.findFreeSlot(this) > 0) {
                                        GameHelper.game.hasSelection = false;
                                        return true;
                                    } 
                                }                        
                                // findDefenseSlot only decides whether this attempt runs. Its
                                // value is range-checked, and canPlaceCard is then called with -1
                                // rather than with that slot.
                                tgtIndx = GameHelper.findDefenseSlot(this);             
                                if (tgtIndx > 0 && tgtIndx < 8) { // can be -1 if not found
                                   if (GameHelper.game.canPlaceCard(this, -1)) {
                                       GameHelper.game.hasSelection = false;
                                       return true;
                                   }
                                }                                
                            }
                            // canCover runs for every targetHand drop that reaches this point,
                            // whatever sessionX is. It refuses when no uncovered table card can be
                            // beaten.
                            if (canCover()) { // last ditch...
                                // canSelectCard makes the final call; a refusal here leads
                                // straight to the snap-back.
                                if (GameHelper.game.canSelectCard(this)) {
                                    GameHelper.game.hasSelection = false;
                                    return true;
                                }
                            } 
                        }                        
                    }
                }
                // no move made: snap back home
                setX(home.x);
                setY(home.y);
                requestLayout();
                // Every ACTION_UP that makes no move ends here. It still returns true, so the
                // gesture counts as consumed.
                return true;
            }
        } catch (Throwable e) {
            // Any exception, for example home still null, is reported and the method returns
            // false. The card is not moved back in that case.
            GameHelper.reportError("C_T", e.getMessage());
        }
        return false;
    }
    
    /**
     * Decides whether this card may be added to the table as a lead. On an empty table it agrees
     * when leading is open. A locked game or a pile of 12 or more refuses. Otherwise it agrees
     * only if some card already on the table has the same rank. After the early exits, a refusal
     * plays the uhoh sound; locked, full-pile and exception refusals stay silent.
     */
    private boolean canLead() {
        // allowed on an empty table, or when a card of the same rank lies on it
        try {
            if (GameHelper.game.locked) return false;
            // This method reads the same tablePile count onTouch used, so both see the same pile.
            int depth = GameHelper.tablePile.getCount();
            // On an empty table a lead is allowed when nothing is pending, or when waiting
            // lifts that restriction. A non-empty table needs a rank match.
            if (depth == 0 && (GameHelper.game.pendingCount == 0 || GameHelper.game.waiting)) return true;
            // Repeats the limit onTouch checks before calling, so this method gives the same
            // answer on its own.
            if (depth >= 12) return false;
            // Only rank matters for a lead; suits are not read here.
            int rank = PlayAdvisor.rankOf(cardIndex);                
            // The scan covers slots 0 to 10, both led and covering cards, so matching a card that
            // already beat a lead also allows the new card. Empty slots are skipped, so gaps do
            // not end the scan.
            for (int i = 0; i < 11; i++) {
                Card card = GameHelper.tablePile.getCard(i);
                if (card != null) {
                    // Ranks are compared as the plain ints PlayAdvisor returns.
                    if (rank == PlayAdvisor.rankOf(card.cardIndex))
                        return true;
                }
            }
            ((MainActivity) this.getContext()).playSound(R.raw.uhoh);
        } catch (Throwable e) {
            // The sound needs the context to be the MainActivity. Any other context throws there,
            // and that exception, like any other, is only logged and counts as a refusal.
            GameHelper.logDebug("C_CM", e.getMessage());
        }
        return false;
    }

    /**
     * Decides whether this card can beat any uncovered card on the table. It returns on the first
     * beatable target found, scanning led slots 0, 2, 4, 6, 8 and 10. The uhoh sound plays only
     * when the table held cards and none could be beaten, including a table where every led card
     * is already covered.
     */
    private boolean canCover() {
        // beat an uncovered table card: higher rank of its suit, or a trump on a non-trump
        try {
            if (GameHelper.game.locked) return false;
            int depth = GameHelper.tablePile.getCount();           
            // Covering needs something to beat, so an empty table always refuses and
            // plays no sound.
            if (depth == 0) return false; // don't need to drop into empty col
            else {
                // Suit and rank are read once, and each target is compared with them.
                int suit = PlayAdvisor.suitOf(cardIndex);
                int rank = PlayAdvisor.rankOf(cardIndex);                
                // Even slots hold led cards and the slot after each holds the card that beat it.
                // So i steps by two from 0 to 10, and i+1 reaches at most 11.
                for (int i = 0; i < 11; i += 2) {
                    Card card = GameHelper.tablePile.getCard(i);
                    if (card != null) {
                        // A led card with a non-null partner is already beaten and is passed over,
                        // and the scan moves on to the next led slot.
                        if (GameHelper.tablePile.getCard(i+1) == null) { // don't land on a pair...
                            int tgtSuit = PlayAdvisor.suitOf(card.cardIndex);
                            int tgtRank = PlayAdvisor.rankOf(card.cardIndex);
                            // Worked example: this card at rank 5 against a target of the same
                            // suit at rank 3 returns true. Rank 3 against 5 fails here, and only
                            // the lastSuit test below can still allow it.
                            if (suit == tgtSuit && rank > tgtRank) {
                                return true;
                            }
                            // The lastSuit rule lets this card beat a target of any other suit
                            // whatever the ranks. Two cards of lastSuit are compared only by the
                            // same-suit rank test above.
                            if (suit == GameHelper.game.lastSuit) {
                                if (tgtSuit != GameHelper.game.lastSuit) {
                                    return true;
                                }
                           }
                        }    
                    }
                }             
                ((MainActivity) this.getContext()).playSound(R.raw.uhoh);
            }
        } catch (Throwable e) {
            GameHelper.logDebug("C_CA", e.getMessage());
        }
        // false means either no beatable target, after the sound, or an exception that was only
        // logged.
        return false;
    }

    /**
     * Returns whether this card may transfer the attack, given the cards now on the table.
     */
    private boolean canTransfer() {
        // uncovered table cards must all share this card's rank
        try {
            // A locked game refuses before any table check.
            if (GameHelper.game.locked) return false;
            // depth counts led and covering cards alike, so a depth of 2 may be one beaten lead or
            // two unbeaten leads; the loop below tells them apart.
            int depth = GameHelper.tablePile.getCount();
            // A transfer applies only with one to three cards on the table. The loop then
            // walks the led slots 0, 2 and 4 and stops at the first empty one.
            if (depth < 1) return false;
            else if (depth > 3) return false;
            else {
               Card card;
               // This card's rank must equal the rank of each led card for the transfer to stand.
               int rank = PlayAdvisor.rankOf(cardIndex);                
                // Slots 0, 2 and 4 are the only led slots a depth of three or less can fill.
                // Worked example: leads in 0 and 2 with this card's rank, and 1 and 3 empty, pass
                // every check; a card in slot 1 returns false at the covered test.
                for (int i = 0; i < 6; i += 2) {
                    card = GameHelper.tablePile.getCard(i);
                    // Reaching an empty led slot ends the scan early. With depth 1, for example,
                    // only slot 0 is checked before the final hasAnyPlay test.
                    if (card == null) {  
                        break;
                    } else if (rank != PlayAdvisor.rankOf(card.cardIndex)) {
                        return false; // must be same
                    } else if (GameHelper.tablePile.getCard(i+1) != null) {
                        return false; // already covered
                    }
                }
                // Even when every rank and cover check passes, the result still depends on the
                // game's hasAnyPlay.
                return GameHelper.game.hasAnyPlay();
            } 
        } catch (Throwable e) {
            // A failure is logged and counts as no transfer.
            GameHelper.logDebug("C_CP", e.getMessage());
        }
        return false;
    }
    
    /**
     * Finds where this card goes when dropped onto a particular table card. It gives the odd slot
     * right after the led card it lands near if it beats that card, else -1. It also gives -1 when
     * slot 8 is taken or when the led cards in slots 2, 4 and 6 do not all share the rank of slot
     * 0.
     */
    private int findTargetSlot() 
    {
        // slot covering the table card this card was dropped onto, or -1
        try {
            // A locked game gives -1, which onTouch treats as no slot.
            if (GameHelper.game.locked) return -1;
            // Past this check slot 8 is empty, and only the led cards in slots 0, 2, 4 and 6 are
            // tested as targets.
            if (GameHelper.tablePile.getCard(8) != null) return -1;
            // rank stays -1 when slot 0 is empty, which skips the rank check. The proximity loop
            // then stops at once on that empty slot, and the method returns -1.
            int rank = -1;      
            Card card = GameHelper.tablePile.getCard(0);
            if (card != null) 
                rank = PlayAdvisor.rankOf(card.cardIndex);
            if (rank >= 0) {
                // Leads in slots 2, 4 and 6 are compared with the lead in slot 0. The first empty
                // slot ends the check, and any rank mismatch returns -1 before proximity is
                // tested.
                for (int i = 2; i < 8; i += 2) {
                    card = GameHelper.tablePile.getCard(i);
                    if (card == null) {  
                        break;
                    } else if (rank != PlayAdvisor.rankOf(card.cardIndex)) {
                        return -1; // must be same
                    }
                }
            }
            // The view's position after the drag, truncated to whole pixels, is compared with each
            // led card's position.
            int cardX = (int) this.getX();
            int cardY = (int) this.getY();     
            int targetX, targetY;
            // The first led card close enough to the drop decides the result, even if a later one
            // would also be close. The scan stops at the first empty led slot.
            for (int i = 0; i < 8; i += 2) { 
                card = GameHelper.tablePile.getCard(i);
                if (card == null) {  
                    break;
                } else {      
                    targetX = (int) card.getX();
                    targetY = (int) card.getY();
                    // close enough to the target card
                    int deltaX = cardX - targetX;
                    // Absolute distances. Worked example: with tableWidth 100 and tableHeight 140,
                    // a drop at 330, 500 against a card at 290, 560 gives 40 and 60, both under 50
                    // and 70, so that card is the target.
                    if (deltaX < 0) deltaX *= -1;
                    int deltaY = cardY - targetY;
                    if (deltaY < 0) deltaY *= -1;
                    if ((deltaX < GameHelper.tableWidth/2) && (deltaY < GameHelper.tableHeight/2)) {
                        int tgtSuit = PlayAdvisor.suitOf(card.cardIndex);
                        int tgtRank = PlayAdvisor.rankOf(card.cardIndex);
                        // A covered target returns -1 at once; the scan does not move on to
                        // another nearby card.
                        if (GameHelper.tablePile.getCard(i+1) != null) return -1; // already covered
                        int suit = PlayAdvisor.suitOf(cardIndex);
                        int thisRank = PlayAdvisor.rankOf(cardIndex);
                        // Same beating rule as canCover: same suit with a higher rank, or this
                        // card in lastSuit against a target outside it. For a target in slot 2 the
                        // answer is 3.
                        if (suit == tgtSuit && thisRank > tgtRank) {
                            return i + 1;
                        }
                        if (suit == GameHelper.game.lastSuit) {
                            if (tgtSuit != GameHelper.game.lastSuit) {
                                return i + 1;
                            }
                        }
                        // A close target that this card cannot beat also ends the search with -1.
                        return -1;
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are logged and give -1, so the drop moves on to the next attempt in
            // onTouch.
            GameHelper.logDebug("C_IB", e.getMessage()); 
        }
        return -1;
    }

      /**
       * Sets the zone only for values 0 to 4. Anything else is reported with the bad value
       * appended, for example ind_7, and the previous zone is kept.
       */
      void setZone(int indx) {
          try {
              if (indx < 0 || indx > 4) {
                  GameHelper.reportError("C_SP", "ind_" + indx);
              } else {
                  // The new zone takes effect on the next touch; nothing is redrawn.
                  zone = indx;
              }
          } catch (Throwable e) {
              GameHelper.logDebug("C_SP", e.getMessage());
          }
      }
      
    /**
     * Sets which side shows and makes sure that side's bitmap exists. A missing or recycled face
     * is reloaded through loadFace, and a missing or recycled back through
     * GameHelper.loadTableBitmap. The redraw is posted to the main looper, so invalidate runs on
     * the main thread whichever thread calls this.
     */
    public void setFaceUp(boolean flag) { 
        // makes sure the needed bitmap is loaded, then redraws
        try {
            faceUp = flag;          
            if (faceUp) {            
                if (face == null) {
                   // loadFace only queues the decode, so face may still be null or recycled when
                   // this method returns.
                   loadFace(null);
                } else if (face.isRecycled()) {
                   loadFace(null);
                }
           } else {
                if(GameHelper.iconBitmaps[4] == null) {
                   // The back lives in the static GameHelper.iconBitmaps, shared by all cards, so
                   // one reload here serves every face-down card.
                   GameHelper.loadTableBitmap(this.getContext().getResources());
                } else if(GameHelper.iconBitmaps[4].isRecycled()) {
                   GameHelper.loadTableBitmap(this.getContext().getResources());
                }               
            }
            // loadFace posts its own runnable to this same looper first. When both are queued, the
            // face decode runs before this invalidate.
            Handler handler = new Handler(this.getContext().getMainLooper());
            handler.post(new Runnable() {                
               public void run() { 
                  // Failures inside the posted redraw are reported under their own code, apart
                  // from the part that runs at once.
                  try { invalidate(); } 
                  catch (Throwable e) { GameHelper.reportError("C_FU2", e.getMessage()); } 
               }
            });
        } catch (Throwable e) {
            GameHelper.reportError("C_FU", e.getMessage());
        }
    }

    /**
     * Decodes this card's face for the current GameHelper.tableStyle and cardIndex, scaled to
     * tableWidth by tableHeight, then redraws. All work is posted to the main looper, so the call
     * returns before face changes. A null resources argument falls back to the view's own
     * resources.
     */
    public void loadFace(final Resources resources) {
        Handler handler = new Handler(this.getContext().getMainLooper());
        handler.post(new Runnable() {                
           public void run() { 
              try { 
                 // A local copy is needed because the parameter is final and may be replaced by
                 // the fallback below.
                 Resources res = resources;
                 if (res == null) res = getResources();
                 // The old bitmap is recycled before the new decode, freeing its pixel memory at
                 // once. This runs on the main thread, where drawing also happens, so a draw never
                 // sees the recycled bitmap between these steps.
                 if (face != null) {
                    face.recycle();
                    face = null;
                 }
                 // tableStyle picks the image set: 1 uses the b drawables, 2 the c drawables, 3
                 // the d drawables, and any other value, including 0, the a drawables. Within a
                 // set, cardIndex n loads the drawable with suffix n.
                 switch (GameHelper.tableStyle) {                     
                     case (1):                    
                        // Image set b: cardIndex 0 to 35 each map to the drawable of the same
                        // number.
                        switch (cardIndex) {
                            case (0):
                                // Each decode targets tableWidth by tableHeight, the size of
                                // bounds, so the bitmap already matches the rectangle onDraw
                                // fills.
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b0, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (1):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b1, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (2):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b2, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (3):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b3, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (4):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b4, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (5):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b5, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (6):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b6, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (7):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b7, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (8):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b8, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (9):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b9, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (10):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b10, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (11):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b11, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (12):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b12, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (13):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b13, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (14):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b14, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (15):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b15, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (16):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b16, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (17):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b17, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (18):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b18, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (19):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b19, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (20):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b20, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (21):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b21, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (22):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b22, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (23):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b23, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (24):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b24, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (25):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b25, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (26):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b26, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (27):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b27, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (28):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b28, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (29):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b29, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (30):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b30, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (31):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b31, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (32):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b32, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (33):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b33, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (34):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b34, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (35):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.b35, GameHelper.tableWidth, GameHelper.tableHeight);
                                // A cardIndex outside 0 to 35 matches no case, so face stays null
                                // after the recycle above. When the card is face up, onDraw will
                                // then queue another load.
                                break;                           
                        }
                        // Without this break the style 1 path would fall into the style 2 switch
                        // and decode a second face over the first.
                        break;
                     case (2):                    
                        // Image set c, with the same index-to-number mapping as set b.
                        switch (cardIndex) {
                            case (0):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c0, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (1):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c1, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (2):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c2, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (3):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c3, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (4):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c4, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (5):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c5, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (6):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c6, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (7):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c7, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (8):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c8, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (9):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c9, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (10):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c10, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (11):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c11, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (12):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c12, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (13):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c13, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (14):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c14, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (15):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c15, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (16):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c16, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (17):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c17, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (18):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c18, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (19):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c19, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (20):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c20, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (21):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c21, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (22):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c22, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (23):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c23, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (24):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c24, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (25):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c25, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (26):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c26, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (27):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c27, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (28):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c28, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (29):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c29, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (30):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c30, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (31):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c31, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (32):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c32, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (33):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c33, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (34):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c34, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (35):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.c35, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;                           
                        }
                        // Ends the style 2 path. As in every style, at most one decode runs per
                        // call.
                        break;
                     case (3):                    
                        // Image set d, with the same index-to-number mapping.
                        switch (cardIndex) {
                            case (0):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d0, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (1):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d1, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (2):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d2, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (3):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d3, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (4):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d4, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (5):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d5, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (6):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d6, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (7):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d7, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (8):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d8, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (9):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d9, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (10):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d10, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (11):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d11, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (12):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d12, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (13):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d13, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (14):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d14, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (15):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d15, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (16):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d16, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (17):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d17, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (18):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d18, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (19):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d19, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (20):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d20, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (21):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d21, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (22):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d22, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (23):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d23, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (24):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d24, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (25):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d25, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (26):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d26, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (27):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d27, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (28):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d28, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (29):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d29, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (30):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d30, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (31):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d31, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (32):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d32, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (33):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d33, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (34):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d34, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;
                            case (35):
                                face = GameHelper.decodeResourceScaled(res, R.drawable.d35, GameHelper.tableWidth, GameHelper.tableHeight);
                                break;                           
                        }
                        break;
                    // Every tableStyle other than 1, 2 and 3 uses image set a, so an unset or
                    // unknown style still gets a face.
                    default:                    
                       // Image set a: cardIndex n loads drawable a n for n from 0 to 35.
                       switch (cardIndex) {
                           case (0):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a0, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (1):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a1, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (2):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a2, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (3):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a3, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (4):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a4, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (5):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a5, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (6):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a6, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (7):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a7, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (8):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a8, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (9):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a9, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (10):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a10, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (11):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a11, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (12):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a12, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (13):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a13, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (14):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a14, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (15):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a15, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (16):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a16, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (17):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a17, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (18):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a18, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (19):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a19, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (20):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a20, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (21):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a21, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (22):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a22, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (23):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a23, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (24):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a24, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (25):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a25, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (26):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a26, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (27):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a27, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (28):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a28, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (29):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a29, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (30):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a30, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (31):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a31, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (32):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a32, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (33):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a33, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (34):
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a34, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;
                           case (35):
                               // Last index in set a, so each set holds 36 images.
                               face = GameHelper.decodeResourceScaled(res, R.drawable.a35, GameHelper.tableWidth, GameHelper.tableHeight);
                               break;                           
                        }
                        break;
                 }
                 // Redraws once the decode has finished, so a draw that earlier found no face now
                 // shows it. It runs even when no case matched.
                 invalidate();

              } catch (Throwable e) { GameHelper.reportError("C_SB", e.getMessage()); } 
           }
        });
     }
}

/*
 * Hosts a card table for up to four seats as a full-screen view. It draws the background and
 * places a shared deck, twelve table slots and four seat piles, all held in GameHelper statics.
 * loadGame turns a session string into the deck order and the session flags. dealRound then tops
 * hands up from the deck, and finishDeal picks the lead and target seats through advanceTurn and
 * hands play to the seat in turn. Touches from the local seat lead to rotateHand, advanceHand or
 * handOutCards, which pass control to switchHand, finishTurn or flipCardsOut; these run on worker
 * threads that sleep in steps of GameHelper.delayMs and post view changes to the main looper.
 * leadHand, currentHand, targetHand, lastHand, pendingCount, locked and hasSelection are read and
 * written from both the main thread and these workers.
 */
package app.cardgame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButOpts;
import bub.ga.dm.controls.tmLabel;
import bub.ga.dm.dlg.dlg;
import bub.ga.dm.dlg.dlgAbout;
import bub.ga.dm.dlg.dlgChat;
import bub.ga.dm.dlg.dlgInvite;
import bub.ga.dm.dlg.dlgMssg;
import bub.ga.dm.dlg.dlgOpts;
import bub.ga.dm.dlg.dlgStats;
import app.game.ai.PlayAdvisor;
import app.game.ai.dlgJoinA;
import bub.ga.dm.go.GameO;
import bub.ga.dm.go.dlgJoinB;
import bub.ga.dm.go.dlgJoinO;
import bub.ga.dm.go.dlgJoinW;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Seat numbers 1 to 4 index the piles (GameHelper.getPile and zonePile1..4) and the bottom, left,
 * top and right labels in that order. Seat is the local player, and leadHand, currentHand and
 * targetHand name the seats in play; 0 is their reset value, and the range checks in each move
 * method reject it.
 */
public class Game extends RelativeLayout {
	
	/**
	 * Y position of the last ACTION_DOWN, kept so that ACTION_UP can measure how far the finger
	 * travelled downwards.
	 */
	private int touchY;
	/**
	 * Starts true, so no move is accepted until loadGame clears it. checkGameOver, penalize,
	 * handleTap and showJoinDialog set it again, and most move methods return at once while it is
	 * true.
	 */
	public boolean locked = true;
	/**
	 * True only while the local seat may act; onTouchEvent ignores moves while it is false.
	 * canPlayCard, canPass, canSelectCard and canPlaceCard recompute it by comparing seat with the
	 * seat they check.
	 */
	public boolean hasSelection = false;
	/**
	 * Set while a new game is being started by loadGame or handleTap, and cleared at the end of
	 * finishDeal's worker. While it is true, handleTap does nothing and finishDeal skips the
	 * start-of-turn sound.
	 */
	public boolean busy = false;
	/**
	 * finishDeal's worker polls this flag and does not hand out the turn until it is true; the
	 * networked start in handleTap sets it once the peer photos are applied.
	 */
	public boolean ready = true;
	/**
	 * Set together with pendingCount = 5 by canPlayCard and cleared by loadGame. While it is true,
	 * a tap with pending cards does not call advanceHand.
	 */
	public boolean waiting = false;
	/**
	 * Local player's seat, 1 to 4; it stays 0 when the constructor receives a seat outside that
	 * range.
	 */
	public int seat = 0;
	public int lastSuit = 0;
	public int currentHand = 0;		
	public int targetHand = 0;
	/**
	 * Number of further cards the current step still allows. handOutCards derives it from table
	 * and hand sizes, canPlayCard can set it to 5, and dealRound zeroes it; while it is positive,
	 * a tap passes the turn through advanceHand.
	 */
	public int pendingCount = 0;
	/**
	 * Seat that opens the current round. loadGame reads it from the session string, and
	 * advanceTurn, advanceTurnPaired and switchHand move it on.
	 */
	protected int leadHand = 0;
	/**
	 * Seat that last took the table cards (handOutCards, finishTurn). advanceHand and advanceTurn
	 * skip it, and advanceTurn and advanceTurnPaired reset it to 0.
	 */
	private int lastHand = 0;
	
	
	/**
	 * Seat labels, bottom to right matching piles 1 to 4. arrangeCards positions them,
	 * updateLabels puts the suit icon on the lead seat's label, and handleTap reads their text and
	 * badges for peers.
	 */
	public tmLabel bottomLabel = null;
	public tmLabel leftLabel = null;
	public tmLabel topLabel = null;
	public tmLabel rightLabel = null;
	
	
	/**
	 * At most one dialog of each kind is kept. The show methods create one only while the field is
	 * null, closeDialogs slides out the first open one, and onLayout centres all of them.
	 */
	public dlg optionsDialog = null;
	public dlg joinDialog = null;
	public dlg statsDialog = null;
	public dlg messageDialog = null;
	public dlg inviteDialog = null;
	protected tmButOpts settingsButton = null;
	/**
	 * canAct is cleared by finishTurn and flipCardsOut while cards are moving, and set again by
	 * the workers that hand the turn on.
	 */
	protected boolean moveConfirmed = true;
	protected boolean canAct = true;
	/**
	 * handOutCards sets sentDeal and dealt; a tap by the lead seat that passes its turn also sets
	 * dealt. finishDeal clears dealt and sets pendingEnd.
	 */
	protected boolean sentDeal = false;
	protected boolean dealt = false;
	protected boolean pendingEnd = false;
	
	
	private tmButOpts menuButton = null;
	/**
	 * Chooses where getBaseX and getBaseY put the deck. True means centred in the table area while
	 * dealing; false means up and to the left of the table bands.
	 */
	private boolean stacked = false;
	/**
	 * Twelve table positions computed by arrangeCards. Each even index is the first card of a
	 * pair, and the following odd index sits a third of a card width right and down from it;
	 * handOutCards rewrites the slots from the current table count onward.
	 */
	private final PointF[] cardSlots = new PointF[12];
	/**
	 * Reused by onDraw so that no Rect is allocated on every frame.
	 */
	private final Rect drawRect = new Rect();
	
	
	/**
	 * Seats outside 1..4 leave the view with only its background and slots. connectionMode outside 0..3 is
	 * treated as 0. Loading stops at the first missing card or face, so the deck may then hold
	 * fewer than 36 cards.
	 */
	public Game(final Context c, int linkMode, int playerSeat) {
		super(c);
		// A failure anywhere below is caught and reported, and the view keeps whatever was added
		// before the failure.
		try {
			this.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			this.setBackgroundColor(0xFF006000);
			// Slots are created before the seat check, so arrangeCards never meets a null PointF
			// even when the constructor returns early.
			for (int slotIdx = 0; slotIdx < 12; slotIdx++) {
				cardSlots[slotIdx] = new PointF();
			}
			if (playerSeat < 1 || playerSeat > 4) return;
			if (linkMode < 0 || linkMode > 3) linkMode = 0;
			// The piles are static in GameHelper and outlive any Game instance, so they are
			// emptied before the deck is rebuilt from the shared card views.
			GameHelper.deckPile.clear();
			GameHelper.tablePile.clear();
			GameHelper.zonePile1.clear();
			GameHelper.zonePile2.clear();
			GameHelper.zonePile3.clear();
			GameHelper.zonePile4.clear();
			GameHelper.connectionMode = linkMode;
			this.seat = playerSeat;
			menuButton = new tmButOpts(c, R.drawable.but_opts);
			this.addView(menuButton);
			// The 36 card views are shared across Game instances. Each one is first removed from
			// its previous parent, because an Android View can have only one parent and addView
			// would throw otherwise.
			for (int cardIdx = 0; cardIdx < 36; cardIdx++) {
				try {
					if (GameHelper.cards[cardIdx] == null) {
						GameHelper.reportException("G_", ("c_" + cardIdx) + "_null");
						break;
					}
					ViewParent cardParent = GameHelper.cards[cardIdx].getParent();
					if (cardParent != null) ((ViewGroup) cardParent).removeView(GameHelper.cards[cardIdx]);
					if (GameHelper.cards[cardIdx].face == null) {
						GameHelper.reportException("G_", ("c_" + cardIdx) + "_bmp_null");
						break;
					}
					GameHelper.deckPile.add(GameHelper.cards[cardIdx]);
					this.addView(GameHelper.cards[cardIdx]);
				} catch (Error e) {
					GameHelper.reportException("G_2", e.getMessage());
					break;
				}
			}
			// The screen view, named by the connection description, is sent only when the
			// analytics tracker exists.
			if (MainActivity.tracker != null) {
				MainActivity.tracker.setScreenName(GameHelper.describeConnection(linkMode));
				MainActivity.tracker.send(new HitBuilders.ScreenViewBuilder().build());
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_", t.getMessage());
		}
	}
	
	/**
	 * Builds only the base layout: no slots, seat, deck, menu button or connection mode are set
	 * up.
	 */
	public Game(Context context) {
		super(context);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		try {
			// Drawing a recycled Bitmap throws, so when the background is missing or recycled only
			// the background colour from the constructor shows.
			if (GameHelper.backgroundBitmap == null || GameHelper.backgroundBitmap.isRecycled()) return;
			drawRect.set(0, 0, GameHelper.bgWidth, GameHelper.bgHeight);
			// A null source Rect draws the whole bitmap, stretched to fill bgWidth by bgHeight.
			canvas.drawBitmap(GameHelper.backgroundBitmap, (Rect) null, drawRect, null);
		} catch (Throwable t) {
			GameHelper.logDebug("G_D", t.getMessage());
		}
	}
	
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		try {
			// The screen size and the table bands are recalculated only on a real size change.
			// tableLeft and tableRight are the left and right limits, and tableTop and tableBottom are the top
			// and bottom limits used for hit tests.
			if (changed) { 
				// Example: tableHeight 150 in a 1080 by 1920 view gives tableLeft = tableTop = 50,
				// tableRight = 1030 and tableBottom = 1770.
				GameHelper.bgWidth = right;
				GameHelper.bgHeight = bottom;
				GameHelper.tableLeft = GameHelper.tableHeight / 3;
				GameHelper.tableRight = GameHelper.bgWidth - GameHelper.tableLeft;
				GameHelper.tableTop = GameHelper.tableHeight / 3;
				GameHelper.tableBottom = GameHelper.bgHeight - GameHelper.tableHeight;
				if (GameHelper.backgroundBitmap != null) {
					// The table cards get a pitch of 20 degrees in portrait and 30 in landscape,
					// and none when there is no background bitmap.
					if (GameHelper.bgWidth < GameHelper.bgHeight) {
						GameHelper.tableTilt = 20f;
					} else {
						GameHelper.tableTilt = 30f;
					}
				} else {
					GameHelper.tableTilt = 0f;
				} 
				// Slot positions depend on the bands just computed, so cards are rearranged only
				// here, after a size change.
				this.arrangeCards();
			}
			if (menuButton != null) {
				// The menu button takes the top-right square, two card widths on each side.
				menuButton.setBounds(GameHelper.bgWidth - GameHelper.cardWidth * 2, 0f, GameHelper.cardWidth * 2, GameHelper.cardWidth * 2);
			}
			if (settingsButton != null) {
				// In portrait the settings button sits under the menu button. In landscape it sits
				// near the bottom edge, for example at y = 720 - 130 = 590 for cardWidth 100 and a
				// height of 720.
				settingsButton.setBounds(GameHelper.bgWidth - GameHelper.cardWidth * 2, GameHelper.bgWidth < GameHelper.bgHeight ? GameHelper.cardWidth * 2 : GameHelper.bgHeight - (int) (GameHelper.cardWidth * 1.3), GameHelper.cardWidth * 2, GameHelper.cardWidth * 2);
			}
			if (optionsDialog != null) {
				// Dialogs are recentred only when the size changed. On every pass each one is laid
				// out at the origin with its own size, so its position comes only from the setX
				// and setY translation.
				if (changed) {
					optionsDialog.setX((GameHelper.bgWidth - optionsDialog.getWidth()) / 2);
					optionsDialog.setY((GameHelper.bgHeight - optionsDialog.getHeight()) / 2);
				}
				optionsDialog.layout(0, 0, optionsDialog.getWidth(), optionsDialog.getHeight());
			}
			if (joinDialog != null) {
				if (changed) {
					joinDialog.setX((GameHelper.bgWidth - joinDialog.getWidth()) / 2);
					joinDialog.setY((GameHelper.bgHeight - joinDialog.getHeight()) / 2);
				}
				joinDialog.layout(0, 0, joinDialog.getWidth(), joinDialog.getHeight());
			}
			if (statsDialog != null) {
				if (changed) {
					statsDialog.setX((GameHelper.bgWidth - statsDialog.getWidth()) / 2);
					statsDialog.setY((GameHelper.bgHeight - statsDialog.getHeight()) / 2);
				}
				statsDialog.layout(0, 0, statsDialog.getWidth(), statsDialog.getHeight());
			}
			if (messageDialog != null) {
				if (changed) {
					messageDialog.setX((GameHelper.bgWidth - messageDialog.getWidth()) / 2);
					messageDialog.setY((GameHelper.bgHeight - messageDialog.getHeight()) / 2);
				}
				messageDialog.layout(0, 0, messageDialog.getWidth(), messageDialog.getHeight());
			}
			if (inviteDialog != null) {
				if (changed) {
					inviteDialog.setX((GameHelper.bgWidth - inviteDialog.getWidth()) / 2);
					inviteDialog.setY((GameHelper.bgHeight - inviteDialog.getHeight()) / 2);
				}
				inviteDialog.layout(0, 0, inviteDialog.getWidth(), inviteDialog.getHeight());
			}
			// Cards are laid out at the origin with the card size. Their screen position comes
			// from setX and setY, set by arrangeCards and the animators, so this pass changes only
			// their size.
			int cnt = GameHelper.deckPile.getCount();
			Card aCard;
			for (int cardIdx = 0; cardIdx < cnt; cardIdx++) { 
				aCard = GameHelper.deckPile.getCard(cardIdx);
				if (aCard == null) continue;
				aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
			}
			// Table cards also get tableTilt again, so they keep the table pitch after a size
			// change.
			for (int slotIdx = 0; slotIdx < 12; slotIdx++) { 
				aCard = GameHelper.tablePile.getCard(slotIdx);
				if (aCard == null) continue;
				aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
				aCard.setRotationX(GameHelper.tableTilt);
			}
			if (bottomLabel != null) {
				bottomLabel.layout(0, 0, GameHelper.tableWidth * 3, GameHelper.fotoSize); 
			}
			// Hands are laid out only once their pile is marked dealt.
			if (GameHelper.zonePile1.dealt) { 
				cnt = GameHelper.zonePile1.getCount();
				for (int cardIdx = 0; cardIdx < cnt; cardIdx++) { 
					 aCard = GameHelper.zonePile1.getCard(cardIdx);
					 if (aCard == null) continue;
					 aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
				}
			}
			if (leftLabel != null) {
				leftLabel.layout(0, 0, GameHelper.tableWidth * 3, GameHelper.fotoSize); 
			}
			if (GameHelper.zonePile2.dealt) { 
				cnt = GameHelper.zonePile2.getCount();
				for (int cardIdx = 0; cardIdx < cnt; cardIdx++) { 
					aCard = GameHelper.zonePile2.getCard(cardIdx);
					if (aCard == null) continue;
					aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
				}
			}
			if (topLabel != null) {
				topLabel.layout(0, 0, GameHelper.tableWidth * 3, GameHelper.fotoSize);
			}
			if (GameHelper.zonePile3.dealt) {
				cnt = GameHelper.zonePile3.getCount();
				for (int cardIdx = 0; cardIdx < cnt; cardIdx++) {
					aCard = GameHelper.zonePile3.getCard(cardIdx);
					if (aCard == null) continue;
					aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
				}
			}
			if (rightLabel != null) {
				rightLabel.layout(0, 0, GameHelper.tableWidth * 3, GameHelper.fotoSize);
			}
			if (GameHelper.zonePile4.dealt) {
				cnt = GameHelper.zonePile4.getCount();
				for (int cardIdx = 0; cardIdx < cnt; cardIdx++) {
					aCard = GameHelper.zonePile4.getCard(cardIdx);
					if (aCard == null) continue;
					aCard.layout(0, 0, GameHelper.tableWidth, GameHelper.tableHeight);
				}
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_L", t.getMessage());
		}
	}
	
	@Override
	public boolean performClick() {
		// super still runs, so accessibility click events fire, but the click is never reported as
		// handled.
		super.performClick();
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent m) {
		// Order matters: a touch first closes the topmost dialog, then may start a new game
		// through handleTap, and only after that counts as a move, and only while the local seat
		// has the selection and the game is unlocked.
		try {if (closeDialogs()) return false;
			if (handleTap()) return false; 
			if (!hasSelection) return false;
			if (locked) return false;
			int tableAmt = GameHelper.tablePile.getCount(); 
			switch(m.getAction()) { 
				case MotionEvent.ACTION_DOWN: { 
					// Touches within half a card width of any table band edge are ignored.
					// Returning true keeps the gesture so that ACTION_UP arrives; returning false
					// drops it.
					touchY = (int) m.getY();
					float touchX = m.getX();
					if (GameHelper.tableTop + GameHelper.cardWidth / 2 >= touchY || touchY >= GameHelper.tableBottom - GameHelper.cardWidth / 2) return false;
					if (GameHelper.tableLeft + GameHelper.cardWidth / 2 >= touchX || touchX >= GameHelper.tableRight - GameHelper.cardWidth / 2) return false;
					// The gesture is kept when cards are pending, when the local seat is current
					// with an even table count from 2 to 10, or when it is the target with cards
					// on the table and either sessionX is 1 or the count is odd.
					if (pendingCount > 0) return true;
					if (seat == currentHand && tableAmt > 0 && tableAmt < 12 && tableAmt % 2 == 0) return true;
					if (seat == targetHand && tableAmt > 0) {
						if (GameHelper.sessionX == 1) return true;
						if (tableAmt < 12 && tableAmt % 2 > 0) return true;
					}
				} return false;
				case MotionEvent.ACTION_UP: { 
					// yDelta is positive for a downward drag. Anything shorter than 1.5 card
					// widths counts as a tap, including every upward drag; with cardWidth 80 the
					// limit is 120 px.
					int yDelta = (int) m.getY() - touchY; 
					if (yDelta < GameHelper.cardWidth * 1.5) {
						// A tap with cards pending passes the turn on, unless canPlayCard has set
						// waiting.
						if (pendingCount > 0) {
							if (!waiting) advanceHand();
						} else {
							if (currentHand == seat && tableAmt > 0 && tableAmt < 12 && tableAmt % 2 == 0) {
								// dealt is marked only when the seat that led the round taps to
								// pass it on.
								if (currentHand == leadHand) {
									dealt = true;
								}
								rotateHand();
							}
						}
					} else {
						// A long downward drag by the target seat takes the table cards, under the
						// same conditions that kept the gesture on ACTION_DOWN.
						if (seat == targetHand && tableAmt > 0) {
							if (GameHelper.sessionX == 1 || (tableAmt < 12 && tableAmt % 2 > 0)) {
								handOutCards();
							}
						}
					}
				} return true;
				// Moves are consumed, so the gesture stays with this view until ACTION_UP.
				case MotionEvent.ACTION_MOVE: return true;
			}
		} catch (Throwable t) {
			GameHelper.logDebug("G_T", t.getMessage()); 
		}
		// Reached for other actions such as ACTION_CANCEL, and after an exception in the handling
		// above.
		performClick();
		return false;
	}
	
	/**
	 * Public entry for closing the topmost dialog; it returns whether a dialog was open.
	 */
	public boolean dismissDialogs() {
		return closeDialogs();
	}
	
	protected void arrangeCards() {
		// baseX and baseY follow the stacked flag, so the deck is placed centred or up and to the
		// left of the table bands.
		try { float baseX = getBaseX(); float baseY = getBaseY();
			Card aCard; int deckCal = GameHelper.deckPile.getCount();
			for (int i = 0; i < deckCal; i++) { 
				aCard = GameHelper.deckPile.getCard(i);
				if (aCard == null) { GameHelper.logDebug("G_Or", "c_null"); continue;   }
				// Every three cards shift by one density unit right and two down. Example:
				// cardWidth 100, density 2 and i = 7 give i / 3 = 2, so x = baseX - 70 + 4 and y =
				// baseY - 40 + 8.
				float ofsX = (float) ((baseX - GameHelper.cardWidth * .7) + GameHelper.density * 1 * (i / 3));
				float ofsY = (float) ((baseY - GameHelper.cardWidth * .4) + GameHelper.density * 2 * (i / 3));
				// The top card, the last index, is placed exactly at the base and stands apart
				// from the staggered rest.
				if (i == deckCal - 1) {
					ofsX = baseX; ofsY = baseY;
				}
				aCard.setX(ofsX);
				aCard.setY(ofsY);
				aCard.setRotationX(GameHelper.tableTilt);
			}
			// gap1 is the horizontal centre; gap2 is the vertical centre moved up by half a card
			// width.
			float gap1 = GameHelper.bgWidth / 2;
			float gap2 = GameHelper.bgHeight / 2 - GameHelper.cardWidth / 2; 
			if (GameHelper.bgWidth < GameHelper.bgHeight) {
				// A cell is one card plus half a card width of room for the second card of its
				// pair, which is offset by a third of a card width.
				float w1 = GameHelper.tableWidth + GameHelper.cardWidth / 2;
				float h1 = GameHelper.tableHeight + GameHelper.cardWidth / 2;
				float cardW = GameHelper.cardWidth / 3;
				// In portrait, the width left by two cells is shared by three gaps and the height
				// left by three rows by four gaps. The smaller of the two, capped at half a card
				// width, is used in both directions.
				float gapPortrait = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + 2 * w1)) / 3;
				float gapCol = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + 3 * h1)) / 4; 
				float sharedGap = Math.min(gapPortrait, gapCol);
				if (sharedGap > GameHelper.cardWidth / 2) sharedGap = GameHelper.cardWidth / 2;
				// Portrait: three rows of two slot pairs; the second card of a pair overlaps the first.
				// Middle row.
				cardSlots[0].set(gap1 - ((w1 + sharedGap / 2) + 0), gap2 - (h1 / 2));
				// Each odd slot is its even partner moved right and down by cardW, so the second
				// card of a pair overlaps the first.
				cardSlots[1].set(cardSlots[0].x + cardW, cardSlots[0].y + cardW);
				cardSlots[2].set(gap1 + (0 + (sharedGap / 2)), gap2 - (h1 / 2));
				cardSlots[3].set(cardSlots[2].x + cardW, cardSlots[2].y + cardW);
				// Upper row.
				cardSlots[4].set(gap1 - (w1 + (sharedGap / 2)), (float) (gap2 - (h1 * 1.5 + sharedGap + 0)));
				cardSlots[5].set(cardSlots[4].x + cardW, cardSlots[4].y + cardW);
				cardSlots[6].set(gap1 + (0 + (sharedGap / 2)), (float) (gap2 - (h1 * 1.5 + sharedGap + 0)));
				cardSlots[7].set(cardSlots[6].x + cardW, cardSlots[6].y + cardW);
				// Lower row.
				cardSlots[8].set(gap1 - ((w1 + sharedGap / 2) + 0), (float) (gap2 + (h1 / 2 + sharedGap + 0)));
				cardSlots[9].set(cardSlots[8].x + cardW, cardSlots[8].y + cardW);
				cardSlots[10].set(gap1 + ((sharedGap / 2) + 0), (float) (gap2 + (h1 / 2 + sharedGap + 0)));
				cardSlots[11].set(cardSlots[10].x + cardW, cardSlots[10].y + cardW);
			} else {
				float w1 = GameHelper.tableWidth + GameHelper.cardWidth / 2;
				float h1 = GameHelper.tableHeight + GameHelper.cardWidth / 2;
				float cardW = GameHelper.cardWidth / 3;
				// In landscape, seven gaps share the width left by six cells, also capped at half
				// a card width. Example: tableLeft 50, tableRight 1050, cardWidth 80 and
				// tableWidth 110 give w1 = 150 and (1050 - 990) / 7 ≈ 8.6.
				float gapLandscape = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + 6 * w1)) / 7;
				if (gapLandscape > GameHelper.cardWidth / 2) gapLandscape = GameHelper.cardWidth / 2;
				// Landscape: one row of six slot pairs spreading out from the centre.
				cardSlots[0].set(gap1 - (w1 + (gapLandscape / 2) + 0), gap2 - (float) (h1 * 0.8));
				cardSlots[1].set(cardSlots[0].x + cardW, cardSlots[0].y + cardW);
				// Slots 0 and 2 straddle the centre, 4 and 6 come next outward, and 8 and 10 are
				// the outermost pair; all sit 0.8 cell heights above gap2.
				cardSlots[2].set(gap1 + ((gapLandscape / 2) + 0), gap2 - (float) (h1 * 0.8));
				cardSlots[3].set(cardSlots[2].x + cardW, cardSlots[2].y + cardW);
				cardSlots[4].set((float) (gap1 - ((2 * w1 + 1.5 * gapLandscape + 0))), gap2 - (float) (h1 * 0.8));
				cardSlots[5].set(cardSlots[4].x + cardW, cardSlots[4].y + cardW);
				cardSlots[6].set((float) ((w1 + 1.5 * gapLandscape) + gap1), gap2 - (float) (h1 * 0.8));
				cardSlots[7].set(cardSlots[6].x + cardW, cardSlots[6].y + cardW);
				cardSlots[8].set((float) (gap1 - ((3 * w1 + 2.5 * gapLandscape) + 0)), gap2 - (float) (h1 * 0.8));
				cardSlots[9].set(cardSlots[8].x + cardW, cardSlots[8].y + cardW);
				cardSlots[10].set((float) ((2 * w1 + 2.5 * gapLandscape) + gap1), gap2 - (float) (h1 * 0.8));
				cardSlots[11].set(cardSlots[10].x + cardW, cardSlots[10].y + cardW);
			}
			// Cards already on the table are snapped to their slots; empty slots are skipped.
			for (int i = 0; i < 12; i++) {
				aCard = GameHelper.tablePile.getCard(i);
				if (aCard == null) continue;
				aCard.setX(cardSlots[i].x);
				aCard.setY(cardSlots[i].y);
			} if (seat != 1) return;
			// Only seat 1 reaches this point. Every other seat returns right after placing the
			// table cards and skips the hand layout, the labels and raising the dialogs.
			if (GameHelper.zonePile1.dealt) {
				GameHelper.zonePile1.layoutHand(GameHelper.zonePile1.fanned);
				// Each label sits just inside its hand's band, offset by fotoSize and textSize:
				// bottom above tableBottom, left right of tableLeft, top below tableTop, right
				// left of tableRight.
				if (bottomLabel != null) {
					bottomLabel.setX(GameHelper.bgWidth / 2 - GameHelper.textSize * 2);
					bottomLabel.setY(GameHelper.tableBottom - (GameHelper.textSize / 2) - GameHelper.fotoSize);
				}
			}
			if (GameHelper.zonePile2.dealt) {
				GameHelper.zonePile2.layoutHand(GameHelper.zonePile2.fanned);
				if (leftLabel != null) {
					leftLabel.setX(GameHelper.tableLeft + GameHelper.textSize / 2 + GameHelper.fotoSize);
					leftLabel.setY(GameHelper.bgHeight / 2 - GameHelper.fotoSize);
				}
			}
			if (GameHelper.zonePile3.dealt) { 
				GameHelper.zonePile3.layoutHand(GameHelper.zonePile3.fanned);
				if (topLabel != null) {
					topLabel.setX(GameHelper.bgWidth / 2 - GameHelper.fotoSize);
					topLabel.setY(GameHelper.tableTop + GameHelper.textSize / 2);
				}
			}
			if (GameHelper.zonePile4.dealt) {
				GameHelper.zonePile4.layoutHand(GameHelper.zonePile4.fanned);
				if (rightLabel != null) {
					rightLabel.setX(GameHelper.tableRight - GameHelper.textSize / 2 - GameHelper.fotoSize);
					rightLabel.setY(GameHelper.bgHeight / 2 + GameHelper.fotoSize);
				}
			}
			// Dialogs are raised after the cards are placed, so an open dialog stays above the
			// cards.
			bringDialogsToFront();
		} catch (Throwable t) {
			GameHelper.reportException("G_Or", t.getMessage());
		}
	}
	
	protected boolean canPlayCard(Card aCard) {
		try {
			// The current seat may play only when the table holds an even count below 12 (0, 2,
			// ..., 10); any other count is reported together with the seat state.
			if (locked) return false;
			int tableCnt = GameHelper.tablePile.getCount();
			if (!(tableCnt < 12 && tableCnt % 2 == 0)) 
			{	GameHelper.reportException("G_M1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + tableCnt);
				return false;
			}
			if (currentHand < 1 || currentHand > 4) { 	
				GameHelper.reportException("G_M2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return false;
			}
			// Only the local seat gets the selection, and only when it is the current seat.
			hasSelection = seat == currentHand;
			// While the deck or the table still has cards the move is always allowed; the checks
			// below apply only once both are empty.
			if (GameHelper.deckPile.getCount() > 0) return true; 
			if (GameHelper.tablePile.getCount() > 0) return true;
			// With sessionY above 0, a lead seat other than the current one that still holds cards
			// allows the move.
			if (leadHand != currentHand) {
				if (GameHelper.sessionY > 0) {
					switch (leadHand) {
						case 1: {
							if (GameHelper.zonePile1.getCount() > 0) return true;
						} break;			
						case 2: {
							if (GameHelper.zonePile2.getCount() > 0) return true;
						} break;
						case 3: {
							if (GameHelper.zonePile3.getCount() > 0) return true;
						} break;
						case 4: {
							if (GameHelper.zonePile4.getCount() > 0) return true;
						} break;
					}
				}
			}
			// With sessionY 0, any third hand, neither current nor target, that holds cards allows
			// the move. Otherwise the seat opposite the current one (1 and 3, 2 and 4) must hold
			// cards.
			if (GameHelper.sessionY == 0) {
				if (GameHelper.zonePile1.getCount() > 0 && 1 != currentHand && 1 != targetHand) return true;
				if (GameHelper.zonePile2.getCount() > 0 && 2 != currentHand && 2 != targetHand) return true;
				if (GameHelper.zonePile3.getCount() > 0 && 3 != currentHand && 3 != targetHand) return true;
				if (GameHelper.zonePile4.getCount() > 0 && 4 != currentHand && 4 != targetHand) return true;
			} else {
				switch (currentHand) {
					case 1: { 
						if (GameHelper.zonePile3.getCount() > 0) return true;	
					} break;			
					case 2: {
						if (GameHelper.zonePile4.getCount() > 0) return true;
					} break;
					case 3: {
						if (GameHelper.zonePile1.getCount() > 0) return true;
					} break;
					case 4: {
						if (GameHelper.zonePile2.getCount() > 0) return true;
					} break;
				}
			}
			// Last case: the current hand holds at most two cards, and every one has a
			// PlayAdvisor.rankOf value equal to the target pile's cardCount. Example: cardCount 4
			// and two cards of rank 4 set pendingCount to 5 and waiting. A missing pile or card
			// returns true without setting them.
			CardHand targetPile = GameHelper.getPile(targetHand);
			if (targetPile == null) { GameHelper.logDebug("G_M", "a_null"); return true; }
			int newRank = targetPile.cardCount;
			CardHand srcHand = GameHelper.getPile(currentHand);
			if (srcHand == null) { GameHelper.logDebug("G_M", "f_null"); return true; }
			int nCnt = srcHand.getCount();
			if (nCnt > 2) return true;
			Card aCard2;
			for (int i = 0; i < nCnt; i++) {
				aCard2 = srcHand.getCard(i);
				if (aCard2 == null) { GameHelper.logDebug("G_M", "c_null"); return true; }
				if (newRank != PlayAdvisor.rankOf(aCard2.cardIndex)) return true;
			}
			pendingCount = 5;
			waiting = true;
			return true;
		} catch (Throwable t) {
			GameHelper.reportException("G_Mo", t.getMessage());
		}
		return false;
	}
	
	protected boolean canSelectCard(Card aCard) {
		try {
			if (locked) return false;
			int tableCnt = GameHelper.tablePile.getCount();
			// The target may act with 1 to 11 cards on the table and a valid target seat, with no
			// parity rule. The local seat gets the selection only if it is the target.
			if (!(tableCnt >= 1 && tableCnt < 12)) {
				GameHelper.reportException("G_An1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + tableCnt);
				return false;
			}
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_An2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return false;
			}
			hasSelection = seat == targetHand;
			return true;
		} catch (Throwable t) {
			GameHelper.reportException("G_An", t.getMessage());
		}
		return false;
	}
	
	protected boolean canPass(Card aCard) {
		try {
			if (locked) return false;
			// Unlike canPlayCard, there is no parity rule: any table count below 12 with a valid
			// current seat passes.
			if (GameHelper.tablePile.getCount() >= 12) {
				GameHelper.reportException("G_Ad1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + GameHelper.tablePile.getCount());
				return false;
			}
			if (currentHand < 1 || currentHand > 4) {
				GameHelper.reportException("G_Ad2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return false;
			}
			hasSelection = seat == currentHand;
			return true;
		} catch (Throwable t) {
			GameHelper.reportException("G_Ad", t.getMessage());
		}
		return false;
	}

	protected int findFreeSlot(Card v) {
		int slot = -1;
		try {
			if (locked) return slot;
			int tableCnt = GameHelper.tablePile.getCount();
			// Works only with 1 to 3 cards on the table. It returns the first empty even slot
			// among 2, 4 and 6, for example 4 when slots 0 and 2 are taken, and -1 when all are
			// taken, a check fails or the game is locked.
			if (!(tableCnt >= 1 && tableCnt < 4)) {
				GameHelper.reportException("G_Pe1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + tableCnt);
				return slot;
			}
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_Pe2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return slot;
			} for (int table = 2; table < 8; table += 2) {
				if (GameHelper.tablePile.getCard(table) == null) return table;
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_Pe", t.getMessage());
		}
		return slot;
	}

	protected boolean canPlaceCard(Card aCard, int slot) {
		try {
			if (locked) return false;
			int tableCnt = GameHelper.tablePile.getCount();
			// The allowed table count here is 1 to 7; otherwise it matches canSelectCard.
			if (!(tableCnt >= 1 && tableCnt < 8)) {
				GameHelper.reportException("G_AP1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + tableCnt);
				return false;
			}
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_AP2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return false;
			}
			hasSelection = seat == targetHand;
			return true;
		} catch (Throwable t) {
			GameHelper.reportException("G_Ap", t.getMessage());
		}
		return false;
	}
	
	protected void rotateHand() {
		try {
			if (locked) return;
			if (currentHand < 1 || currentHand > 4) {
				GameHelper.reportException("G_Nm1", " f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand);
				return;
			}
			// The seat that ended is kept before currentHand changes, because flipCardsOut needs
			// it when the turn comes back to the lead.
			final int sourceHand = currentHand;
			hasSelection = false;
			// The finished seat's hand is collapsed before the turn moves on.
			resetHandState(currentHand);
			// With sessionY above 0, the turn goes to the opposite seat: 1 and 3, 2 and 4.
			if (GameHelper.sessionY > 0) {
				switch (currentHand) {
					case 1: 
						currentHand = 3;
						break;
					case 2: 
						currentHand = 4;
						break;
					case 3: 
						currentHand = 1;
						break;
					case 4: 
						currentHand = 2;
						break;
				}
			} else {
				// Otherwise it goes to the next dealt seat in the order 1, 2, 3, 4, 1, skipping
				// the target; if none qualifies, currentHand stays. Example: current 1, target 2,
				// piles 2 and 3 dealt gives 3.
				switch (currentHand) {
					case 1: {
						if (GameHelper.zonePile2.dealt && 2 != targetHand) {
							currentHand = 2;
						} else {
							if (GameHelper.zonePile3.dealt && 3 != targetHand) {
								currentHand = 3;
							} else {
								if (GameHelper.zonePile4.dealt && 4 != targetHand) {
									currentHand = 4;
								}
							}
						}
					} break;
					case 2: {
						if (GameHelper.zonePile3.dealt && 3 != targetHand) {
							currentHand = 3;
						} else {
							if (GameHelper.zonePile4.dealt && 4 != targetHand) {
								currentHand = 4;
							} else {
								if (GameHelper.zonePile1.dealt && 1 != targetHand) {
									currentHand = 1;
								}
							}
						}
					} break;
					case 3: {
						if (GameHelper.zonePile4.dealt && 4 != targetHand) {
							currentHand = 4;
						} else {
							if (GameHelper.zonePile1.dealt && 1 != targetHand) {
								currentHand = 1;
							} else {
								if (GameHelper.zonePile2.dealt && 2 != targetHand) {
									currentHand = 2;
								}
							}
						}
					} break;
					case 4: {
						if (GameHelper.zonePile1.dealt && 1 != targetHand) {
							currentHand = 1;
						} else {
							if (GameHelper.zonePile2.dealt && 2 != targetHand) {
								currentHand = 2;
							} else {
								if (GameHelper.zonePile3.dealt && 3 != targetHand) {
									currentHand = 3;
								}
							}
						}
					} break;
				}
			}
			// If the turn has not come back to the lead, a worker waits delayMs, refans the hands,
			// waits 2 x delayMs and lets canPlayCard set up the new seat. Once it is back at the
			// lead, the round ends through flipCardsOut.
			if (currentHand != leadHand) {
				(new Thread() {
					@Override
					public void run() {
						try {
							try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
							updateHandHighlights();
							try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
							canAct = true;
							canPlayCard(null);
						} catch (Throwable t) {
							GameHelper.reportException("G_Nm2", t.getMessage());
						}
					}
				}).start();
			} else {
				flipCardsOut(sourceHand);
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_Nm", t.getMessage());
		}
	}
	
	protected void advanceHand() {
		try {
			if (locked) return;
			if (currentHand < 1 || currentHand > 4) {
				GameHelper.reportException("G_NAd1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return;
			}
			hasSelection = false;
			// Same structure as rotateHand, but in the next step the new seat is set up through
			// canPass, and a turn that reaches the lead ends through finishTurn.
			resetHandState(currentHand);
			if (GameHelper.sessionY > 0) {
				switch (currentHand) {
					case 1: 
						currentHand = 3;
						break;
					case 2: 
						currentHand = 4;
						break;
					case 3: 
						currentHand = 1;
						break;
					case 4: 
						currentHand = 2;
						break;
				}
			} else {
				// At most four steps are tried. Example: current 1, target 2, lastHand 0 steps to
				// 2, which equals the target, so it moves on to 3 and stops there if pile 3 is
				// dealt.
				for (int attempt = 0; attempt < 4; attempt++) {
					if (++currentHand > 4) currentHand = 1;
					// Skip the last defender and the current defender
					if ((currentHand == lastHand || currentHand == targetHand) && ++currentHand > 4) currentHand = 1;
					CardHand attemptPile = GameHelper.getPile(currentHand);
					if (attemptPile != null && attemptPile.dealt) {
						break;
					}
				}
			}
			// When the search lands on the lead again, the table is handed to the target through
			// finishTurn.
			if (currentHand != leadHand) {
				(new Thread() {
					@Override
					public void run() {
						try {
							try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
							updateHandHighlights();
							try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
							canAct = true;
							canPass((Card)null);
						} catch (Throwable t) {
							GameHelper.reportException("G_NAd2", t.getMessage());
						}
					}
				}).start();
			} else {
				finishTurn();
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_NAd", t.getMessage());
		}
	}
	
	protected void switchHand() {
		try {
			if (locked) return;
			if (currentHand < 1 || currentHand > 4) {
				GameHelper.reportException("G_NAn1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return;
			}
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_NAn2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
				return;
			}
			// The old target becomes the new lead. The new target is then chosen among hands that
			// are dealt and still hold cards; if none qualifies, targetHand keeps its old value.
			leadHand = targetHand;
			// With sessionY above 0, only the two seats beside the new lead are candidates, and
			// currentHand decides which is tried first. Example: lead 1 and current 4 try 2 then
			// 4; any other current tries 4 then 2.
			if (GameHelper.sessionY > 0) {
				switch (leadHand) {
					case 1: {
						if (4 == currentHand) {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								targetHand = 2;	
							} else {
								if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
									targetHand = 4;	
								}
							}
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								targetHand = 4;	
							} else {
								if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
									targetHand = 2;	
								}
							}
						}
					} break;
					case 2: {
						if (1 == currentHand) {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								targetHand = 3;	
							} else {
								if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
									targetHand = 1;	
								}
							}
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								targetHand = 1;	
							} else {
								if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
									targetHand = 3;	
								}
							}
						}
					} break;
					case 3: {
						if (2 == currentHand) {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								targetHand = 4;	
							} else {
								if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
									targetHand = 2;	
								}
							}
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								targetHand = 2;	
							} else {
								if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
									targetHand = 4;	
								}
							}
						}
					} break;
					case 4: {
						if (3 == currentHand) {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								targetHand = 1;	
							} else {
								if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
									targetHand = 3;	
								}
							}
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								targetHand = 3;	
							} else {
								if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
									targetHand = 1;	
								}
							}
						}
					} break;
				}
			} else {
				// Otherwise the first seat after the lead in the order 1, 2, 3, 4, 1 that is dealt
				// and holds cards becomes the target.
				switch (leadHand) {
				case 1: {
					if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
						targetHand = 2;	
					} else {
						if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
							targetHand = 3;	
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								targetHand = 4;	
							}
						}
					}
				} break;
				case 2: {
					if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
						targetHand = 3;	
					} else {
						if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
							targetHand = 4;	
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								targetHand = 1;	
							}
						}
					}
				} break;
				case 3: {
					if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
						targetHand = 4;	
					} else {
						if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
							targetHand = 1;	
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								targetHand = 2;	
							}
						}
					}
				} break;
				case 4: {
					if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
						targetHand = 1;	
					} else {
						if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
							targetHand = 2;	
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								targetHand = 3;	
							}
						}
					}
				} break;
			}
		 }
		// The new lead plays first. Its label gets the suit icon, and a worker refans the hands
		// and then lets canSelectCard hand the selection to the target.
		currentHand = leadHand;
		updateLabels();
		(new Thread() {
			@Override
			public void run() {
				try {
					try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
					updateHandHighlights();
					try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
					canSelectCard(null);
				} catch (Throwable t) {
					GameHelper.reportException("G_NAn3", t.getMessage());
				}
			}
		}).start();
		} catch (Throwable t) {
			GameHelper.reportException("G_NAn", t.getMessage());
		}		
	}
	
	protected void handOutCards() {
		try {
			if (locked) return;
			// The count is taken now and kept final, because the worker uses it after the sleeps.
			final int tableAmt = GameHelper.tablePile.getCount();
			if (!(tableAmt >= 1 && tableAmt < 12)) {
				GameHelper.reportException("G_La1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_Tb_" + tableAmt);
				return;
			}
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_La2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_Tb_" + tableAmt);
				return;
			}
			hasSelection = false;
			// The taker is recorded before the worker starts, so the turn search in advanceHand
			// skips it from now on.
			lastHand = targetHand;
			(new Thread() {
				@Override
				public void run() {
					try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
					try {
						resetHandState(targetHand);
						// Connection modes above 0 wait an extra 2 x delayMs here.
						if (GameHelper.connectionMode > 0) 
							try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
						CardHand aHand = GameHelper.getPile(targetHand); 
						if (aHand == null) {
							GameHelper.reportException("G_La3", "hand" + targetHand + "_null");
							return;
						}
						// If the local seat is the taker, only playLaugh plays. Otherwise playTake
						// plays, followed by playLaugh unless the local seat is the current one;
						// the sleeps let each sound finish.
						if (seat == targetHand) {
							((MainActivity) getContext()).playLaugh(GameHelper.isPileOpen(currentHand));
							try {
								Thread.sleep(2000);
							} catch(Throwable t2) {}
						} else {
								((MainActivity) getContext()).playTake(aHand.visible);
								try { Thread.sleep(1500); } catch(Throwable t2) {}  
							if (seat != currentHand) {
								((MainActivity) getContext()).playLaugh(GameHelper.isPileOpen(currentHand));
								try {
									Thread.sleep(2000);
								} catch(Throwable t2) {}
							}
						}
						sentDeal = true;
						dealt = true;
						// With a pending beat the limit is min(6, hand) - table: a hand of 5 and 3
						// table cards gives 2. Otherwise it is 6 - (table / 2 + 1), capped at hand
						// - 1: 3 table cards give 4, and a hand of 3 caps that at 2.
						if (GameHelper.hasPendingBeat()) {
							pendingCount = Math.min(6, aHand.getCount()) - tableAmt;
						} else {
							pendingCount = 6 - (tableAmt / 2 + 1);
							if (aHand.getCount() - 1 < pendingCount) pendingCount = aHand.getCount() - 1;
						}
						// When nothing more may be added, the taker picks up the table at once.
						if (pendingCount <= 0) { 
							finishTurn();
							return;
						}
						// With sessionX above 0 and exactly four table cards, if slots 0, 2, 4 and
						// 6 share one PlayAdvisor.rankOf value, the taker picks up at once.
						if (GameHelper.sessionX > 0 && GameHelper.tablePile.getCount() == 4) {
							Card c1 = GameHelper.tablePile.getCard(0),
							c2 = GameHelper.tablePile.getCard(2),
							c3 = GameHelper.tablePile.getCard(4),
							c4 = GameHelper.tablePile.getCard(6);
							if (c1 != null && c2 != null && c3 != null && c4 != null) {
								int r1 = PlayAdvisor.rankOf(c1.cardIndex);
								if (r1 == PlayAdvisor.rankOf(c2.cardIndex)) {
									if (r1 == PlayAdvisor.rankOf(c3.cardIndex)) {
										if (r1 == PlayAdvisor.rankOf(c4.cardIndex)) {
											finishTurn();
											return;
										}
									}
								}
							}
						}
						// Fan the remaining slots out from the last card on the table
						for (int i = tableAmt, j = 1; i < 12; i++, j++) { 
							// Example: tableAmt 3 and cardWidth 80 put slot 3 at slot 2 plus (40,
							// 40) and slot 4 at slot 2 plus (80, 80), and so on up to slot 11.
							cardSlots[i].x = cardSlots[tableAmt - 1].x + GameHelper.cardWidth / 2 * j;
							cardSlots[i].y = cardSlots[tableAmt - 1].y + GameHelper.cardWidth / 2 * j; 
						} currentHand = leadHand;
						// The turn goes back to the lead; after the hands are refanned, canPass
						// sets it up to add cards.
						try {
							Thread.sleep(GameHelper.delayMs);
						} catch (Throwable t2) {}
						updateHandHighlights();
						try {
							Thread.sleep(GameHelper.delayMs);
						} catch (Throwable t2) {}
						canAct = true;
						canPass(null);
					} catch (Throwable t2) {
						GameHelper.reportException("G_La4", t2.getMessage());
					}
				}
			}).start();
		} catch (Throwable t) {
			GameHelper.reportException("G_La", t.getMessage());
		}
	}
	
	protected void finishTurn() {
		if (locked) return;
		int tableAmt = GameHelper.tablePile.getCount();
		if (!(tableAmt >= 1 && tableAmt < 12)) {
			GameHelper.reportException("G_T1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + tableAmt);
			return;
		}
		if (targetHand < 1 || targetHand > 4) {
			GameHelper.reportException("G_T2", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand);
			return;
		}
		// Actions are blocked until dealRound and finishDeal hand the turn out again.
		canAct = false;
		(new Thread() { 
			@Override
			public void run() {  
				try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
				try {
					resetHandState(currentHand);
					try { Thread.sleep(GameHelper.delayMs);
					} catch (Throwable t2) {}  
					// The taker is recorded so that advanceTurn skips it when choosing the next
					// lead.
					lastHand = targetHand;
					// Table cards are turned face down before they move, unless the local seat is
					// the one taking them.
					if (seat != targetHand) {
						flipAllCards();
						try { Thread.sleep(GameHelper.delayMs * 2);
						} catch (Throwable t2) {}
					}
					CardHand h = GameHelper.getPile(targetHand);
					if (h == null) {
						GameHelper.reportException("G_T", "hand" + targetHand + "_null");
						return;
					}
					// The cards fly to the taker's pile origin. A taker on the local seat's axis
					// (1 and 3 or 2 and 4) gets 180 degrees; one on the other axis gets 90 degrees
					// and a turnOffset shift. Example: seat 1 and taker 2 give x + turnOffset, y -
					// turnOffset, 90 degrees.
					float ofsX = h.originX; float ofsY = h.originY; float angle = 0;
					switch (seat) {  
						case 1:
						case 3: switch (targetHand) {  
								case 1:
								case 3: angle = 180; break;				
								case 2:
								case 4:	ofsX += GameHelper.turnOffset; ofsY -= GameHelper.turnOffset; angle = 90; }   
							break;
						case 2:
						case 4: switch (targetHand) {  
								case 1:
								case 3: ofsX += GameHelper.turnOffset; ofsY -= GameHelper.turnOffset; angle = 90; break;
								case 2:
								case 4: angle = 180; }   
							break;
					}
					// Slots are walked from 11 down to 0, and each card is removed, inserted into
					// the taker's pile and animated delayMs / 2 after the previous one. Cards zoom
					// only when the local seat is the taker.
					for (int i = 11; i >= 0; i--) {
						Card aCard = GameHelper.tablePile.getCard(i);
						if (aCard != null) {
							GameHelper.tablePile.remove(aCard);
							h.insertCard(aCard);
							animateCard(aCard, ofsX, ofsY, aCard.getRotation(), angle, seat == targetHand, GameHelper.tableTilt, 0f);
							try { Thread.sleep(GameHelper.delayMs / 2); } catch (Throwable t2) {}
						}
					}
					// After the last move, arrangeCards and dealRound(false) run on the main
					// thread to start the next deal.
					try {
						Thread.sleep(GameHelper.delayMs);
					} catch (Throwable t2) {}
					
					(new Handler(getContext().getMainLooper())).post(new Runnable() {
						@Override
						public void run() {
							try {
								arrangeCards();
								dealRound(false);
							} catch (Throwable t2) {
								GameHelper.reportException("G_T2", t2.getMessage());
							} 
						}
					});
				} catch (Throwable t2) {
					GameHelper.reportException("G_T", t2.getMessage());
				}
			}
		}).start();
	}
	
	protected void flipCardsOut(final int winner) {
		try {
			if (locked) return;
			int cnt = GameHelper.tablePile.getCount();
			// Unlike the other checks, a full table of 12 is accepted here.
			if (!(cnt >= 1 && cnt <= 12)) {
				GameHelper.reportException("G_Ot1", ("f_" + leadHand) + "_M_" + currentHand + "_A_" + targetHand + "_T_" + cnt);
				return;
			}
			hasSelection = false;
			canAct = false;
			(new Thread() {
				@Override
				public void run() {
					try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
					try {
						resetHandState(currentHand);
						// The sound plays only when the seat that ended is not the local one and
						// both it and the target still hold cards.
						if (winner != seat) {
							CardHand wHand = GameHelper.getPile(winner);
							if (wHand != null) {
								if (wHand.getCount() > 0) {
									CardHand aHand1 = GameHelper.getPile(targetHand);
									if (aHand1 != null) {
										if (aHand1.getCount() > 0) {
											try {
												Thread.sleep(300);
											} catch (Throwable t2) {}
											((MainActivity) getContext()).playOtboy(GameHelper.isPileOpen(winner));
											try {
												Thread.sleep(500);
											} catch (Throwable t2) {}
											} 
										} 
									} 
							} 
						} try {
							Thread.sleep(GameHelper.delayMs);
						} catch (Throwable t2) {}
						// The table cards are turned face down first, then faded out on the main
						// thread.
						flipAllCards();
						try {
							Thread.sleep(GameHelper.delayMs * 2);
						} catch (Throwable t2) {}
						(new Handler(getContext().getMainLooper())).post(new Runnable() {
							@Override
							public void run() {
								try {
									AnimatorSet fade = new AnimatorSet();
									fade.setDuration(GameHelper.delayMs * 2); 
									// Every table card fades from alpha 1 to 0 in one set; a card
									// whose animator cannot be built is hidden at once.
									for (int i = 0; i < 12; i++) {
										Card aCard = GameHelper.tablePile.getCard(i);
										if (aCard != null) {
											try {
												fade.play(ObjectAnimator.ofFloat(aCard, "alpha", new float[] {1F, 0F})); 
											} catch(Throwable t3) { 
												aCard.setVisibility(INVISIBLE); 
											} 
										} 
									}
									fade.start(); 
								} catch (Throwable t) {
									GameHelper.reportException("G_Ot2", t.getMessage());
								}
							}
						});
						try {
							Thread.sleep(GameHelper.delayMs * 2);
						} catch (Throwable t2) {}
						// The next deal starts from this worker thread after 2 x delayMs;
						// dealRound clears the table pile and first checks for game over.
						dealRound(false);
					} catch (Throwable t2) {
						GameHelper.reportException("G_Ot4", t2.getMessage());
					}
				}
			}).start();
		} catch (Throwable t) {
			GameHelper.reportException("G_Ot", t.getMessage());
		} 
	}
	
	protected void animateCard(final Card aCard, final float destX, final float destY, final float startAngle, final float endAngle, final boolean zoomIn, final float startPitch, final float endPitch) {
		(new Handler(this.getContext().getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (aCard == null) { GameHelper.reportException("G_MC1", "c_null"); return; }
					// The moving card is raised above its siblings so it is not hidden by the
					// cards it passes.
					bringChildToFront(aCard);
					requestLayout();
					if (zoomIn) { 
						// The card zooms from 1 to 1.7 only while it is at 1 on some axis, and
						// back to 1 only while it is off 1 on some axis, so a repeated call does
						// not restart the zoom.
						if ((aCard.getScaleX() == 1f) || (aCard.getScaleY() == 1f)) {
							AnimatorSet st = new AnimatorSet();
							st.setDuration(GameHelper.delayMs);
							st.playTogether(ObjectAnimator.ofFloat(aCard, "scaleX", new float[] {1f, 1.7f}), ObjectAnimator.ofFloat(aCard, "scaleY", new float[] {1f, 1.7f})
							);
							st.start();
						}
					} else {  
						if ((aCard.getScaleX() != 1f) || (aCard.getScaleY() != 1f)) {
							AnimatorSet st = new AnimatorSet();
							st.setDuration(GameHelper.delayMs);
							st.playTogether(ObjectAnimator.ofFloat(aCard, "scaleX", new float[] {1.7f, 1f}), ObjectAnimator.ofFloat(aCard, "scaleY", new float[] {1.7f, 1f})
							);
							st.start();
						}
					} 
					// Position animates from the current X and Y, but rotation starts at
					// startAngle rather than the current rotation, and rotationX runs from
					// startPitch to endPitch, all over delayMs.
					AnimatorSet ga = new AnimatorSet();
					ga.setDuration(GameHelper.delayMs);
					ga.playTogether(ObjectAnimator.ofFloat(aCard, "X", new float[] {aCard.getX(), destX}), ObjectAnimator.ofFloat(aCard, "Y",
						new float[] {aCard.getY(), destY}), ObjectAnimator.ofFloat(aCard, "rotation",
						new float[] {startAngle, endAngle}), ObjectAnimator.ofFloat(aCard, "rotationX",
						new float[] {startPitch, endPitch}));
					ga.start();
				} catch (Throwable t) {
					GameHelper.reportException("G_MC", t.getMessage()); 
					// If building or starting the animators fails, the card is snapped to the end
					// state instead, including its scale.
					if (aCard != null) {
						aCard.setX(destX);
						aCard.setY(destY);
						aCard.setRotation(endAngle);
						aCard.setRotationX(endPitch);
						try {
						if (zoomIn) {
							aCard.setScaleX(1.7f);
							aCard.setScaleY(1.7f);
						} else {
							aCard.setScaleX(1);
							aCard.setScaleY(1);
						}
						} catch(Throwable t2) {}
					} 
				}
			}
		});
	}
	
	protected boolean dealCardTo(int targetSeat, Card aCard, int slot) {
		try {
			// A slot of -1 asks for the first free slot; a missing seat pile, a null card or a
			// full table returns false after a report.
			if (targetSeat < 1 || targetSeat > 4) {
				GameHelper.reportException("G_TT", "who_" + targetSeat);
				return false;
			}
			if (aCard == null) {
				GameHelper.reportException("G_TT", "c_null");
				return false;
			}
			if (slot < -1 || slot > 11) {
				GameHelper.reportException("G_TT", "ind_" + slot);
				return false;
			}
			int tableAmt = GameHelper.tablePile.getCount();
			if (tableAmt >= 12) {
				GameHelper.reportException("G_TT", "cntT_" + tableAmt);
				return false;
			} 
			CardHand aHand = GameHelper.getPile(targetSeat);
			if (aHand == null) {
				GameHelper.reportException("G_TT", "h_null");
				return false;
			}
			float aLength = 0;
			float angle = aCard.getRotation();
			// The card's rotation turns 180 degrees for seats 1 and 3 and 90 degrees for seats 2
			// and 4 as the animation's start angle.
			switch (targetSeat) {  
				case 1:
				case 3: angle += 180; break;				
				case 2:
				case 4: angle += 90;
			}
			int j = slot;
			// The final tilt is random: in [-12, 0) degrees when the table count is even, in [0,
			// 12) when it is odd.
			aLength = (float) (tableAmt % 2 == 0 ? (Math.random() * 12 * -1) : (Math.random() * 12));
			// A negative slot means the first free one
			if (slot < 0) {
				for (int free = 0; free < 12; free++) {
					if (GameHelper.tablePile.getCard(free) == null) {
						j = free;
						break;
					}
				}
			}
			// j stays -1 only when a free slot was requested and all twelve are taken.
			if (j < 0) {
				GameHelper.reportException("G_TT5", "ind2_" + j);
				return false;
			} 
			// The card is shown face up and stored both in the seat's pile and in table slot j.
			aCard.setFaceUp(true);
			aHand.addCard(aCard);
			GameHelper.tablePile.setCard(aCard, j);
			((MainActivity) getContext()).playSound(R.raw.flip);
			// The card ends at its slot with the table pitch and unzoomed.
			animateCard(aCard, cardSlots[j].x, cardSlots[j].y, angle, aLength, false, 0f, GameHelper.tableTilt);
			bringDialogsToFront();
			int waitCnt = 0;
			// Polls every 500 ms, at most 30 times (15 s), for the table count to rise; on the
			// main thread this would stall the UI.
			while (waitCnt < 30 && GameHelper.tablePile.getCount() <= tableAmt) {
				try { Thread.sleep(500); } catch(Throwable t) {}
				waitCnt++;
			}
			// If the count never rose, the state is reported through reportMemory and the method
			// returns false.
			if (GameHelper.tablePile.getCount() <= tableAmt) {
				GameHelper.reportMemory("G_TT2", "f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand + "_cnt1_" + tableAmt + "_cnt2_" + GameHelper.tablePile.getCount());
				return false;
			}
			return true; 
		} catch(Throwable t) {
			GameHelper.reportException("G_TT", t.getMessage());
		}
		return false;
	}
	
	protected void drawCardFor(int targetSeat) {
		try {
			if (targetSeat < 1 || targetSeat > 4) {
				GameHelper.reportException("g_Gc", "who_" + targetSeat);
				return;
			}
			// Nothing is drawn when the deck is empty, the seat is not dealt or its hand already
			// holds six cards.
			if (GameHelper.deckPile.getCount() == 0) return;
			// Cards spread by a sixth of tableWidth. Example for seat 1: tableWidth 120 and three
			// cards in the hand give destX = (bgWidth - 120) / 2 + 2 * 20.
			float destX = 0; float ofsX = GameHelper.tableWidth / 6; 
			float destY = 0; float angle = 0; float startTilt = 0;
			CardHand aHand;
			switch (targetSeat) {
				case 1:  {
					if (!GameHelper.zonePile1.dealt) return;
					if (GameHelper.zonePile1.getCount() >= 6) return;
					destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth) / 2 + (GameHelper.zonePile1.getCount() - 1) * ofsX);
					destY = GameHelper.zonePile1.originY;
					angle = -180;
				} break;
				case 2: {
					if (!GameHelper.zonePile2.dealt) return;
					if (GameHelper.zonePile2.getCount() >= 6) return;
					// Seats 2 and 4 lie along the side, so position uses turnOffset and the
					// vertical spread. Because startTilt is passed as the end angle, these cards
					// turn from 180 to -90 degrees, and cards for seats 1 and 3 turn from -180 to
					// 0.
					destX = GameHelper.zonePile2.originX + GameHelper.turnOffset;
					destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth) / 2 - GameHelper.turnOffset + (GameHelper.zonePile2.getCount() - 1) * ofsX);
					angle = 180;
					startTilt = -90;
				} break;
				case 3: {
					if (!GameHelper.zonePile3.dealt) return;
					if (GameHelper.zonePile3.getCount() >= 6) return;
					destX = (int) ((GameHelper.bgWidth - GameHelper.tableWidth) / 2 + (GameHelper.zonePile3.getCount() - 1) * ofsX);
					destY = GameHelper.zonePile3.originY;
					angle = -180;
				} break;
				case 4: {
					if (!GameHelper.zonePile4.dealt) return;
					if (GameHelper.zonePile4.getCount() >= 6) return;
					destX = GameHelper.zonePile4.originX + GameHelper.turnOffset;
					destY = (int) ((GameHelper.bgHeight - GameHelper.tableWidth) / 2 - GameHelper.turnOffset + (GameHelper.zonePile4.getCount() - 1) * ofsX);
					angle = 180;
					startTilt = -90;
				}
			}
			// Index 0 is the card loadGame raised to the top, so the visible top card is dealt
			// first.
			Card aCard = GameHelper.deckPile.getCard(0);
			if (aCard == null) return;
			GameHelper.deckPile.remove(aCard);
			// The last card leaves the deck face down; it is the one loadGame turned face up.
			if (GameHelper.deckPile.getCount() == 0) aCard.setFaceUp(false); 
			aHand = GameHelper.getPile(targetSeat);
			if (aHand != null) aHand.insertCard(aCard);
			// The card zooms only for the local seat, and its pitch goes from the table tilt to 0.
			animateCard(aCard, destX, destY, angle, startTilt, (seat == targetSeat), GameHelper.tableTilt, 0f); 
		} catch (Throwable t) {
			GameHelper.reportException("g_Gc", t.getMessage());
		} 
	}
	
	protected boolean hasAnyPlay() {
		try {
			if (targetHand < 1 || targetHand > 4) {
				GameHelper.reportException("G_PC", "M_" + currentHand + "_A_" + targetHand);
				return false;
			}
			// pWho is chosen the same way switchHand chooses a new target, but keyed on targetHand
			// instead of the new lead.
			int pWho = 0;
			if (GameHelper.sessionY > 0) { 
				switch (targetHand) {
					case 1: {
						if (4 == currentHand) {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								pWho = 2;	
							} else {
								if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
									pWho = 4;	
								}
							}
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								pWho = 4;	
							} else {
								if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
									pWho = 2;	
								}
							}
						}
					} break;
					case 2: { 
						if (1 == currentHand) {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								pWho = 3;	
							} else {
								if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
									pWho = 1;	
								}
							}
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								pWho = 1;	
							} else {
								if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
									pWho = 3;	
								}
							}
						}
					} break;
					case 3: { 
						if (2 == currentHand) {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								pWho = 4;	
							} else {
								if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
									pWho = 2;	
								}
							}
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								pWho = 2;	
							} else {
								if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
									pWho = 4;	
								}
							}
						}
					} break;
					case 4: {
						if (3 == currentHand) {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								pWho = 1;	
							} else {
								if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
									pWho = 3;	
								}
							}
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								pWho = 3;	
							} else {
								if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
									pWho = 1;	
								}
							}
						}
					} break;
				}
			} else {
				switch (targetHand) {
					case 1: {
						if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
							pWho = 2;
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								pWho = 3;
							} else {
								if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
									pWho = 4;
								}
							}
						}
					} break;
					case 2: {
						if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
							pWho = 3;
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								pWho = 4;
							} else {
								if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
									pWho = 1;
								}
							}
						}
					} break;
					case 3: {
						if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
							pWho = 4;
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								pWho = 1;
							} else {
								if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
									pWho = 2;
								}
							}
						}
					} break;
					case 4: {
						if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
							pWho = 1;
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								pWho = 2;
							} else {
								if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
									pWho = 3;
								}
							}
						}
					} break;
				}
			}
			if (pWho < 1) return false;	
			CardHand aHand = GameHelper.getPile(pWho);
			if (aHand == null) {
				GameHelper.reportException("G_PC", "hand" + pWho + "_null");
				return false;
			}
			// The play is possible when that hand holds more cards than the table. Example: 3
			// table cards and a hand of 4 return true; no such hand returns false.
			int tableAmt = GameHelper.tablePile.getCount();
			int winCount = aHand.getCount();
			if (winCount > tableAmt) return true;
		} catch (Throwable t) {
			GameHelper.reportException("G_PC", t.getMessage());
		}
		return false;
	}
	
	// Picks the next leading hand and the hand it plays against
	private void advanceTurn() {
		try {
			// With sessionY above 0, seats take turns through advanceTurnPaired instead.
			if (GameHelper.sessionY > 0) {
				advanceTurnPaired();
				return;
			}
			// The next dealt seat with cards after the lead, skipping lastHand, becomes the lead.
			// Example: lead 1 and lastHand 2 give 3 if pile 3 holds cards; if nothing qualifies,
			// the lead stays.
			switch (leadHand) {
				case 1: {
					if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0 && 2 != lastHand) {
						leadHand = 2;
					} else {
						if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0 && 3 != lastHand) {
							leadHand = 3;
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0 && 4 != lastHand) {
								leadHand = 4;
							}
						}
					}
				} break;
				case 2: {
					if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0 && 3 != lastHand) {
						leadHand = 3;
					} else {
						if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0 && 4 != lastHand) {
							leadHand = 4;
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0 && 1 != lastHand) {
								leadHand = 1;
							}
						}
					}
				} break;
				case 3: {
					if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0 && 4 != lastHand) {
						leadHand = 4;
					} else {
						if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0 && 1 != lastHand) {
							leadHand = 1;
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0 && 2 != lastHand) {
								leadHand = 2;
							}
						}
					}
				} break;
				case 4: {
					if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0 && 1 != lastHand) {
						leadHand = 1;
					} else {
						if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0 && 2 != lastHand) {
							leadHand = 2;
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0 && 3 != lastHand) {
								leadHand = 3;
							}
						}
					}
				} break;
				// An invalid lead, such as 0, restarts at seat 1.
				default: {
					leadHand = 1;
				} break;
			}
			// The lead plays first, lastHand is cleared, and the target is the next dealt seat
			// after it that holds cards.
			currentHand = leadHand;
			lastHand = 0;
			switch (currentHand) {
				case 1: {
					if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
						targetHand = 2;
					} else {
						if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
							targetHand = 3;
						} else {
							if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
								targetHand = 4;
							}
						}
					}
				} break;
				case 2: {
					if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
						targetHand = 3;
					} else {
						if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
							targetHand = 4;
						} else {
							if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
								targetHand = 1;
							}
						}
					}
				} break;
				case 3: {
					if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
						targetHand = 4;
					} else {
						if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
							targetHand = 1;
						} else {
							if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
								targetHand = 2;
							}
						}
					}
				} break;
				case 4: {
					if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
						targetHand = 1;
					} else {
						if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
							targetHand = 2;
						} else {
							if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
								targetHand = 3;
							}
						}
					}
				} break;
				// An invalid current seat is reported and the target falls back to 3.
				default: {
					GameHelper.reportException("G_SM1", "M_" + currentHand);
					targetHand = 3;
				} break;  
			} 
		} catch (Throwable t) {
			GameHelper.reportException("G_SM", t.getMessage());
		}  
	} 
	
	private void advanceTurnPaired() {
		try { 
			// If lastHand belongs to the other pair (1 and 3 against 2 and 4), the lead moves to
			// the opposite seat; otherwise to the next seat. Example: lead 1 and lastHand 2 give
			// 3; lead 1 and lastHand 0 or 3 give 2.
			switch (leadHand) { 
				case 1:
					if (lastHand == 2 || lastHand == 4) leadHand = 3;
					else leadHand = 2;
					break;
				case 2:
					if (lastHand == 1 || lastHand == 3) leadHand = 4;
					else leadHand = 3;
					break;
				case 3:
					if (lastHand == 2 || lastHand == 4) leadHand = 1;
					else leadHand = 4;
					break;
				case 4:
					if (lastHand == 1 || lastHand == 3) leadHand = 2;
					else leadHand = 1;
					break;
			}
			// The current seat is the lead, or the lead's opposite seat when the lead's pile is
			// empty. The target is the seat after the lead, or its opposite. Each is set only when
			// the pile it checks is dealt.
			if (leadHand < 1 || leadHand > 4) leadHand = 1; switch (leadHand) {
				case 1:
					if (GameHelper.zonePile1.dealt) {
						if (GameHelper.zonePile1.getCount() > 0) currentHand = 1;
						else currentHand = 3;
					}
					if (GameHelper.zonePile2.dealt) {
						if (GameHelper.zonePile2.getCount() > 0) targetHand = 2;
						else targetHand = 4;
					}
					break;
				case 2: 
					if (GameHelper.zonePile2.dealt) {
						if (GameHelper.zonePile2.getCount() > 0) currentHand = 2;
						else currentHand = 4;
					}
					if (GameHelper.zonePile3.dealt) {
						if (GameHelper.zonePile3.getCount() > 0) targetHand = 3;
						else targetHand = 1;
					}
					break;
				case 3: 
					if (GameHelper.zonePile3.dealt) {
						if (GameHelper.zonePile3.getCount() > 0) currentHand = 3;
						else currentHand = 1;
					}
					if (GameHelper.zonePile4.dealt) {
						if (GameHelper.zonePile4.getCount() > 0) targetHand = 4;
						else targetHand = 2;
					}
					break;
				case 4: 
					if (GameHelper.zonePile4.dealt) {
						if (GameHelper.zonePile4.getCount() > 0) currentHand = 4;
						else currentHand = 2;
					}
					if (GameHelper.zonePile1.dealt) {
						if (GameHelper.zonePile1.getCount() > 0) targetHand = 1;
						else targetHand = 3;
					}
					break;
			} 
			lastHand = 0;
		} catch (Throwable t) {
			GameHelper.reportException("G_SM22", t.getMessage());
		}
	}
	
	private void updateHandHighlights() {
		try {
			// Only the current and target hands are fanned and all others collapsed; layoutHand
			// runs only for a hand whose fanned state differs, so unchanged hands are not relaid.
			boolean doFan = false;
			if (GameHelper.zonePile1.dealt) {
				if (1 == currentHand || 1 == targetHand) doFan = true;
				if (GameHelper.zonePile1.fanned != doFan) GameHelper.zonePile1.layoutHand(doFan);
			}
			if (GameHelper.zonePile2.dealt) {
				doFan = false;
				if (2 == currentHand || 2 == targetHand) doFan = true;
				if (GameHelper.zonePile2.fanned != doFan) GameHelper.zonePile2.layoutHand(doFan);
			}
			if (GameHelper.zonePile3.dealt) {
				doFan = false;
				if (3 == currentHand || 3 == targetHand) doFan = true;
				if (GameHelper.zonePile3.fanned != doFan) GameHelper.zonePile3.layoutHand(doFan);
			}
			if (GameHelper.zonePile4.dealt) {
				doFan = false;
				if (4 == currentHand || 4 == targetHand) doFan = true;
				if (GameHelper.zonePile4.fanned != doFan) GameHelper.zonePile4.layoutHand(doFan);
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_E", t.getMessage());
		}
	}

	private void resetHandState(final int who) {
		try {
			boolean doFan = false;
			// An out-of-range seat is reported. 0 collapses every dealt hand and 1 to 4 collapse
			// one; any other value does nothing more.
			if (who < 0 || who > 4) GameHelper.reportException("G_Sr1", "who_" + who);
			switch (who) {
				case 0: {
				if (GameHelper.zonePile1.dealt) {
					if (GameHelper.zonePile1.fanned != doFan) GameHelper.zonePile1.layoutHand(doFan);
				}
				if (GameHelper.zonePile2.dealt) {
					if (GameHelper.zonePile2.fanned != doFan) GameHelper.zonePile2.layoutHand(doFan);
				}
				if (GameHelper.zonePile3.dealt) {
					if (GameHelper.zonePile3.fanned != doFan) GameHelper.zonePile3.layoutHand(doFan);
				}
				if (GameHelper.zonePile4.dealt) {
					if (GameHelper.zonePile4.fanned != doFan) GameHelper.zonePile4.layoutHand(doFan);
				} 
			} break;
			case 1: {
				if (GameHelper.zonePile1.dealt) {
					if (GameHelper.zonePile1.fanned != doFan) GameHelper.zonePile1.layoutHand(doFan);
				}
			} break;
			case 2: {
				if (GameHelper.zonePile2.dealt) {
					if (GameHelper.zonePile2.fanned != doFan) GameHelper.zonePile2.layoutHand(doFan);
				}
			} break;
			case 3: {
				if (GameHelper.zonePile3.dealt) {
					if (GameHelper.zonePile3.fanned != doFan) GameHelper.zonePile3.layoutHand(doFan);
				}
			} break;
			case 4: {
				if (GameHelper.zonePile4.dealt) {
					if (GameHelper.zonePile4.fanned != doFan) GameHelper.zonePile4.layoutHand(doFan);
				}
			} break;
		} 
		} catch (Throwable t) {
			GameHelper.reportException("G_Sr", t.getMessage());
		}
	}

	// Flips the table cards face down
	private void flipAllCards() {
		(new Handler(GameHelper.game.getContext().getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
				try {
					// The flip has two stages: rotationY goes 0 to 90, and when that ends each
					// card is set face down and rotated from -90 back to 0.
					AnimatorSet nextStep = new AnimatorSet();
					nextStep.setDuration(GameHelper.delayMs);
					for (int i = 0; i < 12; i++) { 
						Card aCard = GameHelper.tablePile.getCard(i);
						if (aCard != null) {
							try {
								nextStep.play(ObjectAnimator.ofFloat(aCard,"rotationY", new float[] {0F, 90F}));
							} catch (Throwable t2) { 
								aCard.setRotationY(90f); 
							} 
						} 
					}
					nextStep.addListener(new AnimatorListenerAdapter() { 
						@Override
						public void onAnimationEnd(Animator a) {
							try {
								AnimatorSet nextStep = new AnimatorSet();
								nextStep.setDuration(GameHelper.delayMs);
								for (int i = 0; i < 12; i++) { 
									Card aCard = GameHelper.tablePile.getCard(i);
									if (aCard != null) {
										try {
											// The face is swapped while the card is edge-on at 90
											// degrees, so the change is not seen.
											aCard.setFaceUp(false);
											nextStep.play(ObjectAnimator.ofFloat(aCard,"rotationY",
												new float[] {-90F, 0F}));
										} catch (Throwable t2) {
											aCard.setRotationY((float) 0); 
										} 
									}
								}
								nextStep.start();
							} catch (Throwable t) {
								GameHelper.reportException("G_FD1", t.getMessage());
							}
						} 
					});
					nextStep.start();
				} catch (Throwable t) {
					GameHelper.reportException("G_FD", t.getMessage());
				} 
			} 
		});
	}
	  
	private void updateLabels() {
		// The lead seat's label shows the icon for lastSuit, and every other dealt seat's label
		// has its icon cleared.
		if (GameHelper.zonePile1.dealt && bottomLabel != null) {
			bottomLabel.setIcon((1 == leadHand) ? GameHelper.iconBitmaps[lastSuit] : (Bitmap) null);
		}
		if (GameHelper.zonePile2.dealt && leftLabel != null) {
			leftLabel.setIcon((2 == leadHand) ? GameHelper.iconBitmaps[lastSuit] : (Bitmap) null);
		}
		if (GameHelper.zonePile3.dealt && topLabel != null) {
			topLabel.setIcon((3 == leadHand) ? GameHelper.iconBitmaps[lastSuit] : (Bitmap) null);
		}
		if (GameHelper.zonePile4.dealt && rightLabel != null) {
			rightLabel.setIcon((4 == leadHand) ? GameHelper.iconBitmaps[lastSuit] : (Bitmap) null);
		}
	}
	
	private float getBaseX() {
		// Stacked centres the deck with a half-card offset; otherwise x = tableLeft - tableWidth
		// and y = tableTop - tableHeight, above and to the left of the bands.
		float ofsX = (stacked ? ((GameHelper.bgWidth - GameHelper.tableWidth) / 2 + GameHelper.cardWidth / 2) : (GameHelper.tableLeft - GameHelper.tableWidth));
		return ofsX;
	}
	
	private float getBaseY() {
		float ofsY = (stacked ? (GameHelper.tableTop + (GameHelper.tableBottom - GameHelper.tableTop - GameHelper.tableHeight) / 2 + GameHelper.cardWidth / 2) : (GameHelper.tableTop - GameHelper.tableHeight));
		return ofsY;
	}
	
	private void moveStack(boolean flag) {
		if (locked) return;
		// The flag is set before posting, so getBaseX and getBaseY inside the Runnable already see
		// the new value.
		stacked = flag;
		(new Handler(this.getContext().getMainLooper())).post(new Runnable() { 
			@Override 
			public void run() { 
				try { 
					int cnt = GameHelper.deckPile.getCount();
					// With an empty deck there is nothing to move.
					if (cnt <= 0) return;
					float baseX = getBaseX(); float baseY = getBaseY(); 
					AnimatorSet nextStep = new AnimatorSet(); 
					nextStep.setDuration(GameHelper.delayMs);
					float ofsX = 0;
					float ofsY = 0;
					for (int i = 0; i < cnt; i++) { 
						ofsX = (float) ((baseX - GameHelper.cardWidth * .7) + GameHelper.density * 1 * (i / 3));
						ofsY = (float) ((baseY - GameHelper.cardWidth * .4) + GameHelper.density * 2 * (i / 3));
						if (i == cnt - 1) {
							ofsX = baseX; ofsY = baseY;
						}
						Card aCard = GameHelper.deckPile.getCard(i);
						if (aCard != null) { 
							try { 
								// Each card adds its X and Y animators to the same set, so the
								// whole deck moves together when the set starts; the stagger
								// matches arrangeCards.
								nextStep.playTogether(ObjectAnimator.ofFloat(aCard, "X", new float[] {aCard.getX(), ofsX}), ObjectAnimator.ofFloat(aCard, "Y",
									new float[] {aCard.getY(), ofsY}));
							} catch (Throwable t2) { 
								aCard.setX(ofsX); 
								aCard.setY(ofsY);
							} 
						} 
					}
					nextStep.start(); 
				} catch (Throwable t) { 
					GameHelper.reportException("G_DO", t.getMessage()); 
				} 
			} 
		});
	}
	
	private void finishDeal() {
		try {
			if (locked) return;
			// The lead and target are chosen first, because the fanning decisions below depend on
			// them.
			advanceTurn(); 
			if (GameHelper.zonePile1.dealt) { 
				// Only the local seat's hand is turned face up before it is arranged.
				if (1 == seat) {
					for (int i =0; i < GameHelper.zonePile1.getCount(); i++) {
						GameHelper.zonePile1.getCard(i).setFaceUp(true);
					}
				}
				GameHelper.zonePile1.arrange();
				// Hands not in play are marked fanned, so that updateHandHighlights, which calls
				// layoutHand only on a mismatch, then collapses them with layoutHand(false).
				if (1 != currentHand && 1 != targetHand) {
					GameHelper.zonePile1.fanned = true;
				}
			}
			if (GameHelper.zonePile2.dealt) { 
				if (2 == seat) {
					for (int i = 0; i < GameHelper.zonePile2.getCount(); i++) {
						GameHelper.zonePile2.getCard(i).setFaceUp(true);
					}
				}
				GameHelper.zonePile2.arrange();
				if (2 != currentHand && 2 != targetHand) {
					GameHelper.zonePile2.fanned = true;
				}
			}
			if (GameHelper.zonePile3.dealt) { 
				if (3 == seat) {
					for (int i = 0; i < GameHelper.zonePile3.getCount(); i++) {
						GameHelper.zonePile3.getCard(i).setFaceUp(true);
					}
				}
				GameHelper.zonePile3.arrange();
				if (3 != currentHand && 3 != targetHand) {
					GameHelper.zonePile3.fanned = true;
				}
			}
			if (GameHelper.zonePile4.dealt) { 
				if (4 == seat) {
					for (int i  = 0; i < GameHelper.zonePile4.getCount(); i++) {
						GameHelper.zonePile4.getCard(i).setFaceUp(true);
					}
				}
				GameHelper.zonePile4.arrange();
				if (4 != currentHand && 4 != targetHand) {
					GameHelper.zonePile4.fanned = true;
				}
			}
			// The game may have ended or been locked while the hands were laid out, so the state
			// is checked again before going on.
			if (locked) return;			
			// The deck goes back to its corner position, and the label icons and dialogs are
			// refreshed.
			moveStack(false); 
			updateLabels();
			bringDialogsToFront();  (new Thread() { 
				@Override 
				public void run() { 
					// Waits up to 30 x 500 ms for the table to empty; if it is still not empty,
					// the state is reported and the turn is not handed out.
					try {  int waitCnt = 0;
						while (waitCnt < 30 && GameHelper.tablePile.getCount() != 0) {
							try {
								Thread.sleep(500); 
							} catch (Throwable t) { }
							waitCnt++; 
						} 
						if (locked) return;
						if (GameHelper.tablePile.getCount() != 0) {
							GameHelper.reportMemory("G_HD1", "T_" + GameHelper.tablePile.getCount() 
								+ "_M_" + currentHand + "_A_" + targetHand);
							return;
						}
						if (currentHand < 1 || currentHand > 4) {
							GameHelper.reportMemory("G_HD2", "M_" + currentHand + "_A_" + targetHand);
							return;
						}
						// From here the round is open: pendingEnd is set and dealt cleared, and a
						// later loop polls ready every 500 ms with no limit.
						pendingEnd = true;
						dealt = false;
						try {
							Thread.sleep(GameHelper.delayMs);
						} catch (Throwable t) {}
						// Wait until the table is ready
						while (!ready) {
							try {
								Thread.sleep(500);
							} catch (Throwable t) { }
						}
						updateHandHighlights();
						// If the local seat leads and holds cards, a start sound may play after
						// delayMs, unless busy is set.
						if (currentHand == seat) {
							CardHand h = GameHelper.getPile(currentHand);
							if (h != null && h.getCount() > 0) {
								try {
									Thread.sleep(GameHelper.delayMs);
								} catch(Throwable t) {}
								// With pile 4 dealt the sound always plays; otherwise (int)
								// (Math.random() * 2) is 0 or 1, so it plays about half the time.
								if (GameHelper.zonePile4.dealt) { 
									if (!busy) ((MainActivity) getContext()).playHodi();
								} else {
									if ((int) (Math.random() * 2) != 0) {
										if (!busy) ((MainActivity) getContext()).playHodi();
									}
								}
							}
						}
						try {
							Thread.sleep(GameHelper.delayMs * 2);
						} catch (Throwable t) {}
						// canPlayCard gives the local seat the selection if it is current, then
						// canAct and busy are reset.
						canPlayCard(null);
						canAct = true;
						busy = false;
					} catch (Throwable t) { 
						GameHelper.reportException("G_HD2", t.getMessage());
					} 
				}
			}).start();
		} catch (Throwable t) {
			GameHelper.reportException("G_DO", t.getMessage());
		}
	}
	
	public void loadGame(final String deckArray) {
		try {
			// busy blocks handleTap until finishDeal completes the first deal.
			busy = true;
			waiting = false; 
			String sep = "_";
			// The session string is split on underscores into sessionX, sessionY, leadHand and a
			// deck field; for example a string starting with 1_0_2_ gives sessionX 1, sessionY 0
			// and lead 2.
			String[] substrings = deckArray.split(sep);
			if (substrings.length < 4) {
				GameHelper.reportException("G_NG1", "da_" + deckArray);
				return;
			}
			GameHelper.sessionX = Integer.parseInt(substrings[0]);
			GameHelper.sessionY = Integer.parseInt(substrings[1]);
			leadHand = Integer.parseInt(substrings[2]);
			// A deck field shorter than 72 characters is rejected before any state is reset.
			if (substrings[3].length() < 72) { 
				GameHelper.reportException("G_NG2", "de_" + substrings[3]);
				return;
			}
			// The game is unlocked and every seat variable is cleared, so advanceTurn later picks
			// the turn from the lead just read.
			GameHelper.sessionZ = 0;
			currentHand = 0;
			targetHand = 0;
			lastHand = 0;
			locked = false;
			hasSelection= false;
			GameHelper.tablePile.clear();
			GameHelper.deckPile.clear();
			// Every card's position, transform and face are reset before the piles are emptied and
			// refilled.
			resetCardPositions();
			GameHelper.zonePile1.clear();
			GameHelper.zonePile2.clear();
			GameHelper.zonePile3.clear();
			GameHelper.zonePile4.clear();
			int i = 0;
			// The deck order comes as 36 two-digit card indexes
			while (i < 72) {
				// Each pair of digits indexes GameHelper.cards; for example the characters 0735
				// add cards[7] then cards[35]. A non-digit pair makes parseInt throw, and the
				// outer catch reports it.
				GameHelper.deckPile.add(GameHelper.cards[Integer.parseInt(substrings[3].substring(i, (i += 2)))]);
			} if (i != 72) {
				GameHelper.reportException("G_NG3", "i_" + i + "_arr_" + deckArray);
				return;
			} 
			(new Handler(this.getContext().getMainLooper())).post(new Runnable() {
				@Override
				public void run() {
					try {
						// Cards are raised from index 35 down to 0, so index 0, the card
						// drawCardFor takes first, ends on top.
						for (int i = 35; i >= 0; i--) {
							bringChildToFront(GameHelper.deckPile.getCard(i));
						} 
						requestLayout();
					} catch (Throwable t) {
						GameHelper.reportException("G_NG4", t.getMessage());
					}
				}
			});
			// The last card in the deck is shown face up, and its suit becomes lastSuit for the
			// lead seat's label icon.
			int cnt = GameHelper.deckPile.getCount();
			Card aCard = GameHelper.deckPile.getCard(cnt - 1);
			if (aCard != null) {
				lastSuit = PlayAdvisor.suitOf(aCard.cardIndex);
				aCard.setFaceUp(true);
			}
			(new Handler(this.getContext().getMainLooper())).postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						// One second later, on the main thread, the slots are set, the first deal
						// starts with the deck sound, and a toast shows the localized texts chosen
						// by sessionY and sessionX.
						arrangeCards();
						dealRound(true);
						Toast.makeText(getContext(), LocalizedStrings.getText(
							(GameHelper.sessionY == 1) ? 19 : 18) + "\r\n" + LocalizedStrings.getText(
							(GameHelper.sessionX == 1) ? 17 : 16), Toast.LENGTH_LONG).show();
					} catch (Throwable t) {
						GameHelper.reportException("G_NG5", t.getMessage());
					} 
				}
			}, 1000);
		} catch (Throwable t) {
			GameHelper.reportException("G_NG", t.getMessage());
		}
	}
	
	private boolean checkGameOver() {
		try {
			// The game can end only once the deck is empty.
			if (GameHelper.deckPile.getCount() > 0) return false;
			// With sessionY above 0, the game is over when seats 1 and 3 still hold cards while 2
			// and 4 hold none, or the reverse. sessionZ then takes 1 or 2 when that seat holds
			// cards, else 3 or 4; if every pile is empty it is locked with sessionZ unchanged.
			if (GameHelper.sessionY > 0) {
				if ((GameHelper.zonePile1.getCount() > 0 || GameHelper.zonePile3.getCount() > 0) && GameHelper.zonePile2.getCount() == 0 && GameHelper.zonePile4.getCount() == 0) {
					if (GameHelper.zonePile1.getCount() > 0) GameHelper.sessionZ = 1; 
					else GameHelper.sessionZ = 3;
					locked = true;
				} else {
					if ((GameHelper.zonePile2.getCount() > 0 || GameHelper.zonePile4.getCount() > 0) && GameHelper.zonePile1.getCount() == 0 && GameHelper.zonePile3.getCount() == 0) {
						if (GameHelper.zonePile2.getCount() > 0) GameHelper.sessionZ = 2; 
						else GameHelper.sessionZ = 4;
						locked = true;
					} else {
						if (GameHelper.zonePile1.getCount() == 0 && GameHelper.zonePile2.getCount() == 0 && GameHelper.zonePile3.getCount() == 0 && GameHelper.zonePile4.getCount() == 0) {
							locked = true;
						}
					} 
				} 
			} else {
				// With sessionY 0, it is over when fewer than two dealt hands hold cards. sessionZ
				// ends as the highest seat still holding cards, or 0 when none does; for example
				// piles 2 and 4 holding cards give a count of 2, so play goes on.
				GameHelper.sessionZ = 0; 
				int emptyPilesTotal = 0;
				if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) { 
					GameHelper.sessionZ = 1;
					emptyPilesTotal++;
				}
				if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
					GameHelper.sessionZ = 2;
					emptyPilesTotal++;
				}
				if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
					GameHelper.sessionZ = 3;
					emptyPilesTotal++; 
				}
				if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
					GameHelper.sessionZ = 4;
					emptyPilesTotal++;
				} locked = (emptyPilesTotal < 2);
			} 
			// On game over the table is cleared and the seat variables are zeroed, and
			// hasSelection and canAct are set so the next tap reaches handleTap.
			if (locked) { 
				hasSelection = true;
				leadHand = 0;
				currentHand = 0;
				GameHelper.tablePile.clear();
				canAct = true;
				CardHand aHand = GameHelper.getPile(seat);
				if (aHand == null) {
					GameHelper.reportException("G_GO2", "h_" + seat + "_null");
					return true;
				} 
				boolean win = false;
				// With sessionY above 0 the local seat wins only when both its hand and the
				// opposite seat's hand are empty; otherwise its own empty hand is enough.
				if (GameHelper.sessionY > 0) {
					CardHand partnerHand = null;
					switch(seat) {
						case 1: {
							partnerHand = GameHelper.getPile(3);
						} break;
						case 2: {
							partnerHand = GameHelper.getPile(4);
						} break;
						case 3: {
							partnerHand = GameHelper.getPile(1);
						} break;
						case 4: {
							partnerHand = GameHelper.getPile(2);
						} break;
					}
					if (partnerHand != null) {
						if (aHand.getCount() == 0 && partnerHand.getCount() == 0) win = true;
					}
				} else {
					if (aHand.getCount() == 0) win = true;
				}
				// connectionMode 0 keeps separate counters for each aiLevel value, split by sessionX.
				// Other connection types share one pair of counters.
				if (GameHelper.connectionMode == 0) {
					// Only aiLevel 1 to 3 is counted here; any other level records nothing.
					switch (GameHelper.aiLevel) {
						case 1: {
							if (GameHelper.sessionX > 0) {
								++MainActivity.per1Games;
								if (win) ++MainActivity.per1Wins;
							} else { 
								++MainActivity.cla1Games;
								if (win) ++MainActivity.cla1Wins;
							}
						} break;
						case 2: {
							if (GameHelper.sessionX > 0) {
								++MainActivity.per2Games;
								if (win) ++MainActivity.per2Wins;
							} else { 
								++MainActivity.cla2Games;
								if (win) ++MainActivity.cla2Wins;
							}
						} break;
						case 3: {
							if (GameHelper.sessionX > 0) {
								++MainActivity.per3Games;
								if (win) ++MainActivity.per3Wins;
							} else { 
								++MainActivity.cla3Games;
								if (win) ++MainActivity.cla3Wins;
							}
						} break;
					}
				} else {
					// Only seat 1 sends the game-over log; its label is 4pl when pile 2 is dealt,
					// 3pl when only pile 4 is, and 2pl otherwise.
					if (1 == seat) {
					  String prefLab = "2pl";
					  if (GameHelper.zonePile2.dealt) {
						  prefLab = "4pl";
					  } else {
						  if (GameHelper.zonePile4.dealt) prefLab = "3pl";
					  }
					  GameHelper.sendLog("over__", "Android", (1 == GameHelper.connectionMode ? "Bluetooth_" + prefLab : (2 == GameHelper.connectionMode ? "Online_" + prefLab : "WiFi_" + prefLab)));
					}
					// The shared counters are split by sessionX: 0 goes to the cla pair and any
					// other value to the per pair.
					if (GameHelper.sessionX == 0) { 
						++MainActivity.claMGames;
						if (win) ++MainActivity.claMWins;
					} else { 
						++MainActivity.perMGames;
						if (win) ++MainActivity.perMWins;
					}
				}
				((MainActivity) getContext()).playResult(win);
				// The result sound and toast play, and a won game also triggers
				// PromoLoader.fetchRemoteMessage.
				GameHelper.showToast(30, Toast.LENGTH_LONG);
				if (win) PromoLoader.fetchRemoteMessage();
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_GO", t.getMessage());
			// An exception is treated as game over, so dealRound stops instead of dealing.
			return true;
		}
		return locked;
	}
	
	protected void penalize() {
		try {
			// The game is locked, with hasSelection and canAct set so that the next tap reaches
			// handleTap.
			locked = true;
			hasSelection = true;
			canAct = true;
			((MainActivity) getContext()).playSound(R.raw.uhoh);
			GameHelper.showToast(65, Toast.LENGTH_LONG);
			GameHelper.showToast(65, Toast.LENGTH_LONG);
			CardHand aHand = GameHelper.getPile(targetHand);
			if (aHand == null) return;
			// The target pile's cardCount goes up by one; with sessionY above 0 the opposite
			// seat's pile is given the same value.
			++aHand.cardCount;
			if (GameHelper.sessionY > 0) {
				switch (targetHand) {
					case 1: {
						GameHelper.zonePile3.cardCount = aHand.cardCount;
					} break;
					case 2: {
						GameHelper.zonePile4.cardCount = aHand.cardCount;
					} break;
					case 3: {
						GameHelper.zonePile1.cardCount = aHand.cardCount;
					} break;
					case 4: {
						GameHelper.zonePile2.cardCount = aHand.cardCount;
					} break;
				}
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_Po", t.getMessage());
		}
	}
	
	private boolean handleTap() {
		try { 
			// Only seat 1 can start a game with a tap, and not while busy.
			if (1 != seat) return false;
			if (busy) return false; 
			switch (GameHelper.connectionMode) {
				case 0: {
					// Offline: a tap only starts a new game once the game is locked or seat 1 has
					// no cards. A pending upgrade shows the message dialog instead.
					if (GameHelper.zonePile1.getCount() > 0 && !locked) return false;
					if (GameHelper.upgradeAvailable) { 
						showMessage();
						return true;
					}
					// The table is locked at once, and two seconds later a fresh session key is
					// loaded through GameHelper.game.
					busy = true; 
					locked = true; 
					hasSelection = false;
					(new Handler(this.getContext().getMainLooper())).postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								GameHelper.game.loadGame(GameHelper.buildSessionKey());
							} catch (Throwable t) {
								GameHelper.reportException("G_TN1", t.getMessage());
							}
						}
					}, 2000);
				} return true;
				case 1:
				case 3: { 
					// Modes 1 and 3 start only while locked. Peer sockets are compacted so seat 3
					// is filled first, from socket 4 or 2, and then seat 4 from socket 2; s5, s
					// and s2 collect the visible flag, label text and badge of seats 3, 4 and 2.
					if (!locked) return false;
					String s5 = "";
					String s = "",
					s2 = "";
					Bitmap b5 = null;
					if (GameHelper.peerSocket3 != null) { 
						s5 = ((GameHelper.zonePile3.visible ? "1" : "0") + topLabel.getTextSafely());
						b5 = topLabel.getBadge();
					} else {
						if (GameHelper.peerSocket4 != null) {
							s5 = ((GameHelper.zonePile4.visible ? "1" : "0") + rightLabel.getTextSafely());
							b5 = rightLabel.getBadge();
							GameHelper.peerSocket3 = GameHelper.peerSocket4;
							GameHelper.peerSocket4 = null;
						} else { 
							if (GameHelper.peerSocket2 != null) {
								s5 = ((GameHelper.zonePile2.visible ? "1" : "0") + leftLabel.getTextSafely());
								b5 = leftLabel.getBadge();
								GameHelper.peerSocket3 = GameHelper.peerSocket2;
								GameHelper.peerSocket2 = null;
							}
						} 
					}
					Bitmap b2 = null;
					if (GameHelper.peerSocket4 != null) { 
						s = ((GameHelper.zonePile4.visible ? "1" : "0") + rightLabel.getTextSafely());
						b2 = rightLabel.getBadge();
					} else {
						if (GameHelper.peerSocket2 != null) { 
							s = ((GameHelper.zonePile2.visible ? "1" : "0") + leftLabel.getTextSafely());
							b2 = leftLabel.getBadge();
							GameHelper.peerSocket4 = GameHelper.peerSocket2;
							GameHelper.peerSocket2 = null;
						} 
					}
					Bitmap b3 = null;
					if (GameHelper.peerSocket2 != null) { 
						s2 = ((GameHelper.zonePile2.visible ? "1" : "0") + leftLabel.getTextSafely());
						b3 = leftLabel.getBadge();
					}
					// Without a peer for seat 3 there is nothing to start, and the tap is not
					// consumed.
					if (s5.length() == 0) return false;
					busy = true;
					hasSelection = false;
					final Bitmap b1 = b3;
					final Bitmap b4 = b5;
					final Bitmap b = b2;
							StringBuilder s1 = new StringBuilder();
							// The shared string is the session key, gender digit plus user name,
							// then the strings for seats 2, 3 and 4, each followed by an
							// underscore. The local game starts from it prefixed with 1_, and each
							// peer gets play_ with its seat number.
							s1.append(GameHelper.buildSessionKey());
							s1.append("_");
							s1.append(GameHelper.playerGender == 1 ? "1" : "0");
							s1.append(GameHelper.userName);
							s1.append("_");
							String s6 = s1.toString();
							String s7 = (s6 + s2) + "_";
							String s8 = (s7 + s5) + "_";
							String s4 = (s8 + s) + "_"; 
							// The photo acknowledgements are cleared before the new game is sent
							// out.
							GameHelper.fotoAcked3 = false;
							GameHelper.fotoAcked2 = false;
							GameHelper.fotoAcked1 = false;
							((GameO) this).startGame(("1_" + s4).split("_"));
							((GameO) this).sendTo(("play_2_" + s4), false, GameHelper.peerSocket2);
							((GameO) this).sendTo(("play_3_" + s4), false, GameHelper.peerSocket3);
							((GameO) this).sendTo(("play_4_" + s4), false, GameHelper.peerSocket4);
							(new Thread() {
								@Override
								public void run() {
									try {
										// Photos are sent and foto_ is broadcast; after 3.5 x
										// delayMs the labels get the photos turned 270, 0 and 90
										// degrees, and ready lets finishDeal go on.
										GameHelper.sendPhotos(b1, b4, b);
										((GameO) Game.this).sendToAll("foto_", false);
										(new Handler(getContext().getMainLooper())).postDelayed(new Runnable() {
											@Override
											public void run() {
												try {
													if (b1 != null) GameHelper.game.leftLabel.setPhoto(b1, 270f);
													if (b4 != null) GameHelper.game.topLabel.setPhoto(b4, 0);
													if (b != null) GameHelper.game.rightLabel.setPhoto(b, 90f);
													GameHelper.game.ready = true;
												} catch (Throwable t) {
													GameHelper.logDebug("G_Tn2", t.getMessage());
												}
											}
										}, (long) (GameHelper.delayMs * 3.5));
									} catch (Throwable t) {
										GameHelper.logDebug("G_Tn33", t.getMessage()); 
									}
								}
							}).start();
					} return true;
				case 2: {
						// Mode 2 only broadcasts the session values while locked; nothing starts
						// locally here.
						if (!locked) return false;
						busy = true;
						hasSelection = false;
						((GameO) this).sendToAll("play_" + GameHelper.sessionX + "_" + GameHelper.sessionY + "_" + 
							GameHelper.sessionZ + "_", false); 
					} return true;
				} 
		} catch (Throwable t) {
			GameHelper.logDebug("G_Tn", t.getMessage());
		}
		return false;
	}
	
	private void resetCardPositions() {
		// Every card is returned to the deck base with default scale, rotations, alpha and zone,
		// face down; the first failure stops the loop.
		for (int j = 0; j < 36; j++) {
			try {
				if (GameHelper.cards[j] != null) {
					GameHelper.cards[j].setX(getBaseX());
					GameHelper.cards[j].setY(getBaseY());
					GameHelper.cards[j].setScaleX(1F);
					GameHelper.cards[j].setScaleY(1F);
					GameHelper.cards[j].setRotationX(0F);
					GameHelper.cards[j].setRotationY(0F);
					GameHelper.cards[j].setRotation(0F);
					GameHelper.cards[j].setFaceUp(false);
					GameHelper.cards[j].setAlpha(1F);
					GameHelper.cards[j].setZone(0);
				}
			} catch (Throwable t) {
				GameHelper.reportException("G_RC", t.getMessage());
				break;
			}
		}
	}
	
	private void dealRound(final boolean dealOut) {
		try {
			// A finished game stops here before any dealing.
			if (checkGameOver()) {
				return;
			}
			// Pending cards are dropped and the table is emptied before the deal.
			pendingCount = 0;
			GameHelper.tablePile.clear();
			// Counts dealt hands that still have room below six cards.
			int vacantPiles = 0;
			if (GameHelper.zonePile1.dealt) {
				if (GameHelper.zonePile1.getCount() < 6) vacantPiles++;
			}
			if (GameHelper.zonePile2.dealt) {
				if (GameHelper.zonePile2.getCount() < 6) vacantPiles++;
			}
			if (GameHelper.zonePile3.dealt) {
				if (GameHelper.zonePile3.getCount() < 6) vacantPiles++;
			} 
			if (GameHelper.zonePile4.dealt) {
				if (GameHelper.zonePile4.getCount() < 6) vacantPiles++;
			} 
			// All hands are collapsed; with an empty deck or all hands full, the turn is handed
			// out without dealing.
			resetHandState(0);
			if (GameHelper.deckPile.getCount() == 0 || vacantPiles == 0) {
				finishDeal();
				return;
			}
			(new Thread() {
				@Override
				public void run() {
					try { Thread.sleep(GameHelper.delayMs);
					} catch (Throwable t2) {}
					try {
						// The deck sound plays only on a game's first deal (dealOut true).
						if (dealOut) ((MainActivity) getContext()).playSound(R.raw.deck);
						// The deck moves to the centre, and dealing starts 2 x delayMs later.
						moveStack(true);
						try { Thread.sleep(GameHelper.delayMs * 2); } catch (Throwable t2) {}
						CardHand aHand;
						boolean filled = false;
						// Deal one card per round to every hand under six cards, starting with the leading hand
						while (!filled && GameHelper.deckPile.getCount() > 0) {
							// Example: lead 3 and hands 1 to 4 holding 4, 6, 5 and 6 cards. Pass
							// one gives to 3 and 1, pass two gives to 1, pass three gives nothing,
							// so filled stays true and the loop ends.
							int k = leadHand;
							if (k < 1 || k > 4) k = 1;
							filled = true;
							for (int j = 0; j < 4; j++, k++) {
								if (k > 4) k = 1;
								if (GameHelper.deckPile.getCount() == 0) break;
								aHand = GameHelper.getPile(k);
								if (aHand == null) { GameHelper.reportException("G_D1", "hand" + k + "_null");
									break;
								}
								if (aHand.dealt && aHand.getCount() < 6) {
									drawCardFor(k);
									try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
									filled = false;
								}
							}
						}
						// If the game was locked while dealing, the turn is not handed out.
						if (locked) return;
						try { Thread.sleep(GameHelper.delayMs); } catch (Throwable t2) {}
						finishDeal();
					} catch (Throwable t2) {
						GameHelper.reportException("G_D2", t2.getMessage());
					}
				}
			}).start();
		} catch (Throwable t) {
			GameHelper.reportException("G_D", t.getMessage());
		}
	}    
	
	public void showOptions() {
		try {
			// Options open only while no options or chat dialog is held, since both use this
			// field.
			if (optionsDialog == null) {
				optionsDialog = new dlgOpts(); 
				optionsDialog.slide(true);
			}
		} catch (Throwable t) {
			GameHelper.logDebug("G_O", t.getMessage());
		} 
	}
	
	public void showJoinDialog(final int joinType) {
		// Only one join dialog at a time; it is built on the main thread.
		if (joinDialog != null) return;
  		(new Handler(getContext().getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
				try {
					// The game is locked before the dialog opens, even for a joinType outside 12
					// to 15, where no dialog is created.
					locked = true;
					switch (joinType) {
				 		case 12:
				 			joinDialog = new dlgJoinA(); break;
				 		case 13:
				 			joinDialog = new dlgJoinB(); break;
				 		case 14:
				 			joinDialog = new dlgJoinO(); break;
				 		case 15:
				 			joinDialog = new dlgJoinW(); break;
					}
					if (joinDialog != null) joinDialog.slide(true); 
				} catch (Throwable t) {
					GameHelper.logDebug("G_J", t.getMessage()); 
				} 
			} 
		});
	}

	public void onResume() {
	}
	
	public void showAbout() {
		try {
			// About uses the joinDialog field, so it cannot open while a join dialog is held, and
			// the reverse.
			if (joinDialog == null) {
				joinDialog = new dlgAbout();
				((MainActivity) getContext()).playSound(R.raw.rotation);
				joinDialog.slide(true);
			}
		} catch (Throwable t) {
			GameHelper.logDebug("G_Ab", t.getMessage());
		}
	}
	
	public void showStats(boolean showLog) {
		try {
			if (statsDialog == null) {
				statsDialog = new dlgStats(showLog);
				((MainActivity) getContext()).playSound(R.raw.rotation);
				statsDialog.slide(true);
			}
		} catch (Throwable t) {
			GameHelper.logDebug("G_St", t.getMessage());
		}
	}
	
	public void showChat() {
		(new Handler(this.getContext().getMainLooper())).post(new Runnable() {
			@Override
			public void run() {
		try {
			// Chat shares the optionsDialog field with showOptions, so only one of the two can be
			// held.
			if (optionsDialog == null) {
				optionsDialog = new dlgChat();
				optionsDialog.slide(true);
			}
		} catch (Throwable t) { 
			GameHelper.logDebug("G_Ch4", t.getMessage());
		} 
			}
		});
	}
	
	public void showMessage() {
		try {
			if (messageDialog == null) {
				// Opens the message dialog at most once; handleTap shows it when an upgrade is
				// available.
				messageDialog = new dlgMssg(2);
				messageDialog.slide(true); 
			}
		} catch (Throwable t) {
			GameHelper.logDebug("G_Up", t.getMessage());
		} 
	}
	
	public void showInvite(final boolean showPhoto, final String inviteType) {
		(new Handler(this.getContext().getMainLooper())).post(new Runnable() { 
			@Override 
			public void run() { 
				try { 
					// Built on the main thread, and the sound plays only when a new dialog was
					// created.
					if (inviteDialog == null) {
						inviteDialog = new dlgInvite(showPhoto, inviteType);
						inviteDialog.slide(true);
						((MainActivity) getContext()).playSound(R.raw.ding);
					}
				} catch (Throwable t) { 
					GameHelper.logDebug("G_Ch4", t.getMessage()); 
				} 
			} 
		});
	}
	
	public boolean closeDialogs() {
		try {
			// Only one dialog closes per call, in this order: invite, message, stats, join,
			// options.
			if (inviteDialog != null) {
				inviteDialog.slide(false);
				return true;
			}
			if (messageDialog != null) {
				messageDialog.slide(false);
				return true;
			}
			if (statsDialog != null) {
				statsDialog.slide(false);
				return true;
			}
			if (joinDialog != null) {
				joinDialog.slide(false);
				return true;
			}
			if (optionsDialog != null) { 
				optionsDialog.slide(false);
				return true;
			}
		} catch (Throwable t) {
			GameHelper.reportException("G_DC", t.getMessage());
		}
		return false;
	}
	
	protected void bringDialogsToFront() {
		(new Handler(this.getContext().getMainLooper())).post(new Runnable() {
			@Override
			public void run() { 
				try {
					// Dialogs are raised in this order, so the last one raised, invite, ends
					// topmost, above message, stats, join and options.
					if (optionsDialog != null) bringChildToFront(optionsDialog);
					if (joinDialog != null) bringChildToFront(joinDialog);
					if (statsDialog != null) bringChildToFront(statsDialog);
					if (messageDialog != null) bringChildToFront(messageDialog);
					if (inviteDialog != null) bringChildToFront(inviteDialog);
				} catch (Throwable t) {
					GameHelper.logDebug("G_DTT", t.getMessage());
				}
			}
		});
	} 
}

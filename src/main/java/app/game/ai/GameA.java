/*
 * Runs each computer turn of a card game on top of Game. Each override first asks the base class
 * whether the step is allowed. When no card is passed and the acting hand is not the local seat,
 * it asks GameHelper.gameLogic for a hand index. It then starts a new Thread that deals the card,
 * sleeps and calls the next step, so the turns chain: canSelectCard leads to canPlayCard, which
 * goes back to canSelectCard or to canPass, while findFreeSlot ends in switchHand. The steps share
 * the inherited hand pointers and flags and GameHelper.tablePile, and each failure is reported
 * with its own code and returns false or -1.
 */
package app.game.ai;

import android.content.Context;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.Game;
import app.cardgame.GameHelper;
import app.cardgame.MainActivity;
import bub.ga.dm.go.dlgJoinB;

/** Logic of play. Each move of a computer player runs on its own Thread.
 */
public class GameA extends Game {
	/** Constructor initializes the labels of players' piles.
	 * 
	 * @param context Context passed to the base game.
	 */
	public GameA(Context context) { super(context, 0, 1);
		try {
			dlgJoinB.disableBluetooth();
			// The advisor is set before any label so that later calls through GameHelper.gameLogic
			// use the strategy for this game's level.
			switch (GameHelper.aiLevel) {
				// aiLevel picks the computer strategy: 2 and 3 choose their own advisor, and any
				// other value uses PlayAdvisor.
				case 2: GameHelper.gameLogic = new DeclarerAdvisor(); break;
				case 3: GameHelper.gameLogic = new LevelThreeAi(); break;
				default: GameHelper.gameLogic = new PlayAdvisor(); break;
			}
			GameHelper.setPileLabel(this, 1, "1" + GameHelper.userName);
			// Pile 2 gets a name only with four players and pile 4 only with more than two; for
			// example maxPlayers 3 labels piles 1, 3 and 4 and gives pile 2 an empty label.
			GameHelper.setPileLabel(this, 2, GameHelper.maxPlayers == 4 ? "1Paul" : "");
			GameHelper.setPileLabel(this, 3, "0Mary");
			GameHelper.setPileLabel(this, 4, GameHelper.maxPlayers > 2 ? "1Peter" : "");
			if (GameHelper.zonePile1.dealt && bottomLabel != null)
				bottomLabel.setPhoto(null, 0);
			if (GameHelper.zonePile2.dealt && leftLabel != null) {
				// Pivot 0,0 turns the label around its top-left corner; the label angle and the
				// photo angle add up to 360 degrees.
				leftLabel.setPivotX(0); leftLabel.setPivotY(0); leftLabel.setRotation(90.0f); leftLabel.setPhotoRotation(270.0f); }
			if (GameHelper.zonePile3.dealt && topLabel != null)
				{ topLabel.alignTop(); topLabel.setPhoto(GameHelper.fotoFemale, 0); }
			if (GameHelper.zonePile4.dealt && rightLabel != null) {
				rightLabel.setPivotX(0); rightLabel.setPivotY(0); rightLabel.setRotation(270.0f); rightLabel.setPhotoRotation(90.0f); }
		} catch ( Throwable e ) { GameHelper.reportException("GaA_", e.getMessage()); }
	}

	@Override
	protected boolean canPlayCard(Card card) { try {
		if(!super.canPlayCard(null)) return false;
		int plyd = GameHelper.tablePile.getCount();
		CardHand hand = GameHelper.getPile(currentHand);
		if(hand == null) {
			GameHelper.reportException("GaA_M1", "hand" + currentHand + "_null"); return false; }
		// An empty hand cannot act, so the turn moves to the next hand and the caller gets false.
		if(hand.getCount() == 0) { super.rotateHand(); return false; }
		if(card == null && seat != currentHand) {
			int ind;
			// An empty table means the hand leads, otherwise it follows; for example with 3 cards
			// on the table chooseFollow is asked, and chooseFallback only if that gives a negative
			// index.
			if(plyd == 0) ind = GameHelper.gameLogic.choosePlay(currentHand);
				else ind = GameHelper.gameLogic.chooseFollow(currentHand);
			if(ind < 0 && plyd > 0) ind = GameHelper.gameLogic.chooseFallback(currentHand);
			// No card to play: playNema is shown at most once while dealt is set, because it is
			// cleared at once; dealt is set again when the turn is back at leadHand, then the hand
			// is rotated after the delay.
			if(ind < 0) { new Thread() { @Override public void run() { try {
					if(dealt) {
						dealt = false; ((MainActivity)getContext()).playNema(hand.visible);
						try { Thread.sleep(500); } catch(Throwable e) {} }
					if(currentHand == leadHand) dealt = true;
					try { Thread.sleep(GameHelper.delayMs); } catch(Throwable e) {}
					GameA.super.rotateHand();
				} catch ( Throwable e ) { GameHelper.reportException("GaA_M2", e.getMessage()); }
			} }.start(); return false; }
			card = hand.getCard(ind);
			if(card == null) GameHelper.reportException("GaA_M3", "c" + ind + "_null");
		}
		if(card == null) return false;
		final Card chosen = card;	// a value-parameter can't be used as an inner class variable
		new Thread() { @Override public void run() { try {
			// A failed deal ends the chain here, so no later step runs for this card.
			if(!dealCardTo(currentHand, chosen, -1)) return;
			if(currentHand < 1) { GameHelper.reportMemory("GaA_M5",
			"f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand); return; }
			// When waiting is set the next step is canPass; otherwise the target hand answers
			// through canSelectCard after four delays.
			if(waiting) {
				try { Thread.sleep(GameHelper.delayMs); } catch(Throwable e) {}
				canPass(null);
			} else {
				// pendingEnd lets the card announcement show once for a computer hand, since it is
				// cleared before playCard.
				if(seat != currentHand && pendingEnd) {
					try { Thread.sleep(300); } catch(Throwable e) {}
					pendingEnd = false;
					((MainActivity)getContext()).playCard(hand.visible, PlayAdvisor.rankOf(chosen.cardIndex));
					try { Thread.sleep(300); } catch(Throwable e) {} }
				try { Thread.sleep(GameHelper.delayMs * 4); } catch(Throwable e) {}
				GameA.this.canSelectCard(null); }
		} catch ( Throwable e ) { GameHelper.reportException("GaA_M6", e.getMessage()); }
		} }.start(); return true;
	} catch ( Throwable e ) { GameHelper.reportException("GaA_M", e.getMessage()); return false; } }

	@Override
	protected boolean canSelectCard(Card card) { try {
		// The base check runs on null so that the state test does not depend on the card being
		// answered.
		if(!super.canSelectCard(null)) return false;
		CardHand hand = GameHelper.getPile(targetHand);
		if(hand == null) {
			GameHelper.reportException("GaA_An1", "hand" + targetHand + "_null"); return false; }
		if(card == null && seat != targetHand) {
			// sessionX above zero turns on the same-rank move and the pending beat check, both
			// before the normal winning-card search.
			if(GameHelper.sessionX > 0) {
				if(super.hasAnyPlay()) {
					int ind = GameHelper.gameLogic.chooseSameRank(targetHand);
					// A same-rank card is sent to findFreeSlot on its own thread, and false is
					// returned because that path ends in switchHand, not in this method's chain.
					if(ind >= 0) { final Card candidate = hand.getCard(ind);
						if(candidate == null) { GameHelper.reportException("GaA_An2", "loPe_cnt_" +
								hand.getCount() + "_ind_" + ind); return false; }
						new Thread() { @Override public void run() { try {
								findFreeSlot(candidate);
							} catch ( Throwable e ) { GameHelper.reportException("GaA_An3", e.getMessage()); }
						} }.start(); return false; }
				}
				if(GameHelper.hasPendingBeat()) {
					// With a pending beat, cards are placed one slot at a time when
					// removeHandCards agrees, otherwise the hand takes the cards.
					if(GameHelper.gameLogic.removeHandCards(targetHand)) canPlaceCard(null, -1);
					else handOutCards();
					return false;
				}
			}
			// The -1 argument means no given card to beat; when no index comes back the target
			// hand takes the cards.
			int ind = GameHelper.gameLogic.findWinningCard(targetHand, -1, true);
			if(ind < 0) { handOutCards(); return false; }
			card = hand.getCard(ind);
			if(card == null) GameHelper.reportException("GaA_An6", "loAn_cnt_" +
					hand.getCount() + "_ind_" + ind);
		}
		if(card == null) return false;
		final Card chosen = card;	// a value-parameter can't be used as an inner class variable
		new Thread() { @Override public void run() { try {
		if(!dealCardTo(targetHand, chosen, -1)) return;
		if(targetHand < 1) { GameHelper.reportMemory("GaA_An8",
				"f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand); return; }
		// A computer hand that empties on a card whose suit differs from lastSuit shows playKiss
		// before the round is checked.
		if(targetHand != seat && hand.getCount() == 0 &&
				PlayAdvisor.suitOf(chosen.cardIndex) != lastSuit) {
			try { Thread.sleep(300); } catch(Throwable e) {}
			((MainActivity)getContext()).playKiss(hand.visible);
			try { Thread.sleep(1000); } catch(Throwable e) {} }
		// An empty answering hand or a table of 12 or more cards ends the round.
		if(hand.getCount() == 0 || GameHelper.tablePile.getCount() >= 12) {
			flipCardsOut(currentHand); return; }
		// With 8 cards, the round also ends when all even slots share one rank and all odd slots
		// share another; for example ranks 5,9,5,9,5,9,5,9 end it, while 5,9,5,9,5,9,6,9 do not.
		if(GameHelper.tablePile.getCount() == 8) {
			Card c1 = GameHelper.tablePile.getCard(0); Card c2 = GameHelper.tablePile.getCard(1);
			Card c3 = GameHelper.tablePile.getCard(2); Card c4 = GameHelper.tablePile.getCard(3);
			Card c5 = GameHelper.tablePile.getCard(4); Card c6 = GameHelper.tablePile.getCard(5);
			Card c7 = GameHelper.tablePile.getCard(6); Card c8 = GameHelper.tablePile.getCard(7);
			if(c1 != null && c2 != null && c3 != null && c4 != null && c5 != null && c6 != null &&
					c7 != null && c8 != null) {	// all have been played
				int rank1 = PlayAdvisor.rankOf(c1.cardIndex); int rank2 = PlayAdvisor.rankOf(c2.cardIndex);
				if(rank1 == PlayAdvisor.rankOf(c3.cardIndex) && rank1 == PlayAdvisor.rankOf(c5.cardIndex) &&
						rank1 == PlayAdvisor.rankOf(c7.cardIndex) && rank2 == PlayAdvisor.rankOf(c4.cardIndex) &&
						rank2 == PlayAdvisor.rankOf(c6.cardIndex) && rank2 == PlayAdvisor.rankOf(c8.cardIndex)) {
					flipCardsOut(currentHand); return; }
			}
		}
		// Otherwise the current hand plays again through canPlayCard after four delays.
		try { Thread.sleep(GameHelper.delayMs * 4); } catch(Throwable e) {}
		canPlayCard(null);
		} catch ( Throwable e ) { GameHelper.reportException("GaA_An9", e.getMessage()); }
		} }.start(); return true;
	} catch ( Throwable e ) { GameHelper.reportException("GaA_An", e.getMessage()); return false; } }

	@Override
	protected boolean canPass(Card card) { try { if(!super.canPass(null)) return false;
		CardHand hand = GameHelper.getPile(currentHand);
		if(hand == null) { GameHelper.reportException("GaA_Ad1", "hand" + currentHand + "_null");
				return false; }
		// An empty hand cannot add a card: with waiting set it is penalized, else the turn simply
		// advances.
		if(hand.getCount() == 0) {
			if(waiting) super.penalize(); else super.advanceHand();
			return false;
		}
		if(card == null && seat != currentHand) {
			// A negative index from chooseThrowIn means nothing to add, so after one delay the
			// hand shows playNema once while dealt is set and passes the turn on.
			int ind = GameHelper.gameLogic.chooseThrowIn(currentHand);
			if(ind < 0) { new Thread() { @Override public void run() {
				try { Thread.sleep(GameHelper.delayMs); } catch(Throwable e) {}
				try {
					if(dealt) {
						dealt = false; ((MainActivity)getContext()).playNema(hand.visible);
						try { Thread.sleep(500); } catch(Throwable e) {} }
					advanceHand();
				} catch ( Throwable e ) { GameHelper.reportException("GaA_Ad2", e.getMessage()); }
			} }.start(); return false; }
			card = hand.getCard(ind);
			if(card == null) { GameHelper.reportException("GaA_Ad3", "loTa_cnt_" +
					hand.getCount() + "_ind_" + ind); return false; }
		}
		if(card == null) return false;
		final Card chosen = card;	// a value-parameter can't be used as an inner class variable
		new Thread() { @Override public void run() { try {
			// sentDeal makes playAdd show once for a computer hand; dealt is cleared with it so
			// the later playNema does not also show.
			if(seat != currentHand && sentDeal) {
				sentDeal = false; dealt = false; ((MainActivity)getContext()).playAdd(hand.visible);
				try { Thread.sleep(1000); } catch(Throwable e) {} }
			if(!dealCardTo(currentHand, chosen, -1)) return;
			if(currentHand < 1) { GameHelper.reportMemory("GaA_Ad5",
				"f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand); return; }
			// pendingCount counts the cards still to add: with 2, the first card leaves 1 and
			// calls canPass again, and the second leaves 0 and calls finishTurn.
			if(--pendingCount <= 0) finishTurn(); else {
				try { Thread.sleep(GameHelper.delayMs); } catch(Throwable e) {}
				GameA.this.canPass(null);
			}
		} catch ( Throwable e ) { GameHelper.reportException("GaA_Ad6", e.getMessage()); }
		} }.start(); return true;
	} catch ( Throwable e ) { GameHelper.reportException("GaA_Ad", e.getMessage()); return false; } }

	@Override
	protected int findFreeSlot(Card card) { try {
		if(card == null) { GameHelper.reportException("GaA_P1", "c_0");
				return -1; }
		int idx = super.findFreeSlot(null);
		if(idx < 0) return -1;
		new Thread() { @Override public void run() { try {
			if(!dealCardTo(targetHand, card, idx)) return;
			if(seat != targetHand) {
				CardHand hand = GameHelper.getPile(targetHand);
				if(hand != null) {
					try { Thread.sleep(300); } catch(Throwable e) {}
					((MainActivity)getContext()).playPerevod(hand.visible, PlayAdvisor.rankOf(card.cardIndex)); }
			}
			// switchHand runs only after a successful deal, so a failed deal leaves the hands
			// unchanged.
			switchHand();
		} catch ( Throwable e ) { GameHelper.reportException("GaA_P2", e.getMessage()); }
		} }.start();
		return idx;
	} catch ( Throwable e ) { GameHelper.reportException("GaA_P", e.getMessage()); return -1; } }

	@Override
	protected boolean canPlaceCard(Card card, int idx) { try {
		if(!super.canPlaceCard(null, -1)) return false;
		CardHand hand = GameHelper.getPile(targetHand);
		if(hand == null) { GameHelper.reportException("GaA_AP1", "hand" +
				targetHand + "_null"); return false; }
		if(card == null && seat != targetHand) {
			int ind = -1;
			// Pairs are read as slots 0 and 1, 2 and 3, 4 and 5, 6 and 7; the first even slot with
			// a card and an empty odd slot is the card to beat, and only it is searched.
			for(int i = 0; i < 8; i+=2) { Card attacking = GameHelper.tablePile.getCard(i);
				if(attacking != null && GameHelper.tablePile.getCard(i+1) == null) {
					ind = GameHelper.gameLogic.findWinningCard(targetHand, attacking.cardIndex, true); break; }
			}
			if(ind < 0) { handOutCards(); return false; }
			card = hand.getCard(ind);
			if(card == null) { GameHelper.reportException("GaA_AP2", "c" + ind + "_null");
					return false; }
		}
		if(card == null) return false;
		// A caller may give a slot; -1 lets findDefenseSlot pick one for the card, and a still
		// negative slot is reported only for a computer hand.
		if(idx < 0) idx = GameHelper.findDefenseSlot(card);
		if(idx < 0) {
			if(seat != targetHand) GameHelper.reportException("GaA_AP3", "f_" +
				leadHand + "_M_" + currentHand + "_A_" + targetHand + "_pl_" + seat);
			return false; }
		final Card chosen = card; final int slotIndex = idx;	// a value-parameter can't be used as an inner class variable
			new Thread() { @Override public void run() { try {
			if(!dealCardTo(targetHand, chosen, slotIndex)) return;
			if(targetHand < 1) { GameHelper.reportMemory("GaA_AP5",
				"f_" + leadHand + "_M_" + currentHand + "_A_" + targetHand); return; }
			// The scan stops at the first empty even slot; if any pair before it is still open,
			// this method runs again after two delays to cover it.
			for(int i = 0; i < 8; i += 2) {
				Card attacking = GameHelper.tablePile.getCard(i);
				if(attacking == null) break;
				if(GameHelper.tablePile.getCard(i + 1) == null) {
					try { Thread.sleep(GameHelper.delayMs *2); } catch(Throwable e) {}
					canPlaceCard(null, -1);
					return; }
			}
			// Same end-of-round checks as canSelectCard: an empty hand, 12 or more table cards, or
			// 8 cards in two alternating ranks.
			if(hand.getCount() == 0 || GameHelper.tablePile.getCount() >= 12) {
				flipCardsOut(currentHand); return; }
			if(GameHelper.tablePile.getCount() == 8) {
				Card c1 = GameHelper.tablePile.getCard(0); Card c2 = GameHelper.tablePile.getCard(1);
				Card c3 = GameHelper.tablePile.getCard(2); Card c4 = GameHelper.tablePile.getCard(3);
				Card c5 = GameHelper.tablePile.getCard(4); Card c6 = GameHelper.tablePile.getCard(5);
				Card c7 = GameHelper.tablePile.getCard(6); Card c8 = GameHelper.tablePile.getCard(7);
				if(c1 != null && c2 != null && c3 != null && c4 != null && c5 != null && c6 != null &&
						c7 != null && c8 != null) {	// all have been played
					int rank1 = PlayAdvisor.rankOf(c1.cardIndex); int rank2 = PlayAdvisor.rankOf(c2.cardIndex);
					if(rank1 == PlayAdvisor.rankOf(c3.cardIndex) && rank1 == PlayAdvisor.rankOf(c5.cardIndex) &&
							rank1 == PlayAdvisor.rankOf(c7.cardIndex) && rank2 == PlayAdvisor.rankOf(c4.cardIndex) &&
							rank2 == PlayAdvisor.rankOf(c6.cardIndex) && rank2 == PlayAdvisor.rankOf(c8.cardIndex)) {
						flipCardsOut(currentHand); return; }
				}
			}
			try { Thread.sleep(GameHelper.delayMs * 4); } catch(Throwable e) {}
			// When every pair is covered and the round goes on, the current hand continues through
			// canPlayCard.
			GameA.this.canPlayCard(null);
		} catch ( Throwable e ) { GameHelper.reportException("GaA_AP6", e.getMessage()); }
		} }.start();
		return true;
	} catch ( Throwable e ) { GameHelper.reportException("GaA_AP", e.getMessage()); return false; } }
}

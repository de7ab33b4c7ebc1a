package app.game.ai;

import app.cardgame.GameHelper;

public class LevelThreeAi extends DeclarerAdvisor {

    //Whether the dummy's single card would beat the given card
    private boolean dummyBeats(int val){
        try {
            // Card values outside 0..35 are logged and treated as not beaten, so callers never
            // index past the deck.
            if (val < 0 || val > 35){
                GameHelper.logDebug("L3_SM", "val_" + val);
                return false;
            }
            // The check only covers a dummy holding exactly one card; with more cards it always
            // reports false.
            if (dummyCount > 1)
                return false;

            // When the dummy's card is in lastSuit, any card of another suit counts as beaten, as
            // does a lower card of that suit. Otherwise only a lower card of the dummy's own suit
            // counts.
            if (PlayAdvisor.suitOf(dummyCards[0]) == GameHelper.game.lastSuit){
                if (PlayAdvisor.suitOf(val) != GameHelper.game.lastSuit)
                    return true;
                if (PlayAdvisor.rankOf(val) < PlayAdvisor.rankOf(dummyCards[0]))
                    return true;
            }
            else if (PlayAdvisor.suitOf(val) ==  PlayAdvisor.suitOf(dummyCards[0]) &&
                     PlayAdvisor.rankOf(val) < PlayAdvisor.rankOf(dummyCards[0]))
                return true;
        }
        catch(Throwable e){ GameHelper.logDebug("L3_SM", e.getMessage()); }
        return false;
    }

    // leading move... try losing play first
    private int findFallbackCard(int hand) {
        try {
            // First pass looks for a card outside lastSuit that the dummy's single card would not
            // beat, scanning from the end of the hand. Only if none exists does the second pass
            // allow lastSuit cards.
            for (int i = cardCount - 1; i >= 0; i--) {
                if (PlayAdvisor.suitOf(cards[i]) != GameHelper.game.lastSuit &&
                        !dummyBeats(cards[i]))
                    return i;
            }
            for (int i = cardCount - 1; i >= 0; i--) {
                if (PlayAdvisor.suitOf(cards[i]) == GameHelper.game.lastSuit &&
                        !dummyBeats(cards[i]))
                    return i;
            }
        }
        catch (Throwable err) {
            GameHelper.logDebug("L3_LM", err.getMessage());
        }
        // Reached when every card would be beaten or a lookup threw, so the base advisor picks
        // instead.
        return super.choosePlay(hand);
    }

    @Override
    public int choosePlay(int hand) {
        try {
            // An out-of-range hand falls back to the game's current hand. If that is also outside
            // 2..4, -1 means no play.
            if (hand < 2 || hand > 4)
                hand = GameHelper.game.currentHand;

            if (hand < 2 || hand > 4) {
                GameHelper.logDebug("L3_M", "mov_" + hand);
                return -1;
            }
            super.loadHand(hand);
            if (cardCount < 1)
                return -1;
            //load dummy hand for suits-to-play
            super.loadDummyHand(GameHelper.game.targetHand);
            //return fall-back for hand 2
            if (dummyCount == 1 && countPlayersLeft() == 2)
                return findFallbackCard(hand);

            //count card
            int myCard, myRank = -1;
            // myRank is the rank of the first non-lastSuit card from the end. It stays -1 when the
            // hand holds only lastSuit cards, and then the spread limit below is skipped.
            for (int i = cardCount - 1; i >= 0; i--){
                if (PlayAdvisor.suitOf(cards[i]) != GameHelper.game.lastSuit){
                    myRank = PlayAdvisor.rankOf(cards[i]);
                    break;
                }
            }
            for (int i = cardCount - 1; i >= 0; i--) {
                myCard = cards[i];
                int suit = PlayAdvisor.suitOf(myCard);
                int rank = PlayAdvisor.rankOf(myCard);

                //checks dummy-can-attack
                boolean canWin = true;
                // A card is skipped when any dummy card of the same suit outranks it.
                for(int j = 0; j< dummyCount; ++ j){
                    //stop on winning suit
                    if (PlayAdvisor.suitOf(dummyCards[j]) == suit &&
                            PlayAdvisor.rankOf(dummyCards[j]) > rank){
                        canWin = false; break;
                    }
                }
                if (!canWin)
                    continue;

                //never play a trump...
                if (suit == GameHelper.game.lastSuit)
                    continue;

                //dont play high cards
                //avoid leading with large cards vs. trumps
                if ((myRank == -1 || rank - myRank <= 3) &&
                        (rank <= 5 || rank *2 + remdeck < 16))
                    return i;
            }
        }
        catch (Throwable err) {
            GameHelper.logDebug("L3_M", err.getMessage());
        }
        // No card met every condition, or a lookup threw, so the base advisor decides.
        return super.choosePlay(hand);
    }

    @Override
    public int chooseFollow(int hand) {
        try {
            if (hand < 2 || hand > 4)
                hand = GameHelper.game.currentHand;

            if (hand < 2 || hand > 4) {
                GameHelper.logDebug("L3_Ad", "mov_" + hand);
                return -1;
            }
            loadHand(hand);
            if (cardCount < 1)
                return -1;

            //Try to choose non-trump if enemy plays trump
            //but stop playing under 8 (avoid giving cards away).
            int plainSuit1 = -1, plainSuit2 = -1;
            // This reads tableCards[i+1], so the loop stops at tableCount - 2. It records up to two
            // suits of cards under rank 8 that were followed by a lastSuit card. A third match
            // overwrites plainSuit2.
            for (int i = 0; i < tableCount - 1; i++){
                if (PlayAdvisor.rankOf(this.tableCards[i]) < 8 &&
                    PlayAdvisor.suitOf(this.tableCards[i]) != GameHelper.game.lastSuit &&
                    PlayAdvisor.suitOf(this.tableCards[i+1]) == GameHelper.game.lastSuit){
                    if (plainSuit1 < 0)
                        plainSuit1 = PlayAdvisor.suitOf(this.tableCards[i]);
                    else plainSuit2 = PlayAdvisor.suitOf(this.tableCards[i]);
                }
            }
            for (int i = cardCount - 1; i >= 0; i--) {
                if ((PlayAdvisor.suitOf(cards[i]) == plainSuit1 ||
                        PlayAdvisor.suitOf(cards[i]) == plainSuit2) &&
                        super.containsRank(cards[i]) &&
                        PlayAdvisor.rankOf(cards[i]) < 8)
                    return i;
            }
            //avoid playing trump-suit cards
            for (int i = cardCount - 1; i >= 0; i--) {
                if (PlayAdvisor.suitOf(cards[i]) != GameHelper.game.lastSuit &&
                        super.containsRank(cards[i])){
                    //don't play the dummy's suit - enemy can trump further
                    super.loadDummyHand(GameHelper.game.targetHand);
                    // The dummy hand is reloaded for each candidate. A card is held back only when
                    // the dummy has exactly one card and it is of the same suit.
                    if (dummyCount != 1 || PlayAdvisor.suitOf(cards[i]) !=
                            PlayAdvisor.suitOf(dummyCards[0]))
                        return i;
                }
            }
            //If playing height, then estimate enemy will likely attack
            //if our remaining cards are 2+...
            int trumpCount = 0;
            for (int i = 0; i < cardCount; i++)
                if (PlayAdvisor.suitOf(cards[i]) == GameHelper.game.lastSuit)
                    ++trumpCount;

            for (int i = cardCount - 1; i >= 0; i--) {
                if (super.containsRank(cards[i])){
                    // Needs more than one lastSuit card left plus a low card (rank 4 or under, or
                    // rank*2 + remdeck < 16). With no cards remaining, any card that passes
                    // containsRank is played.
                    if (trumpCount > 1 &&
                        (PlayAdvisor.rankOf(cards[i]) <= 4 ||
                        PlayAdvisor.rankOf(cards[i])*2 + remdeck < 16))
                        return i;
                    else if (remdeck == 0)
                        return i;
                }
            }
        }
        catch (Throwable err) {
            GameHelper.logDebug("L3_Ad", err.getMessage());
        }
        // -1 here means no follow was chosen, and unlike the other methods this does not defer to
        // the base class.
        return -1;
    }

    // dump a worse card when cards are almost gone
    @Override
    public int chooseFallback(int hand) {
        try {
            if (hand < 2 || hand > 4)
                hand = GameHelper.game.currentHand;

            if (hand < 2 || hand > 4) {
                GameHelper.logDebug("L3_Ad2", "mov_" + hand);
                return -1;
            }
            super.loadHand(hand);
            if (cardCount < 1)
                return -1;

            //select a loser card when cards are almost gone
            if (remdeck <= 2) {
                for (int i = cardCount - 1; i >= 0; i--) {
                    if (PlayAdvisor.suitOf(cards[i]) != GameHelper.game.lastSuit &&
                            containsRank(cards[i]))
                        return i;
                }
            }
        }
        catch (Throwable err) {
            GameHelper.logDebug("L3_Ad2", err.getMessage());
        }
        return super.chooseFallback(hand);
    }

    // level three advanced answer
    @Override
    public int findWinningCard(int hand, int targetCard, boolean load) {
        try {
            if (hand < 2 || hand > 4)
                hand = GameHelper.game.targetHand;

            if (hand < 2 || hand > 4) {
                GameHelper.logDebug("L3_An", "ans_" + hand);
                return -1;
            }
            if (load)
                loadHand(hand);
            if (tableCount == 0) {
                GameHelper.logDebug("L3_An", "cntT_0");
                return -1;
            }
            // A negative targetCard means "beat the last played card".
            if (targetCard < 0)
                targetCard = this.tableCards[tableCount - 1];

            // First pass returns the last higher card of the target's suit that passes
            // containsRank. High lastSuit cards (rank over 5) are skipped while more than two
            // cards remain.
            for (int i = cardCount - 1; i >= 0; i--) {
                if (PlayAdvisor.suitOf(cards[i]) == PlayAdvisor.suitOf(targetCard) &&
                        PlayAdvisor.rankOf(cards[i]) > PlayAdvisor.rankOf(targetCard)) {

                    //don't waste a high card of the last suit
                    //while many cards remain
                    if (PlayAdvisor.suitOf(cards[i]) == GameHelper.game.lastSuit &&
                            PlayAdvisor.rankOf(cards[i]) > 5 &&
                            remdeck > 2)
                        continue;
                    if (super.containsRank(cards[i]))
                        return i;
                }
            }
            //take the strongest card
            int maxSafeCard = -1;
            for (int i = cardCount - 1; i >= 0; i--) {
                if (PlayAdvisor.suitOf(cards[i]) == PlayAdvisor.suitOf(targetCard) &&
                        PlayAdvisor.rankOf(cards[i]) > PlayAdvisor.rankOf(targetCard)) {

                    //don't waste a high card of the last suit
                    //while many cards remain
                    if (PlayAdvisor.suitOf(cards[i]) == GameHelper.game.lastSuit &&
                            PlayAdvisor.rankOf(cards[i]) > 5 &&
                            remdeck > 2)
                        continue;
                    //check closest even safe card (may lose all...)
                    if (i > 0 && PlayAdvisor.rankOf(cards[i]) == PlayAdvisor.rankOf(cards[i-1])){
                        // maxSafeCard > 0 rather than >= 0, so a first candidate at index 0 is
                        // treated as none.
                        if (maxSafeCard > 0){
                            // Example: target 2, maxSafeCard rank 5, this card rank 6. The gap
                            // 6-5=1 is within 5-2=3 and 6 < 7, so this closer pair card is
                            // returned.
                            if ((PlayAdvisor.rankOf(cards[i]) - PlayAdvisor.rankOf(cards[maxSafeCard]) <=
                                    PlayAdvisor.rankOf(cards[maxSafeCard]) - PlayAdvisor.rankOf(targetCard)) &&
                                PlayAdvisor.rankOf(cards[i]) < 7){
                                return i; //closest card - we are forced to play to win.
                            }
                            else return maxSafeCard;
                        }
                        else return i;
                    }

                    if (maxSafeCard == -1)
                        maxSafeCard = i;
                }
            }
            // No pair was found, so the first beating card scanned (the highest index) is used.
            if (maxSafeCard >= 0)
                return maxSafeCard;
        }
        catch (Throwable err) {
            GameHelper.logDebug("L3_An", err.getMessage());
        }
        return super.findWinningCard(hand, targetCard, load);
    }

}

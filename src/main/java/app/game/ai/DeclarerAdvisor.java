/*
 * Chooses which card a seat should lead, follow with, or beat with, building on the base
 * PlayAdvisor rules by also weighing the remaining deck size and, once the deck is empty, the hand
 * of the seat in GameHelper.game.targetHand. Each public method checks the seat, calls loadHand to
 * refresh cards, tableCards and remdeck, scans cards from its last position, and returns an index
 * into cards or -1. When its own rules find nothing, it defers to the base method. chooseCoverPlay
 * reads cards and dummyCards, so loadHand and loadDummyHand must run before it.
 */
package app.game.ai;

import app.cardgame.CardHand;
import app.cardgame.GameHelper;

public class DeclarerAdvisor extends PlayAdvisor {

    /**
     * Holds up to 36 card indices plus a -1 end mark after the last card.
     */
    final int[] dummyCards = new int[37];
    /**
     * remdeck is the deck count captured by loadHand; every rule that compares against it sees the
     * value from the most recent load.
     */
    int dummyCount, remdeck;

    /**
     * Accepts seats 1 to 4, unlike loadHand's 2 to 4. The count and end mark are reset first, so
     * an invalid seat or a null pile leaves an empty dummy list rather than stale cards.
     */
    void loadDummyHand(int who) {

        try {
            dummyCount = 0;
            dummyCards[0] = -1;

            if (who < 1 || who > 4) {
                GameHelper.logDebug("L2_Sp", "ans_" + who);
                return;
            }

            CardHand h = GameHelper.getPile(who);

            if (h == null) {
                GameHelper.logDebug("L2_Sp", "h_null_ans_" + who);
                return;
            }

            dummyCount = h.getCount();

            int j;
            for (j = 0; j < dummyCount; j++) {
                dummyCards[j] = h.getCard(j).cardIndex;
            }

            dummyCards[j] = -1;

        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_Sp", throwable.getMessage());
        }
    }

    /**
     * Counts the cards in this hand with the given rank; ranks outside 0 to 8 give 0. For example,
     * hand ranks 5, 5 and 2 give countRank(5) = 2, and countRank(-1) gives 0.
     */
    private int countRank(int rank) {

        int j, ret = 0;

        try {
            if (rank < 0 || rank > 8) {
                GameHelper.logDebug("L2_BC", "val_" + rank);
                return 0;
            }

            for (j = ret = 0; j < cardCount; j++) {
                if (rankOf(cards[j]) == rank) {
                    ret++;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_BC", throwable.getMessage());
        }

        return ret;
    }

    /**
     * Returns the first position in cards matching both rank and suit, or -1 when no card matches
     * or an argument is out of range.
     */
    private int findCardIndex(int rank, int suit) {
        try {
            if (rank < 0 || rank > 9) {
                GameHelper.logDebug("L2_Se", "val_" + rank);
                return -1;
            }

            if (suit < 0 || suit > 3) {
                GameHelper.logDebug("L2_Se", "mas_" + suit);
                return -1;
            }

            for (int j = 0; j < cardCount; j++) {
                if ((rankOf(cards[j]) == rank) && (suitOf(cards[j]) == suit)) {
                    return j;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_Se", throwable.getMessage());
        }

        return -1;
    }

    /**
     * Used only once the deck is empty. It picks a trump that tops the dummy's trumps. After the
     * scan dummyTrumpRank holds the rank of the dummy trump at the lowest position, and it stays -1 when
     * the dummy has none.
     */
    private int chooseCoverPlay() {
        int highest, trumpRank, secondTrump, dummyTrumpRank, rankRuns;

        try {
            // A result of -1 here means no cover play, and choosePlay then goes on to its normal
            // rules.
            if (countPlayersLeft() > 2) {
                return -1;
            }

            highest = trumpRank = dummyTrumpRank = -1;

            for (int j = dummyCount - 1; j >= 0; j--) {
                if (suitOf(dummyCards[j]) == GameHelper.game.lastSuit) {
                    dummyTrumpRank = rankOf(dummyCards[j]);
                }
            }

            rankRuns = 1;
            secondTrump = -1;

            // Tracks the first and second trump seen from the end. Each further trump shifts the
            // pair along, so highest and secondTrump end up as the last two trumps met. rankRuns counts runs
            // of equal rank, starting at 1.
            for (int j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) == GameHelper.game.lastSuit) {
                    if (highest < 0) {
                        highest = rankOf(cards[j]);
                    } else {
                        if (secondTrump < 0) {
                            secondTrump = rankOf(cards[j]);
                        } else {
                            trumpRank = rankOf(cards[j]);
                            highest = secondTrump;
                            secondTrump = trumpRank;
                        }
                    }
                }

                // This counts rank changes across the whole hand, trumps and plain cards alike.
                // For example, ranks 6, 6, 3, 1 give rankRuns 3.
                if (j > 0 && rankOf(cards[j]) != rankOf(cards[j - 1])) {
                    rankRuns++;
                }
            }

            // Worked example: positions 0 to 2 have ranks 7 (trump), 7 (plain) and 2 (trump). The
            // scan gives highest 2, secondTrump 7 and rankRuns 2. With dummyTrumpRank 1 and a
            // three-card dummy, countRank(2) = 1 ≤ 3, so position 2 is returned.
            if (highest > dummyTrumpRank && countRank(highest) <= dummyCount && countPlayersLeft() < 3) {
                if (rankRuns < 3) {
                    return findCardIndex(highest, GameHelper.game.lastSuit);
                } else if (rankRuns <= 3 && secondTrump >= 0) {
                    return findCardIndex(highest, GameHelper.game.lastSuit);
                }
            }

            // This is reached when the first rule picked nothing. It tries the other tracked trump
            // when that trump also tops the dummy's trump rank.
            if (secondTrump > dummyTrumpRank) {
                if (rankRuns <= 2 && countRank(secondTrump) <= dummyCount) {
                    return findCardIndex(secondTrump, GameHelper.game.lastSuit);
                } else if (rankRuns <= 3) {
                    if (highest > dummyTrumpRank && (countRank(highest) <= dummyCount || countRank(highest) == 1)) {
                        return findCardIndex(highest, GameHelper.game.lastSuit);
                    } else if (countRank(highest) == 1 && countRank(secondTrump) <= dummyCount) {
                        return findCardIndex(secondTrump, GameHelper.game.lastSuit);
                    }
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_TE", throwable.getMessage());
        }
        return -1;
    }

    @Override
    void loadHand(int who) {
        try {
            // The base method fills cards and tableCards; the deck count is then stored so later
            // rules need not read the deck pile again.
            super.loadHand(who);

            remdeck = GameHelper.deckPile.getCount();
        } catch (Throwable tt) {
            GameHelper.logDebug("L2_SHT", tt.getMessage());
        }
    }

    @Override
    public int choosePlay(int who) {
        int lowestPlain, j, trcnt,
                coverPlay = -1;

        try {
            if (who < 2 || who > 4) {
                // An out-of-range seat is replaced by the current hand and then checked again.
                who = GameHelper.game.currentHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L2_M", "mov_" + who);
                return -1;
            }

            loadHand(who);

            if (cardCount < 1) {
                return -1;
            }

            // With an empty deck, the target seat's hand becomes the dummy, and a cover play, if
            // one is found, takes priority over every rule below.
            if (remdeck == 0) {
                loadDummyHand(GameHelper.game.targetHand);

                coverPlay = chooseCoverPlay();

                if (coverPlay >= 0) {
                    return coverPlay;
                }
            }

            // lowest non-trump card, or the cover play result if there is none
            lowestPlain = coverPlay;

            // The scan stops at the first non-trump met from the end. If every card is a trump,
            // lowestPlain keeps the cover play value, which is -1 here.
            for (j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) != GameHelper.game.lastSuit) {
                    lowestPlain = j;
                    break;
                }
            }

            // check for sure trick
            for (j = trcnt = 0; j < cardCount; j++) {
                if (suitOf(cards[j]) == GameHelper.game.lastSuit) {
                    trcnt++;
                }
            }

            // Looks for an adjacent equal-rank pair. Worked number: rank 4 with 5 deck cards gives
            // 4*2 + 4 = 12, which is within 14. If lowestPlain stayed -1, rankOf gives -1 and the
            // difference grows by one.
            for (j = cardCount - 1; j >= 1; j--) {
                int rank = rankOf(cards[j]);

                if (rank == rankOf(cards[j - 1])) {
                    // The remdeck term is rounded down to an even number. For example, 5 cards in
                    // the deck add 4 and 6 add 6.
                    if ((rankOf(cards[j]) - rankOf(lowestPlain < 0 ? -1 : cards[lowestPlain])) > 2 || rankOf(cards[j]) * 2 + ((remdeck / 2) * 2) > 14) {
                        break;
                    }

                    // The pair is played if neither card is a trump, or if the hand holds at least
                    // two trumps and the pair is still within the deck-weighted limit.
                    if ((suitOf(cards[j]) != GameHelper.game.lastSuit && suitOf(cards[j - 1]) != GameHelper.game.lastSuit)
                            || (trcnt > 1 && rankOf(cards[j]) * 2 + ((remdeck / 2) * 2) <= 14)) {
                        // When the card at j is a trump, position j-1 is returned instead of j.
                        return suitOf(cards[j]) == GameHelper.game.lastSuit ? j - 1 : j;
                    }
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_M", throwable.getMessage());
        }

        // Reached when no pair qualified or an exception was logged.
        return super.choosePlay(who);
    }

    @Override
    public int chooseFollow(int who) {
        try {
            if (who < 2 || who > 4) {
                who = GameHelper.game.currentHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L2_Ad", "mov_" + who);
                return -1;
            }

            loadHand(who);

            if (cardCount < 1) {
                return -1;
            }

            // trcnt is filled only after the two plain-suit passes below, since those passes do
            // not use it.
            int trcnt = 0, plainSuit1 = -1, plainSuit2 = -1;

            // non trump sure tricks
            for (int j = 0; j < tableCount - 1; j++) {
                // Marks up to two non-trump suits whose table card is below rank 8 and followed by
                // a trump on the table; a third such suit overwrites plainSuit2.
                if (rankOf(tableCards[j]) < 8 && suitOf(tableCards[j]) != GameHelper.game.lastSuit && suitOf(tableCards[j + 1]) == GameHelper.game.lastSuit) {
                    if (plainSuit1 < 0) {
                        plainSuit1 = suitOf(tableCards[j]);
                    } else {
                        plainSuit2 = suitOf(tableCards[j]);
                    }
                }
            }

            // The first preference is a card in a marked suit that matches a rank on the table and
            // is below rank 8.
            for (int j = cardCount - 1; j >= 0; j--) {
                if ((suitOf(cards[j]) == plainSuit1 || suitOf(cards[j]) == plainSuit2) && super.containsRank(cards[j]) && rankOf(cards[j]) < 8) {
                    return j;
                }
            }

            // The next preference is any non-trump card whose rank is already on the table.
            for (int j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) != GameHelper.game.lastSuit && super.containsRank(cards[j])) {
                    return j;
                }
            }

            // count trumps in hand
            for (int j = 0; j < cardCount; j++) {
                if (suitOf(cards[j]) == GameHelper.game.lastSuit) {
                    trcnt++;
                }
            }

            // With more than one trump, a rank-matching card passes if its rank is at most 4 or
            // its rank times 2 plus remdeck is under 16. For example, rank 5 with 5 deck cards
            // gives 15 and passes, while rank 6 with 4 gives 16 and fails. With an empty deck, any
            // rank-matching card is taken.
            for (int j = cardCount - 1; j >= 0; j--) {
                if (super.containsRank(cards[j])) {
                    if (trcnt > 1 && (rankOf(cards[j]) <= 4 || rankOf(cards[j]) * 2 + (remdeck) < 16)) {
                        return j;
                    } else if (remdeck == 0) {
                        return j;
                    }
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_Ad", throwable.getMessage());
        }
        // Returns -1 directly and does not consult the base rules.
        return -1;
    }

    @Override
    public int chooseFallback(int who) {
        try {
            if (who < 2 || who > 4) {
                who = GameHelper.game.currentHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L2_Ad2", "mov_" + who);
                return -1;
            }

            loadHand(who);

            if (cardCount < 1) {
                return -1;
            }

            for (int j = cardCount - 1; j >= 0; j--) {
                // Only plain cards below rank 6 whose rank is already on the table qualify here.
                if (suitOf(cards[j]) != GameHelper.game.lastSuit && rankOf(cards[j]) < 6 && super.containsRank(cards[j])) {
                    return j;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_Ad2", throwable.getMessage());
        }
        // The base chooseFallback calls chooseFollow, which dispatches to this class's
        // chooseFollow, so the fallback reapplies the rules above.
        return super.chooseFallback(who);
    }

    /**
     * Tries trumps of a rank already on the table first, then trump pairs, then falls back to the
     * base rules with the same targetCard.
     */
    @Override
    public int findWinningCard(int who, int targetCard, boolean load) {
        // look for cards that can beat this one

        try {

            if (who < 2 || who > 4) {
                // Unlike the choose methods, an invalid seat here falls back to the target hand.
                who = GameHelper.game.targetHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L2_An", "ans_" + who);
                return -1;
            }

            // Passing load as false keeps a hand the caller has already trimmed. The base
            // removeHandCards calls this method that way after removing cards one by one.
            if (load) {
                loadHand(who);
            }

            if (tableCount == 0) {
                GameHelper.logDebug("L2_An", "cntT_" + 0);
                return -1;
            }

            if (targetCard < 0) {
                targetCard = tableCards[tableCount - 1];
            }

            // A trump beats a plain target regardless of rank, so no rank comparison is made here.
            // The card must only match a rank on the table and be low (below 6) or the deck nearly
            // empty.
            for (int j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) == GameHelper.game.lastSuit && suitOf(targetCard) != GameHelper.game.lastSuit && super.containsRank(cards[j])) {
                    if (rankOf(cards[j]) < 6 || remdeck <= 2) {
                        return j;
                    }
                }
            }

            // poss holds the first unpaired low trump met from the end. It is returned only in
            // place of a paired winner, never on its own.
            int poss = -1;

            for (int j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) == GameHelper.game.lastSuit && suitOf(targetCard) != GameHelper.game.lastSuit) {
                    if (rankOf(cards[j]) < 6 || remdeck <= 2) {
                        // A paired trump above targetCard wins. If it exceeds the earlier unpaired
                        // candidate by more than 2 ranks, that candidate is returned instead.
                        if ((j > 0 && rankOf(cards[j]) == rankOf(cards[j - 1])) || (j < cardCount - 1 && rankOf(cards[j]) == rankOf(cards[j + 1]))) {
                            if (rankOf(cards[j]) > rankOf(targetCard)) {
                                if (poss >= 0) {
                                    if (rankOf(cards[j]) - rankOf(cards[poss]) > 2) {
                                        // Example: poss has rank 2, and a paired trump of rank 6
                                        // beats a target of rank 3. Since 6 - 2 = 4 > 2, position
                                        // poss is returned.
                                        j = poss;
                                    }
                                }

                                return j;
                            }
                        } else if (poss == -1) {
                            poss = j;
                        }
                    } else {
                        // The scan stops at the first trump of rank 6 or higher while more than 2
                        // cards remain in the deck.
                        break;
                    }
                }

            }

        } catch (Throwable throwable) {
            GameHelper.logDebug("L2_An", throwable.getMessage());
        }

        // Reached when no trump rule applied. The base method receives the resolved targetCard and
        // reloads the hand only if load is true.
        return super.findWinningCard(who, targetCard, load);
    }
}

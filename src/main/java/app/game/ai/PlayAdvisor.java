package app.game.ai;

import app.cardgame.Card;
import app.cardgame.CardHand;
import app.cardgame.GameHelper;

/**
 * Chooses card positions for seats 2 to 4. Each method reloads state via loadHand, so results
 * describe the piles at call time; every method answers -1 when it has nothing to suggest or hits
 * an error.
 */
public class PlayAdvisor {

    int tableCount;
    int cardCount;

    /**
     * Positions of the seat's own cards, ended by -1 after the last; 37 slots leave room for that
     * end mark after up to 36 cards.
     */
    final int[] cards = new int[37];
    /**
     * Table cards, ended by -1; 13 slots hold the 12 table positions plus the end mark.
     */
    final int[] tableCards = new int[13];

    /**
     * Card indexes 0 to 35 map to rank index / 4, so 0 to 8; for example card 22 has rank 5.
     * Anything outside gives -1.
     */
    public static int rankOf(int cardIndex) {
        if (cardIndex < 0 || cardIndex > 35) {
            return -1;
        }
        try {
            return cardIndex / 4;
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_V", throwable.getMessage());
            return -1;
        }
    }

    /**
     * Suit is index % 4, so 0 to 3; card 22 has suit 2. Out-of-range indexes give -1, which never
     * equals a real suit.
     */
    public static int suitOf(int cardIndex) {
        if (cardIndex < 0 || cardIndex > 35) {
            return -1;
        }
        try {
            return cardIndex % 4;
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_Mt", throwable.getMessage());
            return -1;
        }
    }

    /**
     * When sessionY is above zero, the answer is 2, or 3 when both piles opposite the game type
     * are non-empty. Otherwise it counts dealt, non-empty piles, 0 to 4. An unlisted game type
     * falls through and gives 0.
     */
    static int countPlayersLeft() {
        int playersLeft = 0;
        try {
            if (GameHelper.sessionY > 0) {
                switch (GameHelper.game.seat) {
                    case 1:
                    case 3:
                        return (2 + (GameHelper.zonePile2.getCount() > 0 && GameHelper.zonePile4.getCount() > 0 ? 1 : 0));

                    case 2:
                    case 4:
                        return (2 + (GameHelper.zonePile1.getCount() > 0 && GameHelper.zonePile3.getCount() > 0 ? 1 : 0));
                }
            } else {
                if (GameHelper.zonePile1.dealt && GameHelper.zonePile1.getCount() > 0) {
                    playersLeft++;
                }

                if (GameHelper.zonePile2.dealt && GameHelper.zonePile2.getCount() > 0) {
                    playersLeft++;
                }

                if (GameHelper.zonePile3.dealt && GameHelper.zonePile3.getCount() > 0) {
                    playersLeft++;
                }

                if (GameHelper.zonePile4.dealt && GameHelper.zonePile4.getCount() > 0) {
                    playersLeft++;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_CP", throwable.getMessage());
        }

        return playersLeft;
    }

    /**
     * True when any table card shares the rank of cardIndex. An invalid cardIndex gives rank -1,
     * which never matches a table card because table entries hold real indexes.
     */
    boolean containsRank(int cardIndex) {

        try {
            int cardRank = rankOf(cardIndex);

            for (int tablePos = 0; tablePos < tableCount; tablePos++) {
                if (cardRank == rankOf(tableCards[tablePos])) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_OT", throwable.getMessage());
        }

        return false;
    }

    /**
     * Fills cards from the seat's pile and tableCards from the table. An invalid seat or missing pile
     * leaves both lists empty with their -1 end marks in place, so callers see counts of zero.
     */
    void loadHand(int who) {
        try {
            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_SHT", "who_" + who);
                return;
            }

            tableCount = 0;
            cardCount = 0;
            // Resets the end marks first so an early return still leaves valid empty lists.
            tableCards[tableCount] = cards[cardCount] = -1;

            CardHand h = GameHelper.getPile(who);

            if (h == null) {
                GameHelper.logDebug("L1_SHT", "h_null_who_" + who);
                return;
            }

            cardCount = h.getCount();
            tableCount = 0;

            int j;
            for (j = 0; j < cardCount; j++) {
                cards[j] = h.getCard(j).cardIndex;
            }

            // The end mark must follow the last card; removeHandCards relies on it to stop
            // shifting.
            cards[j] = -1;

            // Table positions can be empty; only the non-null ones are packed in order, so
            // tableCount can be less than 12.
            for (j = 0; j < 12; j++) {
                // get valid cards
                Card c = GameHelper.tablePile.getCard(j);
                if (c != null) {
                    tableCards[tableCount++] = c.cardIndex;
                }
            }

            // After the loop j is 12, so this marks slot 12, not tableCards[tableCount]; entries between
            // tableCount and 12 keep their old values.
            tableCards[j] = -1;

        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_SHT", throwable.getMessage());
        }
    }

    public int choosePlay(int who) {
        //decide what to play

        try {
            // An out-of-range seat is replaced by the seat to move. Only if that is also out of
            // range does the method give up.
            if (who < 2 || who > 4) {
                who = GameHelper.game.currentHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_M", "mo_" + who);
                return -1;
            }

            loadHand(who);

            // error? should not be
            if (cardCount < 1) {
                return -1;
            }

            // do not play trumps if not allowed
            for (int j = cardCount - 1; j >= 0; j--) {
                if (suitOf(cards[j]) != GameHelper.game.lastSuit) {
                    return j;
                }
            }

            // have to play trumps. play lowest
            if (cardCount > 0) {
                return cardCount - 1;
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_M", throwable.getMessage());
        }

        return -1;
    }

    public int chooseFollow(int who) {
        // where possible, play same rank as opponent's without trump

        try {
            if (who < 2 || who > 4) {
                who = GameHelper.game.currentHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_Ad", "mo_" + who);
                return -1;
            }

            loadHand(who);

            if (cardCount < 1) {
                // error should not be
                return -1;
            }

            // Only a card whose rank already lies on the table qualifies. A trump is offered only
            // when the deck is empty and it is the last card.
            for (int j = cardCount - 1; j >= 0; j--) {
                if (containsRank(cards[j])) {
                    // have a card with same rank as opponent
                    if (suitOf(cards[j]) != GameHelper.game.lastSuit) {
                        // return the index of one of the cards without trump with the same rank
                        return j;
                    } else if (GameHelper.deckPile.getCount() == 0) {
                        // trump
                        if (cardCount == 1) {
                            return j;               // has no other card, will have to play this
                        }
                    }
                }
            }

        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_Ad", throwable.getMessage());
        }

        return -1;
    }

    public int chooseFallback(int who) {
        try {
            return chooseFollow(who);
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_Ad2", throwable.getMessage());
        }

        return -1;
    }

    public int findWinningCard(int who, int targetCard, boolean load) {
        // look for cards that can beat this one

        try {

            if (who < 2 || who > 4) {
                who = GameHelper.game.targetHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_An", "ans_" + who);
                return -1;
            }

            if (load) {
                loadHand(who);
            }

            if (tableCount == 0) {
                GameHelper.logDebug("L1_An", "cntT_" + 0);
                return -1;
            }

            // A negative targetCard means beat the most recent table card.
            if (targetCard < 0) {
                targetCard = tableCards[tableCount - 1];
            }

            // play same suit but higher degree
            for (int j = cardCount - 1; j >= 0; j--) {
                if ((suitOf(cards[j]) == suitOf(targetCard)) && (rankOf(cards[j]) > rankOf(targetCard))) {
                    return j;
                }
            }

            // or trump then
            if (suitOf(targetCard) != GameHelper.game.lastSuit) {
                for (int j = cardCount - 1; j >= 0; j--) {
                    if (suitOf(cards[j]) == GameHelper.game.lastSuit) {
                        return j;
                    }
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_An", throwable.getMessage());
        }

        return -1;
    }

    public boolean removeHandCards(int who) {
        // for every table card, remove one of our cards that beats it

        try {

            if (who < 2 || who > 4) {
                who = GameHelper.game.targetHand;
            }

            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_AA", "ans_" + who);
                return false;
            }

            loadHand(who);

            // cannot eliminate cards...
            if ((tableCount < 2) || (tableCount >= 8)) {
                GameHelper.logDebug("L1_AA", "cntT_" + tableCount);
                return false;
            }

            for (int j = 0; j < tableCount; j++) {
                // Passing false keeps the shortened cards array between rounds instead of
                // reloading it.
                int idx = findWinningCard(who, tableCards[j], false);

                if (idx < 0) {
                    return false;
                }

                // Shifts later cards down over the removed one, including the -1 end mark, then
                // stops at that mark.
                while (idx < 36) {
                    cards[idx] = cards[idx + 1];

                    if (cards[idx] < 0) {
                        break;
                    }

                    idx++;
                }

                cardCount--;
            }

            return true;
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_AA", throwable.getMessage());
        }

        return false;
    }

    public int chooseThrowIn(int add) {
        // play low cards without trump, low degrees early, midlevel later

        try {
            if (add < 2 || add > 4) {
                GameHelper.logDebug("L1_T", "add_" + add);
                return -1;
            }

            loadHand(add);

            if (tableCount == 0) {
                GameHelper.logDebug("L1_T", "cntT_" + 0 + "_w_" + add + "_M_" + GameHelper.game.currentHand + "_A_" + GameHelper.game.targetHand);
                return -1;
            }

            // Rank limit for a lead: 6 normally, 7 with 6 or fewer cards left in the deck, 8 once
            // the deck is empty.
            int maxRank = 6;

            int rem = GameHelper.deckPile.getCount();

            if (rem == 0) {
                maxRank = 8;
            } else if (rem <= 6) {
                maxRank = 7;
            }

            if (GameHelper.game.waiting) {
                if (cardCount == 1) {
                    return 0;
                }
            }

            for (int j = cardCount - 1; j >= 0; j--) {
                if ((suitOf(cards[j]) != GameHelper.game.lastSuit) && containsRank(cards[j]) && (rankOf(cards[j]) <= maxRank)) {
                    return j;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_T", throwable.getMessage());
        }

        return -1;
    }

    public int chooseSameRank(int who) {
        // play same rank cards but diff colors, one being trump

        try {
            if (who < 2 || who > 4) {
                GameHelper.logDebug("L1_P", "ans_" + who);
                return -1;
            }

            loadHand(who);

            // error, no table cards??
            if (tableCount == 0) {
                GameHelper.logDebug("L1_P", "cntT_" + 0);
                return -1;
            }

            // error, we have no cards?
            if (cardCount == 0) {
                GameHelper.logDebug("L1_P", "cntH_" + 0);
                return -1;
            }

            // see if all table cards have the same rank
            // if not return
            int tableRank = rankOf(tableCards[0]);

            // Returns -1 unless every table card has the same rank.
            for (int j = 1; j < tableCount; j++) {
                if (tableRank != rankOf(tableCards[j])) {
                    return -1;
                }
            }

            // look for maybe 2 cards with same rank as the first one
            for (int j = cardCount - 1; j >= 0; j--) {
                if (tableRank == rankOf(cards[j])) {
                    // if any next to it too, return it
                    if (j > 0) {
                        if (tableRank == rankOf(cards[j - 1])) {
                            if (GameHelper.game.lastSuit == suitOf(cards[j])) {
                                return j - 1;
                            }

                            return j;
                        }
                    }

                    return j;
                }
            }
        } catch (Throwable throwable) {
            GameHelper.logDebug("L1_P", throwable.getMessage());
        }

        return -1;
    }
}

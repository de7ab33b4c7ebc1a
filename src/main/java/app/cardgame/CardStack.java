/*
 * Holds up to 36 cards in a fixed array with a running count that each mutator updates itself, and
 * remove closes the gap it leaves. Cards can be appended, placed at an index, inserted in
 * descending cardIndex order, or regrouped by sortHand with the current lastSuit first.
 * refreshViews then restacks the card views on the UI thread in array order. Most methods catch
 * Throwable and report or log it with the tag given at construction instead of throwing.
 */
package app.cardgame;

import android.os.Handler;

import app.game.ai.PlayAdvisor;

public final class CardStack
{
    /**
     * Slots 0 to 35 hold cards; slot 36 is read by the left shift in remove as the value copied
     * into slot 35.
     */
    private final Card[] cards = new Card[37];
    /**
     * Number of occupied slots, adjusted by each mutator rather than recounted; sortHand rebuilds
     * it from zero.
     */
    private int count = 0;

    public int getCount()
    {
        try {
            return count;
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_Co", tag + "_" + e.getMessage());
            return 0;
        }
    }

    public void add(Card card)
    {
        // Fills the first empty slot among 0 to 35; if all 36 are taken the card is not stored and
        // count is unchanged.
        for(int i = 0; i < 36; i++)
        {
            try {
                if(cards[i] == null) {
                    cards[i] = card;
                    count++;
                    break;
                }
            }
            catch(Throwable e)
            {
                GameHelper.reportError("CS_Ad", tag + "_" + e.getMessage());
                break;
            }
        }
    }

    public void setCard(Card card, int index)
    {
        try {
            if(card == null)
            {
                GameHelper.reportError("CS_S_null", tag);
                return;
            }
            if(index >= 0 && index <= 35)
            {
                // Count grows only when an empty slot is filled; replacing an existing card leaves
                // it the same.
                if(cards[index] == null) count++;
                cards[index] = card;
            }
            else
            {
                GameHelper.reportError("CS_S_ind_" + index, tag);
            }
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_S", tag + "_" + e.getMessage());
        }
    }

    public Card getCard(int index)
    {
        try {
            if(index >= 0 && index <= 35)
            {
                return (cards[index]);
            }
            else
            {
                GameHelper.reportError("CS_G_ind_%d" + index, tag);
                return null;
            }
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_G", tag + "_" + e.getMessage());
            return null;
        }
    }

    public void remove(Card card)
    {
        try {
            if(card == null)
            {
                GameHelper.reportError("CS_Re_null", tag);
                return;
            }
            for(int i = 0; i < 36; i++)
            {
                if(this.cards[i] != null)
                {
                    // Cards match by cardIndex, not by reference, so an equal-valued card removes
                    // the stored one.
                    if (card.cardIndex == cards[i].cardIndex)
                    {
                        cards[i] = null;
                        count--;

                        //keep array without a null-value
                        for(int j = i; j < 36; j++)
                        {
                            // Shifts every later slot one place left, reading up to slot 36; for
                            // example [A,B,C] with B removed becomes [A,C,null].
                            cards[j] = cards[j + 1];
                        }
                        // only the first matching card is removed
                        break;
                    }
                }
            }
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_Re", tag + "_" + e.getMessage());
        }
    }

    public void insertSorted(Card card)
    {
        try {
            if (card == null) {
                GameHelper.reportError("CS_I_null", tag);
                return;
            }
            //Find the first lower card and put the new card there
            for (int i = 0; i < 36; i++) {
                // Empty slots are skipped, so a gap does not end the search.
                if (cards[i] == null) continue;
                // Keeps descending cardIndex order: with [30,20], inserting 25 stops at index 1,
                // moves 20 to index 2 and yields [30,25,20].
                if (card.cardIndex > cards[i].cardIndex) {
                    //push stack
                    for (int j = 35; j > i; j--) {
                        // Copying from the top down moves each card before its source slot is
                        // overwritten.
                        cards[j] = cards[j - 1];
                    }

                    cards[i] = card;
                    count++;
                    return;
                }
            }

            //Take the next free stack position!
            for (int i = 0; i < 36; i++) {
                // Reached when no stored card is lower, so the card takes the first empty slot;
                // inserting 10 into [30,20] fills index 2.
                if (cards[i] == null)
                {
                    cards[i] = card;
                    count++;
                    return;
                }
            }
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_I", tag + "_" + e.getMessage());
        }
        // Runs only when neither loop returned, meaning no empty slot was found or an exception
        // was caught.
        GameHelper.reportError("CS_I2", tag);
    }

    public void clear()
    {
        try {
            // Clears all 37 slots, including the spare slot 36.
            for (int i = 0; i < 37; i++) {
                cards[i] = null;
            }
            count = 0;
        }
        catch(Throwable e)
        {
            GameHelper.reportError("CS_Cl", tag + "_" + e.getMessage());
        }
    }

    public void sortHand()
    {
        //rescue cards
        try {
            int i;          //One index
            int j;          //One suit
            int ss;         //card position in the copy
            // Local copy of the old count, shadowing the field; it bounds the scan of tempCard
            // while this.count is rebuilt from zero after clear.
            int count = getCount();
            Card tempCard[] = new Card[37];
            for (i = 0; i < 37; i++) {
                tempCard[i] = cards[i];
            }
            clear();

            // 100 only makes the loop run once; afterwards lastIndex holds the slot just picked,
            // or -1 when none is left, which ends the loop.
            int lastIndex = 100;
            int high;
            i = 0;
            while (lastIndex >= 0) {
                high = -1;
                for (ss = 0; ss < count; ss++) {
                    if (tempCard[ss] == null) continue;
                    // Each pass picks the highest cardIndex of lastSuit still in tempCard, so
                    // those cards come out in descending order.
                    if (GameHelper.game.lastSuit == PlayAdvisor.suitOf(tempCard[ss].cardIndex)) {
                        if (high < 0 || tempCard[ss].cardIndex > tempCard[high].cardIndex) {
                            high = ss;
                        }
                    }
                }
                if (high >= 0) {
                    cards[i] = tempCard[high];
                    this.count++;
                    // Nulling the picked slot keeps it from being picked again.
                    tempCard[high] = null;
                    lastIndex = high;
                    i++;
                }
                else
                {
                    lastIndex = high;
                }
            }

            //Then the other suits, highest suit first
            for (j = 3; j >= 0; j--) {
                // lastSuit was placed first; with lastSuit 1, the remaining suits follow in the
                // order 3, 2, 0, each in descending cardIndex.
                if (j == GameHelper.game.lastSuit) continue;
                lastIndex = 100;
                while (lastIndex >= 0) {
                    high = -1;
                    for (ss = 0; ss < count; ss++) {
                        if (tempCard[ss] == null) continue;
                        if (j == PlayAdvisor.suitOf(tempCard[ss].cardIndex)) {
                            if (high < 0 || tempCard[ss].cardIndex > tempCard[high].cardIndex) {
                                high = ss;
                            }
                        }
                    }
                    if (high >= 0) {
                        cards[i] = tempCard[high];
                        this.count++;
                        tempCard[high] = null;
                        i++;
                    }
                    lastIndex = high;
                }
            }
        }
        catch(Throwable e)
        {
            // Errors here are only logged through logDebug, not reported.
            GameHelper.logDebug("CS_Ra", tag + "_" + e.getMessage());
        }
    }

    public void refreshViews()
    {
        // The work is posted to the main looper because view ordering and layout belong on the UI
        // thread; cards is read when the Runnable runs, not when it is posted.
        new Handler(GameHelper.game.getContext().getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    //Put cards to front
                    int count = getCount();
                    // Bringing cards to the front in array order leaves the last card on top.
                    for (int i = 0; i < count; i++) {
                        if (cards[i] != null)  {
                             GameHelper.game.bringChildToFront(cards[i]);
                        }
                    }

                    GameHelper.game.requestLayout();
                } catch (Throwable e) {
                    GameHelper.logDebug("CS_Tf", tag + "_" + e.getMessage());
                }
            }
        });
    }

    /**
     * Prefix for every error report; it stays "CS" until the constructor overwrites it.
     */
    private String tag = "CS";

    public CardStack(String tag)
    {
        try {
            this.tag = tag;

            // Resets count and every slot.
            clear();
        }catch(Throwable e)
        {
            GameHelper.reportError("CS_", this.tag + "_" + e.getMessage());
        }
    }
}

/*
 * Keeps one seat's cards in a CardStack and places them on screen relative to the viewing seat
 * GameHelper.game.seat. layoutHand is the entry point: it stores the fanned flag, lets one of four
 * layoutSeatN methods set originX, originY and spacing for this seat, refreshes the stack's views,
 * then posts jobs to the main looper. Those jobs move each card to its slot, rotate the cards into
 * a fan, and pulse a lone card. The posted jobs read originX, originY, spacing and fanned when
 * they run, not when they are posted, so they rely on layoutHand having set those fields first.
 * Most methods catch any Throwable and hand it to GameHelper with a short code rather than throw
 * it.
 */
package app.cardgame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Handler;

/**
 * One seat's hand of cards. Cards live in a CardStack named after the seat, and the layout depends
 * on both this seat and GameHelper.game.seat.
 */
public final class CardHand {
    public boolean dealt;
    /**
     * Set by layoutHand from its argument. When false, side hands stack at overlap spacing, the
     * viewer's row sits lower, and fanCards gives every card the same base angle.
     */
    public boolean fanned;
    public boolean visible;

    public int cardCount = 0;
    /**
     * Screen position of the first card slot, written by the layoutSeatN methods and read by
     * animateCards; each later card is offset from it by spacing along the row or column.
     */
    public float originX;
    public float originY;

    private int seat;
    /**
     * Distance between neighbouring card slots. The wide-row layout leaves it unchanged for fewer
     * than two cards, which does no harm there because the only card sits at index 0 and spacing
     * is multiplied by zero.
     */
    private float spacing;
    /**
     * Step used for stacked side hands, reset in layoutHand to tableWidth / 6. Because the field
     * is an int this is an integer division, so a tableWidth of 200 gives 33.
     */
    private int overlap = 0;
    /**
     * Holds the cards; its name is built from the seat number, so seat 2 gets a stack named hand2.
     */
    private CardStack pile = null;

    /**
     * Any failure while setting the flags or creating the stack is reported under code H_ and not
     * rethrown.
     */
    public CardHand(int seatNum) {
        super();
        try {
            this.dealt = false;
            this.fanned = false;
            this.visible = true;

            this.seat = seatNum;
            this.pile = new CardStack("hand" + this.seat);
        } catch (Throwable ex) {
            GameHelper.reportError("H_", ex.getMessage());
        }
    }

    public void clear() {
        pile.clear();
    }

    public int getCount() {
        return pile.getCount();
    }

    /**
     * Delegates to the stack; fanCards and pulseFirstCard call it with positions 0 to count - 1.
     */
    public Card getCard(int cardID) {
        return pile.getCard(cardID);
    }

    /**
     * Asks the stack to refresh its card views; layoutHand calls it after the seat layout has run
     * and before posting the animation jobs.
     */
    public void arrange() {
        pile.refreshViews();
    }

    /**
     * A null card is only reported, under code H_R1; any other failure is reported as H_R.
     */
    public void addCard(Card c) {
        try {
            if (c == null) {
                GameHelper.reportError("H_R1", "c_null");
            } else {
                c.setZone(0);
                pile.remove(c);
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_R", ex.getMessage());
        }
    }

    /**
     * The card's zone becomes this seat number and the stack places it with insertSorted. A null
     * card is ignored without a report, unlike in addCard, and errors go to reportError as H_I.
     */
    public void insertCard(Card c) {
        try {
            if (c != null) {
                c.setZone(this.seat);
                pile.insertSorted(c);
                // The extra full sort runs only for the seat whose number equals game.seat, and
                // only when handSort is 1.
                if (GameHelper.game.seat == this.seat && GameHelper.handSort == 1) {
                    pile.sortHand();
                }
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_I", ex.getMessage());
        }
    }

    /**
     * Posts one job to the main looper that builds a single AnimatorSet moving every card from its
     * current X and Y to its slot. count is captured when the job is posted, while originX,
     * originY, spacing and both seat values are read when it runs.
     */
    private void animateCards(final int count) {
        Handler mainHandler = new Handler(GameHelper.game.getContext().getMainLooper());
        Runnable aRun = new Runnable() {
            @Override
            public void run() {
                try {
                    Point cpos = null;
                    AnimatorSet dealAnim = new AnimatorSet();
                    ObjectAnimator oaX = null;
                    ObjectAnimator oaY = null;

                    for (int i = 0; i < count; i++) {
                        Card c = pile.getCard(i);
                        if (c == null) {
                            continue;
                        }

                        // Seats 1/3 run horizontally when game.seat is 1 or 3, and seats 2/4 do
                        // when game.seat is 2 or 4. All other seats run vertically, offset by one
                        // turnOffset.
                        switch (GameHelper.game.seat) {
                            case 1:
                            case 3:
                                if (CardHand.this.seat == 1 || CardHand.this.seat == 3) {
                                    // Horizontal slots are originX + i * spacing on a fixed
                                    // originY; with originX 84 and spacing 120, card 2 goes to x
                                    // 324.
                                    cpos = new Point((int) (originX + i * spacing), (int) originY);
                                } else {
                                    // Vertical slots step down by spacing from originY. With
                                    // originY 160, spacing 68 and turnOffset 10, card 3 goes to x
                                    // originX + 10 and y 160 + 204 - 10 = 354.
                                    cpos = new Point((int) (originX + GameHelper.turnOffset), (int) (originY + (i * spacing) - GameHelper.turnOffset));
                                }
                                break;
                            case 2:
                            case 4:
                                if (CardHand.this.seat == 2 || CardHand.this.seat == 4) {
                                    cpos = new Point((int) (originX + i * spacing), (int) originY);
                                } else {
                                    cpos = new Point((int) (originX + GameHelper.turnOffset), (int) (originY + (i * spacing) - GameHelper.turnOffset));
                                }
                                break;
                        }

                        // Only the seat equal to game.seat records its slot as the card's home
                        // position.
                        if (GameHelper.game.seat == CardHand.this.seat) {
                            // home keeps a reference to this Point. Each pass that reaches a case
                            // creates a new Point, so cards never share one.
                            c.home = cpos;
                        }

                        try {
                            // cpos stays null when game.seat is outside 1..4, so no animator is
                            // added for that card.
                            if (cpos != null) {
                                oaX = ObjectAnimator.ofFloat(c, "X", c.getX(), cpos.x);
                                oaY = ObjectAnimator.ofFloat(c, "Y", c.getY(), cpos.y);
                                // Every card's X and Y pair joins the same set, and the set is
                                // started once after the loop, so all cards travel together.
                                dealAnim.playTogether(oaX, oaY);
                            }
                        } catch (Throwable ex) {
                            c.setX(cpos.x);
                            c.setY(cpos.y);
                        }
                    }

                    dealAnim.start();
                } catch (Throwable ex) {
                    GameHelper.reportError("H_Ss", ex.getMessage());
                }
            }
        };
        // The post does not wait; the job runs later on the main thread.
        mainHandler.post(aRun);
    }

    /**
     * Posts a job that sets each card's rotation: a base angle for the seat's direction, plus a
     * symmetric spread around the middle card for a fanned hand of two or more.
     */
    private void fanCards(final int count) {
        Handler mainHandler = new Handler(GameHelper.game.getContext().getMainLooper());
        Runnable aRun = new Runnable() {
            @Override
            public void run() {
                try {
                    // The base angle is 270 for the seats that animateCards lays out as vertical
                    // columns and 0 for horizontal rows; an unknown game.seat leaves it at 0.
                    float curAngle = 0.0f;

                    switch (GameHelper.game.seat) {
                        case 1:
                        case 3:
                            if (CardHand.this.seat == 2 || CardHand.this.seat == 4) {
                                curAngle = 270f;
                            } else {
                                curAngle = 0f;
                            }
                            break;
                        case 2:
                        case 4:
                            if (CardHand.this.seat == 1 || CardHand.this.seat == 3) {
                                curAngle = 270f;
                            } else {
                                curAngle = 0f;
                            }
                            break;
                    }

                    float stepAngle = 0f;
                    // decides on which side of the middle the negative angles go
                    boolean mirror = false;

                    // The mirror flag is chosen per game.seat and seat pair. An unknown game.seat
                    // falls back to mirrored.
                    switch (GameHelper.game.seat) {
                        case 1:
                            switch (CardHand.this.seat) {
                                case 3:
                                case 4:
                                    mirror = false;
                                    break;
                                default:
                                    mirror = true;
                                    break;
                            }
                            break;
                        case 2:
                            switch (CardHand.this.seat) {
                                case 1:
                                case 4:
                                    mirror = false;
                                    break;
                                default:
                                    mirror = true;
                                    break;
                            }
                            break;
                        case 3:
                            switch (CardHand.this.seat) {
                                case 1:
                                case 2:
                                    mirror = false;
                                    break;
                                default:
                                    mirror = true;
                                    break;
                            }
                            break;
                        case 4:
                            switch (CardHand.this.seat) {
                                case 2:
                                case 3:
                                    mirror = false;
                                    break;
                                default:
                                    mirror = true;
                                    break;
                            }
                            break;
                        default:
                            mirror = true;
                            break;
                    }

                    // One card, or a hand that is not fanned, gets no spread: every card takes the
                    // base angle and the job ends.
                    if (count < 2 || !CardHand.this.fanned) {
                        for (int i = 0; i < count; i++) {
                            Card c = pile.getCard(i);
                            if (c != null) {
                                c.setRotation(curAngle);
                            }
                        }
                        return;
                    }

                    // Larger hands fan more tightly: 2 to 8 cards step 4 degrees, 9 to 11 step 3,
                    // and 12 or more step 2.
                    stepAngle = 4f;
                    if (count >= 9) {
                        stepAngle = 3f;
                    }
                    if (count >= 12) {
                        stepAngle = 2f;
                    }

                    // aIdx and aJdx start at the two cards either side of the middle. With 4 cards
                    // they are 1 and 2; with 5 they are 1 and 3, and card 2, the middle one, keeps
                    // the base angle.
                    int aIdx = count / 2 - 1;
                    int aJdx = aIdx + 1;
                    if (count % 2 > 0) {
                        aJdx = aIdx + 2;
                        Card m = CardHand.this.getCard(aIdx + 1);
                        if (m != null) {
                            m.setRotation(curAngle);
                        }
                    }

                    // Traced for 5 mirrored cards with step 4: the first pass uses half of angleK
                    // and puts cards 1 and 3 at base -2 and +2, and the second puts cards 0 and 4
                    // at -8 and +8. With 4 cards the result is -8, -2, +2, +8 for cards 0 to 3.
                    float angleK = stepAngle;

                    int i = 0;
                    // The loop runs count / 2 times and ends once aIdx passes index 0; by then
                    // aJdx has just passed the last card.
                    while (aIdx >= 0) {
                        // With mirror set, the lower-index card of each pair turns negative and
                        // the higher-index card positive; without it the signs swap.
                        if (mirror) {
                            Card c = CardHand.this.getCard(aIdx);
                            if (c != null) {
                                if (i == 0) {
                                    c.setRotation(0 - angleK / 2 + curAngle);
                                } else {
                                    c.setRotation(0 - angleK + curAngle);
                                }
                            }

                            c = CardHand.this.getCard(aJdx);
                            if (c != null) {
                                if (i == 0) {
                                    c.setRotation(angleK / 2 + curAngle);
                                } else {
                                    c.setRotation(angleK + curAngle);
                                }
                            }
                        } else {
                            Card c = CardHand.this.getCard(aIdx);
                            if (c != null) {
                                if (i == 0) {
                                    c.setRotation(angleK / 2 + curAngle);
                                } else {
                                    c.setRotation(angleK + curAngle);
                                }
                            }

                            c = CardHand.this.getCard(aJdx);
                            if (c != null) {
                                if (i == 0) {
                                    c.setRotation(0 - angleK / 2 + curAngle);
                                } else {
                                    c.setRotation(0 - angleK + curAngle);
                                }
                            }
                        }

                        i++;
                        aIdx--;
                        aJdx++;
                        angleK = angleK + stepAngle;
                    }
                } catch (Throwable ex) {
                    GameHelper.reportError("H_Sv", ex.getMessage());
                }
            }
        };
        mainHandler.post(aRun);
    }

    /**
     * Posts a job that grows card 0 to 1.4 times its current scaleX and then, once that animation
     * ends, shrinks it back; a scale of 1.0 goes to 1.4 and returns to 1.0. Both axes start from
     * scaleX, so a card whose X and Y scales differed ends with them equal.
     */
    private void pulseFirstCard() {
        Handler mainHandler = new Handler(GameHelper.game.getContext().getMainLooper());
        Runnable aRun = new Runnable() {
            @Override
            public void run() {
                try {
                    final Card c = CardHand.this.getCard(0);
                    if (c == null) {
                        return;
                    }

                    final float initialScale = c.getScaleX();
                    final float endScale = (float) (initialScale * 1.4);

                    AnimatorSet dealAnim = new AnimatorSet();
                    ObjectAnimator oaWidth = null;
                    ObjectAnimator oaHeight = null;

                    try {
                        oaWidth = ObjectAnimator.ofFloat(c, "scaleX", initialScale, endScale);
                        oaHeight = ObjectAnimator.ofFloat(c, "scaleY", initialScale, endScale);
                        dealAnim.playTogether(oaWidth, oaHeight);
                    } catch (Throwable ex) {
                        c.setScaleX(endScale);
                        c.setScaleY(endScale);
                    }

                    // The shrink is chained from onAnimationEnd so it starts only after the grow
                    // has finished, and it uses the same initial and end scales captured above.
                    dealAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                AnimatorSet dealAnim2 = new AnimatorSet();
                                ObjectAnimator oaWidth2 = null;
                                ObjectAnimator oaHeight2 = null;
                                oaWidth2 = ObjectAnimator.ofFloat(c, "scaleX", endScale, initialScale);
                                oaHeight2 = ObjectAnimator.ofFloat(c, "scaleY", endScale, initialScale);
                                dealAnim2.playTogether(oaWidth2, oaHeight2);
                                dealAnim2.start();
                            } catch (Throwable ex) {
                                c.setScaleX(initialScale);
                                c.setScaleY(initialScale);
                            }
                        }
                    });
                    dealAnim.start();
                } catch (Throwable ex) {
                    // Failures in this job are only logged through logDebug with code H_Sc, not
                    // passed to reportError like the other jobs.
                    GameHelper.logDebug("H_Sc", ex.getMessage());
                }
            }

        };
        mainHandler.post(aRun);
    }


    /**
     * The fanned flag must be set before the per-seat layout runs, because those layouts read
     * it to choose spacing and origin.
     */
    public void layoutHand(boolean deck) {
        try {
            this.fanned = deck;
            // overlap is recomputed on every layout, so it follows the current tableWidth.
            this.overlap = GameHelper.tableWidth / 6;

            // game.seat selects the layout table. In each table, the seat whose number equals
            // game.seat gets the wide horizontal layout with the satellites offset.
            switch (GameHelper.game.seat) {
                case 1:
                    this.layoutSeat1();
                    break;
                case 2:
                    this.layoutSeat2();
                    break;
                case 3:
                    this.layoutSeat3();
                    break;
                case 4:
                    this.layoutSeat4();
                    break;
            }

            // arrange runs after the layout and before the posts. count is taken once here and
            // passed to the jobs, so they cover only the cards present now, even if more arrive
            // before the jobs run.
            this.arrange();
            int count = this.getCount();
            // Both jobs go to the main looper and run there in this order: move first, then
            // rotate, then the optional pulse.
            this.animateCards(count);
            this.fanCards(count);
            // A single card is pulsed only when the hand is fanned; with count 0 no pulse is
            // posted.
            if (count == 1 && this.fanned) {
                this.pulseFirstCard();
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_L", ex.getMessage());
        }
    }

    /**
     * Sets originX, originY and spacing for every seat when game.seat is 1. layoutSeat2,
     * layoutSeat3 and layoutSeat4 use the same four branch shapes, rotated across the seats.
     */
    private void layoutSeat1() {
        try {
            // Below, count is reduced by one because n cards need n - 1 gaps. It is reduced only
            // when it is 2 or more, so every division by count has a divisor of at least 1.
            int count = this.getCount();

            switch (this.seat) {
                case 1:
                    // This row sits below tableBottom and is centred in the extra 0.7 of tableHeight.
                    // An unfanned hand drops another 0.3 of tableHeight.
                    this.originY = GameHelper.tableBottom +
                            (GameHelper.tableHeight * 1.7f - GameHelper.tableHeight) / 2.0f +
                            (this.fanned ? 0.0f : GameHelper.tableHeight * 0.3f);
                    // satellites is 0.35 of tableWidth times 1.2, that is 0.42 of tableWidth; with
                    // tableWidth 200 it is 84.
                    float satellites = (GameHelper.tableWidth * 1.7f - GameHelper.tableWidth) / 2.0f * 1.2f;

                    // With fewer than two cards only originX is set: the row starts at the left
                    // edge of a band 1.7 table widths wide centred in bgWidth, shifted right by
                    // satellites.
                    if (count < 2) {
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / 2.0f + satellites;
                        break;
                    } else {
                        count = count - 1;
                    }
                    // First try: the room between tableLeft + 1.7 table widths and tableRight. If
                    // it allows at least a full card width per gap, spacing is capped at
                    // cardWidth, and the gaps plus 1.7 table widths are centred and then shifted
                    // by satellites.
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.tableWidth * 1.7f)) / (float) count; //avl space for hand
                    if (this.spacing >= GameHelper.cardWidth) {   //cards full width
                        this.spacing = GameHelper.cardWidth;
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    } else {
                        // Second try uses all of bgWidth less 1.7 table widths. With bgWidth 1000,
                        // tableLeft 100, tableRight 900, tableWidth 200, cardWidth 120 and 5 cards
                        // (4 gaps), the first try gives 460 / 4 = 115, under 120, and this one
                        // gives 660 / 4 = 165.
                        this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / (float) count; //avl space for hand
                        if (this.spacing < GameHelper.cardWidth) {
                            // Third try reserves only half of the 1.7 table widths. With 10 cards
                            // (9 gaps) and the numbers above, the three tries give about 51, about
                            // 73, and then 830 / 9, about 92.
                            this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f / 2.0f) / (float) count;
                            // In the second and third tries, the gaps plus the reserved width fill
                            // bgWidth exactly, so originX works out to satellites alone, 84 in
                            // these examples.
                            this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f / 2.0f)) / 2.0f + satellites;
                            break;
                        }
                        // A second-try result above cardWidth is kept uncapped. With 165 from the
                        // 5-card example, 4 * 165 + 340 = 1000, so originX is 0 + 84 = 84.
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    }
                case 2:
                    // The side column spreads between tableTop + cardWidth/2 and tableBottom, and
                    // spacing is capped at one card width.
                    this.originX = GameHelper.tableLeft - GameHelper.tableHeight;
                    // A single card or an unfanned hand stacks with overlap spacing, starting
                    // tableWidth above the vertical centre of bgHeight.
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    // The gaps plus one tableWidth are centred in bgHeight. With tableTop 100,
                    // tableBottom 700, cardWidth 120, tableWidth 200, bgHeight 800 and 6 cards (5
                    // gaps), spacing is 340 / 5 = 68 and originY is (800 - 540) / 2 = 130.
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // In that example 130 lies above tableTop + cardWidth/2 = 160, so originY is
                    // pinned at 160. Spacing stays 68 because the refit formula equals the
                    // uncapped one.
                    if (this.originY < GameHelper.tableTop + GameHelper.cardWidth / 2 ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 3:
                    // The top row is centred horizontally between tableLeft + cardWidth/2 and tableRight,
                    // using the same cap-then-fit rule as the side columns.
                    this.originY = GameHelper.tableTop - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        // A stacked top hand starts where a block one tableWidth wide would sit
                        // when centred in bgWidth.
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth) / 2;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // Traced with tableLeft 100, tableRight 900, cardWidth 120, tableWidth 200,
                    // bgWidth 1000 and 4 cards (3 gaps): spacing is 540 / 3 = 180, capped to 120,
                    // and originX is (1000 - 560) / 2 = 220. Since 220 is not below 160 and 220 +
                    // 560 = 780 does not pass 900, it stays.
                    if (this.originX < GameHelper.tableLeft + GameHelper.cardWidth / 2 ||
                            this.originX + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableRight) {
                        this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originX = GameHelper.tableLeft + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 4:
                    // This side column is fixed at tableRight and spreads between tableTop and
                    // tableBottom, without the half-card margin the opposite column uses.
                    this.originX = GameHelper.tableRight;
                    // The stacked hand uses the same vertical start as the opposite column.
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    // With tableTop 100, tableBottom 700, tableWidth 200, bgHeight 800, cardWidth
                    // 120 and 3 cards (2 gaps), spacing is 400 / 2 = 200, capped to 120, and
                    // originY is (800 - 440) / 2 = 180. That stays inside the band because 180 +
                    // 440 = 620.
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // If the centred column leaves the tableTop..tableBottom band, spacing is
                    // refitted and the top is pinned at tableTop.
                    if (this.originY < GameHelper.tableTop ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop;
                        break;
                    }
                    break;

            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_L1", ex.getMessage());
        }
    }

    /**
     * Layout for game.seat 2. Seat 2 gets the wide row, and the other seats are rotated one
     * position compared with game.seat 1.
     */
    private void layoutSeat2() {
        try {
            int count = this.getCount();

            switch (this.seat) {
                case 1:
                    // Seat 1 takes the right-hand column shape here: x is fixed at tableRight and
                    // the spread runs from tableTop to tableBottom with no half-card margin, as
                    // seat 4 has in layoutSeat1.
                    this.originX = GameHelper.tableRight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originY < GameHelper.tableTop ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop;
                        break;
                    }
                    break;
                case 2:
                    // The wide row for the seat matching game.seat, with the same formulas as seat
                    // 1 in layoutSeat1.
                    this.originY = GameHelper.tableBottom +
                            (GameHelper.tableHeight * 1.7f - GameHelper.tableHeight) / 2.0f +
                            (this.fanned ? 0.0f : GameHelper.tableHeight * 0.3f);
                    float satellites = (GameHelper.tableWidth * 1.7f - GameHelper.tableWidth) / 2.0f * 1.2f;

                    if (count < 2) {
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / 2.0f + satellites;
                        break;
                    } else {
                        count = count - 1;
                    }
                    // Example with bgWidth 1200, tableLeft 200, tableRight 1000, tableWidth 200,
                    // cardWidth 120 and 3 cards (2 gaps): the first try gives 460 / 2 = 230,
                    // capped to 120, and originX is (1200 - 580) / 2 + 84 = 394.
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.tableWidth * 1.7f)) / (float) count; //avl space for hand
                    if (this.spacing >= GameHelper.cardWidth) {   //cards full width
                        this.spacing = GameHelper.cardWidth;
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    } else {
                        this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / (float) count; //avl space for hand
                        if (this.spacing < GameHelper.cardWidth) {
                            this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f / 2.0f) / (float) count;
                            this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f / 2.0f)) / 2.0f + satellites;
                            break;
                        }
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    }
                case 3:
                    // Seat 3 takes the left column shape here: x is tableLeft minus tableHeight
                    // and the spread runs from tableTop + cardWidth/2 down to tableBottom.
                    this.originX = GameHelper.tableLeft - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // Two cards (1 gap) with tableTop 100, tableBottom 700, cardWidth 120,
                    // tableWidth 200 and bgHeight 800 give 340, capped to 120, and originY (800 -
                    // 320) / 2 = 240. Since 240 + 320 = 560 stays above 700, there is no refit.
                    if (this.originY < GameHelper.tableTop + GameHelper.cardWidth / 2 ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 4:
                    // Seat 4 takes the top row shape here: y is tableTop minus tableHeight and the
                    // spread runs along x from tableLeft + cardWidth/2 to tableRight.
                    this.originY = GameHelper.tableTop - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth) / 2;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // With tableLeft 100, tableRight 900, cardWidth 120, tableWidth 200, bgWidth
                    // 1000 and 12 cards (11 gaps), spacing is 540 / 11, about 49. The centred
                    // start (1000 - 740) / 2 = 130 lies left of 160, so originX is pinned at 160.
                    if (this.originX < GameHelper.tableLeft + GameHelper.cardWidth / 2 ||
                            this.originX + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableRight) {
                        this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originX = GameHelper.tableLeft + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_L2", ex.getMessage());
        }
    }

    /**
     * Layout for game.seat 3. Seat 3 gets the wide row.
     */
    private void layoutSeat3() {
        try {
            int count = this.getCount();

            switch (this.seat) {
                case 1:
                    // Seat 1 takes the top row shape here, opposite the viewer's wide row.
                    this.originY = GameHelper.tableTop - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth) / 2;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originX < GameHelper.tableLeft + GameHelper.cardWidth / 2 ||
                            this.originX + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableRight) {
                        this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originX = GameHelper.tableLeft + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 2:
                    // Seat 2 takes the right column shape here, pinned at tableRight.
                    this.originX = GameHelper.tableRight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    // With 11 cards (10 gaps), tableTop 100, tableBottom 700, tableWidth 200 and
                    // bgHeight 800, spacing is 400 / 10 = 40 and originY is (800 - 600) / 2 = 100.
                    // Both tests are strict, so a column that exactly fills tableTop to
                    // tableBottom keeps its centred values.
                    if (this.originY < GameHelper.tableTop ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop;
                        break;
                    }
                    break;
                case 3:
                    // The wide row for the seat matching game.seat, with the same formulas as seat
                    // 1 in layoutSeat1.
                    this.originY = GameHelper.tableBottom +
                            (GameHelper.tableHeight * 1.7f - GameHelper.tableHeight) / 2.0f +
                            (this.fanned ? 0.0f : GameHelper.tableHeight * 0.3f);
                    float satellites = (GameHelper.tableWidth * 1.7f - GameHelper.tableWidth) / 2.0f * 1.2f;

                    // Zero cards also take this branch, so an empty hand still gets an originX.
                    if (count < 2) {
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / 2.0f + satellites;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.tableWidth * 1.7f)) / (float) count; //avl space for hand
                    if (this.spacing >= GameHelper.cardWidth) {   //cards full width
                        this.spacing = GameHelper.cardWidth;
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    } else {
                        this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / (float) count; //avl space for hand
                        if (this.spacing < GameHelper.cardWidth) {
                            this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f / 2.0f) / (float) count;
                            this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f / 2.0f)) / 2.0f + satellites;
                            break;
                        }
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    }
                case 4:
                    // Seat 4 takes the left column shape here, with the half-card margin at the
                    // top.
                    this.originX = GameHelper.tableLeft - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originY < GameHelper.tableTop + GameHelper.cardWidth / 2 ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_L3", ex.getMessage());
        }
    }

    /**
     * Layout for game.seat 4. Seat 4 gets the wide row.
     */
    private void layoutSeat4() {
        try {
            int count = this.getCount();

            switch (this.seat) {
                case 1:
                    // Seat 1 takes the left column shape here, with the half-card margin at the
                    // top.
                    this.originX = GameHelper.tableLeft - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originY < GameHelper.tableTop + GameHelper.cardWidth / 2 ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 2:
                    // Seat 2 takes the top row shape here, opposite the viewer's wide row.
                    this.originY = GameHelper.tableTop - GameHelper.tableHeight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth) / 2;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originX < GameHelper.tableLeft + GameHelper.cardWidth / 2 ||
                            this.originX + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableRight) {
                        this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.cardWidth / 2 + GameHelper.tableWidth)) / count;
                        this.originX = GameHelper.tableLeft + GameHelper.cardWidth / 2;
                        break;
                    }
                    break;
                case 3:
                    // Seat 3 takes the right column shape here, pinned at tableRight with no
                    // half-card margin.
                    this.originX = GameHelper.tableRight;
                    if (count < 2 || !this.fanned) {
                        this.spacing = (float) this.overlap;
                        this.originY = GameHelper.bgHeight / 2 - GameHelper.tableWidth;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;  //ht availalable for spreading hand
                    if (this.spacing > GameHelper.cardWidth) {   //cards full height
                        this.spacing = GameHelper.cardWidth;
                    }
                    this.originY = (GameHelper.bgHeight - ((float) count * this.spacing + GameHelper.tableWidth)) / 2.0f;
                    if (this.originY < GameHelper.tableTop ||
                            this.originY + (float) count * this.spacing + GameHelper.tableWidth > GameHelper.tableBottom) {
                        this.spacing = (GameHelper.tableBottom - (GameHelper.tableTop + GameHelper.tableWidth)) / count;
                        this.originY = GameHelper.tableTop;
                        break;
                    }
                    break;
                case 4:
                    // The wide row for the seat matching game.seat, with the same formulas as seat
                    // 1 in layoutSeat1.
                    this.originY = GameHelper.tableBottom +
                            (GameHelper.tableHeight * 1.7f - GameHelper.tableHeight) / 2.0f +
                            (this.fanned ? 0.0f : GameHelper.tableHeight * 0.3f);
                    float satellites = (GameHelper.tableWidth * 1.7f - GameHelper.tableWidth) / 2.0f * 1.2f;

                    if (count < 2) {
                        this.originX = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / 2.0f + satellites;
                        break;
                    } else {
                        count = count - 1;
                    }
                    this.spacing = (GameHelper.tableRight - (GameHelper.tableLeft + GameHelper.tableWidth * 1.7f)) / (float) count; //avl space for hand
                    // Only this first try caps spacing at cardWidth. The second keeps any result
                    // of at least cardWidth, and the third is used whatever it gives.
                    if (this.spacing >= GameHelper.cardWidth) {   //cards full width
                        this.spacing = GameHelper.cardWidth;
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    } else {
                        this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f) / (float) count; //avl space for hand
                        if (this.spacing < GameHelper.cardWidth) {
                            this.spacing = (GameHelper.bgWidth - GameHelper.tableWidth * 1.7f / 2.0f) / (float) count;
                            this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f / 2.0f)) / 2.0f + satellites;
                            break;
                        }
                        this.originX = (GameHelper.bgWidth - ((float) count * this.spacing + GameHelper.tableWidth * 1.7f)) / 2.0f + satellites;
                        break;
                    }
            }
        } catch (Throwable ex) {
            GameHelper.reportError("H_L4", ex.getMessage());
        }
    }
}

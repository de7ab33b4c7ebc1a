/*
 * Left/right selector drawn between two card-sized buttons, editing one global setting in
 * GameHelper or LocalizedStrings. The constructor clamps that setting into range and creates
 * buttons with codes 2 and 3 that report to onItemClick. onItemClick steps the setting within its
 * bounds and invalidates. onDraw then renders the current value: a language name with a position
 * dot, a localized sound text, or a centred digit.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;
import app.cardgame.R;

/**
 * Left/right selector for one setting chosen by kind: 1 language, 2 sound, 3 speed, 4 AI
 * level, 5 player count.
 */
public final class tmSpin extends RelativeLayout implements GameHelper.ItemClickListener {

    /**
     * For kind 5 this must implement GameHelper.Action, because onItemClick casts it after each
     * change.
     */
    private View callback = null;
    private int kind = 0;
    private Bitmap dotBitmap = null;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public tmSpin (Context context) {
        super(context);
    }

    public tmSpin (View callBack, float width, int mode) {
        super(GameHelper.game.getContext());
try {
        setBackgroundColor(0);
        callback = callBack;
        kind = mode;
        switch (kind) {
        case 1:
            dotBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dot);
            break;
        case 2:
            if (GameHelper.soundOption < 0 || GameHelper.soundOption > 1) GameHelper.soundOption = 1;
            break;
        case 3:
            // Speed accepts only 100, 200 or 300 ms; any other value resets to 300.
            if (GameHelper.delayMs != 100 && GameHelper.delayMs != 200 && GameHelper.delayMs != 300) GameHelper.delayMs = 300;
            break;
        case 4:
            if (GameHelper.aiLevel < 1 || GameHelper.aiLevel > 3) GameHelper.aiLevel = 1;
            break;
        case 5:
            if (GameHelper.maxPlayers < 2 || GameHelper.maxPlayers > 4) GameHelper.maxPlayers = 2;
            break;
        }
        // Square buttons sit at the left and right edges; code 2 steps down and code 3 steps up.
        GameHelper.createButton(this, this, 0, 0, GameHelper.cardWidth, GameHelper.cardWidth, 2, R.drawable.but_l);
        GameHelper.createButton(this, this, width-GameHelper.cardWidth, 0, GameHelper.cardWidth, GameHelper.cardWidth, 3, R.drawable.but_r);
} catch (Throwable e) { GameHelper.logDebug("tSp_", e.getMessage()); }
    }

    @Override public void onDraw(Canvas canvas) {
try {
        float width = getWidth();
        // Drawing uses cardWidth as the row height, matching the buttons, rather than the view's
        // own height.
        float height = GameHelper.cardWidth;
        String text1;
        String text2;
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD); 
        paint.setColor(0xffffe0b0);
        paint.setTextSize(GameHelper.textSize);
        paint.setStrokeWidth(GameHelper.density);
        switch (kind) {
        case 1:
            // spinner languages
            float dotSize = (float)(height*0.3);
            float dotWidth = (int)(1.5*dotSize);
            float x1 = height + GameHelper.cardWidth/5;
            float x2 = width - x1 - dotWidth;
            float xStep = (x2 - x1);
            // The dot moves across the gap between the buttons in proportion to languageIndex out
            // of 27. With cardWidth 100 and width 600: x1 = 120, x2 = 435, span 315; index 9 gives
            // n = 33 and an offset of about 104.
            int n = LocalizedStrings.languageIndex * 100 / (27);
            xStep = n*xStep/100f;
            if (dotBitmap != null) {
                bounds.set((int)(x1 + xStep), (int)(height-dotSize), (int)(x1 + xStep + dotWidth), (int)(height));
                canvas.drawBitmap(dotBitmap, null, bounds, null);
            }
            canvas.save();
            // The clip keeps a long language name between the left button and a margin of 1.2 ×
            // height on the right.
            canvas.clipRect(height, 0, (int)(width-1.2*height), height);
            canvas.drawText(LocalizedStrings.languages[LocalizedStrings.languageIndex][1], (int)(1.2*height), GameHelper.textSize + GameHelper.cardWidth/5, paint);
            canvas.restore();
            return;
        case 2:
            if (GameHelper.soundOption == 1)
                text1 = LocalizedStrings.getText(23);
            else
                text1 = LocalizedStrings.getText(24);
            paint.getTextBounds(text1, 0, text1.length(), bounds);
            canvas.drawText(text1, (width - bounds.width())/2f, GameHelper.textSize + GameHelper.cardWidth/5, paint);
            return;
        case 3:
            // Delay is shown as 1–3. For speed, level and players, the middle value is drawn
            // filled and both extremes as outlines.
            text2 = "" + GameHelper.delayMs/100;
            n = GameHelper.delayMs;
            if (n != 200)
                paint.setStyle(Paint.Style.STROKE);
            break;
        case 4:
            text2 = "" + GameHelper.aiLevel;
            n = GameHelper.aiLevel;
            if (n == 1 || n == 3)
                paint.setStyle(Paint.Style.STROKE);
            break;
        case 5:
            text2 = "" + GameHelper.maxPlayers;
            n = GameHelper.maxPlayers;
            if (n == 2 || n == 4)
                paint.setStyle(Paint.Style.STROKE);
            break;
        default:
            return;
        }
        // speed, face, players
        paint.setTextSize((float)(0.8*height));
        paint.getTextBounds(text2, 0, text2.length(), bounds);
        canvas.drawText(text2, (width - bounds.width())/2f, (float)(height*0.75), paint);
} catch (Throwable e) { GameHelper.logDebug("tSp_D", e.getMessage()); }
    }

    @Override
    public void onItemClick (View button, int code) {
try {
        switch (kind) {
        case 1:
            // languages
            if (2 == code) {
                // The language index stays within 0–27, the same range the dot position in onDraw
                // assumes.
                if (LocalizedStrings.languageIndex > 0)
                    LocalizedStrings.languageIndex--;
            } else if (3 == code) {
                if (LocalizedStrings.languageIndex < 27)
                    LocalizedStrings.languageIndex++;
            }
            invalidate();
            if (GameHelper.game != null && GameHelper.game.optionsDialog != null) {
                // Changing the language refreshes the options dialog's texts immediately.
                GameHelper.game.optionsDialog.onOpen();
            }
            break;
        case 2:
            // sound
            GameHelper.soundOption = (GameHelper.soundOption > 0) ? 0 : 1;
            invalidate();
            break;
        case 3:
            // speed
            if (2 == code) {
                // Speed steps by 100 ms and stops at 100 and 300.
                if (GameHelper.delayMs == 200 || GameHelper.delayMs == 300)
                    GameHelper.delayMs -= 100;
            } else if (3 == code) {
                if (GameHelper.delayMs == 100 || GameHelper.delayMs == 200)
                    GameHelper.delayMs += 100;
            }
            invalidate();
            break;
        case 4:
            // AI level
            if (2 == code) {
                if (GameHelper.aiLevel > 1)
                    GameHelper.aiLevel--;
            } else if (3 == code) {
                if (GameHelper.aiLevel < 3)
                    GameHelper.aiLevel++;
            }
            invalidate();
            break;
        case 5:
            // players
            if (2 == code) {
                if (GameHelper.maxPlayers > 2)
                    GameHelper.maxPlayers--;
            } else if (3 == code) {
                if (GameHelper.maxPlayers < 4)
                    GameHelper.maxPlayers++;
            }
            invalidate();
            // The callback fires after every click, even when the count is already at a limit and
            // did not change.
            if (callback != null) ((GameHelper.Action)callback).onPlayerCountChanged();
            break;
        }
} catch (Throwable e) { GameHelper.logDebug("tSp_B", e.getMessage()); }
    }
}

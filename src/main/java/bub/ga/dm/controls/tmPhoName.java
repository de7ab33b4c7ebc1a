/*
 * A profile header made of a square photo tile on the left and, to its right, a name field, a
 * gender toggle icon and two localized captions, laid out in sevenths of the width. A tap on the
 * icon flips GameHelper.playerGender with a two-stage rotation and later repaints the tile, whose
 * default picture depends on that value. setPhoto decides whether the tile expands into its
 * thumbnail strip, hides or shows the field and icon to match, and hands the change to
 * tmPhoto.setExpanded. tmPhoto calls setPhoto back when it is tapped. getName cleans the typed
 * name and writes the cleaned text back into the field.
 */
package bub.ga.dm.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;

public final class tmPhoName extends RelativeLayout {

    /**
     * Used only by onDraw for the two captions: fill style, default typeface, a warm light color
     * and GameHelper.textSize.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * Both onDraw and setPhoto read this tile's expanded flag.
     */
    private tmPhoto photo;

    private ImageView toggleIcon = null;
    private tmEditText nameInput;

    public tmPhoName(final Context context) {
        super(context);
    }

    public tmPhoName(final float width, final float height) {
        super(GameHelper.game.getContext());
        try{
            this.setLayoutParams(new LinearLayout.LayoutParams((int)width, (int)height));
            this.layout(0, 0, (int)width, (int)height);
            this.setBackgroundColor(Color.TRANSPARENT);

            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(Color.argb(255, 255, 224, 176));
            paint.setTextSize(GameHelper.textSize);

            // Example with width 700 and cardWidth 100: w7 = 100, nameX = 300, photoSideSize = 280
            // and halfSide = 140.
            final float w7 = width / 7, nameX = w7 * 3, photoSideSize = nameX - GameHelper.cardWidth / 5, halfSide = photoSideSize / 2;

            photo = new tmPhoto(this, photoSideSize);
            addView(photo);

            // With the same numbers the field starts at (300, 40) and is 400 wide and 100 high.
            nameInput = GameHelper.createEditText(this, nameX, halfSide - GameHelper.cardWidth, w7 * 4, GameHelper.cardWidth, true);
            nameInput.setTextSafely(GameHelper.userName);
            toggleIcon = new ImageView(getContext());
            // The icon sits at the right edge: x = 560, y = 10 + 140 = 150, and it is 140 by 130
            // in size.
            toggleIcon.setX((int)(width - halfSide));
            toggleIcon.setY((int)(GameHelper.cardWidth / 10 + halfSide));
            toggleIcon.setLayoutParams(new LayoutParams((int)halfSide, (int) (halfSide - GameHelper.cardWidth / 10)));
            toggleIcon.setImageBitmap(GameHelper.playerGender == 1 ? GameHelper.fotoMale : GameHelper.fotoFemale);
            toggleIcon.setClickable(true);

            addView(toggleIcon);

            toggleIcon.setOnTouchListener(new View.OnTouchListener(){
                    @Override public boolean onTouch(final View v, final MotionEvent event){
                        try{
                            // Masking removes the pointer-index bits, so multi-touch events still
                            // match the plain action constants.
                            final int action = event.getAction() & MotionEvent.ACTION_MASK;

                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // Claiming the down event is what lets this listener receive
                                    // the matching up event.
                                    return true;
                                case MotionEvent.ACTION_UP:
                                    // playerGender switches between 1 and 0 and picks which default
                                    // picture is shown.
                                    GameHelper.playerGender = GameHelper.playerGender == 1 ? 0 : 1;

                                    //flip the icon half way, swap the picture, then flip it back
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setDuration(GameHelper.delayMs);
                                    // If the animator cannot be built, the icon jumps straight to
                                    // edge-on at 90 degrees.
                                    try {animatorSet.play(ObjectAnimator.ofFloat(toggleIcon, "rotationY", 0f, 90f));} catch (final Throwable t) {toggleIcon.setRotationY(90.f);}
                                    animatorSet.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(final Animator animator) {
                                            // The second half starts at -90 degrees, so the icon
                                            // seems to keep turning the same way. The picture is
                                            // swapped while the icon is edge-on and cannot be
                                            // seen.
                                            AnimatorSet animatorSet = new AnimatorSet();
                                            animatorSet.setDuration(GameHelper.delayMs);
                                            try {
                                                toggleIcon.setImageBitmap(GameHelper.playerGender == 1 ? GameHelper.fotoMale : GameHelper.fotoFemale);
                                                animatorSet.play(ObjectAnimator.ofFloat(toggleIcon, "rotationY", -90f, 0f));
                                            } catch (final Throwable t) {
                                                toggleIcon.setRotationY(0f);
                                            }
                                            animatorSet.start();
                                        }
                                    });

                                    animatorSet.start();
                                    (new Handler(getContext().getMainLooper())).postDelayed(new Runnable() {
                                        @Override public void run() {
                                            try {
                                                photo.invalidate();
                                            } catch (final Throwable t) {
                                                GameHelper.logDebug("tPN_", t.getMessage());
                                            }
                                        }
                                    }, GameHelper.delayMs * 2);
                                    return true;
                            }
                        }catch(final Throwable t){
                            GameHelper.logDebug("tPN_Ot", t.getMessage());
                        }
                        // Any action other than down or up goes unhandled.
                        doNothing();
                        return false;
                    }

                    void doNothing(){}
                });
        }
        catch(final Throwable t){
            GameHelper.logDebug("tPN_", t.getMessage());
        }
    }


    @Override
    public void onDraw(final Canvas canvas){
        try{
            // While expanded, the strip covers the caption area, so the captions are not drawn.
            if (photo.expanded)
                return;

            // Example: a width of 700 gives column 100. Both captions start at x = 300, and the
            // second baseline is 150 below textSize.
            final int columnWidth = this.getWidth() / 7;

            canvas.drawText("   " + LocalizedStrings.getText(29), columnWidth * 3, GameHelper.textSize - GameHelper.density, paint);
            canvas.drawText("   " + LocalizedStrings.getText(63), columnWidth * 3, (int)(GameHelper.textSize + columnWidth * 1.5), paint);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tPN_D", t.getMessage());
        }
    }

    public void setPhoto(final Bitmap foto, final boolean requestExpand) {
        try{
            // Outcomes: with a picture, the state toggles. Without one, requestExpand true while
            // collapsed expands, requestExpand false while expanded collapses, and every other
            // combination returns with no change.
            boolean expand = true;

            if (foto != null){
                //a given picture toggles the photo area
                if (photo.expanded)
                    expand = false;
            }else if (!requestExpand || photo.expanded){
                //without a picture only a request opposite to the current state changes it
                if (requestExpand || !photo.expanded)
                    return;

                expand = false;
            }

            // The field and icon are hidden while expanded, because the strip covers them.
            if (expand){
                nameInput.setVisibility(View.INVISIBLE);
                toggleIcon.setVisibility(View.INVISIBLE);
            }else{
                nameInput.setVisibility(View.VISIBLE);
                toggleIcon.setVisibility(View.VISIBLE);
            }

            // tmPhoto receives the picture and saves it once the collapse finishes.
            photo.setExpanded(foto, expand);
        }catch(final Throwable t){
            GameHelper.logDebug("tPN_P", t.getMessage());
        }
    }

    public String getName(){
        try{
        final StringBuilder name = new StringBuilder();

        // Trimming happens first, so only inner spaces survive. Those still count toward the index
        // used by the stop rule below.
        final String text = nameInput.getTextSafely().trim();
        char c;

        for (int i = 0; i < text.length(); i ++){
            c = text.charAt(i);
            if (!Character.isDigit(c) && !Character.isLetter(c) && c != ' ')
                continue;

            // Example: 20 plain letters keep indices 0 to 16, giving 17 characters. Characters
            // dropped before index 16 make the result shorter.
            name.append(c);

            //stop after the first kept character past index 15
            if (i > 15)
                break;
        }

        // Writing the cleaned text back means the field shows exactly what is returned.
        nameInput.setTextSafely(name.toString());

        return name.toString();
        }
        catch(final Throwable t){
            GameHelper.logDebug("tPN_N", t.getMessage());
        }

        // Any failure yields an empty name.
        return "";
    }
}

/*
 * Sizes, positions, draws and slides the game's dialogs. The protected constructor sizes the view
 * from the board's smaller side and a type code, parks it just past the board's right edge,
 * vertically centered, and adds it on top of the game view. slide(true) animates it to the
 * horizontal center and then calls onSlideFinished. slide(false) calls onClose, animates it back
 * off the right edge and then removes one dialog held in the game's dialog fields. It draws a
 * scaled background image or a two-color border, consumes all touches, and leaves empty callbacks
 * for subclasses.
 */
package bub.ga.dm.dlg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;
import app.cardgame.R;

/**
 * Base game dialog
 */
public class dlg extends RelativeLayout implements GameHelper.ItemClickListener {
	/**
	 * Reused as the destination rectangle by each draw here and in subclasses, so no Rect is
	 * allocated per frame.
	 */
	protected final Rect clipRect = new Rect();
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Background scaled to this dialog's size; it stays null when GameHelper.backgroundBitmap is
	 * null, which makes onDraw draw the border instead.
	 */
	private Bitmap image = null;
	
	/**
	 * Ctor
	 * @param type layout size variant (1 to 5)
	 */
	protected dlg(int type)
	{
		super(GameHelper.game.getContext());
		
        try {
        	float width;
       	 	float height;
       	 	// Sizes come from the smaller board side. For example, a board of 800x480 with
       	 	// cardWidth 60 gives baseSize 480, so type 1 is 450x450, type 2 is 480x420, type 3 is
       	 	// 420x480, type 4 is 480x480 and type 5 is 420x270. Any other type gives zero size.
       	 	float baseSize = GameHelper.bgWidth < GameHelper.bgHeight ? GameHelper.bgWidth : GameHelper.bgHeight;
            switch (type) {
                case 1:
                	width = baseSize - GameHelper.cardWidth / 2;
                	height = baseSize - GameHelper.cardWidth / 2;
                    break;
                case 2:
                	width = baseSize;
                	height = baseSize - GameHelper.cardWidth;
                    break;
                case 3:
                	width = baseSize - GameHelper.cardWidth;
                	height = baseSize;
                    break;
                case 4:
                	width = height = baseSize;
                    break;
                case 5:
                	width = baseSize - GameHelper.cardWidth;
                	height = 4.5f * GameHelper.cardWidth;
                	break;
                default:
                	width = height = 0;
                	break;
            }

        	// Starts off the right edge, where slide(true) moves it in from.
        	setX(GameHelper.bgWidth);
        	setY((GameHelper.bgHeight - height) / 2f);
        	setLayoutParams(new LayoutParams((int)width, (int)height));
        	// Laying out at once lets subclass constructors read getWidth and getHeight while they
        	// build their children.
        	layout(0, 0, (int)width, (int)height);

        	setBackgroundColor(0xff008000);
	        if (GameHelper.backgroundBitmap != null)
	        	image = GameHelper.decodeResourceScaled(getContext().getResources(), R.drawable.dlg, (int)width, (int)height);
	        //noinspection ConstantConditions
	        if (GameHelper.game != null)
	        {
	        	// Added last and brought to the front so it sits above the board and any earlier
	        	// views.
	        	GameHelper.game.addView(this);
	        	GameHelper.game.bringChildToFront(this);
	        }
        } catch(Throwable ex) { GameHelper.logDebug("d_", ex.getMessage()); }
    }

    /*
    This constructor is just for layout
     */
    public dlg(Context context) {
		super(context);
	}

    /**
     * Stretches the image over the whole view, and draws nothing if that image has been recycled.
     * With no image it draws a bevel: the top and left lines in the first color and the bottom and
     * right lines in the second, each one density unit in from the edge and two units wide.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        try
        {
            int w = getWidth();
            int h = getHeight();
            if (image != null)
            {
            	 if (!image.isRecycled())
            	 {
            		 clipRect.set(0, 0, w, h);
            		 canvas.drawBitmap(image, null, clipRect, null);
            	 }
            }
            else
            {
            	paint.setStyle(Paint.Style.STROKE);
            	paint.setStrokeWidth(GameHelper.density * 2);
            	paint.setColor(0xff00a000);
	            canvas.drawLine(GameHelper.density, GameHelper.density, GameHelper.density, h - GameHelper.density * 2, paint);
	            canvas.drawLine(GameHelper.density, GameHelper.density, w - GameHelper.density * 2, GameHelper.density, paint);
	            paint.setColor(0xff004000);
	            canvas.drawLine(w - GameHelper.density, h - GameHelper.density, w - GameHelper.density, GameHelper.density, paint);
	            canvas.drawLine(w - GameHelper.density, h - GameHelper.density, GameHelper.density, h - GameHelper.density, paint);
            }
        }
        catch(Throwable ex){ GameHelper.logDebug("d_D",ex.getMessage()); }
    }
    
    @Override
	public boolean performClick()
	{
    	super.performClick();
		return true;
	}

    /**
     * Every touch action, whether down, move or up, runs the base click handling and is consumed,
     * so touches on the dialog do not pass to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.performClick();
        return true;
    }
    
    /**
     * Removes the current dialog
     */
    private void removeDialog() {
    	 // Removes only the first non-null of the invite, message, stats, join and options dialog
    	 // fields, in that order, and clears that field. Which dialog goes depends on that order,
    	 // not on which dialog called this.
    	 try { 
             if (GameHelper.game.inviteDialog != null)
             {
                 GameHelper.game.removeView(GameHelper.game.inviteDialog);
                 GameHelper.game.inviteDialog = null;
             }
             else if (GameHelper.game.messageDialog != null)
             {
                 GameHelper.game.removeView(GameHelper.game.messageDialog);
                 GameHelper.game.messageDialog = null;
             }
             else if (GameHelper.game.statsDialog != null)
             {
                 GameHelper.game.removeView(GameHelper.game.statsDialog);
                 GameHelper.game.statsDialog = null;
             }
             else if (GameHelper.game.joinDialog != null)
             {
                 GameHelper.game.removeView(GameHelper.game.joinDialog);
                 GameHelper.game.joinDialog = null;
             }
             else if (GameHelper.game.optionsDialog != null)
             {
                 GameHelper.game.removeView(GameHelper.game.optionsDialog);
                 GameHelper.game.optionsDialog = null;
             }
         } catch(Throwable ex) { GameHelper.logDebug("d_R",ex.getMessage()); }
    }

    /**
	 * Slides the dialog in or out 
	 * @param slideIn true: slide in, false: slide out
	 */
	public void slide(final boolean slideIn)
	{
		try
		{
	    	// Sliding out tells the subclass it is closing before the animation starts.
	    	if (!slideIn) onClose();
	    	int startX, endX;
	    	if (slideIn)
	    	{
	    		//in
	    		startX = GameHelper.bgWidth;
	    		// Centered X; for example, a board 800 wide and a dialog 450 wide give endX 175.
	    		endX = (GameHelper.bgWidth - getWidth()) / 2;
	    	}
	    	else
	    	{
	    		//out
	    		startX = (GameHelper.bgWidth - getWidth()) / 2;
	    		endX = GameHelper.bgWidth;
	    	}
	    	AnimatorSet set = new AnimatorSet();
	    	set.setDuration(GameHelper.delayMs);
	    	Animator a0 = ObjectAnimator.ofFloat(this, "X", startX, endX);
	    	set.play(a0);
	    	set.addListener(new AnimatorListenerAdapter() {
	    	     @Override
	    	     public void onAnimationEnd(Animator animation) {
	    	    	 try 
	    	    	 {
		    	    	 // Runs only once the animation has ended. Sliding in notifies the
		    	    	 // subclass; sliding out removes the dialog. Errors here are dropped.
		    	    	 if (slideIn)
		    	    	 {
		    	    		 onSlideFinished();
		    	    	 }
		    	    	 else
		    	    	 {
		    	    		removeDialog();
		    	         }
	    	    	 } catch(Throwable ignored) {}
	    	     }});
		    set.start();
		} catch(Throwable ex) { 
			GameHelper.logDebug("d_S", ex.getMessage());
			// If the animation cannot be built or started, the dialog jumps to its final X and,
			// when sliding out, is still removed.
			setX(slideIn ? (GameHelper.bgWidth - getWidth()) / 2 : GameHelper.bgWidth);
			if (!slideIn) removeDialog();
		}
	}
	
	/*
	Callback for child classes
	 */
	void onSlideFinished(){}

	/*
    Callback for child classes
     */
	protected void onStateChanged(boolean isAccepted) {}

	/*
	Callback for child classes
	 */
	public void onClose(){}

	/*
	Callback for child classes
	 */
	public void onOpen(){}

	/*
    Callback for child classes
     */
	public void showMessage(final String msg) {}

	//region implement GameHelper.ItemClickListener
	@Override public void onItemClick(View aView, int aResult) {
	}
	//endregion
}

/*
 * A busy indicator that cycles eight bitmaps into its bounds. setRunning(true) starts a thread
 * that posts an invalidate, sleeps 200 ms and advances frameIndex from 1 to 8, wrapping back to 1.
 * setRunning(false) sets frameIndex to 0, which ends that loop and makes onDraw draw nothing.
 * frameIndex is volatile, and both the increment and the stop take the instance lock, so a stop
 * cannot be undone by a pending increment.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;

import app.cardgame.R;
import app.cardgame.GameHelper;

public final class tmProg extends tmCtrl {
    /**
     * All eight frames are decoded for every instance, including one built with the Context
     * constructor.
     */
    private final Bitmap frame1 = BitmapFactory.decodeResource(getResources(), R.drawable.cur1);
    private final Bitmap frame2 = BitmapFactory.decodeResource(getResources(), R.drawable.cur2);
    private final Bitmap frame3 = BitmapFactory.decodeResource(getResources(), R.drawable.cur3);
    private final Bitmap frame4 = BitmapFactory.decodeResource(getResources(), R.drawable.cur4);
    private final Bitmap frame5 = BitmapFactory.decodeResource(getResources(), R.drawable.cur5);
    private final Bitmap frame6 = BitmapFactory.decodeResource(getResources(), R.drawable.cur6);
    private final Bitmap frame7 = BitmapFactory.decodeResource(getResources(), R.drawable.cur7);
    private final Bitmap frame8 = BitmapFactory.decodeResource(getResources(), R.drawable.cur8);

    //0: stopped; 1-8: frame shown by the running animation
    private volatile int frameIndex = 0;

    /**
     * Records the last setRunning argument for isRunning. The animation thread watches frameIndex,
     * not this flag.
     */
    private boolean running = false;

    public tmProg(final float x, final float y, final float width, final float height) {
        super(GameHelper.game.getContext(), null, x, y, width, height);

        try{
            // bounds comes from tmCtrl and is set to the local frame, so each cycle frame fills
            // the whole control.
            bounds.set(0, 0, (int)width, (int)height);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tPr_", t.getMessage());
        }
    }

    public tmProg(final Context context) {
        super(context);
    }

    @Override
    public void onDraw(final Canvas canvas){
        try{
            Bitmap b;

            // Indexes 1 to 8 pick a frame. 0 or any other value draws nothing.
            switch (frameIndex){
                case 1:b = frame1;break;
                case 2:b = frame2;break;
                case 3:b = frame3;break;
                case 4:b = frame4;break;
                case 5:b = frame5;break;
                case 6:b = frame6;break;
                case 7:b = frame7;break;
                case 8:b = frame8;break;
                default:b = null;break;
            }

            if (b != null)
                canvas.drawBitmap(b, null, bounds, null);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tPr_D", t.getMessage());
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(final boolean running) {
        try{
            this.running = running;

            if (this.running){
                frameIndex = 1;

                //cycles through the frames until frameIndex is reset to 0
                new Thread() {
                    @Override
                    public void run() {
                        try{
                            // The thread lives exactly as long as frameIndex stays between 1 and
                            // 8. A stop sets it to 0 and the next check exits.
                            while (1 <= frameIndex && frameIndex <= 8) {
                                //GUI
                                (new Handler(getContext().getMainLooper())).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            invalidate();
                                        } catch (final Throwable t) {
                                            // If invalidate fails, the animation stops rather than
                                            // spinning without a visible result.
                                            frameIndex = 0;
                                            GameHelper.logDebug("tPr_O3", t.getMessage());
                                        }
                                    }
                                });

                                //速度
                                try {
                                    Thread.sleep(200);
                                } catch (final InterruptedException ignored) {

                                }

                                synchronized (tmProg.this) {
                                    // Under the lock, the frameIndex > 0 check keeps a stop that
                                    // landed during the sleep from being undone. Example: 8
                                    // increments to 9 and wraps to 1, while 0 stays 0.
                                    if (frameIndex > 0 && ++frameIndex > 8) {
                                        frameIndex = 1;
                                    }
                                }
                            }//end while
                        }catch(final Throwable t){
                            GameHelper.logDebug("tPr_O2", t.getMessage());
                        }
                    }//end run
                }.start();//end Thread
            }else{
                // Taking the same lock orders this reset with the increment. The invalidate then
                // clears the last frame.
                synchronized (this) { frameIndex = 0; }
                    invalidate();
            }//end if.running:else
        }catch(final Throwable t){
                GameHelper.logDebug("tPr_O", t.getMessage());
        }
    }
}

/*
 * A square photo tile that draws the saved user picture, or the default picture for
 * GameHelper.playerGender, inset by a quarter card width and framed by a border. A tap goes
 * through owner.setPhoto, which calls setExpanded. A background thread then widens or narrows the
 * tile in half-height steps every 30 ms, posting each size to the main looper. Once fully expanded
 * it fills a horizontal strip with the two default pictures and up to 20 stored photos. Tapping a
 * thumbnail passes its bitmap back through setPhoto, which collapses the strip. The collapse then
 * writes the picture to foto.png in the app files directory, or deletes that file for a default
 * picture, and reloads photoBitmap from the file.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class tmPhoto extends RelativeLayout implements View.OnTouchListener{

    /**
     * Volatile because the animation thread and the main thread both read it. setExpanded sets it
     * to the target before animating, so onDraw stops drawing the picture at once.
     */
    public volatile boolean expanded = false;
    /**
     * Must be non-null for setExpanded, which measures owner.getWidth().
     */
    private tmPhoName owner = null;
    /**
     * Scaled decode of foto.png. It is null when no file has been loaded or after a default
     * picture was chosen.
     */
    private Bitmap photoBitmap = null;
    private final Rect bounds = new Rect();

    public tmPhoto(final Context context) {
        super(context);
    }

    public tmPhoto(final tmPhoName owner, final float sideSize) {
        super(GameHelper.game.getContext());

        try{
            this.setX(0);
            this.setY(0);
            this.setLayoutParams(new LayoutParams((int)sideSize, (int)sideSize));
            this.layout(0, 0, (int)sideSize, (int)sideSize);
            this.setBackgroundColor(Color.TRANSPARENT);
            this.owner = owner;

            // With null this only loads an existing foto.png. The decode size uses the height just
            // set by layout.
            savePhoto(null);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tP_", t.getMessage());
        }
    }

    @Override
    public void onDraw(final Canvas canvas){
        try{
            final int width = this.getWidth(), height = this.getHeight();

            if (!expanded) {
                // 枠の縮み
                bounds.set(GameHelper.cardWidth / 4, GameHelper.cardWidth / 4, width - GameHelper.cardWidth / 4, height - GameHelper.cardWidth / 4);

                if (photoBitmap != null) {
                    canvas.drawBitmap(photoBitmap, null, GameHelper.fitRect(bounds, photoBitmap.getWidth(), photoBitmap.getHeight()), null);
                } else {
                    // Passing 50 by 50 only gives fitRect a square aspect ratio for the default
                    // picture.
                    canvas.drawBitmap(GameHelper.playerGender == 1 ? GameHelper.fotoMale : GameHelper.fotoFemale, null, GameHelper.fitRect(bounds, 50, 50), null);
                }
            }

            GameHelper.drawBorder(0, 0, width, height, canvas, bounds);
        }
        catch(final Throwable t){
            GameHelper.logDebug("tP_D", t.getMessage());
        }
    }

    @Override
    public boolean performClick(){
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event){
        try{
            final int action = event.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    if (owner != null) {
                        // Without a picture a tap opens the strip or closes it, keeping the saved
                        // photo.
                        owner.setPhoto(null, !expanded);
                    }
                    return true;
            }
        }catch(final Throwable t){
            GameHelper.logDebug("tP_Te", t.getMessage());
        }
        // Other actions such as move or cancel are reported as clicks and left unhandled.
        performClick();
        return false;

    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e){
        try{
            final int action = e.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    // Reports the tap as a click for accessibility before handling it.
                    v.performClick();
                    if (owner != null) {
                        owner.setPhoto(((tmImgView)v).bitmap, false);
                    }
                    return true;
            }
        }catch(final Throwable t){
            GameHelper.logDebug("tP_T", t.getMessage());
        }
        return false;

    }

    public void setExpanded(final Bitmap foto, final boolean expand) {
        try{
            // A call for the current state does nothing, which also keeps a repeated tap from
            // starting a second thread.
            if (expand == this.expanded)
                return;

            // Thumbnails are removed at once in both directions, so only the resizing box shows
            // during the animation.
            this.removeAllViews();
            this.expanded = expand;

            final int width = owner.getWidth();
            // The captured height makes the collapsed size a height-by-height square.
            final int height = this.getHeight();

            new Thread() {
                @Override
                public void run() {
                    try{
                        int i;

                        if (expanded) {
                            i = height;
                        } else {
                            i = width;
                        }

                        //step the width towards the target in half-height steps
                        while (expand == expanded && (expanded ? i < width : i > height)) {
                            //GUI
                            final int current = i;
                            (new Handler(getContext().getMainLooper())).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setLayoutParams(new RelativeLayout.LayoutParams(current, height));
                                    } catch (final Throwable t) {
                                        GameHelper.logDebug("tP_SM4", t.getMessage());
                                    }
                                }
                            });

                            try {
                                Thread.sleep(30);
                            } catch (final InterruptedException ignored) {
                            }

                            // Each step is half the height, so the final post below sets the exact
                            // target width.
                            i += expanded ? height / 2 : -(height / 2);
                        }

                        //GUI
                        (new Handler(getContext().getMainLooper())).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A later tap has turned the strip the other way.
                                    if (expand != expanded) return;
                                    // This snaps the tile to exactly width or height, whatever the
                                    // last step reached.
                                    setLayoutParams(new RelativeLayout.LayoutParams(expanded ? width : height, height));
                                    if (expanded) {
                                        // Thumbnails load only after the strip is fully open.
                                        // Collapsing persists the chosen picture, and null just
                                        // reloads the file.
                                        loadThumbnails();
                                    } else {
                                        savePhoto(foto);
                                    }
                                } catch (final Throwable t) {
                                    GameHelper.logDebug("tP_SM3", t.getMessage());
                                }
                            }
                        });
                    }catch(final Throwable t){
                        GameHelper.logDebug("tP_SM2", t.getMessage());
                    }
                }//end run
            }.start();//end Thread

        }catch(final Throwable t){
            GameHelper.logDebug("tP_SM", t.getMessage());
        }
    }

    private void loadThumbnails(){
        try{
            // The strip spans the parent minus half a card width, matching the quarter-card margin
            // on each side.
            final int width = ((ViewGroup)this.getParent()).getWidth() - GameHelper.cardWidth / 2;
            final int height = this.getHeight() - GameHelper.cardWidth / 2;

            final int thumbMargin = GameHelper.cardWidth / 4;
            final tmScrollH thumbScroll = GameHelper.createScrollH(this, null, thumbMargin, thumbMargin, width, height);
            final LinearLayout v = GameHelper.createLinearLayout(thumbScroll, height, false);

            // The two default pictures always come first, so a default can be picked even with no
            // stored photos.
            GameHelper.createImageView(v, 0, 0, height, height, 0, GameHelper.fotoMale, false).setOnTouchListener(this);
            GameHelper.createImageView(v, 0, 0, height, height, 0, GameHelper.fotoFemale, false).setOnTouchListener(this);

            final ArrayList<String> files = GameHelper.listPhotos();

            Bitmap foto;
            final int itemCount = files.size();

            // At most the first 20 listed photos are decoded.
            for (int i = 0; i < itemCount && i < 20; i++){
                try{
                    // Each picture is decoded at thumbnail size, and a null result adds no view.
                    foto = GameHelper.decodeFileScaled(files.get(i), height, height);
                    if (foto != null) {
                        GameHelper.createImageView(v, 0, 0, height, height, 0, foto, false).setOnTouchListener(this);
                    }
                }catch(final Error er){
                    // skip pictures that cannot be loaded
                }
            }

            v.requestLayout();
            v.computeScroll();
        }
        catch(final Throwable t){
            GameHelper.logDebug("tP_I", t.getMessage());
        }
    }

    private void savePhoto(final Bitmap foto){
        try{
            // Three cases: null only reloads, a default bitmap deletes the saved file, and any
            // other bitmap is written to foto.png.
            if (foto != null) {
                // This is an identity comparison against the shared default bitmaps, not a pixel
                // comparison.
                if (foto != GameHelper.fotoMale && foto != GameHelper.fotoFemale) {
                    FileOutputStream stream = null;
                    try {
                        File f = new File(getContext().getFilesDir(), "foto.png");
                        stream = new FileOutputStream(f);
                        // PNG is lossless, so Android ignores the quality value of 90.
                        foto.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    } catch (final Throwable t) {
                        GameHelper.logDebug("tP_P2", t.getMessage());
                    } finally {
                        // The stream is closed in finally so a failed write does not leave the
                        // file handle open.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable t) {
                                // ignore
                            }
                        }
                    }
                } else {
                    //削除
                    File f = new File(getContext().getFilesDir(), "foto.png");
                    // Deleting the file means the reload below finds nothing and the tile falls
                    // back to the default picture.
                    if (f.exists()) {
                        f.delete();
                    }
                    // Cleared because the reload below only assigns when the file exists.
                    photoBitmap = null;
                }
            }//end if foto != null
            File f = new File(getContext().getFilesDir(), "foto.png");
            if (f.exists()) {
                // The decode size matches the area onDraw uses, the height minus two quarter-card
                // insets.
                final int height = this.getHeight() - GameHelper.cardWidth / 2;
                photoBitmap = GameHelper.decodeFileScaled(f.getAbsolutePath(), height, height);
            }
        }
        catch(final Throwable t){
            GameHelper.logDebug("tP_P", t.getMessage());
        }
    }
}

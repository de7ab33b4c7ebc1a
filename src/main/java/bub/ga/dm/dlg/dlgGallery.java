/*
 * Shows a type 4 dialog with a horizontal scroller of photoCount fixed-size photo pages. Each page
 * downloads its own image on a background thread and frees it again once the view scrolls away.
 * The scroller reports its position to onResult, which works out the current page and keeps images
 * only for pages within two of it. On creation an audio stream is prepared and started on a
 * separate thread. The view then jumps to a random page after 500 ms and smooth-scrolls to the
 * next one after 4 s. onClose releases the player and frees every image; the closed flag and the
 * player are shared with the audio thread under the dialog's monitor.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import app.cardgame.GameHelper;
import bub.ga.dm.controls.tmScrollH;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

public final class dlgGallery extends dlg implements GameHelper.IntCallback {
    /**
     * Starts at -1 so the first reported position counts as a page change and triggers loading.
     */
    private int currentPage = -1;
    /**
     * Pages are kept in index order; index i is the i-th page on screen and names the i-th file.
     */
    private final ArrayList<PhotoView> photos = new ArrayList<>();
    private MediaPlayer player = null;
    private boolean closed = false;

    public dlgGallery(int photoCount) {
        super(4);

        try {
            float w = getWidth();
            float h = getHeight();

            // Pages are 6.5 ninths wide and are separated and framed by half-ninth spacers, so one
            // page step is photoWidth plus side/2. For example, width 480 gives side about 53.3,
            // photoWidth 346 and a step of about 372.7.
            float side = w / 9f;
            float photoWidth = (int) (w - side * 2.5);
            float realW = w - side * 2, realH = h - side * 2;
            // Passing this as the callback routes the scroller's positions to onResult.
            final tmScrollH layHorz = GameHelper.createScrollH(this, this, side, side, realW, realH);
            LinearLayout hzLayout = GameHelper.createLinearLayout(layHorz, realW, false);
            GameHelper.addColumnLayout(hzLayout, side / 2);

            for (int i = 0; i < photoCount; i++) {
                PhotoView pv = new PhotoView(photoWidth, realH, i);
                photos.add(pv);
                hzLayout.addView(pv);
                GameHelper.addColumnLayout(hzLayout, side / 2);
            }

            hzLayout.requestLayout();
            hzLayout.computeScroll();

            new Thread() {
                @Override
                public void run() {
                    try {
                        // prepare blocks until the stream is ready, so it runs off the main
                        // thread. Any failure leaves the dialog silent.
                        final MediaPlayer mp = new MediaPlayer();
                        mp.setDataSource("http://" + GameHelper.backupHost + "/adv/don.mp3");
                        mp.prepare();
                        synchronized (dlgGallery.this) {
                            // If onClose already ran during prepare, the new player is released
                            // instead of started.
                            if (closed) mp.release(); else { player = mp; mp.start(); }
                        }
                    } catch (final Throwable ignored) {
                    }
                }
            }.start();


            // Ranges from 0 to photoCount minus 2, so with at least two photos nextPage is an
            // existing page; for example, 10 photos give 0 to 8.
            final int startPage = (int) (Math.random() * (photoCount - 1));
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Scrolls so that startPage begins a quarter-ninth in. With the example
                        // step this is startPage times 372, plus 13.
                        layHorz.scrollTo(startPage * (int) (photoWidth + side / 2) + (int) (side / 4), 0);
                    } catch (Throwable ex) {
                        GameHelper.logDebug("dG_2", ex.getMessage());
                    }
                }
            }, 500);

            final int nextPage = startPage + 1;

            // Both delays count from construction, so the smooth scroll starts 3.5 s after the
            // jump.
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layHorz.smoothScrollTo(nextPage * (int) (photoWidth + side / 2) + (int) (side / 4), 0);
                    } catch (Throwable ex) {
                        GameHelper.logDebug("dG_3", ex.getMessage());
                    }
                }
            }, 4000);
        } catch (Throwable ex) { GameHelper.logDebug("dG_", ex.getMessage()); }
    }

    public dlgGallery(Context context) { super(context); }

    @Override
    public void onDraw(Canvas canvas)
    {
        try {
            super.onDraw(canvas);

            int w = getWidth();
            int h = getHeight();
            // The border is inset by half a ninth of the width on every side.
            int margin = w / 18;
            GameHelper.drawBorder(margin, margin, w - margin, h - margin, canvas, clipRect);
        } catch (Throwable ex) { GameHelper.logDebug("dG_D", ex.getMessage()); }
    }

    @Override
    public void onClose() {
        try {
            synchronized (this) {
                // The player is made on another thread, which releases it itself once closed.
                closed = true;
                if (player != null) {
                    player.release();
                    player = null;
                }
            }

            // Every page is unloaded, so its bitmap is recycled and any download finishing later
            // throws its image away.
            for (int i = 0; i < photos.size(); i++) {
                photos.get(i).loadImage(false);
            }

        } catch (Throwable ex) {
            GameHelper.logDebug("dG_C", ex.getMessage());
        }
    }

    @Override public void onResult(int result) {
        try {
            int w = getWidth();
            float side = w / 9f;

            // figure out which page we're in now
            int newPage = (int)(result / ((int) (w - side * 2.5) + side / 2f));
            // Scrolling within the same page loads and unloads nothing.
            if (newPage == currentPage) return;

            currentPage = newPage;

            for (int i = 0, c = photos.size(); i < c; i++) {
                PhotoView p = photos.get(i);
                p.loadImage(i >= currentPage - 2 && i <= currentPage + 2);
            }
        } catch (Throwable ex) {
            GameHelper.logDebug("dG_HS", ex.getMessage());
        }
    }

    private class PhotoView extends AppCompatImageView {
        /**
         * Swapped and cleared under this view's monitor, both by the download thread and by
         * unloading.
         */
        Bitmap bitmap = null;
        /**
         * width and height are the fixed measured size; index picks the file to download.
         */
        int width, height, index;
        /**
         * wanted holds the latest request, so a finished download knows whether to keep its image.
         * loading stays true for the whole download.
         */
        volatile boolean wanted = false, loading = false;

        @Override
        public void onDraw(Canvas canvas) {
            try {
                if (bitmap == null) return;
                // Unloading recycles the bitmap without detaching it from the image view, so
                // drawing skips a recycled one rather than use it.
                if (bitmap.isRecycled()) return;
                super.onDraw(canvas);
            } catch (Throwable ignored) {
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            try {
                // Ignores the parent's constraints and takes the size given at construction.
                setMeasuredDimension(width, height);
            } catch (Exception ex) {
                GameHelper.logDebug("dGG_M", ex.getMessage());
            }
        }

        PhotoView(float w, float h, int i) {
            super(GameHelper.game.getContext());

            try {
                width = (int) w;
                height = (int) h;
                index = i;
            } catch (Throwable ex) {
                GameHelper.logDebug("dGG_", ex.getMessage());
            }
        }

        void loadImage(final boolean loadNow) {

            try {
                wanted = loadNow;
                if (loadNow) {
                    // A live bitmap or a download under way is kept; no new download starts.
                    if (loading || bitmap != null && !bitmap.isRecycled()) return;
                    loading = true;
                    new Thread() {
                        @Override
                        public void run() {
                            InputStream is = null;
                            try {
                                // The file name is the one-based index padded to three digits; for
                                // example, index 0 loads 001.jpg.
                                URL url = new URL("http://" + GameHelper.backupHost + "/gallery/" + String.format(Locale.US, "%03d", index + 1) + ".jpg");
                                URLConnection con = url.openConnection();
                                con.setDoInput(true);
                                is = con.getInputStream();
                                Bitmap bm = BitmapFactory.decodeStream(is);
                                if (bm != null) {
                                    synchronized (PhotoView.this) {
                                        // A page unloaded meanwhile does not keep it.
                                        if (!wanted) { bm.recycle(); return; }
                                        // An older bitmap still held is recycled before the new
                                        // one takes its place.
                                        if (bitmap != null) {
                                            if (!bitmap.isRecycled()) bitmap.recycle();
                                            bitmap = null;
                                        }
                                        bitmap = bm;
                                    }

                                    // The image is set through the main looper, since views may be
                                    // changed only on that thread.
                                    new Handler(getContext().getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                setImageBitmap(bitmap);
                                                invalidate();
                                            } catch (Throwable ex) {
                                                GameHelper.logDebug("dGG_O3", ex.getMessage());
                                            }
                                        }
                                    });
                                }
                            }
                            catch (Throwable ex) {
                                GameHelper.logDebug("dGG_O2", ex.getMessage());
                            } finally {
                                // Cleared even after a failure, so a later call can start the
                                // download again.
                                loading = false;
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }.start();
                }
                else {
                    // Uses the same monitor as the download thread, so recycling here and swapping
                    // in a new bitmap cannot interleave.
                    synchronized (this) {
                        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                        bitmap = null;
                    }
                    invalidate();
                }
            } catch(Throwable ex) { GameHelper.logDebug("dGG_O", ex.getMessage()); }
        }
    }
}

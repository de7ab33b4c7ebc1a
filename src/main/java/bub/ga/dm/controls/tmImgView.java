/*
 * Image view that keeps its own reference to the shown bitmap and a target size set at
 * construction. That size is used to scale loaded resources and to place an optional border.
 * Drawing is skipped while no bitmap is set or the bitmap is recycled, so a recycled image never
 * reaches the canvas. getBitmap returns null for the two shared default photos.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;

import app.cardgame.GameHelper;

public class tmImgView extends AppCompatImageView {
    /**
     * Public, but assigning it directly skips setImageBitmap. setBitmap keeps the field and the
     * displayed image in step.
     */
    public Bitmap bitmap = null;
    /**
     * Target size in pixels, truncated from the constructor's floats. It is also where the
     * border's right and bottom lines are drawn.
     */
    private int width;
    private int height;
    private android.graphics.Paint borderPaint = null;
    private Boolean bordered = false;

    public tmImgView(Context context) {
        super(context);
    }

    public tmImgView(float w, float h) {
        super(GameHelper.game.getContext());
        try {
            width = (int)w;
            height = (int)h;
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_", t.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if ( bitmap == null ) return;
            else if (bitmap.isRecycled()) return;

            super.onDraw( canvas );

            // The border follows the stored width and height, not the view's measured size.
            if ( bordered && borderPaint != null ) {
                canvas.drawLine(0, 0, 0, height, borderPaint);
                canvas.drawLine(0, 0, width, 0, borderPaint);

                canvas.drawLine(width, height, width, 0, borderPaint);
                canvas.drawLine(width, height, 0, height, borderPaint);
            }
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_D", t.getMessage());
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return false;
    }

    public void enableBorder() {
        try {
            bordered = true;
            borderPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
            borderPaint.setStyle(Paint.Style.STROKE);
            // Two density units wide, for example 6 pixels at density 3.
            borderPaint.setStrokeWidth( GameHelper.density * 2.0F );
            borderPaint.setColor(0xff006000);
            invalidate();
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_F", t.getMessage());
        }
    }

    public void loadBitmapResource(int resId) {
        try {
            bitmap = GameHelper.decodeResourceScaled( getContext().getResources(), resId, width, height );
            // When decoding fails, bitmap is now null while the old image stays set, and onDraw
            // then skips drawing.
            if ( bitmap != null ) setBitmap(bitmap);
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_IR", t.getMessage());
        }
    }

    public void setBitmap(Bitmap img) {
        try {
            if ( img == null ) {
                bitmap = null;
                setImageBitmap(null);
            }
            else if ( img.isRecycled() ) {
                GameHelper.logDebug( "tIv_IB2", "");
                return;
            }
            else {
                bitmap = img;
                setImageBitmap(bitmap);
            }

            invalidate();
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_Sb", t.getMessage());
        }
    }

    public Bitmap getBitmap() {
        Bitmap ret = null;
        try {
            // Null while either shared default photo is shown, so callers can tell a set photo
            // from the defaults.
            if ( bitmap != GameHelper.fotoMale && bitmap != GameHelper.fotoFemale ) ret = bitmap;
        } catch (Throwable t) {
            GameHelper.logDebug( "tIv_Gb", t.getMessage());
        }
        return ret;
    }

}

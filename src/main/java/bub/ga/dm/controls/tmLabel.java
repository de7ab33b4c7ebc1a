/*
 * Builds a label row with a textSize-square icon, a fotoSize-square badge and text up to twice the
 * table width. The badge starts as the shared male photo, cropped to fill and bordered. setIcon
 * posts its change to the main thread, while the other setters run at once on the calling thread.
 * The badge can be replaced and rotated, and alignTop moves the row's alignment from bottom to
 * top.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardgame.GameHelper;

/**
 * Horizontal row of icon, badge and text, with half-textSize spacers between them, aligned to
 * the bottom.
 */
public final class tmLabel extends LinearLayout {
    private TextView textView;
    private tmImgView iconView;
    private tmImgView badgeView;

    public tmLabel(Context context) {
        super(context);
    }

    public tmLabel(String label) {
        super(GameHelper.game.getContext());
        try {
            // Wraps its content in both directions, with zero margins.
            RelativeLayout.LayoutParams  pp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            pp.leftMargin = 0;
            pp.topMargin = 0;
            setLayoutParams(pp);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.BOTTOM);

            iconView = GameHelper.createImageView(this, 0, 0, GameHelper.textSize, GameHelper.textSize, 0, null, false); // icon

            GameHelper.addColumnLayout( this, GameHelper.textSize / 2 );
            badgeView = GameHelper.createImageView(this, 0, 0, GameHelper.fotoSize, GameHelper.fotoSize, 0, null, false); // badge

            GameHelper.addColumnLayout( this, GameHelper.textSize / 2 );
            textView = GameHelper.createLabel(this, 0, 0, 2 * GameHelper.tableWidth, 0, label, 1, false);

            // Because the badge starts as a shared default, getBadge returns null until another
            // photo is set.
            badgeView.setBitmap(GameHelper.fotoMale);
            badgeView.enableBorder();
            badgeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_", t.getMessage());
        }
    }

    public void setIcon( final Bitmap bitmap ) {
        // The update runs later on the UI thread, so it is safe to call from a background thread
        // but has not happened yet when this method returns.
        new Handler( getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    iconView.setBitmap( bitmap );
                } catch (Throwable t) {
                    GameHelper.logDebug( "tL_Tr", t.getMessage());
                }
            }
        });
    }

    public String getTextSafely() {
        try {
            return textView.getText().toString();
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_Gt", t.getMessage());
        }
        return "";
    }

    public void setPhoto(Bitmap badge, float angle) {
        try {
            // A null badge removes the badge view for good; later setPhoto or setPhotoRotation
            // calls then hit a null view and are only logged, while getBadge returns null.
            if ( badge == null ) {
                this.removeView( badgeView );
                badgeView = null;
            }
            else {
                badgeView.setBitmap( badge );
                // The angle is in degrees, as View.setRotation takes it.
                badgeView.setRotation( angle );
            }
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_Sp", t.getMessage());
        }
    }

    public Bitmap getBadge() {
        Bitmap badge = null;
        try {
            // Null when the badge was removed or still shows a shared default photo.
            if ( badgeView != null ) badge = badgeView.getBitmap();
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_Sp", t.getMessage());
        }
        return badge;
    }

    public void setPhotoRotation(float angle) {
        try {
            badgeView.setRotation( angle );
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_R", t.getMessage());
        }
    }

    public void alignTop() {
        try {
            setGravity(Gravity.TOP);
        } catch (Throwable t) {
            GameHelper.logDebug( "tL_G", t.getMessage());
        }
    }

}

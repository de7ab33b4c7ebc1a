/*
 * Base view for the custom-drawn controls. It keeps the parent view given at construction, a
 * drawing rectangle and an anti-aliased paint for subclasses. setBounds places the view with setX
 * and setY and stores the size that onMeasure then reports, whatever measure specs the layout
 * passes.
 */
package bub.ga.dm.controls;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;

public class tmCtrl extends View {
    /**
     * Package-visible so subclasses can send their click events to this view.
     */
    View parent = null;
    private int width = 0;
    private int height = 0;
    protected final Rect bounds = new Rect();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public tmCtrl(Context context) {
        super(context);
    }

    protected tmCtrl(Context context, View view, float x, float y, float w, float h ) {
        super(context);
        try {
            setBackgroundColor( 0);
            parent = view;

            setBounds(x, y, w, h);
        } catch (Exception e) {
            GameHelper.logDebug( "tC_", e.getMessage());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            setMeasuredDimension(width, height);
        } catch (Exception e) {
            GameHelper.logDebug( "tC_M", e.getMessage());
        }
    }

    public void setBounds(float x, float y, float w, float h) {
        try {
            setX(x);
            setY(y);
            // Truncated to int, so a width of 132.7 becomes 132.
            width = (int)w;
            height = (int)h;
            RelativeLayout.LayoutParams frame = new RelativeLayout.LayoutParams(width, height);

            setLayoutParams(frame);
            // Gives the view a frame at once, before the parent's next layout pass.
            layout( 0, 0, width, height );
            invalidate();
        } catch (Exception e) {
            GameHelper.logDebug( "tC_Ss", e.getMessage());
        }
    }

}

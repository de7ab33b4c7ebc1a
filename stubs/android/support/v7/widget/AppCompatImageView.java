package android.support.v7.widget;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the support library's AppCompatImageView (not served here): a plain ImageView. */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }
}

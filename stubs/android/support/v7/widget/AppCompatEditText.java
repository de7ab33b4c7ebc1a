package android.support.v7.widget;

import android.content.Context;
import android.widget.EditText;

/** Stand-in for the support library's AppCompatEditText (not served here): a plain EditText. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}

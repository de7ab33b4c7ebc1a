/*
 * Builds a type 2 dialog holding a scrolled column with four icon-and-label rows, two paragraphs
 * of localized text, a text box and a button with result code 33. onDraw adds the launcher icon at
 * the top left, with two lines of text beside it: the app name with its version, and a fixed line.
 * Pressing the button checks the network, then sends the box's text on a background thread. It
 * reports the outcome with a toast and clears the box on success.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.cardgame.GameHelper;
import app.cardgame.R;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmEditText;

import java.net.URLEncoder;

/**
 * About dialog
 */
public final class dlgAbout extends dlg {

    /**
     * Decoded once per instance, after the base constructor has already added the view to the
     * game.
     */
    private final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

    /**
     * Ctor
     */
    public dlgAbout() {
        super(2);

        try {
            float w = getWidth();
            // Everything is laid out in ninths of the width. For example, a 480-wide dialog gives
            // sideSize about 53.3, margin 80 and margin2 about 133. The scroll view then spans
            // seven ninths of the width and the height less three ninths.
            float sideSize = w / 9f;
            float h = getHeight();
            float margin = sideSize * 1.5f, margin2 = sideSize * 2.5f;
            // The scroll view starts 2.5 ninths down, where the icon drawn in onDraw ends, so the
            // two do not overlap.
            LinearLayout veLayout = GameHelper.createLinearLayout(GameHelper.createScrollView(this, margin, margin2, w - sideSize * 2, h - sideSize * 3), w - sideSize * 2, true);

            GameHelper.createRowLayout(veLayout, GameHelper.cardWidth / 5);
            RelativeLayout layAndr = GameHelper.createRelativeLayout(veLayout, w - sideSize * 2, GameHelper.cardWidth / 3 + sideSize, false);
            GameHelper.createImageView(layAndr, 0, 0, sideSize, sideSize, R.drawable.ico_andr, null, true);
            // Each label starts margin into its row, past the one-ninth icon, and is lifted by
            // three density units.
            GameHelper.createLabel(layAndr, margin, -GameHelper.density * 3, sideSize * 5.5f, GameHelper.cardWidth / 3 + sideSize, LocalizedStrings.getText(53), 0, true);

            RelativeLayout layBluetooth = GameHelper.createRelativeLayout(veLayout, sideSize * 7.5f, GameHelper.cardWidth / 3 + sideSize, false);
            GameHelper.createImageView(layBluetooth, 0, 0, sideSize, sideSize, R.drawable.ico_btoo, null, true);
            GameHelper.createLabel(layBluetooth, margin, -GameHelper.density * 3, sideSize * 5.5f, GameHelper.cardWidth / 3 + sideSize, LocalizedStrings.getText(54), 0, true);

            RelativeLayout layNet = GameHelper.createRelativeLayout(veLayout, sideSize * 7.5f, GameHelper.cardWidth / 3 + sideSize, false);
            GameHelper.createImageView(layNet, 0, 0, sideSize, sideSize, R.drawable.ico_inet, null, true);
            GameHelper.createLabel(layNet, margin, -GameHelper.density * 3, sideSize * 5.5f, GameHelper.cardWidth / 3 + sideSize, LocalizedStrings.getText(55), 0, true);

            // This row is taller than the other three: cardWidth plus a ninth, rather than a third
            // of cardWidth plus a ninth.
            RelativeLayout layWifi = GameHelper.createRelativeLayout(veLayout, sideSize * 7.5f, GameHelper.cardWidth + sideSize, false);
            GameHelper.createImageView(layWifi, 0, 0, sideSize, sideSize, R.drawable.ico_wifi, null, true);
            GameHelper.createLabel(layWifi, margin, -GameHelper.density * 3, sideSize * 5.5f, GameHelper.cardWidth / 3 + sideSize, LocalizedStrings.getText(56), 0, true);

            GameHelper.createLabel(veLayout, 0, 0, sideSize * 7.5f, 0, LocalizedStrings.getText(31) + "\r\n\r\n" + LocalizedStrings.getText(32), 0, false);

            GameHelper.createRowLayout(veLayout, GameHelper.cardWidth / 5);
            // Kept in input so the send handler can read and clear it.
            input = GameHelper.createEditText(veLayout, 0, 0, sideSize * 6.5f, GameHelper.cardWidth * 2, false);

            GameHelper.createRowLayout(veLayout, GameHelper.cardWidth / 5);
            // Result code 33 comes back through onItemClick, which acts on no other code.
            GameHelper.createButton(veLayout, this, 2 * sideSize, 0, sideSize * 4.5f, GameHelper.cardWidth, 33, R.drawable.but1);

            GameHelper.createRowLayout(veLayout, sideSize / 2f);
        } catch (Throwable ex) { GameHelper.logDebug("dA_", ex.getMessage()); }
    }

    /*
    This constructor is used only for layout
     */
    public dlgAbout(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        try
        {
            super.onDraw(canvas);

            // The version name is read from the package manager on every draw.
            String versionLine = getContext().getString(R.string.app_name) + ",    v " + getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;

            float side = getWidth() / 9;
            // The icon fills the square from one to 2.5 ninths on both axes; a width of 480 puts
            // it at about 53 to 133 pixels.
            clipRect.set((int)side, (int)side, (int)(side * 2.5), (int)(side * 2.5));
            canvas.drawBitmap(icon, null, clipRect, null);

            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStyle(Paint.Style.FILL);
            // textSize is also the line offset below.
            paint.setTextSize(GameHelper.textSize);
            paint.setColor(0xffffe0b0);
            // Both lines start 3.5 ninths in, to the right of the icon.
            canvas.drawText(versionLine, side * 3.5f, (int)(side + GameHelper.textSize), paint);
            canvas.drawText("Sample Studio Inc.", side * 3.5f, (int)(side + GameHelper.textSize * 2.5), paint);
        }
        catch(Throwable ex){ GameHelper.logDebug("dA_D",ex.getMessage()); }
    }

    private tmEditText input;

    //region implement GameHelper.ItemClickListener
    @Override public void onItemClick(View aView, int aResult){
        // Only result code 33 is handled. Without a network, toast 28 is shown and nothing is
        // sent.
        if (aResult == 33) {
            try
            {
                if (!GameHelper.isNetworkAvailable()) {
                    GameHelper.showToast(28, 1);
                    return;
                }
                // The request runs on its own thread because Android does not allow network I/O on
                // the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Line breaks become spaces so the text fits one query parameter. Text
                            // shorter than five characters after that is dropped with no toast.
                            String s = input.getTextSafely().replace("\r\n", " ").replace("\n", " ");
                            if (s.length() < 5) return;
                            // URL-encoding in UTF-8 keeps spaces and other characters from
                            // breaking the query string.
                            s = URLEncoder.encode(s, "utf-8");
                            s = GameHelper.fetchUrl("log.aspx?a0=feed&a1=" + s + "&a2=a2");
                            // Only the exact reply 00 counts as success. The box is then cleared
                            // through the main looper, since views may be changed only on that
                            // thread.
                            if (s.length() > 0 && s.equals("00")) {
                                new Handler(getContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            input.setTextSafely("");
                                        } catch (Throwable ex) {
                                            GameHelper.logDebug("dA_B3", ex.getMessage());
                                        }
                                    }
                                });
                            }
                            // Toast 26 on success, toast 27 on any other reply, including an empty
                            // one.
                            GameHelper.showToast(s.length() > 0 && s.equals("00") ? 26 : 27, 1);
                        } catch (Throwable ex) {
                            GameHelper.logDebug("dA_B2", ex.getMessage());
                        }
                    }
                }.start();
            } catch (Throwable ex) { GameHelper.logDebug("dA_B", ex.getMessage()); }
        }
    }
    //endregion
}

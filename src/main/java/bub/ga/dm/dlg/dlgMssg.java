/*
 * Builds one message dialog whose content depends on mode: 0 is an icon with scrollable text, 1 a
 * picture with a vertical caption, 2 a link prompt with the app icon, 3 a banner ad view and 4 a
 * native ad with icon, title, stars, description and an image or video. Every other constructor
 * chains through dlgMssg(int), which computes the layout measures kept in fields and reused by
 * onDraw and onSlideFinished. Bitmaps and text are painted in onDraw, while buttons, labels and ad
 * views are added as child views. The action button leads to openLink, any other button closes the
 * game's message dialog, and onClose releases the ad objects of modes 3 and 4.
 */
package bub.ga.dm.dlg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardgame.R;
import app.cardgame.GameHelper;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmButton;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeMediaView;
import com.google.android.gms.ads.AdView;

public final class dlgMssg extends dlg {
    private AdView adView = null;
    private NativeAd nativeAd = null;
    private Bitmap iconBitmap = null;
    private Bitmap imageBitmap = null;
    /**
     * Star strip chosen from the native ad's rating; it stays null for ratings below 3.
     */
    private Bitmap ratingBitmap = null;

    private String title = null;
    private String description = null;
    private tmButton actionButton = null;

    private float viewWidth = 0;
    private float viewHeight = 0;
    private float unit = 0;
    private float margin = 0;
    private float contentWidth = 0;
    private float contentHeight = 0;
    private float starWidth = 0;
    private float starHeight = 0;
    /**
     * Picks the layout built by the constructors and the branch taken in onDraw, openLink and
     * onClose.
     */
    private int mode = 0;

    /**
     * Starts empty, so the length checks that pick the action button's id and guard openLink work
     * before any url is set.
     */
    private String url = "";

    /**
     * Shared by the title and the description; onDraw sets its size before each drawText call.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public dlgMssg(Context c) {
        super(c);
    }

    public dlgMssg(int _mode) {
        super(4);
        try {
            this.textPaint.setTypeface(Typeface.DEFAULT);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(0xFFFFE0B0);

            viewWidth = this.getWidth();
            viewHeight = this.getHeight();
            unit = viewWidth / 9.0f;
            // 8 dp converted to pixels and truncated to whole pixels; at density 3 this is 24.
            margin = (int) (8.0f * GameHelper.density);
            // The mode 4 media area is the full width less one unit and two margins, and the
            // height less three units, one button row and three margins. For a 900 px wide view
            // with a margin of 24, contentWidth is 900 - 100 - 48 = 752.
            contentWidth = (int) (viewWidth - unit - margin*2.0f);
            contentHeight = (int) (viewHeight - unit*3.0f - GameHelper.cardWidth - margin*3.0f);
            // The star strip is 0.32 unit tall and keeps a 530 by 90 width-to-height ratio, so a
            // unit of 100 gives about 188 by 32 px.
            starWidth = (float) (unit * 0.32 * 530) / 90;
            starHeight = (float) (unit * 0.32);
            mode = _mode;

            // mode 2 points to this app's store page
            if (2 == mode) {
                Resources rs = this.getContext().getResources();
                iconBitmap = GameHelper.decodeResourceScaled(rs, R.mipmap.ic_launcher,  (int) (unit * 1.5), (int) (unit * 1.5));
                this.url = "market://details?id=" + this.getContext().getPackageName();
                GameHelper.createLabel(this, unit * 3, unit, unit * 5, unit * 2, LocalizedStrings.getText(40), 0, true);
                GameHelper.createButton(this, this, unit * 3, viewHeight - unit - GameHelper.cardWidth, (float) (unit * 2.5 - GameHelper.cardWidth / 10), GameHelper.cardWidth, 25, R.drawable.but1);
                // In mode 2 url was set just above, so this button always gets id 22; button 25
                // beside it closes the dialog.
                actionButton = GameHelper.createButton(this, this, (float) (unit * 5.5 + GameHelper.cardWidth / 10), viewHeight - unit - GameHelper.cardWidth, (float) (unit * 2.5 - GameHelper.cardWidth / 10), GameHelper.cardWidth, this.url.length() > 0 ? 22 : 1, R.drawable.but2);
            }
        } catch (Throwable t) {
            GameHelper.logDebug("dM_", t.getMessage());
        }
    }

    public dlgMssg(int _mode, Bitmap imgBitmap, String mtext, String sUrl) {
        // Runs the mode setup first so the geometry fields are ready; url is then replaced by
        // sUrl.
        this(_mode);

        try {
            TextView myControl;

            this.url = sUrl;

            switch (this.mode) {
                case 0 :
                    this.iconBitmap = imgBitmap;
                    myControl = new TextView(getContext());
                    myControl.setLayoutParams(new FrameLayout.LayoutParams((int) (unit * 5.5), FrameLayout.LayoutParams.WRAP_CONTENT));
                    myControl.setText(mtext);
                    myControl.setTextColor(0xFFFFE0B0);
                    myControl.setTypeface(Typeface.DEFAULT);
                    // Dividing by density turns the pixel size into dp, so the text ends up
                    // GameHelper.textSize pixels tall.
                    myControl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, GameHelper.textSize / GameHelper.density);

                    GameHelper.createScrollView(this, unit * 3.0f, unit, (float) (unit * 5.5), (float) (viewHeight - unit * 1.5 - GameHelper.cardWidth) ).addView(myControl);
                    GameHelper.createButton(this, this, unit, viewHeight - unit / 2.0f - GameHelper.cardWidth, (float) (unit * 3.6), GameHelper.cardWidth, 25, R.drawable.but1);
                    // An empty sUrl gives the action button id 1 instead of 22, and openLink then
                    // returns without opening anything.
                    actionButton = GameHelper.createButton(this, this, (float) (unit * 4.9), viewHeight - unit / 2.0f - GameHelper.cardWidth, (float) (unit * 3.6), GameHelper.cardWidth, this.url.length() > 0 ? 22 : 1, R.drawable.but2);
                    break;
                case 1 :    this.imageBitmap = imgBitmap;
                    // vertical caption along the left edge
                    myControl = GameHelper.createLabel(this, unit / 3.0f, viewHeight - unit / 2.0f - GameHelper.cardWidth - margin / 2.0f, (float) (viewHeight - unit * 1.5 - GameHelper.cardWidth - margin / 2.0f), unit, mtext, 1, true);
                    // The caption is 2/3 of a unit tall in pixels, converted to dp the same way.
                    myControl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (unit / 3.0f*2.0f) / GameHelper.density);
                    myControl.setPivotX(0);
                    myControl.setPivotY(0);
                    // A 270-degree turn about the top-left corner makes the label read bottom to
                    // top. Its length runs upward from the given y, and its one-unit height runs
                    // right from unit/3.
                    myControl.setRotation(270);
                    GameHelper.createButton(this, this, (float) (unit * 1.5), viewHeight - unit / 2.0f - GameHelper.cardWidth, (float) (unit * 3.4), GameHelper.cardWidth, 25, R.drawable.but1);
                    actionButton = GameHelper.createButton(this, this, (float) (unit * 5.1), viewHeight - unit / 2.0f - GameHelper.cardWidth, (float) (unit * 3.4), GameHelper.cardWidth, this.url.length() > 0 ? 22 : 1, R.drawable.but2);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            GameHelper.logDebug("dM_mi", t.getMessage());
        }
    }

    public dlgMssg(AdView _view) {
        this(3);

        try {
            this.adView = _view;

            // Centers a 300 by 250 dp ad. With a 1080 px wide view at density 3, x is (1080 - 900)
            // / 2 = 90.
            this.adView.setX((this.getWidth() - 300 * GameHelper.density) / 2.0f);
            this.adView.setY((this.getHeight() - 250 * GameHelper.density) / 2.0f);
            this.addView(this.adView);
        }catch (Throwable t) {
            GameHelper.logDebug("dM_Am", t.getMessage());
        }
    }

    public dlgMssg(NativeAd _nativeAd) {
        this(4);
        try {
            int starsRes;

            this.nativeAd = _nativeAd;
            // Any of icon, title and description may be null; onDraw skips each part that is null.
            iconBitmap = nativeAd.getIcon();
            title = nativeAd.getTitle();
            description = nativeAd.getDescription();
            float rating = nativeAd.getRating();
            // The highest threshold reached picks the strip, so a rating of 4.2 gives star40 and 5
            // gives star50.
            if (rating >= 3) {
                starsRes = 0;
                if (rating >= 5)
                    starsRes = R.drawable.star50;
                else if (rating >= 4.5)
                    starsRes = R.drawable.star45;
                else if (rating >= 4.0)
                    starsRes = R.drawable.star40;
                else if (rating >= 3.5)
                    starsRes = R.drawable.star35;
                else if (rating >= 3.0)
                    starsRes = R.drawable.star30;
                if (starsRes > 0) {
                    Resources rs = this.getContext().getResources();
                    // Scaled to starWidth by starHeight so it fills the rect onDraw gives it
                    // without stretching.
                    ratingBitmap = GameHelper.decodeResourceScaled(rs, starsRes, (int) (starWidth), (int) (starHeight));
                }
            }
            NativeMediaView nativeMediaView = null;
            // A video ad gets a media view placed on the same content rect onDraw uses for the
            // image. Only ads without video load a static image, so the two are never drawn
            // together.
            if(nativeAd.containsVideo()) {
                nativeMediaView = new NativeMediaView(this.getContext());
            }
            if(null != nativeMediaView) {
                nativeMediaView.setLayoutParams(new RelativeLayout.LayoutParams((int)contentWidth, (int)contentHeight));
                nativeMediaView.layout(0, 0, (int) contentWidth, (int) contentHeight);
                nativeMediaView.setX(unit/2.0f + margin);
                nativeMediaView.setY((int) (unit * 2.5 + margin*1.5));
                nativeAd.setNativeMediaView(nativeMediaView);
                addView(nativeMediaView);
            } else {
                imageBitmap = nativeAd.getImage();
            }

            // Takes the right half and the ad's call-to-action text. openLink does nothing in mode
            // 4, so taps here count for the ad through the area registered in onSlideFinished.
            actionButton = GameHelper.createButton(this, this, viewWidth/2.0f + GameHelper.cardWidth/9, viewHeight - unit / 2.0f - GameHelper.cardWidth, viewWidth/2.0f - unit/2.0f - GameHelper.cardWidth/9, GameHelper.cardWidth, 1, R.drawable.but2);
            actionButton.setLabel(nativeAd.getCallToAction());
            // The close button, id 25, fills the left half with the same gap to the centre.
            GameHelper.createButton(this, this, unit / 2.0f, viewHeight - unit / 2.0f - GameHelper.cardWidth, viewWidth/2.0f - unit/2.0f - GameHelper.cardWidth/9, GameHelper.cardWidth, 25, R.drawable.but1);
        }catch (Throwable t) {
            GameHelper.reportAd("dM_Ad", t.getMessage());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            switch (this.mode) {
                case 0 :
                case 1 :
                case 2 :
                    if (null != iconBitmap) {
                        // Modes 0 to 2 put the icon in the 1.5-unit square from unit to 2.5 units.
                        clipRect.set((int)unit, (int)unit, (int) (unit * 2.5), (int) (unit * 2.5));
                        canvas.drawBitmap(iconBitmap, null, clipRect, null);
                    }
                    if (null != this.imageBitmap) {
                        clipRect.set((int) (unit * 1.5 + margin), (int) (unit + margin), (int) (viewWidth - unit / 2 - margin), (int) (viewHeight - unit/ 2 - GameHelper.cardWidth - margin / 2 - margin));
                        // The image is drawn into the rect fitRect returns for the bitmap's own
                        // size rather than straight into clipRect, and the border then frames the
                        // whole area.
                        canvas.drawBitmap(this.imageBitmap, null, GameHelper.fitRect(clipRect, imageBitmap.getWidth(), this.imageBitmap.getHeight()), null);
                        GameHelper.drawBorder((float) (unit * 1.5), unit, viewWidth - unit/2.0f, viewHeight - unit/2.0f - GameHelper.cardWidth - margin/2, canvas, clipRect);
                    }
                    break;
                case 3 :
                    // The frame around the banner is drawn only when the view is wider than 320
                    // dp.
                    if (viewWidth > GameHelper.density * 320) {
                        GameHelper.drawBorder(unit/2.0f, unit/2.0f, viewWidth - unit/2.0f, viewHeight - unit/2.0f, canvas, clipRect);
                    }
                    break;
                case 4 :
                    // Mode 4 stacks its parts top to bottom: icon at the left, title from 0.85
                    // unit, stars from 1.45 units, description below the stars, then the media
                    // area from 2.5 units plus margins.
                    if (null != iconBitmap) {
                        clipRect.set((int) unit/2, (int)unit, (int) (unit * 1.5), (int) (unit * 2.1));
                        canvas.drawBitmap(iconBitmap, null, clipRect, null);
                    }
                    if (null != title) {
                        clipRect.set((int) (unit * 2.0f), (int) (unit * 0.85), (int) (viewWidth - unit), (int) (unit * 1.6));
                        textPaint.setTextSize((float) (unit * 0.55));
                        this.drawText(title, canvas, this.textPaint, clipRect);
                    }
                    if (null != ratingBitmap) {
                        clipRect.set((int) (unit *2), (int) (unit * 1.45), (int) (unit *2.0f + starWidth), (int) (unit * 1.45 + starHeight));
                        canvas.drawBitmap(ratingBitmap, null, clipRect, null);
                    }
                    if (null != description) {
                        // The description box ends one dp above the top of the border drawn below
                        // it, at 2.5 units plus half a margin.
                        clipRect.set((int) (unit * 2.0f), (int) (unit * 1.5 + starHeight), (int) (viewWidth - unit/2.0f), (int) (unit * 2.5 + margin/2 - GameHelper.density));
                        textPaint.setTextSize((float) (unit * 0.30));
                        this.drawText(description, canvas, this.textPaint, clipRect);
                    }
                    if (null != imageBitmap) {
                        // Same rect as the media view set up in the NativeAd constructor, so image
                        // ads and video ads fill the same space.
                        clipRect.set((int) (unit/2.0f + margin), (int) (unit * 2.5 + margin*1.5), (int) (unit/2.0f + margin + contentWidth), (int) (unit * 2.5 + margin*1.5 + contentHeight));
                        canvas.drawBitmap(this.imageBitmap, null, clipRect, null);
                    }
                    GameHelper.drawBorder(unit/2.0f, (float) (unit * 2.5 + margin/2), viewWidth - unit/2.0f, viewHeight - unit/2.0f - GameHelper.cardWidth - margin/2, canvas, clipRect);
                    break;
                default:
                    break;
            }
        }catch (Throwable t) {
            GameHelper.reportAd("dM_D", t.getMessage());
        }
    }

    // places a transparent clickable area over the action button for the native ad
    @Override
    protected final void onSlideFinished() {
        try {
            View clickArea;
            // Only mode 4 needs this step, and it runs after the slide has ended. The area copies
            // the action button's size and position, sits on top of it, and its registration is
            // undone in onClose.
            if(4 == mode){
                clickArea = GameHelper.createRelativeLayout(this, viewWidth/2.0f - unit/2.0f - GameHelper.cardWidth/9, GameHelper.cardWidth, true);
                clickArea.setX(viewWidth/2.0f + GameHelper.cardWidth/9);
                clickArea.setY(viewHeight - unit / 2.0f - GameHelper.cardWidth);
                clickArea.setBackgroundColor(Color.TRANSPARENT);
                clickArea.setVisibility(VISIBLE);
                bringChildToFront(clickArea);
                nativeAd.registerViewForInteraction((ViewGroup) clickArea);
            }
        }catch (Throwable t) {
            GameHelper.reportAd("dM_oS", t.getMessage());
        }
    }

    @Override
    public final void onItemClick(View vc, int id){
        try {
                // The action button is matched by view identity rather than by id. Every other
                // button, including id 25, slides the dialog held in GameHelper.game.messageDialog
                // closed.
                if(actionButton == vc){
                    openLink();
                }else if(null!=GameHelper.game && null!=GameHelper.game.messageDialog){
                    GameHelper.game.messageDialog.slide(false);
                }
        } catch (Throwable t) {
            GameHelper.reportAd("dM_B", t.getMessage());
        }
    }

    @Override
    public final void onClose(){

        try {
            switch (mode) {
                // Releases ad resources: mode 3 destroys the banner, and mode 4 undoes the
                // registration made in onSlideFinished.
                case 3 : if(null!=this.adView){
                        this.adView.destroy();
                }
                    break;
                case 4: if(null!=nativeAd){
                    nativeAd.unregisterViewForInteraction();
                }
                    break;
                default:
                    break;
            }

        }catch (Throwable t) {
            GameHelper.reportAd("dM_oC", t.getMessage());
        }
    }

    private void openLink(){
        try {
            switch (mode) {
                default :
                    return;
                case 0 :
                case 1 :
                case 2 :
                    if (0 == this.url.length()) {
                        return;
                    }
                    if (this.url.indexOf("://") <= 0) {
                        return;
                    }
                    break;
            }
        } catch (Throwable t) {
            GameHelper.reportAd("dM_Dc", t.getMessage());
            return;
        }
        try {
            this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
            GameHelper.sendLog("link", "dM_OB_1", this.url.substring(3+this.url.indexOf("://")));
        } catch (Throwable t) {
            // no store app: open the web version of the store page
            try {
                this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + this.url.substring(9))));
                GameHelper.sendLog("link", "dM_OB_2", this.url.substring(3+this.url.indexOf("://")));
            } catch (Throwable z) {
                try {
                    GameHelper.logDebug("dM_Dc2" , z.getMessage());
                } catch (Throwable k) {
                    GameHelper.reportAd("dM_Dc", k.getMessage());
                }
            }
        }
    }

    private void drawText(String str, Canvas c, TextPaint tp, Rect rect) {
        try {
            c.save();
            // StaticLayout wraps the text to the rect's width. After translating to the rect's
            // corner, the clip cuts off lines below the rect's height, and save/restore undoes the
            // translate and the clip for later drawing.
            StaticLayout layout = new StaticLayout(str, tp, rect.width(),Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            c.translate(rect.left, rect.top);
            c.clipRect(new Rect(0, 0, rect.width(), rect.height()));
            layout.draw(c);
            c.restore();
        } catch (Exception e) {
            GameHelper.reportAd("dM_Tr", e.getMessage());
        }
    }
}

package app.cardgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.ai.dlgJoinA;
import bub.ga.dm.controls.LocalizedStrings;
import bub.ga.dm.controls.tmEditText;
import bub.ga.dm.controls.tmImgView;
import bub.ga.dm.controls.tmPhoName;
import bub.ga.dm.controls.tmPhoto;
import bub.ga.dm.controls.tmPromo;
import bub.ga.dm.controls.tmScrollH;
import bub.ga.dm.controls.tmSet;
import bub.ga.dm.controls.tmSpin;
import bub.ga.dm.dlg.dlg;
import bub.ga.dm.dlg.dlgAbout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class OptionsTest extends AppTest {
    Game table;

    String started() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void everyRowOfTheOptionsDoesWhatItShows() throws Exception {
        // A picture on the device for the photo strip
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        camera.mkdirs();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(new File(camera, "me.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        table = GameHelper.game;
        dlg options = openOptions();
        List<tmSpin> spins = all(options, tmSpin.class);
        // Row 1: the rules page, the next language with the texts changed at once, About
        tap(button(options, 4));
        assertEquals("http://en.wikipedia.org/wiki/Durak", started());
        tap(button(spins.get(0), 3));
        assertEquals(1, LocalizedStrings.languageIndex);
        assertEquals(LocalizedStrings.getText(66), ((TextView) find(find(options, tmPromo.class), TextView.class)).getText().toString());
        tap(button(spins.get(0), 2));
        tap(button(options, 5));
        waitFor("about open", 2000, () -> table.joinDialog instanceof dlgAbout);
        activity.onBackPressed();
        waitFor("back closes it", 2000, () -> table.joinDialog == null && table.optionsDialog != null);
        // Sound off silences the sounds
        tap(button(spins.get(1), 3));
        assertEquals(0, GameHelper.soundOption);
        activity.playSound(R.raw.ding);
        idle(200);
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.ding));
        // A second tap on the same button turns sound back on, which the played resource shows.
        tap(button(spins.get(1), 3));
        activity.playSound(R.raw.ding);
        idle(200);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.ding));
        // Layout by value
        tap(button(options, 7));
        assertEquals(0, GameHelper.handSort);
        // Gender and photo: the strip offers the two default pictures and the device's one; a pick is kept
        tmPhoName name = find(options, tmPhoName.class);
        tap(find(name, ImageView.class));
        assertEquals(0, GameHelper.playerGender);
        tap(find(name, tmPhoto.class));
        waitFor("the strip opens", 3000, () -> all(find(name, tmPhoto.class), tmImgView.class).size() == 3);
        tap(all(find(name, tmPhoto.class), tmImgView.class).get(2));
        waitFor("the pick is kept", 3000, () -> new File(activity.getFilesDir(), "foto.png").exists());
        // Opened again and closed by a tap on its frame, without a pick, the strip keeps the photo
        tmPhoto photo = find(name, tmPhoto.class);
        tap(photo);
        waitFor("the strip opens again", 3000, () -> all(photo, tmImgView.class).size() == 3);
        int[] corner = new int[2];
        photo.getLocationInWindow(corner);
        // One eighth of a card width in from the corner lands on the frame, not on a picture.
        tap(corner[0] + GameHelper.cardWidth / 8f, corner[1] + GameHelper.cardWidth / 8f);
        waitFor("the strip closes", 3000, () -> !photo.expanded && photo.getWidth() == photo.getHeight());
        assertTrue(new File(activity.getFilesDir(), "foto.png").exists());
        // The pickers: the third background and the second deck
        List<tmSet> pickers = all(options, tmSet.class);
        // Gives the pickers time to lay out so getWidth() is not zero. Then k = 0 scrolls to page
        // 2 and k = 1 to page 1.
        idle(1200);
        for (int k = 0; k < 2; k++) {
            tmScrollH pages = find(pickers.get(k), tmScrollH.class);
            pages.scrollTo((2 - k) * pages.getWidth(), 0);
        }
        waitFor("the pages are picked", 2000, () -> GameHelper.bgStyle == 2 && pickers.get(1).page == 1);
        // The second promo tile opens its store page
        List<tmPromo> promos = all(options, tmPromo.class);
        // The first tap only brings the tile into sight; its location is read only after that.
        tap(promos.get(1));  // scrolls it into sight
        int[] at = new int[2];
        promos.get(1).getLocationInWindow(at);
        tap(at[0] + promos.get(1).getHeight() / 2f, at[1] + promos.get(1).getHeight() / 2f);  // on its picture
        assertTrue(started().startsWith("market://details?id="));
        // Save: a blank name is refused, a name takes the settings into effect and opens the join dialog
        tmEditText field = find(name, tmEditText.class);
        field.setText("");
        tap(button(playRow(options), 3));
        assertEquals(LocalizedStrings.getText(50), ShadowToast.getTextOfLatestToast());
        // Still 0: a refused save takes no setting into effect.
        assertEquals(0, GameHelper.tableStyle);
        field.setText("Tester");
        tap(button(playRow(options), 3));
        waitFor("join dialog", 2000, () -> table.joinDialog instanceof dlgJoinA);
        assertEquals(1, GameHelper.tableStyle);
        idle(500);
        // (50, 75) is the middle of a 100 × 150 bitmap, the same point color() samples from the
        // resource.
        assertEquals(color(R.drawable.b36), GameHelper.iconBitmaps[4].getPixel(50, 75));
        assertEquals(color(R.drawable.b7), GameHelper.cards[7].face.getPixel(50, 75));
        assertEquals(color(R.drawable.bg2), GameHelper.backgroundBitmap.getPixel(5, 5));
    }

    /**
     * Decodes at 100 × 150, so its sample matches the app's bitmaps at the same point.
     */
    int color(int drawable) {
        Bitmap b = GameHelper.decodeResourceScaled(activity.getResources(), drawable, 100, 150);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}

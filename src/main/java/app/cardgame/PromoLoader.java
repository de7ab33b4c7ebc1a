package app.cardgame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import bub.ga.dm.dlg.dlgGallery;
import bub.ga.dm.dlg.dlgMssg;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows what the log service offers: a promo message or the gallery from its links, else an ad.
 * Everything shown goes to the main looper; the caller is never blocked.
 */
public final class PromoLoader {

    /**
     * links is "kind*picture*text*link": kind 0 or 1 is a dlgMssg form with the picture fetched from
     * the log service host, or "g*count" opens the gallery of that many pictures.
     */
    public static void showPromo(final String links) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String[] f = links.split("\\*");
                    if (f[0].equals("g")) {
                        open(-1, null, f[1], "");
                        return;
                    }
                    InputStream is = new URL("http://" + GameHelper.backupHost + "/" + f[1]).openStream();
                    Bitmap picture = BitmapFactory.decodeStream(is);
                    is.close();
                    open(Integer.parseInt(f[0]), picture, f[2], f[3]);
                } catch (Throwable t) {
                    GameHelper.logDebug("PL_P", t.getMessage());
                }
            }
        }.start();
    }

    // The ad network's banner (dlgMssg mode 3), shown when the table is idle
    public static void scheduleAdLoad() {
        open(3, null, "", "");
    }

    // After a win the log service is asked for its message: its reply brings a promo or an ad
    public static void fetchRemoteMessage() {
        GameHelper.sendLog("log", "win", GameHelper.describeConnection(GameHelper.connectionMode));
    }

    // Opens the message on the main looper unless one is open already; mode -1 is the gallery
    private static void open(final int mode, final Bitmap picture, final String text, final String link) {
        final Game game = GameHelper.game;
        new Handler(game.getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (game.messageDialog != null || game.busy) return;
                switch (mode) {
                    case -1: game.messageDialog = new dlgGallery(Integer.parseInt(text)); break;
                    case 3: game.messageDialog = new dlgMssg(new AdView(game.getContext())); break;
                    default: game.messageDialog = new dlgMssg(mode, picture, text, link); break;
                }
                game.messageDialog.slide(true);
            }
        });
    }
}

/*
 * Builds no FeedServer, so HOME_URL and the AsyncTask executor stay as the app sets them, and
 * loading runs on real background threads. The loop therefore alternates advancing the main looper
 * with real sleeps. Native graphics and a tall 560 by 1700 dp screen let every row lay out and be
 * drawn into an actual bitmap.
 */
package com.telvodor.picturefunny;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command, left out of the test run: opens MainActivity on the feed that the
 * setting home_url names, waits for the home rows and their thumbnails, saves target/home.png and
 * prints each row's titles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w560dp-h1700dp")
public class StartApp {

    /**
     * Includes rv_category, unlike the ROWS of HomeFrMintTest, so category cards must appear too.
     */
    private static final int[] ROWS = {R.id.rv_latest, R.id.rv_featured, R.id.rv_action, R.id.rv_romantic,
            R.id.rv_scfi, R.id.rv_anime, R.id.rv_drama, R.id.rv_sci, R.id.rv_category};

    /**
     * A card without an image view, such as a category card, only needs to exist; a card with one
     * also needs its drawable set.
     */
    private static boolean loaded(MainActivity activity) {
        for (int row : ROWS) {
            RecyclerView list = activity.findViewById(row);
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView image = list.getChildAt(i).findViewById(R.id.image);
                if (image != null && image.getDrawable() == null) {
                    return false;
                }
            }
            // Checked after the card loop, so a row with no cards at all also counts as not
            // loaded.
            if (list.getChildCount() == 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Polls every 50 ms for up to 30 s. On timeout it falls through to the screenshot, and the
        // final assertion fails.
        for (long end = System.currentTimeMillis() + 30000; !loaded(activity) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The sleep gives the real network and image threads time to finish; idling the looper
            // alone does not wait for them.
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Picasso's fade-in
        View screen = activity.getWindow().getDecorView();
        // The window must already be laid out, since createBitmap throws for a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws before anything is written.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int row : ROWS) {
            System.out.println(activity.getResources().getResourceEntryName(row) + ": "
                    + FeedServer.titles((RecyclerView) activity.findViewById(row)));
        }
        // Checked last, so that the screenshot and the titles are saved even when loading timed
        // out.
        assertTrue("the home rows did not load from " + activity.getString(R.string.home_url), loaded(activity));
    }
}

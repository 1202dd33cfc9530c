/*
 * Robolectric tests of the home screen against a local FeedServer. Each test opens MainActivity
 * and expects its HomeFrMint to fetch chupayu/src_home.json. The tests check the rows, the extras
 * that headers and category cards send, and the native ad's views. They also cover no network, an
 * empty or failed body, a body arriving after the screen closed, and a feed cut short by a missing
 * key. Every test opens its server first, because the server sets the feed address and the task
 * executor that the screen then uses.
 */
package com.telvodor.picturefunny;

import static com.telvodor.picturefunny.FeedServer.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.telvodor.picturefunny.util.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFrMintTest {

    /**
     * ROWS and ARRAYS pair by index: the row ROWS[i] must show the titles of the feed array
     * ARRAYS[i]. For example, index 3 pairs rv_romantic with comedy_channels.
     */
    private static final int[] ROWS = {R.id.rv_latest, R.id.rv_featured, R.id.rv_action, R.id.rv_romantic,
            R.id.rv_scfi, R.id.rv_anime, R.id.rv_drama, R.id.rv_sci};
    private static final String[] ARRAYS = {"latest_channels", "featured_channels", "action_channels",
            "comedy_channels", "adventure_channels", "animation_channels", "drama_channels", "scifi_channels"};

    /**
     * Parses a fresh copy on each call, so a test that edits one copy does not affect the next;
     * every array lives under the LIVETV object.
     */
    private static JSONObject home() throws Exception {
        return new JSONObject(FeedServer.feed("chupayu/src_home.json")).getJSONObject("LIVETV");
    }

    @Test
    public void rowsShowTheirFeedArrays() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // The feed task runs inline and setupActivity drives the screen to resumed, so the
            // rows are bound by the time the assertions run.
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            for (int i = 0; i < ROWS.length; i++) {
                // The array name is the assertion message, so a failure names the row that
                // differs.
                assertEquals(ARRAYS[i], titles(home().getJSONArray(ARRAYS[i]), "channel_title"),
                        titles((RecyclerView) activity.findViewById(ROWS[i])));
            }
            assertEquals(titles(home().getJSONArray("category_list"), "category_name"),
                    titles((RecyclerView) activity.findViewById(R.id.rv_category)));
        }
    }

    @Test
    public void headersAndCategoryCardsOpenTheirLists() throws Exception {
        try (FeedServer server = new FeedServer()) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // The index doubles as the expected which extra: textLatest must send "0" and
            // textPopular "1".
            int[] more = {R.id.textLatest, R.id.textPopular};
            for (int i = 0; i < more.length; i++) {
                activity.findViewById(more[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // on its own.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(MoreData.class.getName(), intent.getComponent().getClassName());
                assertEquals(String.valueOf(i), intent.getStringExtra("which"));
            }
            int[] headers = {R.id.textAction, R.id.textRomance, R.id.textScifi, R.id.textAnime, R.id.textDrama, R.id.textSci};
            // Fixed category ids, paired with headers by index; for example, textDrama must send
            // "12". The name extra must equal the header's shown text.
            String[] ids = {"5", "9", "6", "7", "12", "20"};
            for (int i = 0; i < headers.length; i++) {
                TextView header = activity.findViewById(headers[i]);
                header.performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(MintCatItem.class.getName(), intent.getComponent().getClassName());
                assertEquals(ids[i], intent.getStringExtra("Id"));
                assertEquals(header.getText().toString(), intent.getStringExtra("name"));
            }
            RecyclerView categories = activity.findViewById(R.id.rv_category);
            // Child 1 is the second category card, so it is checked against category_list[1], and
            // its int cid must arrive as a string.
            categories.getChildAt(1).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            JSONObject category = home().getJSONArray("category_list").getJSONObject(1);
            assertEquals(MintCatItem.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(category.getInt("cid")), intent.getStringExtra("Id"));
            assertEquals(category.getString("category_name"), intent.getStringExtra("name"));
        }
    }

    @Test
    public void nativeAdShowsWithOnlyTitleAndCallToActionClickable() throws Exception {
        try (FeedServer server = new FeedServer()) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // A second NativeAd with the same placement id yields the texts the screen's ad should
            // show, because NativeAd's texts depend only on that id.
            NativeAd ad = new NativeAd(activity, activity.getString(R.string.fb_native));
            ViewGroup container = activity.findViewById(R.id.native_ad_container);
            // Exactly one inflated ad view is expected inside the container.
            assertEquals(1, container.getChildCount());
            int[] texts = {R.id.native_ad_title, R.id.native_ad_social_context, R.id.native_ad_body, R.id.native_ad_call_to_action};
            String[] expected = {ad.getAdTitle(), ad.getAdSocialContext(), ad.getAdBody(), ad.getAdCallToAction()};
            for (int i = 0; i < texts.length; i++) {
                assertEquals(expected[i], ((TextView) container.findViewById(texts[i])).getText().toString());
            }
            // The AdChoices view must be the first child of its own container.
            assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
            // Only the title and the call to action may take clicks; icon, media, social context
            // and body must stay without listeners.
            assertTrue(container.findViewById(R.id.native_ad_title).hasOnClickListeners());
            assertTrue(container.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
            int[] others = {R.id.native_ad_icon, R.id.native_ad_media, R.id.native_ad_social_context, R.id.native_ad_body};
            for (int id : others) {
                assertFalse(container.findViewById(id).hasOnClickListeners());
            }
        }
    }

    @Test
    public void offlineMakesNoRequestAndSaysSo() throws Exception {
        try (FeedServer server = new FeedServer()) {
            Context app = RuntimeEnvironment.getApplication();
            // A null active network makes isNetworkAvailable false. The screen is then expected to
            // toast conne_msg1, send no request and attach no adapter.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            assertEquals(app.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
            // Zero requests shows that no fetch even started, not merely that one failed.
            assertEquals(0, server.requests.get());
            assertNull(((RecyclerView) activity.findViewById(R.id.rv_latest)).getAdapter());
        }
    }

    @Test
    public void emptyOrFailedBodyGivesNoDataAndNoRows() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // The first case is an empty 200 body for the home feed.
            server.bodies.put("chupayu/src_home.json", "");
            String served = Constant.HOME_URL;
            // The second base points at a missing prefix, so the server answers 404 and
            // getJSONString returns null. Both cases must end the same way.
            for (String url : new String[] {served, served + "missing/"}) {
                Constant.HOME_URL = url;
                // Cleared so that the assertion sees this pass's toast rather than one left from
                // the previous pass.
                ShadowToast.reset();
                MainActivity activity = Robolectric.setupActivity(MainActivity.class);
                assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
                for (int row : ROWS) {
                    assertNull(((RecyclerView) activity.findViewById(row)).getAdapter());
                }
                // Neither case may attach an adapter to any row or to the category list.
                assertNull(((RecyclerView) activity.findViewById(R.id.rv_category)).getAdapter());
            }
        }
    }

    @Test
    public void bodyArrivingAfterTheScreenClosedIsDropped() throws Exception {
        try (FeedServer server = new FeedServer()) {
            server.bodies.put("chupayu/src_home.json", "");
            List<Runnable> tasks = new ArrayList<>();
            // The feed task is queued instead of run, so its body can only arrive after the screen
            // is gone.
            ShadowPausedAsyncTask.overrideExecutor(tasks::add);
            // The whole lifecycle runs through to destroy before any queued task runs.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // Runs the background work now; its result is posted to the main looper, which the
            // next line drains.
            tasks.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            // No toast means the late body reached nothing; a live screen would have toasted
            // nodata, as in the previous test.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void feedStoppingAtMissingKeyShowsRowsParsedBeforeIt() throws Exception {
        try (FeedServer server = new FeedServer()) {
            JSONObject feed = new JSONObject(FeedServer.feed("chupayu/src_home.json"));
            // Only drama_channels is removed. The test still expects parsing to stop at that key,
            // and every row to bind whatever had been collected by then.
            feed.getJSONObject("LIVETV").remove("drama_channels");
            server.bodies.put("chupayu/src_home.json", feed.toString());
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            int[] filled = {R.id.rv_latest, R.id.rv_featured, R.id.rv_action};
            for (int row : filled) {
                // Rows read before the missing key must have items.
                assertTrue(((RecyclerView) activity.findViewById(row)).getAdapter().getItemCount() > 0);
            }
            int[] empty = {R.id.rv_drama, R.id.rv_scfi, R.id.rv_anime, R.id.rv_category, R.id.rv_romantic, R.id.rv_sci};
            for (int row : empty) {
                // The other rows still get adapters, but empty ones, unlike the empty-body case,
                // where no adapter is attached at all.
                assertEquals(0, ((RecyclerView) activity.findViewById(row)).getAdapter().getItemCount());
            }
        }
    }
}

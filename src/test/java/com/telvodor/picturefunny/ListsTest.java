/*
 * Robolectric tests of the grid screens: MoreData for latest and popular, and MintCatItem for one
 * category. Each screen must show the titles of the feed file its extras select, and carry the
 * matching title. The latest grid must show its not-found view both for an empty body and for an
 * empty list.
 */
package com.telvodor.picturefunny;

import static com.telvodor.picturefunny.FeedServer.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Extras come as name and value pairs: "Id", "9", "name", "Comedy" puts Id=9 and name=Comedy.
     * An odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void moreDataAndCategoryShowTheirFeedFiles() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // All three screens are opened against the one server before any check runs.
            Activity[] screens = {open(MoreData.class, "which", "0"), open(MoreData.class, "which", "1"),
                    open(MintCatItem.class, "Id", "9", "name", "Comedy")};
            String[] files = {"src_latest.json", "src_popular.json", "src_cat_9.json"};
            String[] titles = {"Latest", "Popular", "Comedy"};
            for (int i = 0; i < screens.length; i++) {
                // Category 9 maps to src_cat_9.json, which is the address MintCatItem builds from
                // that Id.
                JSONObject feed = new JSONObject(FeedServer.feed("chupayu/" + files[i]));
                assertEquals(titles(feed.getJSONArray("LIVETV"), "channel_title"),
                        titles((RecyclerView) screens[i].findViewById(R.id.vertical_courses_list)));
                // The first two titles come from the latest and popular string resources; the
                // category title is the name extra as passed.
                assertEquals(titles[i], screens[i].getTitle().toString());
            }
        }
    }

    @Test
    public void latestGridShowsNotFoundForEmptyBodyAndEmptyList() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // The empty body fails to parse, while the second body parses to an empty LIVETV
            // array.
            for (String body : new String[] {"", "{\"LIVETV\": []}"}) {
                server.bodies.put("chupayu/src_latest.json", body);
                Activity screen = open(MoreData.class, "which", "0");
                assertEquals(View.VISIBLE, screen.findViewById(R.id.lyt_not_found).getVisibility());
                RecyclerView grid = screen.findViewById(R.id.vertical_courses_list);
                // True for the empty body, false for the empty list, which still gets an adapter
                // with no items.
                assertEquals(body.isEmpty(), grid.getAdapter() == null);
            }
        }
    }
}

/*
 * Opens the full channel grid behind a home header. The which extra chooses both the feed and the
 * screen title, and only the popular case passes LatestFragment an address.
 */
package com.telvodor.picturefunny;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvodor.picturefunny.fragment.LatestFragment;
import com.telvodor.picturefunny.util.Constant;

/**
 * The whole grid behind a home header: "which" is "0" for the latest channels, "1" for the popular ones.
 */
public class MoreData extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "1" counts as latest, and so does a missing extra.
        boolean popular = "1".equals(getIntent().getStringExtra("which"));
        setTitle(popular ? R.string.popular : R.string.latest);
        if (savedInstanceState == null) {
            LatestFragment fragment = new LatestFragment();
            // The latest grid gets no url argument at all. ListsTest expects it to show
            // chupayu/src_latest.json anyway.
            if (popular) {
                Bundle args = new Bundle();
                args.putString("url", Constant.HOME_URL + "chupayu/src_popular.json");
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

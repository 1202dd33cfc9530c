/*
 * Shows one category's channels by giving LatestFragment a url argument built from the feed base
 * address and the Id extra. The screen's title comes from the name extra.
 */
package com.telvodor.picturefunny;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvodor.picturefunny.fragment.LatestFragment;
import com.telvodor.picturefunny.util.Constant;

/**
 * The channels of one category, from the extras "Id" (the cid as a string) and "name".
 */
public class MintCatItem extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        // A recreated activity keeps its restored fragment and that fragment's arguments, so
        // nothing is added again.
        if (savedInstanceState == null) {
            LatestFragment fragment = new LatestFragment();
            Bundle args = new Bundle();
            // Id "9" gives HOME_URL + chupayu/src_cat_9.json. A missing Id extra concatenates as
            // "null", giving src_cat_null.json.
            args.putString("url", Constant.HOME_URL + "chupayu/src_cat_" + getIntent().getStringExtra("Id") + ".json");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

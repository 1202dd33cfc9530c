/*
 * Fetches a channel feed in the background, parses it into ItCh items and shows them in a grid.
 * onCreateView wires the views and starts the getLatest task, but only when the network check
 * passes. The task's onPreExecute shows the progress indicator, doInBackground downloads the JSON
 * text, and onPostExecute parses it into mListItem and then calls displayData. The view fields and
 * the list are shared between the fragment and its inner task, so onCreateView must assign them
 * before any task callback runs.
 */
package com.telvodor.picturefunny.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvodor.picturefunny.R;
import com.telvodor.picturefunny.adapter.ChAdapter;
import com.telvodor.picturefunny.item.ItCh;
import com.telvodor.picturefunny.util.Constant;
import com.telvodor.picturefunny.util.ItemOffsetDecoration;
import com.telvodor.picturefunny.util.JsonUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists channels in a grid, loaded once per view creation from the JSON feed: the optional
 * argument "url" when given, else the latest channels at HOME_URL.
 */
public class LatestFragment extends Fragment {

    public RecyclerView recyclerView;
    ChAdapter adapter;
    /**
     * Recreated on every onCreateView, so a rebuilt view starts from an empty list rather than
     * appending to items from an earlier load.
     */
    ArrayList<ItCh> mListItem;
    private AVLoadingIndicatorView progressBar;
    private LinearLayout lyt_not_found;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.row_recyclerview, container, false);

        mListItem = new ArrayList<ItCh>();

        lyt_not_found = rootView.findViewById(R.id.lyt_not_found);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        // Read from an integer resource so the column count can differ per device configuration.
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);
        // Tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mNoOfColumns));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));

        // When offline no task starts and none of the visibility calls run, so the views keep the
        // visibility set by the inflated layout.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            // Falls back to the latest-channels path when the fragment has no arguments bundle or
            // the bundle has no "url" key.
            String url = getArguments() == null ? null : getArguments().getString("url");
            new getLatest().execute(url != null ? url : Constant.HOME_URL + "chupayu/src_latest.json");
        }

        return rootView;
    }

    /**
     * Builds a new adapter over mListItem on each call and shows the not-found layout when it is
     * empty, for example when the feed's array is empty or parsing failed on its first element.
     */
    private void displayData() {

        adapter = new ChAdapter(getActivity(), mListItem);
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }
    /**
     * Hiding the progress indicator leaves lyt_not_found untouched, so after loading each caller
     * decides whether it is shown.
     */
    private void showProgress(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's fields directly; execute is given exactly
     * one URL, read as params[0].
     */
    private class getLatest extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            showProgress(false);

            // A null or empty response only reveals the not-found layout; displayData is skipped,
            // so the grid gets no adapter.
            if (null == json || json.length() == 0) {
                lyt_not_found.setVisibility(View.VISIBLE);
            } else {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    JSONArray jsonArray = mainJson.getJSONArray(Constant.ARRAY_NAME);
                    JSONObject objJson;
                    ItCh objItem;
                    // A missing key or wrong type in any element throws and ends the loop, but
                    // items already added are kept: if the third of five elements lacks "id", the
                    // first two are shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        objItem = new ItCh();
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString(Constant.CHANNEL_TITLE));
                        objItem.setChannelUrl(objJson.getString(Constant.CHANNEL_URL));
                        objItem.setChannelType(objJson.getString(Constant.CHANNEL_TYPE));
                        objItem.setDescription(objJson.getString(Constant.CHANNEL_DESCRIPTION));
                        objItem.setImage(objJson.getString(Constant.CHANNEL_IMAGE));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Runs even after a JSON error, so whatever was parsed before the failure,
                // possibly nothing, is displayed.
                displayData();

            }
        }
    }

}

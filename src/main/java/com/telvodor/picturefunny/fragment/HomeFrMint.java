/*
 * Builds a home screen from one JSON document fetched in the background. The screen has eight
 * horizontal channel rows, one category row and one native ad. onCreateView binds the views,
 * creates empty lists and sets up every RecyclerView. If the network check passes, it starts the
 * Home task. That task hides the scroll view behind a progress indicator, downloads the text,
 * parses each named array into its list, and then calls setResult to attach adapters.
 * onActivityCreated then requests the ad, whose load callback inflates it into the layout, and
 * onDestroyView destroys it. The section labels open other screens through click listeners that
 * pass intent extras.
 */
package com.telvodor.picturefunny.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvodor.picturefunny.MintCatItem;
import com.telvodor.picturefunny.MoreData;
import com.telvodor.picturefunny.R;
import com.telvodor.picturefunny.adapter.CatAdapterFr;
import com.telvodor.picturefunny.adapter.ChAdapter;
import com.telvodor.picturefunny.item.ItCat;
import com.telvodor.picturefunny.item.ItCh;
import com.telvodor.picturefunny.util.Constant;
import com.telvodor.picturefunny.util.ItemOffsetDecoration;
import com.telvodor.picturefunny.util.JsonUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold views and lists for one view lifetime only. onCreateView assigns them all again,
 * so a new view never reuses lists filled for an earlier one.
 */
public class HomeFrMint extends Fragment {

    View rootView;
    /**
     * Both are assigned only inside the ad's load callback, so they stay null until an ad has
     * loaded.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    NestedScrollView mScrollView;
    NativeExpressAdView mAdView;
    RecyclerView mLatestView,mFeaturedView,mActionView,mComedyView,mAdventureView,mAnimeView,mCategoryView,mDramaView,mSciView;
    ArrayList<ItCat> mListCat;
    /**
     * Each list is created in onCreateView and filled by the Home task on the main thread in
     * onPostExecute. setResult then hands each list to the adapter of its row.
     */
    ArrayList<ItCh> mLatestList,mFeaturedList,mActionList,mComedyList,mAdventureList,mAnimeList,mSciList,mDramaList;
    TextView textLatest, textPopular, textAction, textComedy, textAdventure, textAnime, textDrama,textSci;
    CatAdapterFr mCatAdapter;
    ChAdapter mLatestAdapter,mFeaturedAdapter,mActionAdapter,mComedyAdapter,mAdventureAdapter,mAnimeAdapter,mDramaAdapter,mSciAdapter;
    private AVLoadingIndicatorView mProgressBar;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mScrollView = rootView.findViewById(R.id.scrollView);
        mProgressBar = rootView.findViewById(R.id.progressBar);

        textLatest = rootView.findViewById(R.id.textLatest);
        textPopular = rootView.findViewById(R.id.textPopular);
        textAction = rootView.findViewById(R.id.textAction);
        textComedy = rootView.findViewById(R.id.textRomance);
        textAdventure = rootView.findViewById(R.id.textScifi);
        textAnime = rootView.findViewById(R.id.textAnime);
        textDrama = rootView.findViewById(R.id.textDrama);
        textSci = rootView.findViewById(R.id.textSci);

        mLatestView = rootView.findViewById(R.id.rv_latest);
        mFeaturedView = rootView.findViewById(R.id.rv_featured);
        mActionView = rootView.findViewById(R.id.rv_action);
        mComedyView = rootView.findViewById(R.id.rv_romantic);
        mAdventureView = rootView.findViewById(R.id.rv_scfi);
        mAnimeView = rootView.findViewById(R.id.rv_anime);
        mDramaView = rootView.findViewById(R.id.rv_drama);
        mSciView = rootView.findViewById(R.id.rv_sci);
        mCategoryView = rootView.findViewById(R.id.rv_category);
        // The lists are created before the task is started further down, so onPostExecute always
        // finds non-null lists to append to.
        mListCat =new ArrayList<>();
        mLatestList =new ArrayList<>();
        mFeaturedList = new ArrayList<>();
        mComedyList = new ArrayList<>();
        mSciList = new ArrayList<>();
        mActionList = new ArrayList<>();
        mDramaList = new ArrayList<>();
        mAdventureList = new ArrayList<>();
        mAnimeList = new ArrayList<>();

        fragmentManager = getActivity().getSupportFragmentManager();
        // Every row is horizontal with nested scrolling turned off, so vertical scrolling is left
        // to the enclosing NestedScrollView. Fixed size is off, so the row's size may follow its
        // content.
        mLatestView.setHasFixedSize(false);
        mLatestView.setNestedScrollingEnabled(false);
        mLatestView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // One decoration instance, built from the item_offset dimension, is shared by all nine
        // rows, so their item spacing matches.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);

        mDramaView.setHasFixedSize(false);
        mDramaView.setNestedScrollingEnabled(false);
        mDramaView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDramaView.addItemDecoration(itemDecoration);

        mSciView.setHasFixedSize(false);
        mSciView.setNestedScrollingEnabled(false);
        mSciView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mSciView.addItemDecoration(itemDecoration);

        // The latest row gets its decoration here, after the drama and sci rows. The order of
        // setup has no visible effect, because no row has an adapter until setResult runs.
        mLatestView.addItemDecoration(itemDecoration);

        mFeaturedView.setHasFixedSize(false);
        mFeaturedView.setNestedScrollingEnabled(false);
        mFeaturedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFeaturedView.addItemDecoration(itemDecoration);

        mActionView.setHasFixedSize(false);
        mActionView.setNestedScrollingEnabled(false);
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mActionView.addItemDecoration(itemDecoration);

        mComedyView.setHasFixedSize(false);
        mComedyView.setNestedScrollingEnabled(false);
        mComedyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mComedyView.addItemDecoration(itemDecoration);

        mAdventureView.setHasFixedSize(false);
        mAdventureView.setNestedScrollingEnabled(false);
        mAdventureView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdventureView.addItemDecoration(itemDecoration);

        mAnimeView.setHasFixedSize(false);
        mAnimeView.setNestedScrollingEnabled(false);
        mAnimeView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAnimeView.addItemDecoration(itemDecoration);

        mCategoryView.setHasFixedSize(false);
        mCategoryView.setNestedScrollingEnabled(false);
        mCategoryView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryView.addItemDecoration(itemDecoration);

        // Without a network the task never runs and only a toast appears. The rows then get no
        // adapters, but the section labels below still respond to clicks.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            // The URL is a JSON path appended to Constant.HOME_URL. A new Home instance is created
            // for each fetch because an AsyncTask can be executed only once.
            new Home().execute(Constant.HOME_URL + "chupayu/src_home.json");
            // Only the base URL is logged, not the full path passed to the task.
            Log.d("===URL", "onCreateView: " + Constant.HOME_URL);
        } else {
            showToast(getString(R.string.conne_msg1));
        }

        // The listeners are set whether or not the fetch started, since they only open other
        // screens and need no loaded data.
        textLatest.setOnClickListener(new LatestMoreListener());
        textPopular.setOnClickListener(new PopularMoreListener());
        textAction.setOnClickListener(new ActionClickListener());
        textComedy.setOnClickListener(new ComedyClickListener());
        textAdventure.setOnClickListener(new AdventureClickListener());
        textAnime.setOnClickListener(new AnimationClickListener());
        textDrama.setOnClickListener(new DramaClickListener());
        textSci.setOnClickListener(new SciFiClickListener());

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The ad is requested here, after onCreateView has run, so rootView already exists when
        // onAdLoaded looks up the ad containers.
        super.onActivityCreated(savedInstanceState);

       // Each new view of the fragment requests its own ad from here.
       showNativeAd();
    }

    /**
     * Kept in a field so that the load callback and onDestroyView reach the same instance. Each
     * call to showNativeAd replaces it.
     */
    private NativeAd nativeAd;

    private void showNativeAd() {

        // The placement id comes from the fb_native string resource.
        nativeAd = new NativeAd(getActivity(), getString(R.string.fb_native));
        // All four callbacks run later, after loadAd below has been called. Only onAdLoaded has a
        // body.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // unregisterView clears any earlier binding before registerViewForInteraction at
                // the end of this callback binds the new layout.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                // The container is looked up through rootView, so this callback depends on the
                // fragment's view still being in place.
                nativeAdContainer = rootView.findViewById(R.id.native_ad_container);

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // The ad layout is inflated with attachToRoot false and then added to the
                // container explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // The four text views take the loaded ad's title, social context, body and
                // call-to-action strings.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // The icon is fetched and set by the library's static helper. The media view
                // instead receives the whole ad and renders its content itself.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(),nativeAdIcon);


                nativeAdMedia.setNativeAd(nativeAd);

                LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
                // The AdChoices view is added to a container found in rootView, not inside the
                // inflated ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are listed here, so only those two
                // views respond to clicks on the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // The whole container is registered as the ad's view, which lets the library track
                // it together with the listed clickable views.
                nativeAd.registerViewForInteraction(nativeAdContainer,clickableViews);

             }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading is asynchronous. An error reaches the empty onError callback and leaves the
        // container as it was.
        nativeAd.loadAd();
    }

    @Override
    public void onDestroyView() {
        // The ad goes with its views; onActivityCreated loads a new one for a new view.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroyView();
    }



    /**
     * Called after parsing ends, whether it completed or stopped on an error. It builds a new
     * adapter over each list and sets it on the matching row; the category row uses CatAdapterFr
     * with mListCat. The lists are already filled when the adapters are built, so no change
     * notification follows.
     */
    private void setResult() {
        mLatestAdapter =new ChAdapter(getActivity(), mLatestList);
        mLatestView.setAdapter(mLatestAdapter);
        mFeaturedAdapter = new ChAdapter(getActivity(), mFeaturedList);
        mFeaturedView.setAdapter(mFeaturedAdapter);
        mActionAdapter = new ChAdapter(getActivity(), mActionList);
        mActionView.setAdapter(mActionAdapter);
        mComedyAdapter = new ChAdapter(getActivity(), mComedyList);
        mComedyView.setAdapter(mComedyAdapter);
        mAdventureAdapter = new ChAdapter(getActivity(), mAdventureList);
        mAdventureView.setAdapter(mAdventureAdapter);
        mAnimeAdapter = new ChAdapter(getActivity(), mAnimeList);
        mAnimeView.setAdapter(mAnimeAdapter);
        mCatAdapter = new CatAdapterFr(getActivity(), mListCat);
        mCategoryView.setAdapter(mCatAdapter);
        mDramaAdapter = new ChAdapter(getActivity(), mDramaList);
        mDramaView.setAdapter(mDramaAdapter);
        mSciAdapter = new ChAdapter(getActivity(), mSciList);
        mSciView.setAdapter(mSciAdapter);

    }



    /**
     * Opens MoreData with the string extra which set to "0". PopularMoreListener below sends "1"
     * to the same screen.
     */
    class LatestMoreListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MoreData.class);
            mIntent.putExtra("which", "0");
            startActivity(mIntent);
        }
    }


    class PopularMoreListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MoreData.class);
            mIntent.putExtra("which", "1");
            startActivity(mIntent);
        }
    }

    /**
     * Each genre listener opens MintCatItem with two extras. The Id extra is a fixed number turned
     * into text by String.valueOf, so 5 is sent as "5". The name extra is a display string.
     */
    class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(5));
            mIntent.putExtra("name", "Action");
            startActivity(mIntent);
        }

    }

    /**
     * Attached to textComedy, whose view is looked up in onCreateView. It sends Id "9" and the
     * name Comedy.
     */
    class ComedyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(9));
            mIntent.putExtra("name", "Comedy");
            startActivity(mIntent);
        }

    }

    /**
     * Attached to textAdventure and follows the same pattern as the action listener, with Id "6".
     */
    class AdventureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(6));
            mIntent.putExtra("name", "Adventure");
            startActivity(mIntent);
        }

    }

    /**
     * The name extra sent here is Animation, while the matching row, list and label fields use the
     * anime names.
     */
    class AnimationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(7));
            mIntent.putExtra("name", "Animation");
            startActivity(mIntent);
        }

    }

    /**
     * Attached to textDrama. It sends Id "12" to the same MintCatItem screen as the other genre
     * listeners.
     */
    class DramaClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(12));
            mIntent.putExtra("name", "Drama");
            startActivity(mIntent);
        }
    }

    /**
     * Attached to textSci. It sends Id "20" with the name Sci-Fi.
     */
    class SciFiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent mIntent = new Intent(getActivity(), MintCatItem.class);
            mIntent.putExtra("Id", String.valueOf(20));
            mIntent.putExtra("name", "Sci-Fi");
            startActivity(mIntent);
        }
    }

    /**
     * Uses getActivity() as the context, so it needs the fragment to be attached. In onPostExecute
     * it is reached only after the isAdded check.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, around doInBackground on a worker
     * thread, so only those two touch views. The String parameter is the URL and the String result
     * is the raw response body.
     */
    private class Home  extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            // The scroll view is hidden while loading so the empty rows do not show. onPostExecute
            // reverses both visibility changes.
            mScrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Only params[0] is read, so any further arguments passed to execute are ignored.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // A screen left or rotated while loading drops the body; a new view loads it again.
            if (!isAdded()) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // A null or empty body shows the nodata toast and skips setResult, so no row gets an
            // adapter.
            if (json == null || json.length() == 0) {
                showToast(getString(R.string.nodata));
            } else {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    // Every section sits under the LIVETV object, and a missing key throws
                    // JSONException straight to the catch. The arrays are read in a fixed order:
                    // latest, featured, action, drama, adventure, animation, category, comedy,
                    // sci-fi. That order decides which lists are already filled when a later key
                    // fails.
                    JSONObject channel = mainJson.getJSONObject("LIVETV");
                    //Latest channel
                    JSONArray latestChannel = channel.getJSONArray("latest_channels");
                    // Each entry must carry all six channel keys. getInt or getString throws on a
                    // missing key, which ends the whole parse at that entry, and items added
                    // before it stay in their lists.
                    for (int j = 0; j < latestChannel.length(); j++) {
                        JSONObject objlt = latestChannel.getJSONObject(j);
                        ItCh item = new ItCh();
                        item.setId(objlt.getInt("id"));
                        item.setChannelName(objlt.getString("channel_title"));
                        item.setChannelUrl(objlt.getString("channel_url"));
                        item.setChannelType(objlt.getString("channel_type"));
                        item.setDescription(objlt.getString("channel_desc"));
                        item.setImage(objlt.getString("channel_thumbnail"));
                        mLatestList.add(item);
                    }
                    //Featured channel
                    JSONArray featuredChannel = channel.getJSONArray("featured_channels");
                    for (int f = 0; f < featuredChannel.length(); f++) {
                        JSONObject objft = featuredChannel.getJSONObject(f);
                        ItCh item = new ItCh();
                        item.setId(objft.getInt("id"));
                        item.setChannelName(objft.getString("channel_title"));
                        item.setChannelUrl(objft.getString("channel_url"));
                        item.setChannelType(objft.getString("channel_type"));
                        item.setDescription(objft.getString("channel_desc"));
                        item.setImage(objft.getString("channel_thumbnail"));
                        mFeaturedList.add(item);
                    }
                    //Action channel
                    JSONArray actionChannel = channel.getJSONArray("action_channels");
                    // The action_channels entries go into mActionList, the list behind the row
                    // that ActionClickListener's label heads.
                    for (int a = 0; a < actionChannel.length(); a++) {
                        JSONObject obja = actionChannel.getJSONObject(a);
                        ItCh item = new ItCh();
                        item.setId(obja.getInt("id"));
                        item.setChannelName(obja.getString("channel_title"));
                        item.setChannelUrl(obja.getString("channel_url"));
                        item.setChannelType(obja.getString("channel_type"));
                        item.setDescription(obja.getString("channel_desc"));
                        item.setImage(obja.getString("channel_thumbnail"));
                        mActionList.add(item);
                    }
                    //Drama channel
                    JSONArray dramaChannel = channel.getJSONArray("drama_channels");
                    // The drama_channels array is read fourth, before adventure, even though
                    // setResult attaches the drama row near the end.
                    for (int dr = 0; dr < dramaChannel.length(); dr++) {
                        JSONObject objdr = dramaChannel.getJSONObject(dr);
                        ItCh item = new ItCh();
                        item.setId(objdr.getInt("id"));
                        item.setChannelName(objdr.getString("channel_title"));
                        item.setChannelUrl(objdr.getString("channel_url"));
                        item.setChannelType(objdr.getString("channel_type"));
                        item.setDescription(objdr.getString("channel_desc"));
                        item.setImage(objdr.getString("channel_thumbnail"));
                        mDramaList.add(item);
                    }
                    //Adventure
                    JSONArray adventureChannel = channel.getJSONArray("adventure_channels");
                    for (int sa = 0; sa < adventureChannel.length(); sa++) {
                        JSONObject objsa = adventureChannel.getJSONObject(sa);
                        ItCh item = new ItCh();
                        item.setId(objsa.getInt("id"));
                        item.setChannelName(objsa.getString("channel_title"));
                        item.setChannelUrl(objsa.getString("channel_url"));
                        item.setChannelType(objsa.getString("channel_type"));
                        item.setDescription(objsa.getString("channel_desc"));
                        item.setImage(objsa.getString("channel_thumbnail"));
                        mAdventureList.add(item);
                    }
                    //Animation
                    JSONArray animeChannel = channel.getJSONArray("animation_channels");
                    // The animation_channels key fills mAnimeList, so the key name and the list
                    // name differ.
                    for (int an = 0; an < animeChannel.length(); an++) {
                        JSONObject objan = animeChannel.getJSONObject(an);
                        ItCh item = new ItCh();
                        item.setId(objan.getInt("id"));
                        item.setChannelName(objan.getString("channel_title"));
                        item.setChannelUrl(objan.getString("channel_url"));
                        item.setChannelType(objan.getString("channel_type"));
                        item.setDescription(objan.getString("channel_desc"));
                        item.setImage(objan.getString("channel_thumbnail"));
                        mAnimeList.add(item);
                    }
                    //Category
                    JSONArray category = channel.getJSONArray("category_list");
                    // Category entries need only the cid and category_name keys and become ItCat
                    // items for the category row.
                    for (int cl = 0; cl < category.length(); cl++) {
                        JSONObject objcl = category.getJSONObject(cl);
                        ItCat item = new ItCat();
                        item.setCategoryId(objcl.getInt("cid"));
                        item.setCategoryName(objcl.getString("category_name"));
                        mListCat.add(item);
                    }
                    //comedy
                    JSONArray comedy = channel.getJSONArray("comedy_channels");
                    // Comedy is read after the category list, so a malformed category entry leaves
                    // mComedyList and mSciList empty.
                    for (int cm = 0; cm < comedy.length(); cm++) {
                        JSONObject objcm = comedy.getJSONObject(cm);
                        ItCh item = new ItCh();
                        item.setId(objcm.getInt("id"));
                        item.setChannelName(objcm.getString("channel_title"));
                        item.setChannelUrl(objcm.getString("channel_url"));
                        item.setChannelType(objcm.getString("channel_type"));
                        item.setDescription(objcm.getString("channel_desc"));
                        item.setImage(objcm.getString("channel_thumbnail"));
                        mComedyList.add(item);
                    }
                    //sci-fi
                    JSONArray sciFiChannel = channel.getJSONArray("scifi_channels");
                    // The scifi_channels key fills mSciList, the last list read.
                    for (int sc = 0; sc < sciFiChannel.length(); sc++) {
                        JSONObject objsc = sciFiChannel.getJSONObject(sc);
                        ItCh item = new ItCh();
                        item.setId(objsc.getInt("id"));
                        item.setChannelName(objsc.getString("channel_title"));
                        item.setChannelUrl(objsc.getString("channel_url"));
                        item.setChannelType(objsc.getString("channel_type"));
                        item.setDescription(objsc.getString("channel_desc"));
                        item.setImage(objsc.getString("channel_thumbnail"));
                        mSciList.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // setResult also runs after a caught exception, so rows parsed before the failure
                // still show. For example, with three latest entries and no featured_channels key,
                // mLatestList holds 3 items, the exception is thrown at the featured lookup, and
                // the other eight rows get empty adapters.
                setResult();
            }
        }
    }

}

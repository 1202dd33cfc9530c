/*
 * Holds the feed base URL and the JSON key names used to read feeds. Every member except HOME_URL
 * is a final string key.
 */
package com.telvodor.picturefunny.util;

public class Constant {

    /**
     * Not final and not initialized, so it is null until assigned. LatestFragment appends
     * "chupayu/src_latest.json" directly, so it must be set, ending with a path separator, before
     * that fragment's view is created.
     */
    public static String HOME_URL;

    /**
     * Key of the top-level array in a feed object; LatestFragment reads it first, then the channel
     * keys below from each element.
     */
    public static final String ARRAY_NAME = "LIVETV";
    public static final String CATEGORY_CID = "cid";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CHANNEL_TITLE = "channel_title";
    public static final String CHANNEL_URL = "channel_url";
    public static final String CHANNEL_DESCRIPTION = "channel_desc";
    public static final String CHANNEL_IMAGE = "channel_thumbnail";
    public static final String CHANNEL_RATING = "channel_rating";
    public static final String CHANNEL_TYPE = "channel_type";

    // Json Array
    public static final String HOME_CATEGORY_ARRAY = "category_list";
    public static final String HOME_FEATURED_ARRAY = "featured_channels";
    public static final String HOME_LATEST_ARRAY = "latest_channels";
    public static final String HOME_ACTION_ARRAY = "action_channels";
    public static final String HOME_COMEDY_ARRAY = "comedy_channels";
    public static final String HOME_ADVENTURE_ARRAY = "adventure_channels";
    public static final String HOME_ANIMATION_ARRAY = "animation_channels";
    public static final String HOME_DRAMA_ARRAY = "drama_channels";
    public static final String HOME_SCI_ARRAY = "scifi_channels";
}

/*
 * Shared constants; all are static final with constant initializers, so the compiler inlines their
 * values where they are used.
 */
package com.telvodor.picturefunny.util;

public class Cons {

    public static final String WEBVIEW_ENCODING = "utf-8";
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static final String SEARCH ="search";


}

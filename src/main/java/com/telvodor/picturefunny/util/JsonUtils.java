/*
 * Network helpers for the feed: a connectivity check, and a blocking GET that reads the whole
 * response body as UTF-8 text.
 */
package com.telvodor.picturefunny.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JsonUtils {

    /**
     * False only when there is no connected active network; a network that cannot reach the server
     * still counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The body of a GET of url, or null when the request fails.
     */
    public static String getJSONString(String url) {
        // Blocks until the body has been read, so on Android it must run off the main thread. A
        // 404 or other HTTP error surfaces here as an IOException, and so as null.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // An empty body gives an empty string, not null, so callers have to handle both cases.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

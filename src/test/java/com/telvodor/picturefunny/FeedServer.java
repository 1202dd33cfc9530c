/*
 * Test HTTP fixture for the Robolectric tests. Each request is counted and then answered from the
 * bodies map, else from the file under stubs/feed, else with 404. Only JSON files are rewritten so
 * that their absolute addresses lead back here. The constructor also changes the global
 * Constant.HOME_URL and the AsyncTask executor, so a test must build its server before it opens
 * any screen.
 */
package com.telvodor.picturefunny;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telvodor.picturefunny.util.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves stubs/feed, or the bodies a test puts in place of its files, on a free port of this
 * machine, and points Constant.HOME_URL at it. Feed tasks run at once, so a screen is loaded when
 * its main looper is idle.
 */
class FeedServer implements AutoCloseable {

    /** Where the files of stubs/feed point, as the setting home_url does. */
    private static final String STUB_URL = "http://localhost:8000/";

    /**
     * Keyed by request path without the leading slash, such as chupayu/src_home.json. An entry
     * wins over the file, and an empty string is sent as a 200 with no body.
     */
    final Map<String, String> bodies = new HashMap<>();
    /**
     * Counts every request, 404s included. It is atomic because the handler runs on the server's
     * own dispatcher thread, not the test thread.
     */
    final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    FeedServer() throws IOException {
        // Port 0 lets the system pick a free port; getAddress below reads which one it chose.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The path /chupayu/src_home.json becomes chupayu/src_home.json, which matches both
            // the bodies keys and the layout of stubs/feed.
            String path = exchange.getRequestURI().getPath().substring(1);
            Path file = Paths.get("stubs/feed", path);
            // A path that is neither in bodies nor a regular file gives null and so a 404. Other
            // files, such as images, are sent byte for byte.
            byte[] body = bodies.containsKey(path) ? bodies.get(path).getBytes(UTF_8)
                    : !Files.isRegularFile(file) ? null
                    : path.endsWith(".json") ? feed(path).getBytes(UTF_8) : Files.readAllBytes(file);
            // A length of -1 tells HttpServer that no body follows; 0 would mean chunked encoding,
            // so an empty body still ends cleanly.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
            if (body != null && body.length > 0) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        Constant.HOME_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A file of stubs/feed, its addresses pointed at this server. */
    static String feed(String path) throws IOException {
        // Used both to serve files and to build expected titles, so tests compare against the same
        // rewritten text. It reads HOME_URL, so it must run after the constructor has set that
        // field.
        return new String(Files.readAllBytes(Paths.get("stubs/feed", path)), UTF_8).replace(STUB_URL, Constant.HOME_URL);
    }

    /**
     * Collects key from each object of a feed array in order; an object without that key throws
     * JSONException.
     */
    static List<String> titles(JSONArray entries, String key) throws JSONException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            titles.add(entries.getJSONObject(i).getString(key));
        }
        return titles;
    }

    /** The titles that a list shows, card by card. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the cards the RecyclerView has attached, in layout order; every card needs a
        // TextView with the title id.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}

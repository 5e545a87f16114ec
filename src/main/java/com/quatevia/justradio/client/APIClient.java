/*
 * Sends JSON requests to the radio server and hands back parsed results. Each public method
 * supplies an HTTP method, a path and a parser; call adds the base URL from preferences, and run
 * does the HTTP exchange on a pooled background thread, attaching the session token when there is
 * one. Every success, and every server or parse error, is posted to the main thread, so callbacks
 * can touch views directly, but answers can arrive in any order.
 */
package com.quatevia.justradio.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.util.AuthUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the radio server. Calls run on a background thread and their results come back on the
 * main thread.
 */
public class APIClient {
    /** The preference that holds the server's base URL; the string resource gives its default. */
    public static final String PREF_SERVER_URL = "server_url";

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(String message);
    }

    private interface Parser<T> {
        T parse(byte[] body) throws JSONException;
    }

    private final Context context;
    private final AuthUtil authUtil;
    /**
     * A cached pool starts threads as needed, so several requests can be in flight at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public APIClient(Context context, AuthUtil authUtil) {
        this.context = context.getApplicationContext();
        this.authUtil = authUtil;
    }

    /**
     * Read on every call, so a changed server preference applies to the next request. Paths are
     * appended without a separator, so the base must end with a slash for paths such as "songs" to
     * join correctly.
     */
    private String getBaseUrl() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_SERVER_URL, context.getString(R.string.server_url));
    }

    public String getStreamUrl() {
        return getBaseUrl() + "stream";
    }

    public void login(String username, String password, Callback<String> callback) {
        try {
            String body = new JSONObject().put("username", username).put("password", password).toString();
            // A failure to build the body is reported at once on the calling thread, whereas
            // request failures arrive later on the main thread.
            call("POST", "login", body, data -> json(data).getString("token"), callback);
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
        }
    }

    public void getUser(Callback<JSONObject> callback) {
        call("GET", "user", null, APIClient::json, callback);
    }

    public void getSongs(Callback<List<Song>> callback) {
        call("GET", "songs", null, data -> {
            JSONArray array = new JSONArray(new String(data, StandardCharsets.UTF_8));
            List<Song> songs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++)
                songs.add(new Song(array.getJSONObject(i)));
            return songs;
        }, callback);
    }

    public void getNowPlaying(Callback<JSONObject> callback) {
        call("GET", "now-playing", null, APIClient::json, callback);
    }

    /** Answers the requests that the user has left. */
    public void request(Song song, Callback<Integer> callback) {
        // The empty body, unlike null, makes run send a JSON content type with a zero-length body.
        call("POST", "requests/" + song.getId(), "", data -> json(data).getInt("requestsRemaining"), callback);
    }

    /** Answers whether the song is now a favourite. */
    public void toggleFavorite(Song song, Callback<Boolean> callback) {
        call("POST", "favorites/" + song.getId(), "", data -> json(data).getBoolean("favorite"), callback);
    }

    public void loadBitmap(String url, Callback<Bitmap> callback) {
        // Goes to run with the full image URL instead of through call, so no base URL is
        // prepended, though the token is still sent if present. decodeByteArray gives null for
        // bytes it cannot decode, and that null reaches onSuccess.
        run("GET", url, null, data -> BitmapFactory.decodeByteArray(data, 0, data.length), callback);
    }

    private static JSONObject json(byte[] data) throws JSONException {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }

    private <T> void call(String method, String path, String body, Parser<T> parser, Callback<T> callback) {
        run(method, getBaseUrl() + path, body, parser, callback);
    }

    private <T> void run(String method, String url, String body, Parser<T> parser, Callback<T> callback) {
        // The token is read on the caller's thread before the task is queued, so a request carries
        // the session that was current when it was made, even if logout happens before it runs.
        String token = authUtil.getToken();
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                if (token != null)
                    connection.setRequestProperty("Authorization", "Bearer " + token);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Bodies of failed requests come from the error stream, which can be null; read
                // turns a null stream into an empty array.
                byte[] data = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                if (code >= 400) {
                    String message = "HTTP " + code;
                    try {
                        // For example, a 404 with an empty body fails to parse here, so the
                        // callback gets "HTTP 404".
                        message = json(data).getString("message");
                    } catch (JSONException ignored) {
                        // The answer had no message, so the status code stands for it.
                    }
                    fail(callback, message);
                    return;
                }
                T result = parser.parse(data);
                // Parsing runs on the background thread; only the finished result is posted to the
                // main thread.
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (IOException | JSONException e) {
                fail(callback, e.getMessage());
            }
        });
    }

    private void fail(Callback<?> callback, String message) {
        mainHandler.post(() -> callback.onFailure(message));
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null)
            return new byte[0];
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // input.read returns -1 at the end of the stream, which ends the loop; the try block
            // closes the stream in every case.
            for (int n; (n = input.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}

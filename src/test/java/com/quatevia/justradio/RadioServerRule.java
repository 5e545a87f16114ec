/*
 * Before each test it stores the server's base URL under the app's server preference and registers
 * the stream URL with Robolectric's media player, and after the test it stops the server. The
 * static helpers work on Robolectric's paused main looper: waitFor and click advance it so that
 * callbacks and bindings run, and signIn blocks until the app holds a user. find collects views of
 * one type from a tree and is used both for dialogs and for the screen dump.
 */
package com.quatevia.justradio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.quatevia.justradio.client.APIClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import radio.RadioServer;

/**
 * Starts the stub radio server on a free port and points the app's server setting at it.
 */
public class RadioServerRule extends ExternalResource {
    private RadioServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, which getPort reads back; the data folder is
        // resolved against the working directory.
        server = new RadioServer(0, Path.of("stubs/radio"));
        String url = "http://localhost:" + server.getPort() + "/";
        // commit writes synchronously, so the URL is stored before the test body launches the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(APIClient.PREF_SERVER_URL, url).commit();
        // Registers a 2000 ms duration with no preparation delay for the server's /stream URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url + "stream"), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the server answers. */
    public static void waitFor(BooleanSupplier condition) {
        // Allows 10 s of wall-clock time. Each round advances the main looper by 20 ms of
        // Robolectric time and sleeps 5 ms of real time so that work on other threads can
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void signIn(String username, String password) {
        App.getAuthUtil().login(username, password, new APIClient.Callback<String>() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onFailure(String message) {
                // A failed login throws from the callback, so a rejected sign-in fails the test
                // instead of timing out in the wait below.
                throw new AssertionError(message);
            }
        });
        waitFor(() -> App.getUserViewModel().getUser() != null);
    }

    /**
     * After the click, 500 ms of looper time is run so that the clicked view's effects are applied
     * before the caller asserts.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The views of a type in the tree under root, in drawing order. */
    public static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        // Pre-order walk: a view is added before its children, and the children in index order;
        // the list passed in is filled and returned.
        if (type.isInstance(root))
            into.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                find(((ViewGroup) root).getChildAt(i), type, into);
        return into;
    }

    /** Lets the bindings and the animations run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}

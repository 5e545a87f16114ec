/*
 * Runs the app's client against a stub server rule and checks three refusals: a wrong password, a
 * request when none are left, and a call with no token. record stores either the value or "failed:
 * " plus the message in one shared field. await polls until that field is set, then takes it and
 * resets it, so a second call in the same test starts from null.
 */
package com.quatevia.justradio;

import static com.quatevia.justradio.RadioServerRule.signIn;
import static com.quatevia.justradio.RadioServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.Song;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The error paths that the jobs rest on, through the app's client and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class APIClientTest {
    @Rule
    public RadioServerRule server = new RadioServerRule();

    private Object result;

    private <T> APIClient.Callback<T> record() {
        return new APIClient.Callback<T>() {
            @Override
            public void onSuccess(T value) {
                result = value;
            }

            @Override
            public void onFailure(String message) {
                result = "failed: " + message;
            }
        };
    }

    /**
     * Waits on a non-null result, so a callback that delivers a null value would keep it waiting.
     */
    private Object await() {
        waitFor(() -> result != null);
        Object value = result;
        result = null;
        return value;
    }

    @Test
    public void wrongPasswordIsRefused() {
        App.getAuthUtil().login("alice", "guess", record());
        assertEquals("failed: Wrong username or password", await());
        // A refused login must leave no token behind, because the token is stored only on success.
        assertFalse(App.getAuthUtil().isAuthenticated());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestWithNoneLeftIsRefused() {
        signIn("bob", "builder");
        App.getAPIClient().getSongs(record());
        // The third song from the list is the one requested, after bob is signed in.
        Song song = ((List<Song>) await()).get(2);
        App.getAPIClient().request(song, record());
        assertEquals("failed: No requests left", await());
    }

    @Test
    public void callWithoutTokenIsRefused() {
        // This test does not sign in before calling getUser.
        App.getAPIClient().getUser(record());
        assertEquals("failed: Not logged in", await());
    }
}

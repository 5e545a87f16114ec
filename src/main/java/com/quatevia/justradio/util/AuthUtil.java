/*
 * Keeps the session token in a private preferences file and links sign-in state to the shared user
 * view model. login asks the API client for a token, stores it and then loads the user; logout
 * removes the token and clears the user. Being authenticated means only that some token is stored.
 */
package com.quatevia.justradio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatevia.justradio.App;
import com.quatevia.justradio.client.APIClient;

/**
 * Keeps the session token that the server gave at login.
 */
public class AuthUtil {
    private static final String PREF_TOKEN = "token";

    private final SharedPreferences preferences;

    public AuthUtil(Context context) {
        preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns null when no token was ever stored or after logout, and isAuthenticated reads
        // that as signed out.
        return preferences.getString(PREF_TOKEN, null);
    }

    public boolean isAuthenticated() {
        return getToken() != null;
    }

    /** Stores the token and loads the user; the callback hears of the result. */
    public void login(String username, String password, APIClient.Callback<String> callback) {
        App.getAPIClient().login(username, password, new APIClient.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                // apply updates the in-memory preferences at once and writes to disk later, so
                // getToken already returns the new token when load runs.
                preferences.edit().putString(PREF_TOKEN, token).apply();
                App.getUserViewModel().load();
                callback.onSuccess(token);
            }

            @Override
            public void onFailure(String message) {
                // On failure nothing is stored, so a previous token, if any, stays in place.
                callback.onFailure(message);
            }
        });
    }

    public void logout() {
        preferences.edit().remove(PREF_TOKEN).apply();
        App.getUserViewModel().clear();
    }
}

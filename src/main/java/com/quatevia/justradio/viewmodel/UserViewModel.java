/*
 * Holds the signed-in user and the remaining request count for binding. load fetches the user JSON
 * and fills both, and clear empties both. setUser notifies user, avatarUrl and bannerUrl together,
 * because both URLs are derived from user and would otherwise go stale.
 */
package com.quatevia.justradio.viewmodel;

import androidx.databinding.Bindable;

import com.quatevia.justradio.App;
import com.quatevia.justradio.BR;
import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user; empty while signed out.
 */
public class UserViewModel extends BaseViewModel {
    private User user;
    /**
     * Zero while signed out and until load has succeeded.
     */
    private int requestsRemaining;

    @Bindable
    public User getUser() {
        return user;
    }

    @Bindable
    public String getAvatarUrl() {
        // With no user both URL getters return null, which leaves the image views with their
        // placeholders.
        return user != null ? user.getAvatarUrl() : null;
    }

    @Bindable
    public String getBannerUrl() {
        return user != null ? user.getBannerUrl() : null;
    }

    @Bindable
    public int getRequestsRemaining() {
        return requestsRemaining;
    }

    public void setRequestsRemaining(int requestsRemaining) {
        this.requestsRemaining = requestsRemaining;
        notifyPropertyChanged(BR.requestsRemaining);
    }

    private void setUser(User user) {
        this.user = user;
        notifyPropertyChanged(BR.user);
        notifyPropertyChanged(BR.avatarUrl);
        notifyPropertyChanged(BR.bannerUrl);
    }

    /** Fills the user in from the server while signed in. */
    public void load() {
        App.getAPIClient().getUser(new APIClient.Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    setUser(new User(json));
                    // If the count is missing, the catch below calls clear, which also undoes the
                    // user set on the line above.
                    setRequestsRemaining(json.getInt("requestsRemaining"));
                } catch (JSONException e) {
                    clear();
                }
            }

            // A failed call keeps whatever user and count were there before.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void clear() {
        setUser(null);
        setRequestsRemaining(0);
    }
}

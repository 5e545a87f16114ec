/*
 * Parses the user's profile JSON: a missing displayName throws JSONException, while either image
 * URL is null when its key is missing or JSON null.
 */
package com.quatevia.justradio.client.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's profile.
 */
public class User {
    private final String displayName;
    private final String avatarUrl;
    private final String bannerUrl;

    public User(JSONObject json) throws JSONException {
        displayName = json.getString("displayName");
        avatarUrl = json.isNull("avatarImage") ? null : json.getString("avatarImage");
        bannerUrl = json.isNull("bannerImage") ? null : json.getString("bannerImage");
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}

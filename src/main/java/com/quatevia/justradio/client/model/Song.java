/*
 * Parses one song object from the server's JSON and exposes its fields as display strings for
 * binding, search and the clipboard. Only the favourite flag can change after construction.
 */
package com.quatevia.justradio.client.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A song as the server describes it, with the favourite flag of the signed-in user.
 */
public class Song {
    private final int id;
    private final String title;
    private final List<String> artists;
    private final List<String> albums;
    private final List<String> sources;
    private final int duration;
    private final String albumArtUrl;
    private boolean favorite;

    /**
     * id, title, the three lists and duration are required: a missing one throws JSONException,
     * and in getSongs that fails the whole load. A missing or JSON-null albumArt gives null, and
     * favorite is false when absent.
     */
    public Song(JSONObject json) throws JSONException {
        id = json.getInt("id");
        title = json.getString("title");
        artists = strings(json.getJSONArray("artists"));
        albums = strings(json.getJSONArray("albums"));
        sources = strings(json.getJSONArray("sources"));
        duration = json.getInt("duration");
        albumArtUrl = json.isNull("albumArt") ? null : json.getString("albumArt");
        favorite = json.optBoolean("favorite");
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(array.getString(i));
        return list;
    }

    public int getId() {
        return id;
    }

    public String getTitleString() {
        return title;
    }

    public String getArtistsString() {
        // Joined with ", ", so an empty list gives an empty string.
        return String.join(", ", artists);
    }

    public String getAlbumsString() {
        return String.join(", ", albums);
    }

    public String getSourcesString() {
        return String.join(", ", sources);
    }

    /** The length in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getDurationString() {
        // Whole minutes and zero-padded seconds: 185 seconds gives "3:05". Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, "%d:%02d", duration / 60, duration % 60);
    }

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The text that is copied to the clipboard. */
    @Override
    public String toString() {
        return title + " - " + getArtistsString();
    }
}

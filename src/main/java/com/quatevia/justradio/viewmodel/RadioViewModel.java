/*
 * Holds the state that the now-playing bindings read. loadNowPlaying fetches a JSON answer, and
 * setNowPlaying replaces every song and queue field and notifies each one. Only when the current
 * song changes does loadAlbumArt clear the art and fetch the new one. The song and queue fields
 * change only through setNowPlaying. The pause credit lives in preferences so it survives
 * restarts, while the other fields live in memory.
 */
package com.quatevia.justradio.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.palette.graphics.Palette;

import com.quatevia.justradio.App;
import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.Song;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the radio plays now and played before, the queue, the pause credits and the mini player's
 * fade.
 */
public class RadioViewModel extends BaseViewModel {
    /**
     * The key under which the pause credit count is stored; it is read with a default of 0.
     */
    private static final String PREF_PAUSE_CREDIT = "notipausecredit";

    private final SharedPreferences preferences;
    private Song currentSong;
    private Song lastSong;
    private Song secondLastSong;
    private Bitmap albumArt;
    /**
     * Starts at 1, fully opaque, until setMiniPlayerAlpha changes it.
     */
    private float miniPlayerAlpha = 1f;
    private int queueSize;
    private int queuePosition;
    private boolean inQueueByUser;

    public RadioViewModel(Context context) {
        preferences = context.getSharedPreferences("radio", Context.MODE_PRIVATE);
    }

    @Bindable
    public Song getCurrentSong() {
        return currentSong;
    }

    @Bindable
    public Song getLastSong() {
        return lastSong;
    }

    @Bindable
    public Song getSecondLastSong() {
        return secondLastSong;
    }

    @Bindable
    public Bitmap getAlbumArt() {
        return albumArt;
    }

    public void setAlbumArt(Bitmap albumArt) {
        this.albumArt = albumArt;
        notifyPropertyChanged(BR.albumArt);
    }

    /** A text colour taken from the album art, or the app's text colour without art. */
    public int getBodyColor(Context context, Bitmap albumArt) {
        if (albumArt != null) {
            Palette palette = Palette.from(albumArt).generate();
            Palette.Swatch swatch = palette.getDarkVibrantSwatch();
            if (swatch == null)
                swatch = palette.getDarkMutedSwatch();
            if (swatch == null)
                swatch = palette.getDominantSwatch();
            if (swatch != null)
                return swatch.getRgb();
        }
        return ContextCompat.getColor(context, R.color.text);
    }

    @Bindable
    public float getMiniPlayerAlpha() {
        return miniPlayerAlpha;
    }

    public void setMiniPlayerAlpha(float miniPlayerAlpha) {
        this.miniPlayerAlpha = miniPlayerAlpha;
        notifyPropertyChanged(BR.miniPlayerAlpha);
    }

    @Bindable
    public int getNotipausecredit() {
        // Read from preferences on every call, so there is no cached copy to fall out of step; it
        // returns 0 when never set.
        return preferences.getInt(PREF_PAUSE_CREDIT, 0);
    }

    public void setNotipausecredit(int notipausecredit) {
        // apply updates the in-memory value at once, so the notification below makes bound views
        // read the new count.
        preferences.edit().putInt(PREF_PAUSE_CREDIT, notipausecredit).apply();
        notifyPropertyChanged(BR.notipausecredit);
    }

    @Bindable
    public int getQueueSize() {
        return queueSize;
    }

    @Bindable
    public int getQueuePosition() {
        return queuePosition;
    }

    @Bindable
    public boolean getInQueueByUser() {
        return inQueueByUser;
    }

    /** Loads now-playing from the server, and the album art when the song changes. */
    public void loadNowPlaying() {
        App.getAPIClient().getNowPlaying(new APIClient.Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    setNowPlaying(json);
                } catch (JSONException ignored) {
                    // A malformed answer leaves what is shown until the next load.
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void setNowPlaying(JSONObject json) throws JSONException {
        // A JSON null song means nothing is playing, and it is kept as a null currentSong.
        Song song = json.isNull("song") ? null : new Song(json.getJSONObject("song"));
        // Must be computed before currentSong is overwritten. It is true when either song is null
        // or the ids differ: 12 then 12 keeps the art, while 12 then 15, or 12 then null, reloads
        // it.
        boolean changed = song == null || currentSong == null || song.getId() != currentSong.getId();
        // Both lookups happen before any field is written, so a missing lastPlayed or queue key
        // throws while the old state is still intact.
        JSONArray lastPlayed = json.getJSONArray("lastPlayed");
        JSONObject queue = json.getJSONObject("queue");
        currentSong = song;
        // Entry 0 is the last song and entry 1 the one before it. With a single entry,
        // secondLastSong becomes null, and with none both become null.
        lastSong = lastPlayed.length() > 0 ? new Song(lastPlayed.getJSONObject(0)) : null;
        secondLastSong = lastPlayed.length() > 1 ? new Song(lastPlayed.getJSONObject(1)) : null;
        queueSize = queue.getInt("size");
        queuePosition = queue.getInt("position");
        inQueueByUser = queue.getBoolean("inQueueByUser");
        notifyPropertyChanged(BR.currentSong);
        notifyPropertyChanged(BR.lastSong);
        notifyPropertyChanged(BR.secondLastSong);
        notifyPropertyChanged(BR.queueSize);
        notifyPropertyChanged(BR.queuePosition);
        notifyPropertyChanged(BR.inQueueByUser);
        if (changed)
            loadAlbumArt(song);
    }

    private void loadAlbumArt(Song song) {
        // The art is cleared first so that the previous cover does not stay beside the new song.
        // It remains null when there is no song or no art URL.
        setAlbumArt(null);
        if (song == null || song.getAlbumArtUrl() == null)
            return;
        App.getAPIClient().loadBitmap(song.getAlbumArtUrl(), new APIClient.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A bitmap that arrives after the song has moved on is dropped; for example, art
                // for song 12 landing while 15 plays is ignored.
                if (currentSong != null && currentSong.getId() == song.getId())
                    setAlbumArt(bitmap);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}

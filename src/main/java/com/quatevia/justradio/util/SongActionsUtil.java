/*
 * Runs the three song actions: a play request and a favourite toggle through the shared API
 * client, and a copy through the system clipboard. A successful request also updates the user's
 * remaining count from the server's answer and reloads now-playing. Each failure shows the
 * server's message unchanged.
 */
package com.quatevia.justradio.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.quatevia.justradio.App;
import com.quatevia.justradio.R;
import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.Song;

/**
 * What can be done with a song from its details row; each reports its result in a toast.
 */
public final class SongActionsUtil {
    /**
     * The constructor is private because the class holds only static helpers.
     */
    private SongActionsUtil() {
    }

    public static void request(Activity activity, Song song) {
        App.getAPIClient().request(song, new APIClient.Callback<Integer>() {
            @Override
            public void onSuccess(Integer requestsRemaining) {
                Toast.makeText(activity, activity.getString(R.string.requested, song.getTitleString()), Toast.LENGTH_SHORT).show();
                // The count is taken from the server's answer, not decremented here; for example,
                // an answer of 2 shows 2 left.
                App.getUserViewModel().setRequestsRemaining(requestsRemaining);
                // Reloading brings in the new queue size and position now that the song has been
                // added.
                App.getRadioViewModel().loadNowPlaying();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sets the song's favourite flag from the server's answer, then runs onToggled. */
    public static void toggleFavorite(Activity activity, Song song, Runnable onToggled) {
        App.getAPIClient().toggleFavorite(song, new APIClient.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean favorite) {
                // The flag is set from the server's answer instead of being flipped locally, so
                // the song matches what the server holds.
                song.setFavorite(favorite);
                onToggled.run();
                // A true answer picks the favourite label and a false one the unfavourite label;
                // the title follows after a colon.
                String action = activity.getString(favorite ? R.string.action_favorite : R.string.action_unfavorite);
                Toast.makeText(activity, action + ": " + song.getTitleString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void copyToClipboard(Context context, Song song) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the song title, and its text is the song's full toString form, which
        // the toast also shows.
        clipboard.setPrimaryClip(ClipData.newPlainText(song.getTitleString(), song.toString()));
        Toast.makeText(context, context.getString(R.string.copied, song.toString()), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Builds one SongDetailAdapter row for the song the server is playing, inside a ListView added to
 * the live activity. It checks the row's texts, the request and favourite buttons, and the
 * long-press copy. It also checks RadioViewModel's body colour helper. Tests that need an account
 * sign in as alice, so requests and favourites then change the server's in-memory state for that
 * test only.
 */
package com.quatevia.justradio;

import static com.quatevia.justradio.RadioServerRule.click;
import static com.quatevia.justradio.RadioServerRule.signIn;
import static com.quatevia.justradio.RadioServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatevia.justradio.adapter.SongDetailAdapter;
import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.viewmodel.RadioViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** One song-details row, as the history and song dialogs show it. */
@RunWith(RobolectricTestRunner.class)
public class SongDetailAdapterTest {
    @Rule
    public RadioServerRule server = new RadioServerRule();

    private MainActivity activity;
    private Song song;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is built from the view model's own Song object, so the test waits until the
        // server's now-playing answer has filled it.
        waitFor(() -> App.getRadioViewModel().getCurrentSong() != null);
        song = App.getRadioViewModel().getCurrentSong();
    }

    private View row() {
        // A ListView creates its rows only once it is laid out, so it is attached to the
        // activity's content view and the looper is idled before child 0 is read.
        ListView list = new ListView(activity);
        list.setAdapter(new SongDetailAdapter(activity, Collections.singletonList(song)));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        RadioServerRule.idle();
        return list.getChildAt(0);
    }

    @Test
    public void signedOutTheRowShowsTheSongWithoutButtons() {
        View row = row();
        // Texts in drawing order: title, artist, album, source and the duration as m:ss. Signed
        // out, the request button's container is gone.
        assertEquals(List.of("Morning Tide", "Lena Corvin", "Harbour Lights", "Original", "3:34"), RadioServerRule.find(row, TextView.class, new ArrayList<>())
                .stream().map(view -> view.getText().toString()).collect(Collectors.toList()));
        assertEquals(View.GONE, ((View) row.findViewById(R.id.request_btn).getParent()).getVisibility());
    }

    @Test
    public void requestingLowersTheRequestsLeftAndQueuesTheSong() {
        signIn("alice", "wonderland");
        click(row().findViewById(R.id.request_btn));
        RadioViewModel radio = App.getRadioViewModel();
        // Waits for the server's queue answer. Remaining requests drop by one from the 3 the user
        // card shows, and the queue then holds one song, which is the user's, at position 1.
        waitFor(radio::getInQueueByUser);
        assertEquals(2, App.getUserViewModel().getRequestsRemaining());
        assertEquals(1, radio.getQueueSize());
        assertEquals(1, radio.getQueuePosition());
        assertEquals("Requested Morning Tide", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestingWithNoneLeftShowsTheError() {
        signIn("alice", "wonderland");
        View requestButton = row().findViewById(R.id.request_btn);
        // Three requests use up the 3 the account has, so the counts go 2, 1, 0. The fourth click
        // gets the server's 403 "No requests left". The copy in expected is needed because the
        // lambda can capture only an effectively final variable.
        for (int left = 2; left >= 0; left--) {
            int expected = left;
            click(requestButton);
            waitFor(() -> App.getUserViewModel().getRequestsRemaining() == expected);
        }
        click(requestButton);
        waitFor(() -> "No requests left".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteButtonFlipsTheStarAndTheServer() {
        signIn("alice", "wonderland");
        ImageButton favorite = row().findViewById(R.id.favorite_btn);
        click(favorite);
        // The filled star confirms the icon changed; the songs list below is then fetched straight
        // from the server to confirm it stored the favourite.
        waitFor(() -> shadowOf(favorite.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_white_24dp);
        List<List<Song>> answer = new ArrayList<>();
        App.getAPIClient().getSongs(new APIClient.Callback<List<Song>>() {
            @Override
            public void onSuccess(List<Song> songs) {
                // The server starts on the first song of its library and the test is short, so the
                // first song of /songs is the song in the row.
                answer.add(songs);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        waitFor(() -> !answer.isEmpty());
        assertTrue(answer.get(0).get(0).isFavorite());

        // Signed out, the toggle must be refused with "Not logged in" and the star must stay
        // filled. The extra idle lets any late update land before the icon is read.
        App.getAuthUtil().logout();
        click(favorite);
        waitFor(() -> "Not logged in".equals(ShadowToast.getTextOfLatestToast()));
        RadioServerRule.idle();
        assertEquals(R.drawable.ic_star_white_24dp, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressCopiesTheSong() {
        // performLongClick returns true only if a long-click listener handled the press.
        assertTrue(row().performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Morning Tide - Lena Corvin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bodyColorComesFromTheArtOrIsTheTextColor() {
        RadioViewModel radio = App.getRadioViewModel();
        int textColor = ContextCompat.getColor(activity, R.color.text);
        // Without a bitmap the helper falls back to the theme's text colour.
        assertEquals(textColor, radio.getBodyColor(activity, null));
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.rgb(160, 20, 40));
        int color = radio.getBodyColor(activity, art);
        assertNotEquals(textColor, color);
        // The art is filled with rgb(160, 20, 40), whose red is 8 times its green. The check
        // allows the picked colour to be shifted, as long as red stays over four times green.
        assertTrue(Color.red(color) > 4 * Color.green(color));
    }
}

/*
 * Drives MainActivity against the radio server that RadioServerRule starts fresh for each test.
 * Each test launches the activity and waits until the mini player shows the song the server is
 * playing. It then clicks views and checks visibility, icons, toasts and dialogs. Icons are
 * compared by the drawable resource id that Robolectric records when a drawable is created, not by
 * pixels.
 */
package com.quatevia.justradio;

import static com.quatevia.justradio.RadioServerRule.click;
import static com.quatevia.justradio.RadioServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quatevia.justradio.client.model.Song;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public RadioServerRule server = new RadioServerRule();

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title only appears after the server has answered, so the main looper is pumped until
        // it shows rather than asserted at once.
        waitFor(() -> "Morning Tide".contentEquals(text(R.id.mini_title)));
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchShowsTheCurrentSongInTheMiniPlayer() {
        assertEquals("Lena Corvin", text(R.id.mini_artists).toString());
    }

    @Test
    public void expandingTheSheetHidesTheMiniPlayerAndTheFab() {
        // Expanding the sheet must hide both the mini player and the FAB; a fresh launch
        // afterwards must show both again, so the expanded state is not carried into a new
        // activity.
        click(activity.findViewById(R.id.iv_expand));
        waitFor(() -> activity.findViewById(R.id.mini_player).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());

        activity.finish();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fixed idle is enough here, because the check is only that nothing is hidden.
        RadioServerRule.idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.mini_player).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void pausingUsesACreditAndIsRefusedWithoutOne() {
        // With no pause credit, pausing must be refused: the toast appears, the pause icon stays
        // and the pause info shows. One credit then allows exactly one pause, and the count drops
        // from 1 to 0.
        click(activity.findViewById(R.id.play_pause_btn));
        assertEquals(R.drawable.ic_pause, icon(R.id.mini_play_pause));

        click(activity.findViewById(R.id.mini_play_pause));
        assertEquals(activity.getString(R.string.pause_refused), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_pause, icon(R.id.play_pause_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pauseinfo).getVisibility());

        click(activity.findViewById(R.id.btn_getcredit));
        assertEquals(activity.getString(R.string.PauseCreditFormat, 1), text(R.id.tv_pausecnt).toString());

        click(activity.findViewById(R.id.play_pause_btn));
        assertEquals(R.drawable.ic_play, icon(R.id.mini_play_pause));
        assertEquals(activity.getString(R.string.PauseCreditFormat, 0), text(R.id.tv_pausecnt).toString());

        click(activity.findViewById(R.id.play_pause_btn));
        // Idling 3 s runs past the 2000 ms duration that the rule registered for the stream, after
        // which the play icon is expected again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.ic_play, icon(R.id.mini_play_pause));
        // The next click restarts playback and must not add a toast, so starting play does not
        // need a credit.
        int toasts = ShadowToast.shownToastCount();
        click(activity.findViewById(R.id.play_pause_btn));
        assertEquals(R.drawable.ic_pause, icon(R.id.mini_play_pause));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void historyDialogListsTheSongs() {
        click(activity.findViewById(R.id.history_btn));
        // The dialog's adapter holds Song objects; the server has played nothing before launch, so
        // the history holds just the current song.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListAdapter songs = dialog.getListView().getAdapter();
        assertEquals(1, songs.getCount());
        assertEquals("Morning Tide", ((Song) songs.getItem(0)).getTitleString());
        assertEquals(activity.getString(R.string.history),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}

/*
 * Opens the songs screen through the FAB and waits until all eight songs the server serves are
 * listed. The tests then check search filtering and its empty state, and a row's details dialog
 * with the favourite mark it leaves in the list. They also check the screen's stacking and bottom
 * spacing, login through the overflow menu and the queue line after a request. Search text is set
 * straight on the query field and the looper idled, with no key events.
 */
package com.quatevia.justradio;

import static com.quatevia.justradio.RadioServerRule.click;
import static com.quatevia.justradio.RadioServerRule.signIn;
import static com.quatevia.justradio.RadioServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.util.SongActionsUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The songs screen that the FAB opens: the songs list, its search, the account menu and the card. */
@RunWith(RobolectricTestRunner.class)
public class SongsFragmentTest {
    @Rule
    public RadioServerRule server = new RadioServerRule();

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openSongs() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.fab));
        list = activity.findViewById(R.id.list);
        // Eight is the whole library; clearing a search must bring the count back to it.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
    }

    private void search(String query) {
        ((EditText) activity.findViewById(R.id.query)).setText(query);
        RadioServerRule.idle();
    }

    @Test
    public void searchFiltersTheListAndClearRestoresIt() {
        // The counts follow the server's song data: two songs match "MIRA", one matches "night
        // drive" and none matches "polka".
        search("MIRA");
        assertEquals(2, list.getAdapter().getItemCount());
        search("night drive");
        assertEquals(1, list.getAdapter().getItemCount());

        search("polka");
        assertEquals(0, list.getAdapter().getItemCount());
        TextView noResults = activity.findViewById(R.id.no_results);
        assertTrue(noResults.isShown());
        // The empty-state text quotes the query as typed.
        assertEquals("No songs match \"polka\"", noResults.getText().toString());

        click(activity.findViewById(R.id.btn_clear_search));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.query)).getText().toString());
        assertTrue(!noResults.isShown());
    }

    @Test
    public void tappingARowOpensItsDetailsAndAFavouriteThereShowsInTheList() {
        signIn("alice", "wonderland");
        // Position 2 is the third row. The dialog's first item is the same Song object the wait
        // below polls, so it passes once that object's flag flips.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Song song = (Song) dialog.getListView().getAdapter().getItem(0);
        assertEquals("Glass Avenue", song.getTitleString());

        click(dialog.getListView().getChildAt(0).findViewById(R.id.favorite_btn));
        waitFor(song::isFavorite);
        dialog.dismiss();
        RadioServerRule.idle();
        // Child 1 of the row is the favourite mark, which must be visible after the dialog closes.
        View mark = ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(1);
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    @Test
    public void theScreenStandsAboveTheMainContentAndItsLastRowAboveTheBottomBar() {
        View screen = (View) activity.findViewById(R.id.user_card).getParent();
        // getZ is elevation plus translationZ, so a higher value means the songs screen is drawn
        // over the main content's buttons.
        assertTrue(screen.getZ() > activity.findViewById(R.id.btn_getcredit).getZ());

        // The last row (index 7 of 8) must end at or above the bottom bar's top in window
        // coordinates. For example, a row at y 1050 and 150 px tall against a bar at y 1200
        // passes, since 1200 ≤ 1200.
        list.scrollToPosition(7);
        RadioServerRule.idle();
        int[] row = new int[2];
        int[] bar = new int[2];
        View last = list.findViewHolderForAdapterPosition(7).itemView;
        last.getLocationInWindow(row);
        activity.findViewById(R.id.bottomAppBar).getLocationInWindow(bar);
        assertTrue(row[1] + last.getHeight() <= bar[1]);
    }

    private void logIn(String username, String password) {
        click(activity.findViewById(R.id.overflow_btn));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(activity.getString(R.string.login), menu.getMenu().getItem(0).getTitle().toString());
        // The first menu item must be the login entry; its click is sent straight to the listener
        // the shadow recorded, since the popup is not tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // find walks in tree order, so the first EditText gets the username and the second the
        // password.
        List<EditText> fields = RadioServerRule.find(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText(username);
        fields.get(1).setText(password);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void loggingInFillsTheUserCard() {
        View card = activity.findViewById(R.id.user_avatar);
        assertTrue(!card.isShown());
        logIn("alice", "guess");
        // The wrong password gets the server's 401, whose message "Wrong username or password"
        // must show as a toast while the card stays hidden.
        waitFor(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));

        logIn("alice", "wonderland");
        waitFor(card::isShown);
        View root = activity.findViewById(R.id.user_card);
        assertEquals("Alice Marsh", text(root, 1));
        assertEquals("3 requests left", text(root, 2));
    }

    /**
     * The text column is the second child of the avatar's parent, and index is 1-based: 1 reads
     * its first child (the display name) and 2 reads its second (the requests line).
     */
    private static String text(View card, int index) {
        ViewGroup names = (ViewGroup) ((ViewGroup) card.findViewById(R.id.user_avatar).getParent()).getChildAt(1);
        return ((TextView) names.getChildAt(index - 1)).getText().toString();
    }

    @Test
    public void theQueueLineShowsAfterARequest() {
        signIn("alice", "wonderland");
        TextView queueInfo = activity.findViewById(R.id.queue_info);
        assertTrue(!queueInfo.isShown());
        // The request goes through SongActionsUtil directly. The line then reports the server's
        // queue: size 1, and the user's song at position 1.
        SongActionsUtil.request(activity, App.getRadioViewModel().getCurrentSong());
        waitFor(queueInfo::isShown);
        assertEquals("1 songs queued; yours is number 1", queueInfo.getText().toString());
    }
}

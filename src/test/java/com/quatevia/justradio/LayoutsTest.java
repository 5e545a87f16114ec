/*
 * Inflates each listed layout under Robolectric through data binding and checks the class of the
 * binding it returns by its simple name. The expected name is derived from the layout's resource
 * name. A second test, under the landscape qualifier, checks that the now-playing content layout
 * resolves to its landscape binding.
 */
package com.quatevia.justradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.databinding.NowPlayingContentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each layout inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * AppTheme is set on the parent's context, which is the context the inflater uses, so theme
     * attributes in the layouts can resolve; attachToParent is false, so the parent only supplies
     * layout params.
     */
    private static ViewDataBinding inflate(int layout) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.getContext().setTheme(R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
    }

    @Test
    public void eachLayoutInflatesIntoItsBinding() {
        int[] layouts = {R.layout.activity_main, R.layout.ad_unified, R.layout.album_art, R.layout.album_art_card,
                R.layout.fragment_songs, R.layout.now_playing, R.layout.now_playing_content, R.layout.radio_controls,
                R.layout.radio_songs, R.layout.song_details, R.layout.song_item, R.layout.songs_list, R.layout.user_card};
        for (int layout : layouts) {
            // Derives the expected class from the entry name: "now_playing_content" splits into
            // now, playing and content, capitalised to "NowPlayingContent", and so expects
            // "NowPlayingContentBindingImpl".
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            StringBuilder impl = new StringBuilder();
            for (String part : name.split("_"))
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(impl + "BindingImpl", inflate(layout).getClass().getSimpleName());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void nowPlayingContentHasItsLandscapeLayout() {
        // With the "land" qualifier the landscape resource is picked, and its binding class
        // carries the "Land" infix; the two fields are checked to prove the inflated views were
        // bound.
        NowPlayingContentBinding binding = (NowPlayingContentBinding) inflate(R.layout.now_playing_content);
        assertEquals("NowPlayingContentBindingLandImpl", binding.getClass().getSimpleName());
        assertNotNull(binding.middleVerticalGuideline);
        assertNotNull(binding.radioControls);
    }
}

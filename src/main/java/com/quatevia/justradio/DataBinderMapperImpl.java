/*
 * Connects layout resource ids to their binding classes for the data binding library.
 * getDataBinder first turns an R.layout id into a local index from 1 to 13 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string to pick the exact binding
 * class. getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString
 * turns a BR id back into its name. The tag strings in getDataBinder and InnerLayoutIdLookup must
 * stay identical, and InnerBrLookup must keep the same numbers as BR.
 */
package com.quatevia.justradio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.databinding.ActivityMainBindingImpl;
import com.quatevia.justradio.databinding.AdUnifiedBindingImpl;
import com.quatevia.justradio.databinding.AlbumArtBindingImpl;
import com.quatevia.justradio.databinding.AlbumArtCardBindingImpl;
import com.quatevia.justradio.databinding.FragmentSongsBindingImpl;
import com.quatevia.justradio.databinding.NowPlayingBindingImpl;
import com.quatevia.justradio.databinding.NowPlayingContentBindingImpl;
import com.quatevia.justradio.databinding.NowPlayingContentBindingLandImpl;
import com.quatevia.justradio.databinding.RadioControlsBindingImpl;
import com.quatevia.justradio.databinding.RadioSongsBindingImpl;
import com.quatevia.justradio.databinding.SongDetailsBindingImpl;
import com.quatevia.justradio.databinding.SongItemBindingImpl;
import com.quatevia.justradio.databinding.SongsListBindingImpl;
import com.quatevia.justradio.databinding.UserCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the thirteen layouts put below. SparseIntArray.get returns 0 for a missing key, so the >
   * 0 checks in both getDataBinder methods treat an unlisted layout id as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.ad_unified, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.album_art, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.album_art_card, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.fragment_songs, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.now_playing, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.now_playing_content, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.radio_controls, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.radio_songs, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.song_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.song_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.songs_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatevia.justradio.R.layout.user_card, 13);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.song_item reads back as 11, while an id from some other layout reads
    // back as 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag string naming its layout folder and file; without one, no
      // binding class can be chosen and the call throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string and otherwise throws IllegalArgumentException
      // with the received tag, so a view inflated from a different layout can't be bound with the
      // wrong class.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/album_art_0".equals(tag)) {
            return new AlbumArtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_art is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/album_art_card_0".equals(tag)) {
            return new AlbumArtCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_art_card is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_songs_0".equals(tag)) {
            return new FragmentSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/now_playing_0".equals(tag)) {
            return new NowPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for now_playing is invalid. Received: " + tag);
        }
        case  7: {
          // now_playing_content is the one layout with two tags: a root tagged
          // layout-land/now_playing_content_0 gets NowPlayingContentBindingLandImpl, and one
          // tagged layout/now_playing_content_0 gets NowPlayingContentBindingImpl.
          if ("layout-land/now_playing_content_0".equals(tag)) {
            return new NowPlayingContentBindingLandImpl(component, view);
          }
          if ("layout/now_playing_content_0".equals(tag)) {
            return new NowPlayingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for now_playing_content is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/radio_controls_0".equals(tag)) {
            return new RadioControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_controls is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/radio_songs_0".equals(tag)) {
            return new RadioSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_songs is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/song_details_0".equals(tag)) {
            return new SongDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_details is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/song_item_0".equals(tag)) {
            return new SongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/songs_list_0".equals(tag)) {
            return new SongsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for songs_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/user_card_0".equals(tag)) {
            return new UserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout id this method only requires a tag on the
      // first view and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not in the map.
    if (tag == null) {
      return 0;
    }
    // Both layout-land/now_playing_content_0 and layout/now_playing_content_0 give
    // R.layout.now_playing_content, because the map's values are resource ids, not binding
    // classes.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 32.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The only dependency is the base adapters mapper from the androidx data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 32 entries from 0 to 31, one for each constant in BR and with the same numbers.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "notipausecredit");
      sKeys.put(2, "canRequest");
      sKeys.put(3, "requestsRemaining");
      sKeys.put(4, "hasFavorites");
      sKeys.put(5, "isConnected");
      sKeys.put(6, "bannerUrl");
      sKeys.put(7, "userVm");
      sKeys.put(8, "lastSong");
      sKeys.put(9, "secondLastSong");
      sKeys.put(10, "isAuthed");
      sKeys.put(11, "isAuthenticated");
      sKeys.put(12, "event");
      sKeys.put(13, "song");
      sKeys.put(14, "requester");
      sKeys.put(15, "inQueueByUser");
      sKeys.put(16, "isPlaying");
      sKeys.put(17, "queueSize");
      sKeys.put(18, "listeners");
      sKeys.put(19, "queuePosition");
      sKeys.put(20, "miniPlayerAlpha");
      sKeys.put(21, "albumArt");
      sKeys.put(22, "avatarUrl");
      sKeys.put(23, "query");
      sKeys.put(24, "isFavorited");
      sKeys.put(25, "radioVm");
      sKeys.put(26, "searchHint");
      sKeys.put(27, "hasResults");
      sKeys.put(28, "vm");
      sKeys.put(29, "currentSong");
      sKeys.put(30, "user");
      sKeys.put(31, "isFavorite");
    }
  }

  /**
   * Holds fourteen tags for thirteen layouts, because now_playing_content appears once under
   * layout and once under layout-land.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", com.quatevia.justradio.R.layout.activity_main);
      sKeys.put("layout/ad_unified_0", com.quatevia.justradio.R.layout.ad_unified);
      sKeys.put("layout/album_art_0", com.quatevia.justradio.R.layout.album_art);
      sKeys.put("layout/album_art_card_0", com.quatevia.justradio.R.layout.album_art_card);
      sKeys.put("layout/fragment_songs_0", com.quatevia.justradio.R.layout.fragment_songs);
      sKeys.put("layout/now_playing_0", com.quatevia.justradio.R.layout.now_playing);
      sKeys.put("layout-land/now_playing_content_0", com.quatevia.justradio.R.layout.now_playing_content);
      sKeys.put("layout/now_playing_content_0", com.quatevia.justradio.R.layout.now_playing_content);
      sKeys.put("layout/radio_controls_0", com.quatevia.justradio.R.layout.radio_controls);
      sKeys.put("layout/radio_songs_0", com.quatevia.justradio.R.layout.radio_songs);
      sKeys.put("layout/song_details_0", com.quatevia.justradio.R.layout.song_details);
      sKeys.put("layout/song_item_0", com.quatevia.justradio.R.layout.song_item);
      sKeys.put("layout/songs_list_0", com.quatevia.justradio.R.layout.songs_list);
      sKeys.put("layout/user_card_0", com.quatevia.justradio.R.layout.user_card);
    }
  }
}

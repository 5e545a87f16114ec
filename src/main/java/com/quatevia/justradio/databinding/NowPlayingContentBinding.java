/*
 * Holds the views and nested bindings of the now_playing_content layout for one RadioViewModel.
 * The constructor receives child views and the album-art, controls and songs bindings already
 * resolved by a concrete subclass, and links each nested binding to this one. The static inflate
 * overloads inflate the layout through DataBindingUtil, and the bind overloads attach to a view
 * already inflated. Both return the concrete subclass for the layout variant in use. Overloads
 * without a DataBindingComponent use the default one.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class NowPlayingContentBinding extends ViewDataBinding {
  @NonNull
  public final AlbumArtCardBinding radioAlbumArt;

  @NonNull
  public final RadioControlsBinding radioControls;

  /**
   * Null in the variant that lacks this wrapper: the land subclass passes null and the portrait
   * one passes the view.
   */
  @Nullable
  public final LinearLayout radioSongInfoWrapper;

  @NonNull
  public final RadioSongsBinding radioSongs;

  /**
   * The three guidelines are null in the portrait subclass and set in the land one, so check them
   * before use.
   */
  @Nullable
  public final Guideline bottomHorizontalGuideline;

  @Nullable
  public final Guideline middleVerticalGuideline;

  @Nullable
  public final Guideline topHorizontalGuideline;

  /**
   * Written only through a subclass's setVm; getVm returns it as last set, possibly null.
   */
  @Bindable
  protected RadioViewModel mVm;

  protected NowPlayingContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomHorizontalGuideline, Guideline middleVerticalGuideline,
      AlbumArtCardBinding radioAlbumArt, RadioControlsBinding radioControls,
      LinearLayout radioSongInfoWrapper, RadioSongsBinding radioSongs,
      Guideline topHorizontalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHorizontalGuideline = bottomHorizontalGuideline;
    this.middleVerticalGuideline = middleVerticalGuideline;
    this.radioAlbumArt = radioAlbumArt;
    // Each setContainedBinding call makes this binding the container of a nested one, so a rebind
    // request from the nested binding is handled through this one.
    setContainedBinding(this.radioAlbumArt);
    this.radioControls = radioControls;
    setContainedBinding(this.radioControls);
    this.radioSongInfoWrapper = radioSongInfoWrapper;
    this.radioSongs = radioSongs;
    setContainedBinding(this.radioSongs);
    this.topHorizontalGuideline = topHorizontalGuideline;
  }

  /**
   * Implementations register the model for change callbacks, set a dirty bit and request a rebind
   * rather than writing views during the call.
   */
  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NowPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NowPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NowPlayingContentBinding>inflate(inflater, R.layout.now_playing_content, root, attachToRoot, component);
  }

  @NonNull
  public static NowPlayingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NowPlayingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NowPlayingContentBinding>inflate(inflater, R.layout.now_playing_content, null, false, component);
  }

  public static NowPlayingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NowPlayingContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (NowPlayingContentBinding)bind(component, view, R.layout.now_playing_content);
  }
}

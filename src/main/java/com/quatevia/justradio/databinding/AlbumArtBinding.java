/*
 * Typed holder for the album_art layout. It exposes no views, only the bindable RadioViewModel in
 * mVm. inflate and bind get instances through DataBindingUtil for layout album_art, with the
 * default DataBindingComponent when none is given, and the subclass implements setVm.
 * ActivityMainBindingImpl holds one as miniAlbumArt and passes it the model when vm is replaced or
 * all bindings are invalidated.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class AlbumArtBinding extends ViewDataBinding {
  /**
   * The model passed in by the containing binding; it is null until setVm runs.
   */
  @Bindable
  protected RadioViewModel mVm;

  /**
   * Only forwards to ViewDataBinding, since the layout has no view fields to store.
   */
  protected AlbumArtBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AlbumArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AlbumArtBinding>inflate(inflater, com.quatevia.justradio.R.layout.album_art, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller adds getRoot() to a hierarchy.
    return DataBindingUtil.<AlbumArtBinding>inflate(inflater, com.quatevia.justradio.R.layout.album_art, null, false, component);
  }

  public static AlbumArtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AlbumArtBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing album_art view tree; the cast relies on that layout id producing an
    // AlbumArtBinding.
    return (AlbumArtBinding)bind(component, view, com.quatevia.justradio.R.layout.album_art);
  }
}

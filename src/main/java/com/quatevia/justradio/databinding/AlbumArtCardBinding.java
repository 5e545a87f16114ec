package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.viewmodel.RadioViewModel;

/**
 * Binding for the album_art_card layout: a card that holds the album_art include and passes vm on.
 */
public abstract class AlbumArtCardBinding extends ViewDataBinding {
  /**
   * Subclasses pass this vm on to the included album art layout.
   */
  @Bindable
  protected RadioViewModel mVm;

  protected AlbumArtCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the included album art then shows its placeholder.
   */
  public abstract void setVm(@Nullable RadioViewModel vm);
}

package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.viewmodel.RadioViewModel;

/**
 * Binding for the now_playing layout: the bottom sheet that holds now_playing_content and passes
 * vm on.
 */
public abstract class NowPlayingBinding extends ViewDataBinding {
  @Bindable
  protected RadioViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the implementation passes one,
   * for vm.
   */
  protected NowPlayingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RadioViewModel vm);
}

/*
 * Holds the currentSong LinearLayout of the radio_songs layout and the RadioViewModel bound to it.
 * The inflate overloads inflate radio_songs through DataBindingUtil, and the bind overloads wrap a
 * view already inflated from it. Each returns the concrete subclass, and overloads without a
 * DataBindingComponent use the default one.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class RadioSongsBinding extends ViewDataBinding {
  /**
   * Named after the layout view's id; this class binds no values to it.
   */
  @NonNull
  public final LinearLayout currentSong;

  /**
   * Set only through the abstract setVm. The now-playing bindings in this document call it on each
   * pass where their own model changed or everything was invalidated.
   */
  @Bindable
  protected RadioViewModel mVm;

  protected RadioSongsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout currentSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentSong = currentSong;
  }

  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RadioSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is added to it.
    return DataBindingUtil.<RadioSongsBinding>inflate(inflater, R.layout.radio_songs, root, attachToRoot, component);
  }

  @NonNull
  public static RadioSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RadioSongsBinding>inflate(inflater, R.layout.radio_songs, null, false, component);
  }

  public static RadioSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RadioSongsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (RadioSongsBinding)bind(component, view, R.layout.radio_songs);
  }
}

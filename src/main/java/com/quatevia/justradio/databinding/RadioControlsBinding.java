/*
 * Holds the views of the radio_controls layout, a history button and a play/pause floating action
 * button, together with the RadioViewModel they are bound to. The inflate overloads inflate
 * radio_controls through DataBindingUtil and return the concrete subclass. The bind overloads
 * attach to a view already inflated. Overloads without a component use the default one.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class RadioControlsBinding extends ViewDataBinding {
  /**
   * Tinted, and passed to BaseViewModel.setVisibility, by the concrete binding from view-model
   * values.
   */
  @NonNull
  public final ImageButton historyBtn;

  @NonNull
  public final FloatingActionButton playPauseBtn;

  /**
   * Changed only through setVm in a subclass; null until one is set.
   */
  @Bindable
  protected RadioViewModel mVm;

  protected RadioControlsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton historyBtn, FloatingActionButton playPauseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyBtn = historyBtn;
    this.playPauseBtn = playPauseBtn;
  }

  /**
   * The concrete setVm observes the model for albumArt and currentSong changes and requests a
   * rebind.
   */
  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RadioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RadioControlsBinding>inflate(inflater, R.layout.radio_controls, root, attachToRoot, component);
  }

  @NonNull
  public static RadioControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no parent layout parameters are applied and the view is not
    // attached.
    return DataBindingUtil.<RadioControlsBinding>inflate(inflater, R.layout.radio_controls, null, false, component);
  }

  public static RadioControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RadioControlsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (RadioControlsBinding)bind(component, view, R.layout.radio_controls);
  }
}

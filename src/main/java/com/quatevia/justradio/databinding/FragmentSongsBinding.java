/*
 * Declares the typed handle that the songs screen uses to reach its two nested bindings and to
 * hand over three view models. The concrete subclass implements the setters: each one stores its
 * variable and schedules a rebind.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.viewmodel.RadioViewModel;
import com.quatevia.justradio.viewmodel.SongListViewModel;
import com.quatevia.justradio.viewmodel.UserViewModel;

/**
 * Binding for the fragment_songs layout: the user card and the songs list, each an include.
 */
public abstract class FragmentSongsBinding extends ViewDataBinding {
  /**
   * These are assigned once in the constructor and never replaced. The songs list receives vm and
   * the search hint, and the user card receives userVm and radioVm.
   */
  @NonNull
  public final SongsListBinding songsList;

  @NonNull
  public final UserCardBinding userCard;

  /**
   * The three view-model fields are protected so the subclass setters can write them. Each stays
   * null until its setter runs.
   */
  @Bindable
  protected SongListViewModel mVm;

  @Bindable
  protected UserViewModel mUserVm;

  @Bindable
  protected RadioViewModel mRadioVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 3, one per view model.
   */
  protected FragmentSongsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SongsListBinding songsList, UserCardBinding userCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songsList = songsList;
    this.userCard = userCard;
  }

  public abstract void setVm(@Nullable SongListViewModel vm);

  public abstract void setUserVm(@Nullable UserViewModel userVm);

  public abstract void setRadioVm(@Nullable RadioViewModel radioVm);
}

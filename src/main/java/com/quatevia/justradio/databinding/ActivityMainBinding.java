/*
 * Declares the typed view holder for the activity_main layout. Each public field is a view or an
 * included layout's binding from that layout, and the one bindable variable is the RadioViewModel
 * in mVm. The static inflate and bind methods get a concrete instance through DataBindingUtil for
 * layout activity_main, using the default DataBindingComponent when none is given. The constructor
 * stores every view and links the three included bindings to this one as their container. The
 * subclass implements setVm.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdUnifiedBinding adUnified;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final Button btnGetcredit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View layoutBackground;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AlbumArtBinding miniAlbumArt;

  @NonNull
  public final ImageButton miniPlayPause;

  @NonNull
  public final ConstraintLayout miniPlayer;

  @NonNull
  public final NowPlayingBinding nowPlaying;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPausecnt;

  @NonNull
  public final TextView tvPauseinfo;

  /**
   * Current view model, returned by getVm and read when views are bound; it is null until setVm is
   * called.
   */
  @Bindable
  protected RadioViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots the base class tracks;
   * ActivityMainBindingImpl passes 4.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdUnifiedBinding adUnified, BottomAppBar bottomAppBar,
      Button btnGetcredit, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
      ImageView ivExpand, View layoutBackground, ConstraintLayout mainContainer,
      AlbumArtBinding miniAlbumArt, ImageButton miniPlayPause, ConstraintLayout miniPlayer,
      NowPlayingBinding nowPlaying, TextView textView, TextView tvPausecnt, TextView tvPauseinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnified = adUnified;
    // setContainedBinding links an included binding to this one as its container; the same is done
    // for miniAlbumArt and nowPlaying below.
    setContainedBinding(this.adUnified);
    this.bottomAppBar = bottomAppBar;
    this.btnGetcredit = btnGetcredit;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.ivExpand = ivExpand;
    this.layoutBackground = layoutBackground;
    this.mainContainer = mainContainer;
    this.miniAlbumArt = miniAlbumArt;
    setContainedBinding(this.miniAlbumArt);
    this.miniPlayPause = miniPlayPause;
    this.miniPlayer = miniPlayer;
    this.nowPlaying = nowPlaying;
    setContainedBinding(this.nowPlaying);
    this.textView = textView;
    this.tvPausecnt = tvPausecnt;
    this.tvPauseinfo = tvPauseinfo;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.quatevia.justradio.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.quatevia.justradio.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view tree that is already inflated from activity_main; the cast relies on that
    // layout id producing an ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, com.quatevia.justradio.R.layout.activity_main);
  }
}

/*
 * Holds typed references to the views of the songs_list layout and the two values it binds, a
 * SongListViewModel and a search hint string. The static inflate and bind methods hand the layout
 * to DataBindingUtil, which builds the concrete binding object; when no component is given, they
 * pass DataBindingUtil's default DataBindingComponent. Values are set through the abstract
 * setters, which a subclass implements to store the value and schedule a rebind. The getters only
 * read the stored fields back.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.SongListViewModel;

public abstract class SongsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageButton overflowBtn;

  @NonNull
  public final EditText query;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Last view model passed to setVm; it is null until one is set or after null is passed.
   */
  @Bindable
  protected SongListViewModel mVm;

  @Bindable
  protected String mSearchHint;

  /**
   * The view arguments come already located in the inflated layout; _localFieldCount tells the
   * base class how many observable objects the subclass will watch.
   */
  protected SongsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClearSearch, RecyclerView list, ImageButton overflowBtn, EditText query,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearch = btnClearSearch;
    this.list = list;
    this.overflowBtn = overflowBtn;
    this.query = query;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable SongListViewModel vm);

  @Nullable
  public SongListViewModel getVm() {
    return mVm;
  }

  public abstract void setSearchHint(@Nullable String searchHint);

  @Nullable
  public String getSearchHint() {
    return mSearchHint;
  }

  @NonNull
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the inflated view is not
   * added to it as a child.
   */
  @NonNull
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.songs_list, root, attachToRoot, component);
  }

  @NonNull
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.songs_list, null, false, component);
  }

  public static SongsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated songs_list layout; the cast assumes the binding found for
   * it is of this type.
   */
  public static SongsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SongsListBinding)bind(component, view, R.layout.songs_list);
  }
}

/*
 * Holds the avatar ImageView of the user_card layout and the two bound values, a RadioViewModel
 * and a UserViewModel. The inflate and bind factories go through DataBindingUtil with the
 * user_card layout, using DataBindingUtil's default component when none is given. The setters are
 * abstract so that a subclass can store each value and schedule a rebind; the getters return the
 * stored field, which is null until set.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;
import com.quatevia.justradio.viewmodel.UserViewModel;

public abstract class UserCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userAvatar;

  @Bindable
  protected RadioViewModel mRadioVm;

  @Bindable
  protected UserViewModel mUserVm;

  /**
   * userAvatar is the only view exposed publicly; _localFieldCount is the number of observable
   * objects the subclass watches.
   */
  protected UserCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
  }

  public abstract void setRadioVm(@Nullable RadioViewModel radioVm);

  @Nullable
  public RadioViewModel getRadioVm() {
    return mRadioVm;
  }

  public abstract void setUserVm(@Nullable UserViewModel userVm);

  @Nullable
  public UserViewModel getUserVm() {
    return mUserVm;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned view is not
   * added to it.
   */
  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.user_card, root, attachToRoot, component);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.user_card, null, false, component);
  }

  public static UserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a user_card layout; the cast fails if the binding found for it is of
   * another type.
   */
  public static UserCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UserCardBinding)bind(component, view, R.layout.user_card);
  }
}

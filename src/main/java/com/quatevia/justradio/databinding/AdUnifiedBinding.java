/*
 * Typed view holder for the ad_unified layout. Its public fields expose the ad card, the native ad
 * view inside it, and the headline, body, icon, media, rating, store, price, advertiser,
 * attribution and call-to-action views; mVm holds the RadioViewModel variable. inflate and bind
 * create or attach an instance through DataBindingUtil with layout ad_unified, falling back to the
 * default DataBindingComponent. ActivityMainBindingImpl holds one as its adUnified field and hands
 * it the model, and the subclass implements setVm.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public abstract class AdUnifiedBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  /**
   * Root view of the layout (slot 0 of the mapped array), which contains adView.
   */
  @NonNull
  public final MaterialCardView adCardview;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * Native ad container that holds the other ad views listed above.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Model set by the containing activity binding; it is null until setVm runs.
   */
  @Bindable
  protected RadioViewModel mVm;

  /**
   * Unlike ActivityMainBinding, this constructor registers no included bindings; every argument is
   * a plain view stored as given.
   */
  protected AdUnifiedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView adAdvertiser, TextView adAttribution, TextView adBody,
      Button adCallToAction, MaterialCardView adCardview, TextView adHeadline, ImageView adIcon,
      MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore,
      UnifiedNativeAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adCardview = adCardview;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  public abstract void setVm(@Nullable RadioViewModel vm);

  @Nullable
  public RadioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated card is added to root.
    return DataBindingUtil.<AdUnifiedBinding>inflate(inflater, com.quatevia.justradio.R.layout.ad_unified, root, attachToRoot, component);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<AdUnifiedBinding>inflate(inflater, com.quatevia.justradio.R.layout.ad_unified, null, false, component);
  }

  public static AdUnifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdUnifiedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing ad_unified view tree; the cast relies on that layout id producing an
    // AdUnifiedBinding.
    return (AdUnifiedBinding)bind(component, view, com.quatevia.justradio.R.layout.ad_unified);
  }
}

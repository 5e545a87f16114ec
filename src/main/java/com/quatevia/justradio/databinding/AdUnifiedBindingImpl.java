/*
 * Concrete binding for ad_unified that locates the ad views by id and tracks a RadioViewModel
 * variable. mapBindings fills a 12-slot array from sViewsWithIds (slots 1 to 11), with the root
 * card at slot 0, and the constructor passes those slots to the parent fields. setVm only stores
 * the model. onFieldChange sets a dirty bit when the model in slot 0 reports that all properties
 * changed. executeBindings takes and clears the flags without writing to any view.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdUnifiedBindingImpl extends AdUnifiedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so sIncludes is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_view, 1);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_attribution, 2);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_icon, 3);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_headline, 4);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_advertiser, 5);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_stars, 6);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_body, 7);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_media, 8);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_store, 9);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_price, 10);
        sViewsWithIds.put(com.quatevia.justradio.R.id.ad_call_to_action, 11);
    }

    public AdUnifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root card plus the 11 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdUnifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot: slot 0 for vm, the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.gms.ads.formats.MediaView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[1]
            );
        // Only the root card's tag is cleared, since every other view is found by id; setRootTag
        // stores this binding on root.
        this.adCardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-refresh bit; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is accepted; other ids return false.
        if (com.quatevia.justradio.BR.vm == variableId) {
            setVm((com.quatevia.justradio.viewmodel.RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatevia.justradio.viewmodel.RadioViewModel Vm) {
        // Only stores the model; no observer is registered, no dirty bit is set and no rebind is
        // requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quatevia.justradio.viewmodel.RadioViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.quatevia.justradio.viewmodel.RadioViewModel Vm, int fieldId) {
        // BR._all means all properties of vm changed; it only marks this binding dirty.
        if (fieldId == com.quatevia.justradio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock. No view depends on them, so the pass only
        // resets the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
      flag mapping end*/
}

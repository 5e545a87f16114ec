/*
 * Binds the album_art_card layout, a card whose only bound content is an included album_art
 * binding. This binding reads no view model field itself: it keeps vm, hands it to the child
 * binding when it changes, and forwards invalidation, pending checks, the lifecycle owner and
 * execution to the child, so the pair acts as one binding.
 */
package com.quatevia.justradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;

/**
 * The card at slot 0 holds the album_art include at slot 1, which gets vm from here.
 */
public class AlbumArtCardBindingImpl extends AlbumArtCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout at slot 0 includes album_art, bound at slot 1, so mapBindings below collects
        // two slots: the card and the child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"album_art"},
            new int[] {1},
            new int[] {R.layout.album_art});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @Nullable
    private final AlbumArtBinding mboundView01;

    public AlbumArtCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlbumArtCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only vm is observed here, even though two slots were
        // collected.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (AlbumArtBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind reaches the image; this binding has no
        // flag for the child's fields.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child has changes, such as new album art that
        // flagged the child but not this card.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RadioViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RadioViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RadioViewModel Vm, int fieldId) {
        // Only a whole-object change marks the card dirty; any single property, albumArt included,
        // returns false here.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
            // The included layout gets vm only when vm itself changes; it observes its own fields.
            this.mboundView01.setVm(vm);
        }
        // Runs the child's pending bindings in the same pass even when this card's own flags were
        // clear, so changes flagged only in the child are applied too.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

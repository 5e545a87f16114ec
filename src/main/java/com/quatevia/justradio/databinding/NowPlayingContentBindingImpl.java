/*
 * Concrete portrait binding for now_playing_content. The ConstraintLayout root sits at slot 0, and
 * a LinearLayout wrapper at slot 1 includes the album-art card and songs list at slots 2 and 3.
 * The controls at slot 4 hang directly off the root. No guidelines exist here, so those fields
 * stay null. setVm and the change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits, hands the view model to all three nested
 * bindings when needed, then runs their own pending work.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;

public class NowPlayingContentBindingImpl extends NowPlayingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 view model, 0x2 album-art binding, 0x4 songs binding, 0x8 controls binding and
     * 0x10 full invalidation; the all-ones start lasts only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"album_art_card", "radio_songs"},
                new int[]{2, 3},
                new int[]{R.layout.album_art_card,
                        R.layout.radio_songs});
        sIncludes.setIncludes(0,
                new String[]{"radio_controls"},
                new int[]{4},
                new int[]{R.layout.radio_controls});
        // Null because every referenced view is reached by tag or through an include, not by id.
        sViewsWithIds = null;
    }

    public NowPlayingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NowPlayingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match onFieldChange ids 0 to 3; the two leading nulls and the trailing
        // null are the guidelines.
        super(bindingComponent, root, 4
                , null, null
                , (com.quatevia.justradio.databinding.AlbumArtCardBinding) bindings[2]
                , (com.quatevia.justradio.databinding.RadioControlsBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.quatevia.justradio.databinding.RadioSongsBinding) bindings[3]
                , null
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.radioSongInfoWrapper.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass hands the view model, even if null, to the
        // nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are replaced, since 0x10 alone already triggers
                // the full pass.
                mDirtyFlags = 0x10L;
        }
        // Nested bindings are invalidated too, because their own flags decide which of their views
        // are rewritten.
        radioAlbumArt.invalidateAll();
        radioSongs.invalidateAll();
        radioControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (radioAlbumArt.hasPendingBindings()) {
            return true;
        }
        if (radioSongs.hasPendingBindings()) {
            return true;
        }
        if (radioControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only "vm" is accepted; any other id is rejected by returning false.
        if (BR.vm == variableId) {
            setVm((com.quatevia.justradio.viewmodel.RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatevia.justradio.viewmodel.RadioViewModel Vm) {
        // Moves change observation on local field 0 from the previous view model to this one, so
        // onChangeVm fires for the new object only.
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
        // Nested bindings get the same owner, so any lifecycle-bound observation in them follows
        // it.
        radioAlbumArt.setLifecycleOwner(lifecycleOwner);
        radioSongs.setLifecycleOwner(lifecycleOwner);
        radioControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quatevia.justradio.viewmodel.RadioViewModel) object, fieldId);
            case 1 :
                return onChangeRadioAlbumArt((com.quatevia.justradio.databinding.AlbumArtCardBinding) object, fieldId);
            case 2 :
                return onChangeRadioSongs((com.quatevia.justradio.databinding.RadioSongsBinding) object, fieldId);
            case 3 :
                return onChangeRadioControls((com.quatevia.justradio.databinding.RadioControlsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks this binding dirty; property-level changes are
     * left to the included bindings that read them.
     */
    private boolean onChangeVm(com.quatevia.justradio.viewmodel.RadioViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioAlbumArt(com.quatevia.justradio.databinding.AlbumArtCardBinding RadioAlbumArt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioSongs(com.quatevia.justradio.databinding.RadioSongsBinding RadioSongs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioControls(com.quatevia.justradio.databinding.RadioControlsBinding RadioControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets bits
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatevia.justradio.viewmodel.RadioViewModel Vm = mVm;
        // Mask 0x11 is the view-model bit or full invalidation. After invalidateAll the flags are
        // 0x10, which passes. A change reported only by the songs binding leaves 0x4, which fails,
        // so setVm is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            this.radioAlbumArt.setVm(Vm);
            this.radioControls.setVm(Vm);
            this.radioSongs.setVm(Vm);
        }
        // Runs each nested binding's pending work now, so one pass of this binding brings all
        // three up to date.
        executeBindingsOn(radioAlbumArt);
        executeBindingsOn(radioSongs);
        executeBindingsOn(radioControls);
    }
}

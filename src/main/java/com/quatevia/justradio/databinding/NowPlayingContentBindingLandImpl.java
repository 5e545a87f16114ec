/*
 * Concrete land-variant binding for now_playing_content. The ConstraintLayout root at slot 0
 * directly includes the album-art card, songs list and controls at slots 1, 2 and 3, and three
 * guidelines are found by id at slots 4 to 6. This variant has no song-info wrapper, so that field
 * is null. Its dirty-flag scheme and update pass match the portrait binding: setVm and the
 * callbacks set bits and request a rebind. executeBindings then forwards the view model to the
 * nested bindings before running their pending work.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;

public class NowPlayingContentBindingLandImpl extends NowPlayingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the view model, 0x2, 0x4 and 0x8 are the album-art, songs and controls bindings,
     * and 0x10 is full invalidation; -1 holds only until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots hold the root, three includes and three guidelines, matching the count given
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"album_art_card", "radio_songs", "radio_controls"},
                new int[]{1, 2, 3},
                new int[]{R.layout.album_art_card,
                        R.layout.radio_songs,
                        R.layout.radio_controls});
        // Guidelines are located by id through this table: top at 4, bottom at 5, middle at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_horizontal_guideline, 4);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline, 5);
        sViewsWithIds.put(R.id.middle_vertical_guideline, 6);
    }

    public NowPlayingContentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NowPlayingContentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bottom comes from slot 5, middle from 6 and top
        // from 4, as the id table assigns.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.quatevia.justradio.databinding.AlbumArtCardBinding) bindings[1]
                , (com.quatevia.justradio.databinding.RadioControlsBinding) bindings[3]
                , null
                , (com.quatevia.justradio.databinding.RadioSongsBinding) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's lookup tag is cleared here; the guidelines were found by id and the
        // includes through their own bindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the nested bindings receive the view model, which is null
        // until setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, any earlier bits with the full-invalidation bit.
                mDirtyFlags = 0x10L;
        }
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
        // Observation on local field 0 is switched from the previous view model to this one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules the pass; the nested bindings receive the new model only in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all three nested bindings so they observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        radioAlbumArt.setLifecycleOwner(lifecycleOwner);
        radioSongs.setLifecycleOwner(lifecycleOwner);
        radioControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the local field count of 4: the view model, then the album-art, songs
        // and controls bindings.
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
     * Only a whole-object replacement (BR._all) counts here.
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
            dirtyFlags = mDirtyFlags;
            // Reading and resetting together under the lock keeps a bit set during the pass for
            // the next rebind.
            mDirtyFlags = 0;
        }
        com.quatevia.justradio.viewmodel.RadioViewModel Vm = mVm;
        // 0x11 passes for a new view model (0x1) or full invalidation (0x10). A controls-only
        // change, 0x8, does not pass, so the nested bindings keep their current model.
        if ((dirtyFlags & 0x11L) != 0) {
            this.radioAlbumArt.setVm(Vm);
            this.radioControls.setVm(Vm);
            this.radioSongs.setVm(Vm);
        }
        // Brings album art, songs and controls up to date within this pass, in that order.
        executeBindingsOn(radioAlbumArt);
        executeBindingsOn(radioSongs);
        executeBindingsOn(radioControls);
    }
}

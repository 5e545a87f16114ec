/*
 * Binds the radio_controls layout to a RadioViewModel. The history button is tinted with a colour
 * derived from the album art and passed to BaseViewModel.setVisibility with whether a current song
 * exists. setVm registers the model as local field 0, and onChangeVm turns property callbacks into
 * dirty bits. executeBindings then reads only the model values whose bits are set before writing
 * the history button. The play/pause button is only located by id and gets nothing from the model
 * here.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.BaseViewModel;

public class RadioControlsBindingImpl extends RadioControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x8 is full invalidation; -1 lasts only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the play/pause button is found by id; slot 1, the history button, is found by tag.
        sViewsWithIds.put(R.id.play_pause_btn, 2);
    }

    public RadioControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed as id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        );
        // Clears the tags mapBindings used to find the history button and the root.
        this.historyBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quatevia.justradio.viewmodel.RadioViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is whole-object, 0x2 albumArt and 0x4 currentSong. Any other
     * property is ignored and gives no rebind.
     */
    private boolean onChangeVm(com.quatevia.justradio.viewmodel.RadioViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // albumArt
        else if (fieldId == BR.albumArt) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // currentSong
        else if (fieldId == BR.currentSong) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.quatevia.justradio.viewmodel.RadioViewModel Vm = mVm;
        // Defaults used when the model is null: no bitmap, no current song and colour 0.
        android.graphics.Bitmap albumArt = null;
        boolean hasCurrentSong = false;
        int bodyColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the model, currentSong and full-invalidation bits; 0xb covers the model,
            // albumArt and full-invalidation bits.
            if ((dirtyFlags & 0xdL) != 0) {
                if (Vm != null) {
                    // read vm.currentSong
                    hasCurrentSong = Vm.getCurrentSong() != null;
                }
            }

            // With only 0x2 set, 0xd fails and 0xb passes, so the album art and colour are read
            // but the current song is not.
            if ((dirtyFlags & 0xbL) != 0) {
                if (Vm != null) {
                    // read vm.albumArt
                    albumArt = Vm.getAlbumArt();
                    // read getBodyColor(vm.albumArt)
                    bodyColor = Vm.getBodyColor(getRoot().getContext(),albumArt);
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setImageTintList exists from API 21, so on older builds the tint is not applied.
            if (getBuildSdkInt() >= 21) {
                    // Wraps the single colour in a ColorStateList used for every state.
                    this.historyBtn.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bodyColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Runs on a model, currentSong or full change; with a null model it receives
                // false.
                BaseViewModel.setVisibility(this.historyBtn, hasCurrentSong);
        }
    }
}

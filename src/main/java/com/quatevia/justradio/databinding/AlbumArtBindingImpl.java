/*
 * Binds the album_art layout, a single ImageView, to the radio view model's album art. Dirty bits
 * record what has changed: setVm marks vm; the observer registered through updateRegistration
 * marks vm.albumArt, or all of vm; and invalidateAll marks everything. executeBindings then reads
 * the art once and sets either the bitmap or the placeholder.
 */
package com.quatevia.justradio.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.RadioViewModel;

/**
 * The root ImageView shows vm.albumArt, or the placeholder while there is none.
 */
public class AlbumArtBindingImpl extends AlbumArtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView0;

    public AlbumArtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views collected from the layout: only the root ImageView, at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlbumArtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of adding to them; 0x4 alone still passes the
                // 0x7 test in executeBindings, so everything is rebound.
                mDirtyFlags = 0x4L;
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
            setVm((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RadioViewModel Vm) {
        // Registers the view model at local slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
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
                return onChangeVm((RadioViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RadioViewModel Vm, int fieldId) {
        // Only a whole-object change or an albumArt change marks the binding dirty; any other
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.albumArt) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being set raises a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioViewModel vm = mVm;
        Bitmap vmAlbumArt = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.albumArt
                    vmAlbumArt = vm.getAlbumArt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null vm leaves the art null too, so a missing view model and missing art both show
            // the placeholder.
            if (vmAlbumArt != null) {
                this.mboundView0.setImageBitmap(vmAlbumArt);
            }
            else {
                this.mboundView0.setImageResource(R.drawable.ic_album_placeholder);
            }
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.albumArt
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

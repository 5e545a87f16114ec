/*
 * Binds a RadioViewModel to a layout that shows the current song. The layout has title and artists
 * text, a progress bar whose visibility is given noSong, a currentSong layout whose alpha follows
 * whether a song exists, and a text color derived from the album art. Setting the view model, or a
 * property change from it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and updates only the views tied to them. The view model sits in
 * observable slot 0, so its currentSong and albumArt notifications arrive through onFieldChange.
 */
package com.quatevia.justradio.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.viewmodel.BaseViewModel;
import com.quatevia.justradio.viewmodel.RadioViewModel;

public class RadioSongsBindingImpl extends RadioSongsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 means the view model was replaced or all its properties changed, 2 means
     * currentSong, 4 means albumArt and 8 means full invalidation. The field starts at -1 (every
     * bit set), but the constructor's invalidateAll replaces that with 8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public RadioSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves one observed field, the view model, and bindings[2] becomes
        // the currentSong layout.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2]);
        // Each view's tag is cleared once mapBindings has located it.
        this.currentSong.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 8 on its own selects every branch in
            // executeBindings: it belongs to masks 0xb and 0xd and is tested directly.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any setter or notification until executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model is accepted; any other id is refused with false.
        if (BR.vm == variableId) {
            setVm((RadioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable RadioViewModel Vm) {
        // Moves slot 0's listener from the previous view model to this one, so the new model's
        // property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((RadioViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * BR._all means every property changed; currentSong and albumArt map to their own dirty
     * bits, and other ids are ignored without a rebind.
     */
    private boolean onChangeVm(RadioViewModel vm, int fieldId) {
        // Whole view model changed
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        // Current song changed
        if (fieldId == BR.currentSong) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        // Album art changed
        if (fieldId == BR.albumArt) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read once, and may be null.
        RadioViewModel vm = this.mVm;
        Bitmap albumArt = null;
        String artistsString = null;
        int bodyColor = 0;
        boolean hasSong;
        boolean noSong;
        String titleString;
        // 0xf covers all four bits, 0xb = 1|2|8 covers song-dependent values and 0xd = 1|4|8
        // covers album-art-dependent ones. For example, a currentSong change alone leaves 2, so
        // the texts and alpha update but the text color does not.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                Song song;
                if (vm != null) {
                    song = vm.getCurrentSong();
                } else {
                    song = null;
                }
                // hasSong and noSong are always opposites here, and both are false when the song
                // bits are absent.
                hasSong = song != null;
                noSong = song == null;
                if (song != null) {
                    artistsString = song.getArtistsString();
                    titleString = song.getTitleString();
                } else {
                    titleString = null;
                    artistsString = null;
                }
            } else {
                titleString = null;
                artistsString = null;
                hasSong = false;
                noSong = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    albumArt = vm.getAlbumArt();
                    // With a null view model bodyColor stays 0, and that 0 is still applied as the
                    // text color below.
                    bodyColor = vm.getBodyColor(getRoot().getContext(), albumArt);
                }
            }
        } else {
            titleString = null;
            hasSong = false;
            noSong = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BaseViewModel.setAlpha(this.currentSong, hasSong);
            BaseViewModel.setVisibility(this.mboundView1, noSong);
            TextViewBindingAdapter.setText(this.mboundView3, titleString);
            TextViewBindingAdapter.setText(this.mboundView4, artistsString);
        }
        // setSelected gets a constant argument, so it runs only when bit 8 is present, which means
        // after invalidateAll.
        if ((dirtyFlags & 8L) != 0) {
            BaseViewModel.setSelected(this.mboundView3, true);
            BaseViewModel.setSelected(this.mboundView4, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setTextColor(bodyColor);
            this.mboundView4.setTextColor(bodyColor);
        }
    }
}

/*
 * Shows one song in a list row: title and artists text, plus a layout whose visibility follows the
 * song's favorite flag. setSong stores the song, sets dirty bit 1 and requests a rebind.
 * executeBindings clears the bits and, when either is set, rewrites all three views together. No
 * fields are observed, so a change inside the Song shows only after setSong or invalidateAll.
 */
package com.quatevia.justradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.viewmodel.BaseViewModel;

public class SongItemBindingImpl extends SongItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means song and bit 2 means full invalidation; the constructor replaces the starting -1
     * with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public SongItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always refuses.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 2 alone already satisfies mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only song is accepted; any other id returns false.
        if (BR.song != variableId) {
            return false;
        }
        setSong((Song) variable);
        return true;
    }

    @Override
    public void setSong(@Nullable Song Song) {
        this.mSong = Song;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a setSong arriving mid-pass sets a bit for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isFavorite = false;
        Song song = this.mSong;
        // Mask 3 covers both bits, so either setSong or invalidateAll refreshes every view.
        long songFlags = dirtyFlags & 3L;
        String titleString = null;
        String artistsString;
        // A null song leaves the title and artists null and isFavorite false, so the favorite
        // layout is given false.
        if (songFlags != 0 && song != null) {
            isFavorite = song.isFavorite();
            artistsString = song.getArtistsString();
            titleString = song.getTitleString();
        } else {
            artistsString = null;
        }
        if (songFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleString);
            TextViewBindingAdapter.setText(this.mboundView2, artistsString);
            BaseViewModel.setVisibility(this.mboundView3, isFavorite);
        }
    }
}

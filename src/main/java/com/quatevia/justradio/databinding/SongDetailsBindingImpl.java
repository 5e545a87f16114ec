/*
 * Implements the song details binding. Each of the four setters stores its value, sets one dirty
 * bit, notifies the property and requests a rebind. executeBindings then updates only the views
 * tied to the bits present. The song supplies the album art URL, title, artists, albums, sources
 * and duration text, and isFavorite picks the favorite button's icon and description.
 * isAuthenticated and canRequest drive the visibility of a container and of the request button.
 * Nothing is observed, so edits inside a Song appear only after setSong or invalidateAll runs
 * again.
 */
package com.quatevia.justradio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.viewmodel.BaseViewModel;

public class SongDetailsBindingImpl extends SongDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 isAuthenticated, 2 canRequest, 4 isFavorite, 8 song and 16 full invalidation. 0x80
     * and 0x100 are only added to the local copy inside executeBindings, to choose the duration
     * text.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public SongDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SongDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved; bindings[4] is the favorite button and bindings[3]
        // the request button.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (ImageButton) bindings[3]);
        this.favoriteBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.requestBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask used in executeBindings (0x14, 0x18, 0x11 and 0x12), so
            // every view is refreshed.
            this.mDirtyFlags = 16;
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
        // A boolean setter given null will throw on unboxing.
        if (BR.isAuthenticated == variableId) {
            setIsAuthenticated(((Boolean) variable).booleanValue());
            return true;
        } else if (BR.canRequest == variableId) {
            setCanRequest(((Boolean) variable).booleanValue());
            return true;
        } else if (BR.isFavorite == variableId) {
            setIsFavorite(((Boolean) variable).booleanValue());
            return true;
        } else if (BR.song != variableId) {
            return false;
        } else {
            setSong((Song) variable);
            return true;
        }
    }

    @Override
    public void setIsAuthenticated(boolean isAuthenticated) {
        this.mIsAuthenticated = isAuthenticated;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isAuthenticated);
        super.requestRebind();
    }

    @Override
    public void setCanRequest(boolean canRequest) {
        this.mCanRequest = canRequest;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.canRequest);
        super.requestRebind();
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    public void setSong(@Nullable Song Song) {
        this.mSong = Song;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during the
        // pass sets bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isAuthenticated = this.mIsAuthenticated;
        boolean canRequest = this.mCanRequest;
        boolean isFavorite = this.mIsFavorite;
        Song song = this.mSong;
        // 0x14 means isFavorite changed or a full invalidation. For example, isFavorite true gives
        // ic_star_white_24dp with action_unfavorite, and false gives ic_star_border_white_24dp
        // with action_favorite.
        long favoriteFlags = dirtyFlags & 0x14L;
        Drawable favoriteDrawable;
        String favoriteDescription;
        if (favoriteFlags != 0) {
            int drawableRes;
            int descriptionRes;
            if (isFavorite) {
                drawableRes = R.drawable.ic_star_white_24dp;
                descriptionRes = R.string.action_unfavorite;
            } else {
                drawableRes = R.drawable.ic_star_border_white_24dp;
                descriptionRes = R.string.action_favorite;
            }
            favoriteDrawable = getDrawableFromResource(this.favoriteBtn, drawableRes);
            favoriteDescription = this.favoriteBtn.getResources().getString(descriptionRes);
        } else {
            favoriteDescription = null;
            favoriteDrawable = null;
        }
        // 0x18 means the song changed or a full invalidation.
        long songFlags = dirtyFlags & 0x18L;
        boolean hasDuration = false;
        String sourcesString;
        String albumsString;
        String artistsString;
        String titleString;
        String albumArtUrl;
        if (songFlags != 0) {
            int duration;
            if (song != null) {
                sourcesString = song.getSourcesString();
                albumsString = song.getAlbumsString();
                duration = song.getDuration();
                artistsString = song.getArtistsString();
                titleString = song.getTitleString();
                albumArtUrl = song.getAlbumArtUrl();
            } else {
                sourcesString = null;
                albumsString = null;
                duration = 0;
                artistsString = null;
                titleString = null;
                albumArtUrl = null;
            }
            // For example, duration 90 sets 0x100, so getDurationString is used. Duration 0, which
            // includes a null song, sets 0x80 instead, and the duration text becomes empty.
            if (duration != 0) {
                hasDuration = true;
            }
            // 0x100: the duration string is needed, 0x80: it is not
            if (hasDuration) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            titleString = null;
            albumArtUrl = null;
            artistsString = null;
            albumsString = null;
            sourcesString = null;
        }
        // 0x100 can only come from this pass, so it is set only when a non-null song with a
        // non-zero duration was just read.
        String durationString = (dirtyFlags & 0x100L) != 0 && song != null ? song.getDurationString() : null;
        if (songFlags != 0) {
            if (!hasDuration) {
                durationString = "";
            }
        } else {
            // When the song bits are absent the duration view is not touched below, so this null
            // is never applied.
            durationString = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The content description is only set when the build SDK level is at least 4, while
            // the drawable is always set.
            if (getBuildSdkInt() >= 4) {
                this.favoriteBtn.setContentDescription(favoriteDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.favoriteBtn, favoriteDrawable);
        }
        if (songFlags != 0) {
            // A null song passes a null URL to loadImage and null to each text view.
            BaseViewModel.loadImage(this.mboundView1, albumArtUrl);
            TextViewBindingAdapter.setText(this.mboundView5, titleString);
            TextViewBindingAdapter.setText(this.mboundView6, artistsString);
            TextViewBindingAdapter.setText(this.mboundView7, albumsString);
            TextViewBindingAdapter.setText(this.mboundView8, sourcesString);
            TextViewBindingAdapter.setText(this.mboundView9, durationString);
        }
        // 0x11 means isAuthenticated or full invalidation, and 0x12 below means canRequest or full
        // invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
            BaseViewModel.setVisibility(this.mboundView2, isAuthenticated);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BaseViewModel.setVisibility(this.requestBtn, canRequest);
        }
    }
}

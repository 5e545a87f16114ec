/*
 * Declares the bindable state of the song details layout, a song plus isAuthenticated, canRequest
 * and isFavorite flags, and exposes two image buttons. The setters are left to a subclass, which
 * stores the value, records a dirty bit and rebinds. Every static inflate and bind overload
 * resolves to R.layout.song_details through DataBindingUtil. The shorter overloads fill in the
 * default binding component, a null parent or attachToRoot false.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;

public abstract class SongDetailsBinding extends ViewDataBinding {
    /**
     * Favorite toggle, whose drawable and content description the implementation swaps according
     * to isFavorite.
     */
    @NonNull
    public final ImageButton favoriteBtn;
    @Bindable
    protected boolean mCanRequest;
    @Bindable
    protected boolean mIsAuthenticated;
    @Bindable
    protected boolean mIsFavorite;
    @Bindable
    protected Song mSong;
    /**
     * Request button, whose visibility the implementation drives from canRequest.
     */
    @NonNull
    public final ImageButton requestBtn;

    public abstract void setCanRequest(boolean canRequest);

    public abstract void setIsAuthenticated(boolean isAuthenticated);

    public abstract void setIsFavorite(boolean isFavorite);

    public abstract void setSong(@Nullable Song song);

    /**
     * localFieldCount is the number of observable slots the subclass reserves; the buttons are the
     * views it found while mapping the layout.
     */
    protected SongDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton favoriteBtn, ImageButton requestBtn) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteBtn = favoriteBtn;
        this.requestBtn = requestBtn;
    }

    @Nullable
    public Song getSong() {
        return this.mSong;
    }

    public boolean getIsAuthenticated() {
        return this.mIsAuthenticated;
    }

    public boolean getCanRequest() {
        return this.mCanRequest;
    }

    public boolean getIsFavorite() {
        return this.mIsFavorite;
    }

    @NonNull
    public static SongDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SongDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.song_details, root, attachToRoot, component);
    }

    @NonNull
    public static SongDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SongDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.song_details, null, false, component);
    }

    public static SongDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SongDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from R.layout.song_details, since the result is cast to
        // this type.
        return (SongDetailsBinding) bind(bindingComponent, view, R.layout.song_details);
    }
}

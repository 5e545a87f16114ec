/*
 * Declares the bindable song for the song list item layout and leaves setSong to a subclass, which
 * records a dirty bit and rebinds. Every static inflate and bind overload resolves to
 * R.layout.song_item through DataBindingUtil. The overloads without a component use the default
 * one, and those without a parent inflate unattached.
 */
package com.quatevia.justradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;

public abstract class SongItemBinding extends ViewDataBinding {
    /**
     * Read by the implementation's executeBindings and set only through setSong.
     */
    @Bindable
    protected Song mSong;

    public abstract void setSong(@Nullable Song song);

    protected SongItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public Song getSong() {
        return this.mSong;
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.song_item, root, attachToRoot, component);
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false leaves it to the caller to add the root view.
        return DataBindingUtil.inflate(inflater, R.layout.song_item, null, false, component);
    }

    public static SongItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from R.layout.song_item, since the result is cast to this
     * type.
     */
    public static SongItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SongItemBinding) bind(bindingComponent, view, R.layout.song_item);
    }
}

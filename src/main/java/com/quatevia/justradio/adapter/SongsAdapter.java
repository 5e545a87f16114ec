/*
 * Keeps the full song list and a filtered list. filter rebuilds shown from songs and tells the
 * list to redraw, and every row count and position reads shown only. setSongs just swaps the
 * source list, so the rows change only on the next filter call. Each bound row hands its own song
 * to the listener when tapped.
 */
package com.quatevia.justradio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.databinding.SongItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The songs list's rows, filtered by the search query.
 */
public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.ViewHolder> {
    public interface OnSongClickListener {
        void onSongClick(Song song);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SongItemBinding binding;

        ViewHolder(SongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final OnSongClickListener listener;
    private List<Song> songs = new ArrayList<>();
    private final List<Song> shown = new ArrayList<>();

    public SongsAdapter(OnSongClickListener listener) {
        this.listener = listener;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }

    /** Shows the songs whose title, artists, albums or sources hold the query, and counts them. */
    public int filter(String query) {
        // A null query counts as empty, and every string contains the empty string, so both show
        // all songs. Lowercasing both sides with Locale.ROOT makes the match ignore case in the
        // same way in every device language.
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        shown.clear();
        for (Song song : songs) {
            // The fields are joined with a newline so that a query cannot match across two fields:
            // title "Blue" and artist "Sky" give "blue\nsky", and the query "bluesky" finds
            // nothing.
            String text = String.join("\n", song.getTitleString(), song.getArtistsString(),
                    song.getAlbumsString(), song.getSourcesString()).toLowerCase(Locale.ROOT);
            if (text.contains(needle))
                shown.add(song);
        }
        notifyDataSetChanged();
        return shown.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Song song = shown.get(position);
        holder.binding.setSong(song);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> listener.onSongClick(song));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}

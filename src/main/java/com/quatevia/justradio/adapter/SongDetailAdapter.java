/*
 * Shows a list of Song objects in the song_details layout through data binding. A recycled row's
 * binding is reused from the root view's tag. Each row is bound to the song, to the signed-in
 * state from App.getAuthUtil, and to whether App.getUserViewModel reports requests left. Its
 * request button, favorite button and long press pass the song to SongActionsUtil.
 */
package com.quatevia.justradio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.quatevia.justradio.App;
import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.databinding.SongDetailsBinding;
import com.quatevia.justradio.util.SongActionsUtil;

import java.util.List;

public class SongDetailAdapter extends ArrayAdapter<Song> {
    /**
     * Kept as an Activity because the SongActionsUtil request and favorite calls take the
     * activity, while getContext only gives a Context.
     */
    private Activity activity;
    public SongDetailAdapter(@NonNull Activity context, List<Song> songs) {
        super(context, 0, songs);
        this.activity = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        SongDetailsBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.song_details, parent, false);
            // The binding is stored as the root's tag so the convertView branch below can cast it
            // back. A recycled view not inflated here would fail that cast.
            binding.getRoot().setTag(binding);
        }
        else
            binding = (SongDetailsBinding) convertView.getTag();

        final Song song = getItem(position);
        // A null item returns the row as it is, so a reused row keeps the previous song's bindings
        // and listeners.
        if (song == null)
            return binding.getRoot();

        binding.setSong(song);
        binding.setIsAuthenticated(App.getAuthUtil().isAuthenticated());
        // Only a count of exactly 0 disables requesting; any other value, including a negative
        // one, enables it.
        binding.setCanRequest(App.getUserViewModel().getRequestsRemaining() != 0);
        binding.setIsFavorite(song.isFavorite());
        binding.requestBtn.setOnClickListener(v -> SongActionsUtil.request(activity, song));
        // The star follows the server's answer, so a failed toggle leaves it as it was.
        binding.favoriteBtn.setOnClickListener(v ->
            SongActionsUtil.toggleFavorite(activity, song, this::notifyDataSetChanged));
        // Returning true consumes the long press, so it is not also handled as a click.
        binding.getRoot().setOnLongClickListener(v -> {
            SongActionsUtil.copyToClipboard(v.getContext(), song);
            return true;
        });

        return binding.getRoot();
    }
}

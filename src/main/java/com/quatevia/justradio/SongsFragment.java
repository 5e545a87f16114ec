/*
 * Shows the user card and a searchable, pull-to-refresh list of all songs, bound to the shared
 * song-list, user and radio view models. loadSongs fetches the songs from the server. Each load,
 * and each change to the view model's query property, runs applyFilter, which narrows the
 * adapter's rows and records in the view model whether any row matched. An overflow menu offers
 * login or logout, and either outcome reloads the songs so that their favourite flags follow the
 * current session. Tapping a row opens a detail dialog for that one song.
 */
package com.quatevia.justradio;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatevia.justradio.adapter.SongDetailAdapter;
import com.quatevia.justradio.adapter.SongsAdapter;
import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.databinding.FragmentSongsBinding;
import com.quatevia.justradio.databinding.SongsListBinding;
import com.quatevia.justradio.util.AuthUtil;
import com.quatevia.justradio.viewmodel.SongListViewModel;

import java.util.Collections;
import java.util.List;

/**
 * The user card and the searchable list of all songs.
 */
public class SongsFragment extends Fragment {
    private final SongListViewModel vm = App.getSongListViewModel();
    /**
     * Re-filters only when the query property changes; every other property of the view model is
     * ignored.
     */
    private final Observable.OnPropertyChangedCallback queryChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == BR.query)
                applyFilter();
        }
    };
    private SongsListBinding songsList;
    private SongsAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSongsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false);
        binding.setVm(vm);
        binding.setUserVm(App.getUserViewModel());
        binding.setRadioVm(App.getRadioViewModel());
        songsList = binding.songsList;
        adapter = new SongsAdapter(this::showDetails);
        songsList.list.setLayoutManager(new LinearLayoutManager(getContext()));
        songsList.list.setAdapter(adapter);
        songsList.refreshLayout.setOnRefreshListener(this::loadSongs);
        songsList.overflowBtn.setOnClickListener(this::showAccountMenu);
        // Added here and removed in onDestroyView. The view model outlives this fragment, so
        // without that removal it would keep running applyFilter against an old adapter.
        vm.addOnPropertyChangedCallback(queryChanged);
        loadSongs();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        vm.removeOnPropertyChangedCallback(queryChanged);
        super.onDestroyView();
    }

    private void loadSongs() {
        App.getAPIClient().getSongs(new APIClient.Callback<List<Song>>() {
            @Override
            public void onSuccess(List<Song> songs) {
                // setSongs does not redraw the list, so the filter runs right after it to fill the
                // shown rows for the current query and notify the adapter.
                adapter.setSongs(songs);
                applyFilter();
                songsList.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                songsList.refreshLayout.setRefreshing(false);
                Toast.makeText(songsList.getRoot().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void applyFilter() {
        // hasResults is false only when no song matches; an empty or null query matches every
        // song, so in that case it is false only for an empty list.
        vm.setHasResults(adapter.filter(vm.getQuery()) > 0);
    }

    private void showDetails(Song song) {
        new AlertDialog.Builder(requireActivity())
                .setAdapter(new SongDetailAdapter(requireActivity(), Collections.singletonList(song)), null)
                .setOnDismissListener(dialog -> adapter.notifyDataSetChanged())
                .show();
    }

    private void showAccountMenu(View anchor) {
        AuthUtil authUtil = App.getAuthUtil();
        // The choice is fixed when the menu opens: the single item is logout when signed in and
        // login otherwise, and a click does whichever was offered.
        boolean signedIn = authUtil.isAuthenticated();
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenu().add(signedIn ? R.string.logout : R.string.login);
        menu.setOnMenuItemClickListener(item -> {
            if (signedIn) {
                authUtil.logout();
                // The songs reload because the favourite flags they carry belong to the signed-in
                // user.
                loadSongs();
            } else
                showLogin();
            return true;
        });
        menu.show();
    }

    private void showLogin() {
        EditText username = new EditText(requireContext());
        username.setHint(R.string.username);
        EditText password = new EditText(requireContext());
        password.setHint(R.string.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(username);
        fields.addView(password);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.login)
                .setView(fields)
                .setPositiveButton(R.string.login, (dialog, which) -> App.getAuthUtil().login(
                        username.getText().toString(), password.getText().toString(),
                        new APIClient.Callback<String>() {
                            @Override
                            public void onSuccess(String token) {
                                // The songs reload so that their favourite flags match the new
                                // session; the token itself is not used here.
                                loadSongs();
                            }

                            @Override
                            public void onFailure(String message) {
                                Toast.makeText(username.getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }))
                .show();
    }
}

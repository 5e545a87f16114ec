/*
 * Runs the main radio screen. It binds the shared radio view model to the layout, polls
 * now-playing every ten seconds while the screen is visible, and drives a stream player owned by
 * this activity, keeping the play/pause icon on both buttons in step with it. A bottom sheet holds
 * the full player, and its slide position sets the mini player's alpha in the view model, so the
 * mini player fades as the sheet opens. Each pause spends one pause credit held in the view model;
 * the get-credit button adds credits through a rewarded-ad callback, and the fab stacks the songs
 * fragment over the main container.
 */
package com.quatevia.justradio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quatevia.justradio.adapter.SongDetailAdapter;
import com.quatevia.justradio.client.model.Song;
import com.quatevia.justradio.databinding.ActivityMainBinding;
import com.quatevia.justradio.util.RadioPlayer;
import com.quatevia.justradio.viewmodel.RadioViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The radio's main screen: the mini player, the now-playing sheet and the pause credits.
 */
public class MainActivity extends AppCompatActivity {
    private static final long REFRESH_INTERVAL_MS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RadioPlayer player = new RadioPlayer();
    /**
     * Reloads now-playing and then posts itself again, so the single post in onStart starts a loop
     * that repeats every REFRESH_INTERVAL_MS until onStop removes it.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            App.getRadioViewModel().loadNowPlaying();
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };
    private ActivityMainBinding binding;
    private ImageView playPauseButton;
    private RadioViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        vm = App.getRadioViewModel();
        binding.setVm(vm);

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(binding.nowPlaying.getRoot());
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The view model outlives this screen, so a fresh start shows the collapsed sheet's mini
        // player; a restored one keeps the restored sheet and its fade.
        if (savedInstanceState == null)
            vm.setMiniPlayerAlpha(1f);
        sheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    vm.setMiniPlayerAlpha(0f);
                else if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    vm.setMiniPlayerAlpha(1f);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so a half-open sheet
                // gives the mini player an alpha of 0.5.
                vm.setMiniPlayerAlpha(1f - slideOffset);
            }
        });
        View.OnClickListener expand = v -> sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.miniPlayer.setOnClickListener(expand);
        binding.ivExpand.setOnClickListener(expand);

        binding.miniPlayPause.setOnClickListener(v -> togglePlayback());
        playPauseButton = findViewById(R.id.play_pause_btn);
        playPauseButton.setOnClickListener(v -> togglePlayback());
        findViewById(R.id.history_btn).setOnClickListener(v -> showHistory());
        // The callback handed to the ad adds one pause credit to the view model.
        binding.btnGetcredit.setOnClickListener(v -> RewardedAd.show(this,
                () -> vm.setNotipausecredit(vm.getNotipausecredit() + 1)));
        binding.fab.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, new SongsFragment())
                .addToBackStack(null)
                .commit());
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.post(refresh);
    }

    @Override
    protected void onStop() {
        // Ends the polling loop so that no reload runs while the screen is hidden; onStart
        // restarts it with an immediate reload.
        handler.removeCallbacks(refresh);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player belongs to this activity, not to the shared view model, so the stream is
        // stopped when the screen is destroyed.
        player.pause();
        super.onDestroy();
    }

    /** Playing is free; each pause uses a pause credit, and without one the radio plays on. */
    private void togglePlayback() {
        // Starting playback costs no credit, and showPlayPauseIcon is passed to play as its
        // callback. The icons are also redrawn after every branch, so a refused pause or a failed
        // start still shows the player's actual state.
        if (!player.isPlaying()) {
            try {
                player.play(App.getAPIClient().getStreamUrl(), this::showPlayPauseIcon);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (vm.getNotipausecredit() == 0) {
            Toast.makeText(this, R.string.pause_refused, Toast.LENGTH_SHORT).show();
        } else {
            // With one credit left, this pause brings the count to 0, and the next pause after
            // resuming is refused until a credit is earned.
            vm.setNotipausecredit(vm.getNotipausecredit() - 1);
            player.pause();
        }
        showPlayPauseIcon();
    }

    private void showPlayPauseIcon() {
        int icon = player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play;
        binding.miniPlayPause.setImageResource(icon);
        playPauseButton.setImageResource(icon);
    }

    private void showHistory() {
        List<Song> songs = new ArrayList<>();
        // Takes the current, last and second-last songs in that order and skips any the view model
        // has not filled yet, so the dialog can list fewer than three.
        for (Song song : new Song[] {vm.getCurrentSong(), vm.getLastSong(), vm.getSecondLastSong()})
            if (song != null)
                songs.add(song);
        new AlertDialog.Builder(this)
                .setTitle(R.string.history)
                .setAdapter(new SongDetailAdapter(this, songs), null)
                .show();
    }
}

package com.quatevia.justradio.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the radio stream. A live stream can't be paused in place, so pausing releases the player
 * and playing connects again.
 */
public class RadioPlayer {
    private MediaPlayer mediaPlayer;

    public boolean isPlaying() {
        // A player exists from play until pause or the stream's end, so this is true while still
        // preparing.
        return mediaPlayer != null;
    }

    /** Plays the stream; when it ends or fails, the player is released and onEnded runs. */
    public void play(String streamUrl, Runnable onEnded) throws IOException {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setDataSource(streamUrl);
        // start runs only once asynchronous preparation has finished.
        player.setOnPreparedListener(MediaPlayer::start);
        // With no error listener, a failed stream ends here too.
        player.setOnCompletionListener(mp -> {
            // pause releases this player and clears the field, so isPlaying is false by the time
            // onEnded runs.
            pause();
            onEnded.run();
        });
        player.prepareAsync();
        mediaPlayer = player;
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

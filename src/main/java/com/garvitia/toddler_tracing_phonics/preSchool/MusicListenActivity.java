/*
 * Reads the song from the static MusicListActivity.selectedMusic, which must be set before this
 * screen opens. The player is made and started in onCreate and released in onDestroy, and the
 * button works on that same player.
 */
package com.garvitia.toddler_tracing_phonics.preSchool;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.model.MusicListData;
import com.garvitia.toddler_tracing_phonics.util.Constant;

/**
 * Plays the song MusicListActivity.selectedMusic names, with its name and picture. The button
 * pauses and plays again; back stops the song and closes.
 */
public class MusicListenActivity extends Activity {

    MediaPlayer mediaPlayer;
    ImageView imgPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_listen);
        MusicListData music = MusicListActivity.selectedMusic;
        ((TextView) findViewById(R.id.name)).setText(music.getName());
        ((ImageView) findViewById(R.id.imgMusic)).setImageDrawable(Constant.getImageFromAsset(this, music.getImageName()));
        imgPlay = findViewById(R.id.imgPlay);

        // create returns null when the sound can't be prepared; the screen still shows, and the
        // button then does nothing.
        mediaPlayer = MediaPlayer.create(this, music.getSoundId());
        if (mediaPlayer != null) {
            // Loops until paused or the screen closes.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // The icon shows what the next tap will do: play after a pause, pause while
                    // playing.
                    imgPlay.setImageResource(R.drawable.btn_play);
                } else {
                    mediaPlayer.start();
                    imgPlay.setImageResource(R.drawable.btn_pause);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which stops the song.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a failed create, and clearing the field after release keeps the
        // released player from being used again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

/*
 * Plays one raw sound resource at a time through a single Android MediaPlayer held in a field.
 * playSound overwrites that field without releasing the old player, so callers run StopMp first,
 * as playClickSound and playColorRandomSound do. Helper methods pick a random sound name, and
 * playColorRandomSound turns that name into a raw resource id by lookup.
 */
package com.garvitia.toddler_tracing_phonics;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import java.util.Random;

public class MyMediaPlayer {

    MediaPlayer mediaPlayer=null;
    Context context;
    /**
     * Offset in milliseconds passed to seekTo before start; StopMp and the completion listener set
     * it back to 0.
     */
    public int length=0;

    /**
     * Holds the name last returned by getRandomColorSound.
     */
    String colorSoundString;


    public MyMediaPlayer(Context c) {
        context=c;
    }

    /**
     * Stops, resets and releases the player, then nulls the field so the next playSound builds a
     * fresh player at offset 0; a null field makes this a no-op, and any exception from the player
     * is swallowed.
     */
    public void StopMp() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                length = 0;
            } catch (Exception ex) {
                ;
            }
        }
    }

    public void playClickSound() {
        StopMp();
        playSound(R.raw.click);
    }
    public void playColorRandomSound() {

        // getIdentifier returns 0 when no raw resource has that name, so playback is skipped in
        // that case. A sound still playing is stopped first, as in playClickSound.
        int randomId = context.getResources().getIdentifier(getRandomColorSound().toLowerCase(), "raw", context.getPackageName());
        if (randomId != 0){
            StopMp();
            playSound(randomId);
        }
    }

    /**
     * nextInt(2)+1 is 1 or 2, so fishsound1 and fishsound2 are equally likely; only the name is
     * returned and nothing is played.
     */
    public String getRandomFishSound(){
        String fishSound = "";
        Random random = new Random();
        switch(random.nextInt(2)+1) {
            case 1:
                fishSound = "fishsound1";
                break;
            case 2:
                fishSound = "fishsound2";
                break;
            default:
                fishSound = "fishsound1";
        }
        return fishSound;
    }

    public String getRandomMonsterSound(){
        Random random = new Random();
        // n is 1, 2 or 3: 1 gives monstertouch1, 2 gives monstertouch2 and 3 gives monstertouch3.
        int n = random.nextInt(3)+1;
        if (n == 1) {
            return "monstertouch1";
        }
        return n != 2 ? "monstertouch3" : "monstertouch2";
    }

    public String getRandomColorSound(){

        Random random = new Random();
        // nextInt(9)+1 is 1 to 9, so the result is colortouch1 through colortouch9; for example, a
        // draw of 4 becomes 5 and gives colortouch5.
        switch(random.nextInt(9) + 1) {
            case 1:
                colorSoundString = "colortouch1";
                break;
            case 2:
                colorSoundString = "colortouch2";
                break;
            case 3:
                colorSoundString = "colortouch3";
                break;
            case 4:
                colorSoundString = "colortouch4";
                break;
            case 5:
                colorSoundString = "colortouch5";
                break;
            case 6:
                colorSoundString = "colortouch6";
                break;
            case 7:
                colorSoundString = "colortouch7";
                break;
            case 8:
                colorSoundString = "colortouch8";
                break;
            case 9:
                colorSoundString = "colortouch9";
                break;
            case 10:
                colorSoundString = "colortouch10";
                break;
            default:
                colorSoundString = "colortouch1";
        }
        return colorSoundString;
    }
    private String getRandomApplause(){
        String applause = "applause_excellent";
        Random random = new Random();
        // n is 1 to 4, which picks one of the four names in the order they are listed.
        int n = random.nextInt(4)+1;
        if (n == 1){
            applause = "applause_excellent";
        } else if (n == 2) {
            applause = "applause_greatjob";

        }else if (n == 3) {
            applause = "applause_intelligent";

        }else if (n == 4) {
            applause = "applause_terrific";
        }
        else if (n == 5) {
            applause = "applause_youdid";
        }
        return applause;
    }
    public void playSound(int id){
        // MediaPlayer.create returns null when it cannot prepare the resource, and in that case
        // nothing plays.
        mediaPlayer=MediaPlayer.create(context,id);

        System.err.println("sound check"+mediaPlayer);
        if (mediaPlayer != null) {
            System.err.println("sound check if"+mediaPlayer);
            try {

                // PlaybackParams exists from API 23 (M); on those devices the pitch is raised by a
                // factor of 1.3, and older devices play at normal pitch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams myPlayBackParams = new PlaybackParams();
                    myPlayBackParams.setPitch(1.3f);
                    mediaPlayer.setPlaybackParams(myPlayBackParams);
                }

                mediaPlayer.seekTo(length);
                mediaPlayer.start();
                // When playback ends, the player stops and releases itself, and length returns to
                // 0.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                        length = 0;
                    }
                });

            } catch (Exception e) {
                // If setup or start throws, the player is released and the field cleared, so
                // StopMp finds nothing left to release.
                System.err.println("sound check catch"+mediaPlayer);
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}

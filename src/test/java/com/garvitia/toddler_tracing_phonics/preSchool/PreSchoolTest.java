/*
 * Drives the preschool screens under Robolectric and checks what a child would see or hear: the
 * category list and the card that opens a category, the word game's speech and its end-of-round
 * dialog, and the song player's play and pause. Screens are opened and followed through Host, and
 * speech is read from the shadow of the shared Constant.textToSpeech. The game test needs
 * StartActivity opened and its engine reported ready before the game starts, or no word is
 * recorded.
 */
package com.garvitia.toddler_tracing_phonics.preSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.toddler_tracing_phonics.Host;
import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.StartActivity;
import com.garvitia.toddler_tracing_phonics.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreSchoolTest {

    /**
     * Idles through Host before reading the shadow's last spoken text, so a word queued by the
     * latest click is the one returned.
     */
    private static String spoken() {
        Host.idle();
        return shadowOf(Constant.textToSpeech).getLastSpokenText();
    }

    @Test
    public void homeListsTheCategoriesAndOpensOne() {
        PreSchoolActivityHome home = Host.open(PreSchoolActivityHome.class);
        RecyclerView list = home.findViewById(R.id.fancyCoverFlow);
        // The list holds three categories.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Fruits", ((TextView) second.itemView.findViewById(R.id.name)).getText().toString());
        second.itemView.findViewById(R.id.catImage).performClick();
        // The second card (adapter position 1) starts an activity whose "cat" extra is 2. A
        // missing extra would read as the default 0 and fail.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("cat", 0));
    }

    @Test
    public void gameSpeaksEachPagesWordAndOffersAnotherRoundAtTheEnd() {
        // The launcher starts the speech engine, which reports itself ready.
        Host.open(StartActivity.class);
        // The shadow keeps the engine's init listener but does not call it, so the test reports
        // SUCCESS itself before any screen speaks.
        shadowOf(Constant.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PreSchoolGame game = Host.open(PreSchoolGame.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), PreSchoolGame.class).putExtra("cat", 2));
        // Category 2 speaks its first word as soon as the game opens, with no click.
        assertEquals("Apple", spoken());
        game.findViewById(R.id.imgNext).performClick();
        assertEquals("Mango", spoken());
        game.findViewById(R.id.imgPrev).performClick();
        assertEquals("Apple", spoken());
        // Prev has just returned to page 0, so four Nexts land on page 4. Its word is Banana, and
        // the dialog below shows it is the last page.
        for (int i = 0; i < 4; i++) {
            game.findViewById(R.id.imgNext).performClick();
        }
        assertEquals("Banana", spoken());
        ShadowDialog.reset();
        // More quick taps on Next on the last page still bring one dialog.
        Host.press(game.getWindow(), game.findViewById(R.id.imgNext));
        Host.press(game.getWindow(), game.findViewById(R.id.imgNext));
        // Both presses are made before the clock moves one second. Exactly one dialog after that
        // means the repeated Next did not stack a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(game.isFinishing());
        // Yes finishes this game and starts a new one, which must keep category 2.
        game = (PreSchoolGame) Host.follow(game);
        assertEquals(2, game.getIntent().getIntExtra("cat", 0));

        // Leaving the last page within the second brings none.
        for (int i = 0; i < 4; i++) {
            game.findViewById(R.id.imgNext).performClick();
        }
        ShadowDialog.reset();
        // The back tap comes right after reaching the last page, without the one-second wait used
        // above, and no dialog is shown.
        Host.tap(game, game.findViewById(R.id.back));
        assertTrue(game.isFinishing());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void songPlaysAndPausePausesIt() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicListActivity list = Host.open(MusicListActivity.class);
        RecyclerView cards = list.findViewById(R.id.fancyCoverFlow);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.catImage).performClick();
        // Tapping the second song card opens the listen screen titled "Number", which starts
        // playing right away.
        MusicListenActivity listen = (MusicListenActivity) Host.follow(list);
        assertEquals("Number", ((TextView) listen.findViewById(R.id.name)).getText().toString());
        assertTrue(listen.mediaPlayer.isPlaying());
        // The same imgPlay button pauses and then resumes.
        listen.findViewById(R.id.imgPlay).performClick();
        assertFalse(listen.mediaPlayer.isPlaying());
        listen.findViewById(R.id.imgPlay).performClick();
        assertTrue(listen.mediaPlayer.isPlaying());
        listen.findViewById(R.id.back).performClick();
        assertTrue(listen.isFinishing());
    }
}

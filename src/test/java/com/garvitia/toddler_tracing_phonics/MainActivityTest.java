/*
 * Drives MainActivity through its buttons and checks where each one leads: which fragment fills
 * R.id.frame, which activity starts next, which static book state the click leaves, what the share
 * and rate intents carry, and on which launches the rate dialog shows. A screen opened by a button
 * is reached with Host.follow, which opens the last intent the main screen started.
 * MainActivity.colingBookID and MyConstant.selectedBitmapids hold the chosen book across screens,
 * so the tests read them right after the click.
 */
package com.garvitia.toddler_tracing_phonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garvitia.toddler_tracing_phonics.game.AbcdDragAndDrop;
import com.garvitia.toddler_tracing_phonics.game.ListenGuessActivity;
import com.garvitia.toddler_tracing_phonics.game.QuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling the main looper lets the fragment transaction run before the framework fragment
     * manager is asked what now fills R.id.frame.
     */
    private Class<?> page(MainActivity main, int button) {
        main.findViewById(button).performClick();
        Host.idle();
        return main.getFragmentManager().findFragmentById(R.id.frame).getClass();
    }

    @Test
    public void pageButtonsSwapTheFourPages() {
        MainActivity main = Host.open(MainActivity.class);
        // The home fragment is the first page, and the c2 button brings it back after the other
        // three.
        assertEquals(HomeFragment.class, main.getFragmentManager().findFragmentById(R.id.frame).getClass());
        assertEquals(FirstFragment.class, page(main, R.id.c1));
        assertEquals(ThirdFragment.class, page(main, R.id.c3));
        assertEquals(ForthFragment.class, page(main, R.id.c4));
        assertEquals(HomeFragment.class, page(main, R.id.c2));
    }

    @Test
    public void bookButtonsOpenTheirGridWithTheirBook() {
        MainActivity main = Host.open(MainActivity.class);
        page(main, R.id.c1);
        main.findViewById(R.id.iv1).performClick();
        Activity grid = Host.follow(main);
        assertEquals(GridActivityColoringBook.class, grid.getClass());
        assertEquals(1, MainActivity.colingBookID);
        // Compared with ==, so the selection must be the bitmapIds12 array itself, not an equal
        // copy.
        assertTrue(MyConstant.selectedBitmapids == MyConstant.bitmapIds12);

        page(main, R.id.c4);
        main.findViewById(R.id.iv18).performClick();
        grid = Host.follow(main);
        assertEquals(GridActivityColoringBook2.class, grid.getClass());
        // Book buttons on the fourth page open the second grid class and pass its title in the
        // "s1" extra.
        assertEquals("Connect Game", grid.getIntent().getStringExtra("s1"));
        assertTrue(MyConstant.selectedBitmapids == MyConstant.bitmapIds52);
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void cursiveBooksOpenTheGridWithTheirOwnBook() {
        MainActivity main = Host.open(MainActivity.class);
        int[] buttons = {R.id.cursive_caps, R.id.cursive_small};
        for (int i = 0; i < buttons.length; i++) {
            Host.tap(main, main.findViewById(buttons[i]));
            assertEquals(GridActivityColoringBook.class, Host.follow(main).getClass());
            // The caps button leaves book 23 and the small button book 24.
            assertEquals(23 + i, MainActivity.colingBookID);
        }
    }

    @Test
    public void shareAndRateUsSendTheAppsLink() {
        MainActivity main = Host.open(MainActivity.class);
        // Both share buttons must start ACTION_SEND with text that ends in "id=" and the app's
        // package name.
        for (int button : new int[]{R.id.btnshare, R.id.btnshareapp1}) {
            main.findViewById(button).performClick();
            Intent share = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        }
        main.findViewById(R.id.btnRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeGameButtonsOpenTheirGames() {
        MainActivity main = Host.open(MainActivity.class);
        int[] buttons = {R.id.imgSoundGame, R.id.imgMaths, R.id.imgAbcdPuzzle};
        Class<?>[] games = {ListenGuessActivity.class, QuestionActivity.class, AbcdDragAndDrop.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(games[i], Host.follow(main).getClass());
        }
        // iv32 on the third page opens the first grid with book 8.
        page(main, R.id.c3);
        main.findViewById(R.id.iv32).performClick();
        assertEquals(GridActivityColoringBook.class, Host.follow(main).getClass());
        assertEquals(8, MainActivity.colingBookID);
    }

    @Test
    public void backPlaysTheClickAndCloses() {
        List<DataSource> played = new ArrayList<>();
        // Records every data source a MediaPlayer is given and reports a 100 ms clip with no
        // preparation delay, so the click sound can be checked without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        MainActivity main = Host.open(MainActivity.class);
        Host.tap(main, main.findViewById(R.id.back));
        assertTrue(main.isFinishing());
        // Exactly one sound is asked for: the click resource, addressed by an android.resource URI
        // built from the package name and the resource id.
        assertEquals(List.of(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.click)), played);
    }

    /**
     * ShadowDialog is reset first, so a dialog found afterwards was shown by this launch only. The
     * launch count must outlive each MainActivity, because the test below relies on it growing
     * from call to call.
     */
    private Dialog launch() {
        ShadowDialog.reset();
        Host.open(MainActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogComesEveryThirdLaunchUntilNever() {
        assertNull(launch());
        assertNull(launch());
        assertNull(launch());
        Dialog dialog = launch();
        dialog.findViewById(R.id.d_later).performClick();
        assertNull(launch());
        assertNull(launch());
        launch().findViewById(R.id.d_never).performClick();
        assertNull(launch());
        assertNull(launch());
        assertNull(launch());
    }
}

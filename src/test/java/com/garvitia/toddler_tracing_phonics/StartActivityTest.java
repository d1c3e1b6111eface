/*
 * Opens a fresh launcher screen for each button, clicks the button and follows the activity it
 * started. Start leads to MainActivity, which stays open, the pre-school button leads to
 * PreSchoolActivityHome and the music button leads to MusicListActivity.
 */
package com.garvitia.toddler_tracing_phonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garvitia.toddler_tracing_phonics.preSchool.MusicListActivity;
import com.garvitia.toddler_tracing_phonics.preSchool.PreSchoolActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * A new StartActivity each time, so an intent started by an earlier click is never the one
     * follow opens.
     */
    private Activity tap(int button) {
        StartActivity start = Host.open(StartActivity.class);
        start.findViewById(button).performClick();
        return Host.follow(start);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Activity main = tap(R.id.imgStart);
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(main.isFinishing());
        assertEquals(PreSchoolActivityHome.class, tap(R.id.imgPreSchool).getClass());
        assertEquals(MusicListActivity.class, tap(R.id.imgMusic).getClass());
    }
}

package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.os.SystemClock;

/**
 * The time spent on a puzzle. It stops when the screen goes away and goes on from there when it
 * comes back.
 */
public class GameTimer {

    private long base;
    private long elapsed;
    private boolean running;

    /** Stops the timer and returns the time played; a stopped timer returns the same time. */
    public long gameStop(Activity activity) {
        if (running) {
            elapsed = SystemClock.elapsedRealtime() - base;
            running = false;
        }
        return elapsed;
    }

    /** Starts again from the time played before it stopped. */
    public void gameRestart(Activity activity, long timeWhenStopped) {
        elapsed = timeWhenStopped;
        base = SystemClock.elapsedRealtime() - timeWhenStopped;
        running = true;
    }
}

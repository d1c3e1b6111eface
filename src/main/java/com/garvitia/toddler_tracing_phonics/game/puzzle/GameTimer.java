package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;

public class GameTimer {
    public long gameStop(Activity activity) { return 0; }
    public void gameRestart(Activity activity, long timeWhenStopped) { }
}

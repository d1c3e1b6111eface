package com.garvitia.toddler_tracing_phonics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What Android does from the libraries' manifests, which aapt does not merge: Picasso's provider and
 * the process lifecycle's initializer. Then screens start as Android would start them.
 */
public class Host {

    private static boolean started;

    public static void start() {
        if (!started) {
            Robolectric.setupContentProvider(PicassoProvider.class);
            // androidx.startup's provider reads this meta-data from lifecycle-process's manifest.
            Bundle metaData = new Bundle();
            metaData.putString(ProcessLifecycleInitializer.class.getName(), "androidx.startup");
            try {
                Method discover = AppInitializer.class.getDeclaredMethod("discoverAndInitialize", Bundle.class);
                discover.setAccessible(true);
                discover.invoke(AppInitializer.getInstance(RuntimeEnvironment.getApplication()), metaData);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            started = true;
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        start();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Opens the screen that the given one started last, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(Window window, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** A finger put down on the screen at (x, y), moved by (dx, dy) and lifted: touches go to the window. */
    public static void drag(Activity screen, int x, int y, int dx, int dy) {
        Window window = screen.getWindow();
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++)
            touch(window, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
        touch(window, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's quick tap on the middle of the view, with no wait after it. */
    public static void press(Window window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger's tap on the middle of the view, then a second for what it starts. */
    public static void tap(Activity screen, View view) {
        tap(screen.getWindow(), view);
    }

    public static void tap(Window window, View view) {
        press(window, view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

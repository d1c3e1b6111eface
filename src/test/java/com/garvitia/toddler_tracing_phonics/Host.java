package com.garvitia.toddler_tracing_phonics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Method;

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
}

/*
 * Creates one AppOpenManager when the app process starts, so it observes the app from launch.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Application;

import com.garvitia.toddler_tracing_phonics.ads.AppOpenManager;

public class MyApplication extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}

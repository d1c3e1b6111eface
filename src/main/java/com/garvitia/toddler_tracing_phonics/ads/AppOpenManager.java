package com.garvitia.toddler_tracing_phonics.ads;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garvitia.toddler_tracing_phonics.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ad holder. It observes the whole process, so AppOpenManager_LifecycleAdapter calls
 * onStart each time the app comes to the front; with no ad loaded yet, onStart asks for one.
 */
public class AppOpenManager implements LifecycleObserver {

    private final Application application;
    AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    void onStart() {
        if (appOpenAd == null) {
            fetchAd();
        }
    }

    private void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admobAppOpen), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }
}

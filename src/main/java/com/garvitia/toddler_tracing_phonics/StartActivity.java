/*
 * A menu screen with three image buttons that open MainActivity, PreSchoolActivityHome and
 * MusicListActivity. When an interstitial is loaded, each button goes through ManageAds.showAds,
 * and navigation then happens from the adDismiss callback, either right away or after the ad
 * closes. Otherwise the button starts the activity directly. onCreate also starts the
 * interstitial, rewarded and banner loads these clicks rely on, and the back button ends the whole
 * process.
 */
package com.garvitia.toddler_tracing_phonics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitia.toddler_tracing_phonics.ads.AdsInterface;
import com.garvitia.toddler_tracing_phonics.ads.ManageAds;
import com.garvitia.toddler_tracing_phonics.preSchool.MusicListActivity;
import com.garvitia.toddler_tracing_phonics.preSchool.PreSchoolActivityHome;
import com.garvitia.toddler_tracing_phonics.util.Constant;

public class StartActivity extends AppCompatActivity implements AdsInterface {

    AdsInterface adsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        adsInterface = this;


        findViewById(R.id.imgStart).setOnClickListener(view -> {
            // Because of this null check, these clicks advance ManageAds.counter only while an
            // interstitial is loaded. With counter at 2, this click makes it 3, the ad shows, and
            // navigation waits until it is dismissed.
            if (ManageAds.mInterstitialAd != null) {
                ManageAds.showAds(StartActivity.this, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    }
                });
            } else {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }

        });

        findViewById(R.id.imgPreSchool).setOnClickListener(view -> {
            if (ManageAds.mInterstitialAd != null) {
                ManageAds.showAds(StartActivity.this, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        startActivity(new Intent(StartActivity.this, PreSchoolActivityHome.class));

                    }
                });
            } else {
                startActivity(new Intent(StartActivity.this, PreSchoolActivityHome.class));
            }

        });

        findViewById(R.id.imgMusic).setOnClickListener(view -> {
            if (ManageAds.mInterstitialAd != null) {
                ManageAds.showAds(StartActivity.this, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        startActivity(new Intent(StartActivity.this, MusicListActivity.class));

                    }
                });
            } else {
                startActivity(new Intent(StartActivity.this, MusicListActivity.class));
            }

        });

        // One Animation instance is shared by both views, so they pop in together; imgMusic gets
        // no animation.
        Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        findViewById(R.id.imgStart).startAnimation(animZoomin);
        findViewById(R.id.imgPreSchool).startAnimation(animZoomin);


        Constant.initTextToSpeech(this);

        // Both loads are asynchronous, so until fullscreenAdmob's callback stores an ad, every
        // button click navigates with no ad.
        ManageAds.fullscreenAdmob(this);
        ManageAds.loadRewardVideo(this);

        ManageAds.loadBanner(this, (LinearLayout) findViewById(R.id.layAds));


    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this task's activities, then killProcess ends the process, so
        // static ad state such as ManageAds.counter starts fresh on the next launch.
        finishAffinity();
        int pid = Process.myPid();
        Process.killProcess(pid);
    }

    /**
     * Runs only when this activity itself is passed as the ad callback, and dismissal then leads
     * to MainActivity.
     */
    @Override
    public void adDismiss() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
    }
}

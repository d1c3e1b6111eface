/*
 * An app-wide ad helper that keeps one interstitial and one rewarded ad in static fields, which
 * any activity can load into and show. Banners get child-directed, PG-rated request settings and
 * an adaptive size based on the screen width. fullscreenAdmob and loadRewardVideo fill the fields
 * asynchronously from their load callbacks. showAds and showReward share one counter, so only
 * every adsPerClick-th call displays an ad. Each show path hands control back through
 * AdsInterface.adDismiss, either at once when no ad is shown or from the full-screen callbacks,
 * and starts a new load for the ad it used or skipped.
 */
package com.garvitia.toddler_tracing_phonics.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.garvitia.toddler_tracing_phonics.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ManageAds
{
    /**
     * Shared by showAds and showReward and never reset, so calls to either method move the same
     * count toward the next ad.
     */
    public static int counter = 0;
    public static RewardedAd mRewardedAd;


    /**
     * Null while a load is pending or after a load fails, and cleared again as ads are shown or
     * skipped; callers check it to decide whether to go through showAds.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Sets the global request configuration before each banner, so every later ad request is
     * tagged child-directed with a PG rating cap, then makes a new AdView the only child of
     * linearLay.
     */
    public static void loadBanner(Context context, LinearLayout linearLay)
    {


        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admobBanner));
        try
        {
            // Clearing the layout first keeps repeated calls from stacking several banners in it.
            linearLay.removeAllViews();
        } catch (Exception ignored)
        {
        }
        linearLay.addView(adView);
        loadBanner(context, adView);
    }


    private static void loadBanner(Context context, AdView bannerAdView)
    {
        AdRequest adRequestBanner = new AdRequest.Builder().build();


        // Set the adaptive ad size on the ad view.
        bannerAdView.setAdSize(getAdSize(context));
        bannerAdView.loadAd(adRequestBanner);
    }


    private static AdSize getAdSize(Context context)
    {
        // The cast requires the passed Context to be an Activity; any other Context throws
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        // Converts pixels to dp for the adaptive size; for example, 1080 px at density 2.625 gives
        // 411.4, which the int cast passes on as 411.
        float adWidth = widthPixels / outMetrics.density;

        // Adaptive banner size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidth);
    }


    public static void fullscreenAdmob(final Activity activity)
    {
        // Clearing the field before loading means callers see no ad until onAdLoaded stores the
        // new one.
        mInterstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.admobInit), adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd)
                    {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * An ad is shown when counter is a multiple of this value, so with 3 the third, sixth and
     * ninth calls qualify.
     */
    public static int adsPerClick = 3;

    public static void showAds(final Activity activity, final AdsInterface adsInterface)
    {
        // Incremented before the test: with counter at 2 and an ad loaded, this call makes it 3,
        // and 3 % 3 == 0 shows the ad.
        counter++;
        if (mInterstitialAd != null && counter % adsPerClick == 0)
        {
            mInterstitialAd.show(activity);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                @Override
                public void onAdDismissedFullScreenContent()
                {
                    adsInterface.adDismiss();
                    mInterstitialAd = null;
                    fullscreenAdmob(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError)
                {
                    super.onAdFailedToShowFullScreenContent(adError);
                    adsInterface.adDismiss();
                    mInterstitialAd = null;
                    fullscreenAdmob(activity);
                }

                @Override
                public void onAdShowedFullScreenContent()
                {
                    // Clearing the field here stops another showAds call from reusing this ad
                    // while it is on screen; a new ad is loaded only after dismissal or a failure
                    // to show.
                    mInterstitialAd = null;
                }
            });
        }
        else
        {
            // When no ad is shown, the caller continues at once, and any loaded interstitial is
            // discarded and loaded again.
            adsInterface.adDismiss();
            mInterstitialAd = null;
            fullscreenAdmob(activity);
        }

    }


    public static void loadRewardVideo(final Activity activity)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike fullscreenAdmob, this does not clear the field first, so an earlier rewarded ad
        // stays in place until this load reports back.
        RewardedAd.load(activity, activity.getResources().getString(R.string.rewardVideo), adRequest, new RewardedAdLoadCallback()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd)
            {
                mRewardedAd = rewardedAd;
            }
        });
    }


    /**
     * On a counted turn this prefers the rewarded ad and falls back to the interstitial; otherwise
     * it continues at once. For example, if counter goes from 5 to 6 with no rewarded ad but a
     * loaded interstitial, the interstitial is shown.
     */
    public static void showReward(final Activity activity, final AdsInterface adsInterface)
    {
        counter++;
        if (mRewardedAd != null && counter % adsPerClick == 0)
        {
            // The earned reward is not acted on. adDismiss after dismissal or a failure to show is
            // the only continuation.
            mRewardedAd.show(activity, new OnUserEarnedRewardListener()
            {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem)
                {
                }
            });
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                @Override
                public void onAdDismissedFullScreenContent()
                {
                    // The reload starts here before adDismiss runs, the reverse of the order used
                    // in showAds.
                    mRewardedAd = null;
                    loadRewardVideo(activity);
                    adsInterface.adDismiss();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError)
                {
                    mRewardedAd = null;
                    loadRewardVideo(activity);
                    adsInterface.adDismiss();
                }

                @Override
                public void onAdShowedFullScreenContent()
                {
                }
            });
        }
        else
        {
            if (mInterstitialAd != null && counter % adsPerClick == 0)
            {
                mInterstitialAd.show(activity);

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        super.onAdDismissedFullScreenContent();
                        // After the fallback interstitial closes, both the rewarded and the
                        // interstitial ad are discarded and reloaded, not just the one that was
                        // shown.
                        mRewardedAd = null;
                        loadRewardVideo(activity);
                        mInterstitialAd = null;
                        fullscreenAdmob(activity);
                        adsInterface.adDismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError)
                    {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mRewardedAd = null;
                        loadRewardVideo(activity);
                        mInterstitialAd = null;
                        fullscreenAdmob(activity);
                        adsInterface.adDismiss();
                    }
                });
            }
            else
            {
                // With no ad shown, both ads are discarded and reloaded before the caller
                // continues.
                mRewardedAd = null;
                loadRewardVideo(activity);
                mInterstitialAd = null;
                fullscreenAdmob(activity);
                adsInterface.adDismiss();
            }
        }

    }
}

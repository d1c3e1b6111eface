/*
 * Holds app-wide settings and static helpers that share one TextToSpeech engine, load asset images
 * and show the "play again" dialogs. initTextToSpeech or playSound creates the engine, and
 * playSound builds one only when the field is still null, so calling initTextToSpeech early lets
 * later playSound calls speak at once instead of waiting for engine setup. The two dialog methods
 * set the dialog's root view to two thirds of the screen and hide the system bars. Each button
 * press goes through ManageAds.showReward, and the matching DialogInterface callback runs only
 * after the ad's adDismiss.
 */
package com.garvitia.toddler_tracing_phonics.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.ads.AdsInterface;
import com.garvitia.toddler_tracing_phonics.ads.ManageAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Constant {

    public static String alphabetLang   = "english";
    public static final int max__number_value   = 11;
    public static final int time_inseconds      = 60;
    public static final int questions_number    = 21;
    /**
     * Shared by every helper here and null until initTextToSpeech or playSound assigns it.
     */
    public static TextToSpeech textToSpeech;

    /**
     * The engine is built from the application context, so this static field never keeps a
     * reference to the caller's Activity; the language is applied later, in the asynchronous
     * onInit callback.
     */
    public static void initTextToSpeech(final Context mContext) {

        // An engine made earlier is shut down before it is replaced.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(mContext.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR no language is set, and the engine stays in the field anyway.
                if (status != TextToSpeech.ERROR) {
                    try {
                        // The field is read when the callback runs, not when the engine is built,
                        // so if another call has replaced the engine by then, the newer engine is
                        // the one configured.
                        textToSpeech.setLanguage(Locale.UK);
                    } catch (Exception e) {
                        Log.e("Error", "" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * When textToSpeech is still null, the engine is built here and the text is spoken only once
     * onInit succeeds. QUEUE_FLUSH drops any utterance still pending.
     */
    public static void playSound(final Context context, final String text, final ProgressDialog progressDialog) {

        // Only this path dismisses the progress dialog; when an engine already exists, the
        // caller's dialog is left showing.
        if(textToSpeech == null){

            textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        try {
                            textToSpeech.setLanguage(Locale.UK);
                            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);

                            if (progressDialog != null && progressDialog.isShowing()) {
                                // Dismissal is delayed by 1000 ms, so the dialog stays up for
                                // about a second after speech starts.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                }, 1000);
                            }

                        } catch (Exception e) {
                            Log.e("Error", "" + e.toString());
                        }
                    }
                }
            });
        }else {

            // Sets no language here and relies on the one set when the engine was created.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);

        }
    }

    /**
     * Tries png, webp, jpg, then jpeg, keeping the last stream that opened and closing the one it
     * replaces. So if both name.png and name.jpg exist, the jpg is decoded.
     */
    public static Drawable getImageFromAsset(Context context, String img_name){

        // A missing file just throws inside its own try and is ignored.
        Drawable d = null;
        InputStream ims = null;
        try {
            ims = context.getAssets().open(img_name + ".png");
        } catch (Exception e) {
        }

        try {
            InputStream next = context.getAssets().open(img_name + ".webp");
            if (ims != null)
                ims.close();
            ims = next;
        } catch (Exception e) {
        }

        try {
            InputStream next = context.getAssets().open(img_name + ".jpg");
            if (ims != null)
                ims.close();
            ims = next;
        } catch (Exception e) {
        }

        try {
            InputStream next = context.getAssets().open(img_name + ".jpeg");
            if (ims != null)
                ims.close();
            ims = next;
        } catch (Exception e) {
        }

        // If none of the four names opened, ims is still null and is passed here as is.
        d = Drawable.createFromStream(ims, null);

        // The last opened stream is closed here; earlier ones were closed when replaced.
        if (ims != null) {
            try {
                ims.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

    /**
     * Both buttons play a rewarded ad first; the DialogInterface callbacks fire only from
     * adDismiss, so if the ad never calls it, neither callback runs.
     */
    public static void showPlayAgainDialog(final Activity activity,
                                           final DialogInterface dialogInterface){

        int wind_height = 0;
        int wind_width  = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Metrics are in pixels and come from the default display.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        wind_height = displayMetrics.heightPixels;
        wind_width  = displayMetrics.widthPixels;


        int uiOptions = 0;
        // Below KITKAT uiOptions stays 0, so the system bars remain visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        final Dialog dialog = new Dialog(activity,
                R.style.UserDialog);
        // The window is made non-focusable before show() so it does not take focus while the
        // immersive flags are applied; the flag is cleared right after show().
        dialog.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);


        dialog.setContentView(R.layout.dialog_play_again);


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Each side loses a third; for a 1920x1080 screen the height becomes 1080-360=720 and the
        // width 1920-640=1280 (integer division).
        layoutParams.height = wind_height - (wind_height/3);
        layoutParams.width  = wind_width - (wind_width/3);
        // The cast requires bg_dialog in dialog_play_again to be a LinearLayout.
        LinearLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
        bg_dialog.setLayoutParams(layoutParams);

        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For No, the dialog stays open behind the ad and is dismissed in adDismiss, just
                // before dialogBtnNo runs.
                ManageAds.showReward(activity, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        dialog.dismiss();
                        dialogInterface.dialogBtnNo();
                    }
                });
            }
        });

        dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For Yes, the dialog closes before the ad starts, and dialogBtnYes runs only
                // after the ad is dismissed.
                dialog.dismiss();
                ManageAds.showReward(activity, new AdsInterface() {
                    @Override
                    public void adDismiss() {

                        dialogInterface.dialogBtnYes();
                    }
                });
            }
        });

        dialog.show();
        // Restores focus to the now-visible window so its buttons receive input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Same as showPlayAgainDialog except that the No button's label is changed to "next"; its
     * handler still ends in dialogBtnNo.
     */
    public static void showPlayAgainDialogWithNext(final Activity activity,
                                           final DialogInterface dialogInterface){

        int wind_height = 0;
        int wind_width  = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        wind_height = displayMetrics.heightPixels;
        wind_width  = displayMetrics.widthPixels;


        int uiOptions = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        final Dialog dialog = new Dialog(activity,
                R.style.UserDialog);
        dialog.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);


        dialog.setContentView(R.layout.dialog_play_again);


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = wind_height - (wind_height/3);
        layoutParams.width  = wind_width - (wind_width/3);
        LinearLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
        bg_dialog.setLayoutParams(layoutParams);


        ((Button)dialog.findViewById(R.id.btnNo)).setText("next");

        // As above, this dialog stays visible during the ad and is dismissed in adDismiss.
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageAds.showReward(activity, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        dialog.dismiss();
                        dialogInterface.dialogBtnNo();
                    }
                });
            }
        });

        dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the ad, and dialogBtnYes waits for adDismiss.
                dialog.dismiss();
                ManageAds.showReward(activity, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        dialogInterface.dialogBtnYes();
                    }
                });
            }
        });

        dialog.show();
        // Cleared only after show() so that focus returns once the window is visible.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}

/*
 * Hosts the main menu. It swaps content fragments into R.id.frame, launches
 * GridActivityColoringBook2 after storing a book id in the static colingBookID, and offers share
 * and rate actions. onCreate creates the three SharedPreference holders once per process and
 * counts launches. On every third counted launch it shows a rate dialog, until the user picks yes
 * or never. A local broadcast receiver is built in onCreate, registered in onResume and
 * unregistered in onPause. Static fields such as isBuy and colingBookID are read by ImageAdapter2,
 * so their values persist across activities within the process.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvitia.toddler_tracing_phonics.util.NotificationUtils;

import java.util.Iterator;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Starts true, and onResume can only set it to true again; ImageAdapter2 shows no locks while
     * it is true.
     */
    public static Boolean isBuy = true;
    public static SharedPreference sharedpreferenceIsshownewapp;
    public static SharedPreference sharedPreference;
    public static SharedPreference sharedpreferenceNever;
    public static int myRandomNo;
    /**
     * Set to 17, 18 or 19 by the game buttons before the grid opens; ImageAdapter2 uses it to
     * choose how many leading cells are free.
     */
    public static int colingBookID;
    /**
     * Holds this activity statically for the share listeners, and is replaced on each onCreate.
     */
    public static Context context;
    public static int random;
    public static int flag;
    private static final String TAG = MainActivity.class.getSimpleName();
    public Boolean isProblem = false;
    public boolean isRateDialogeShow = false;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    Typeface typeface;
    ImageView back, btnColor, btnConnect, btnRateUs, btnshare, btnshareapp1, btnMaze;
    ImageView c1, c2, c3, c4;

    /**
     * Builds a plain-text ACTION_SEND intent carrying a store link for this package. The callers
     * here pass the activity itself, and no FLAG_ACTIVITY_NEW_TASK is set for starting from
     * another kind of context.
     */
    public static void shareApp(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Kids Learning Game");
        intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome kids learning game: "
                + "https://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * nextInt's bound is exclusive, so the result is 0 to 13; it is also kept in the static
     * random.
     */
    public static int getRandomAd() {
        Random rand = new Random();
        random = rand.nextInt(14);
        System.out.println("random--" + random);
        return random;
    }

    /**
     * Masks the size bits out of screenLayout; the size constants rise from small to xlarge, so
     * both large and xlarge screens return true.
     */
    public static boolean isXLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myRandomNo = 0;
        context = MainActivity.this;
        isRateDialogeShow = false;
        getResources();
        seReciverForPushNotification();
        typeface = Typeface.createFromAsset(getAssets(), "arlrdbd.ttf");
        // The holders are static and created only when null, so activity recreation within the
        // same process reuses them.
        if (sharedpreferenceIsshownewapp == null) {
            System.err.println("getDialogeNoShow object created:" + sharedpreferenceIsshownewapp);
            sharedpreferenceIsshownewapp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }
        if (sharedpreferenceNever == null) {
            sharedpreferenceNever = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
        }
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }

        setContentView(R.layout.activity_main1);

        btnRateUs = findViewById(R.id.btnRateUs);
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateUs();
            }
        });

        btnshare = findViewById(R.id.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(context);
            }
        });

        btnshareapp1 = findViewById(R.id.btnshareapp1);
        btnshareapp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(context);
            }
        });

        // intValue is the count before this launch: the first launch reads 0 and stores 1.
        int intValue = sharedPreference.getValue(this);
        System.err.println("intValue::" + intValue);

        if (intValue == 0) {
            Log.d("sds", "");
        }
        // The count is saved before the dialog check. With the rule below, intValue 3, 6, 9 and so
        // on trigger the dialog, which means the 4th, 7th and 10th launches; a read of 0 never
        // does.
        sharedPreference.save(this, intValue + 1);

        // ask for a rating on every third launch unless the user opted out
        if (sharedpreferenceNever.getValue(this) == 0 && intValue % 3 == 0 && intValue != 0) {
            // Set before onResume runs, which checks it to skip its new-app checks while this
            // dialog is up.
            isRateDialogeShow = true;
            showRateDialog();
        }
        // initIds commits FirstFragment, and then this replace is committed after it into the same
        // frame, so HomeFragment is the one shown once onCreate ends.
        initIds();
        loadFragment(new HomeFragment());
        hideNavigation();

    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is only registered while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Any positive purchase choice saved in preferences marks the app as bought.
        int buyChoise = SharedPreference.getBuyChoise(this);
        if (buyChoise > 0) {
            isBuy = true;
        }
        if (isNetworkAvailable()) {
            if (!isRateDialogeShow) {
                Log.d("NEW_APP", "PASS 1");
                if (MyConstant.showNewApp) {
                    Log.d("NEW_APP", "PASS 2");
                    if (!sharedpreferenceIsshownewapp.getDialogNoShow()) {
                        Log.d("NEW_APP", "PASS 3");
                    }
                }
            }
        }
        hideNavigation();
        // One receiver instance is registered for both actions, and onReceive tells them apart by
        // getAction.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Asks the package manager which activities handle a market link. If the store app is among
     * them, it pins the intent to that component and starts it, stopping at the first match.
     * Otherwise it opens the store listing as a web page.
     */
    public void rateUs() {
        String packageName = this.getPackageName();
        boolean found = false;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PackageManager packageManager = this.getPackageManager();
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(marketIntent, 0).iterator();

        // prefer the Play Store app when it is installed
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                marketIntent.setComponent(componentName);
                this.startActivity(marketIntent);
                found = true;
                break;
            }
        }

        if (!found) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            this.startActivity(webIntent);
        }

    }

    private void animateClicked(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(myAnim);
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode. It is applied again in
     * onResume and after fragment loads so the bars are hidden when the activity returns.
     */
    private void hideNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Wires the menu buttons to this activity's onClick, which dispatches by view id. The rate and
     * share buttons keep the separate listeners set in onCreate.
     */
    private void initIds() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        btnColor = findViewById(R.id.btnColor);
        btnColor.setOnClickListener(this);

        btnConnect = findViewById(R.id.btnConnect);
        btnConnect.setOnClickListener(this);

        btnMaze = findViewById(R.id.btnMaze);
        btnMaze.setOnClickListener(this);

        c1 = findViewById(R.id.c1);
        c1.setOnClickListener(this);
        c2 = findViewById(R.id.c2);
        c2.setOnClickListener(this);

        c3 = findViewById(R.id.c3);
        c3.setOnClickListener(this);

        c4 = findViewById(R.id.c4);
        c4.setOnClickListener(this);

        loadFragment(new FirstFragment());
        hideNavigation();
    }

    /**
     * getActiveNetworkInfo gives null when no network is active, which is why the null check comes
     * first. False is returned both then and when a network exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Exceptions from the transaction, such as an IllegalStateException from committing after
     * state is saved, are printed and swallowed, leaving the current fragment in place.
     */
    private void loadFragment(Fragment fragment) {

        try {
            // Get the FragmentManager using getFragmentManager() method
            FragmentManager fragmentManager = getFragmentManager();

            // Get the FragmentTransaction using the beginTransaction() method
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Replace the contents of the frame with the fragment
            fragmentTransaction.replace(R.id.frame, fragment);

            // Commit the fragment transaction
            fragmentTransaction.commit();

        }
        // Catch block
        catch (Exception e) {

            // Print the exception
            e.printStackTrace();
        }
    }

    /**
     * Only builds the receiver. It must run before onResume, or registerReceiver there gets a null
     * receiver.
     */
    private void seReciverForPushNotification() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // nothing to do on registration
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");
                }
            }
        };
    }

    /**
     * Sizes the dialog body to two thirds of the screen in each direction with integer division.
     * For example, 1080 pixels high gives 1080 - 360 = 720.
     */
    private void showRateDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int dheight = displayMetrics.heightPixels;
        int dwidth = displayMetrics.widthPixels;
        int option = 0;
        // Below KitKat option stays 0, so the dialog's system UI flags are left cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        final Dialog dialog = new Dialog(this, R.style.UserDialog);
        // keep the dialog unfocusable while showing so the system bars stay hidden
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(option);
        dialog.setContentView(R.layout.dialog_rate);

        Button button_yes = dialog.findViewById(R.id.d_yes);
        Button button_later = dialog.findViewById(R.id.d_later);
        Button button_never = dialog.findViewById(R.id.d_never);
        TextView t_title = dialog.findViewById(R.id.title_dialog);
        TextView t_msg = dialog.findViewById(R.id.msg_dialog);

        t_title.setTypeface(typeface);
        t_msg.setTypeface(typeface);
        button_yes.setTypeface(typeface);
        button_later.setTypeface(typeface);
        button_never.setTypeface(typeface);

        LinearLayout layout = dialog.findViewById(R.id.bg_dialog);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = dheight - dheight / 3;
        params.width = dwidth - dwidth / 3;
        layout.setLayoutParams(params);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.d_yes:
                        // Yes and Never both save 1 in the never preference, so the launch prompt
                        // stops for good. Later saves nothing, so the prompt comes back three
                        // launches on.
                        sharedpreferenceNever.save(MainActivity.this, 1);
                        dialog.dismiss();
                        rateUs();
                        break;
                    case R.id.d_later:
                        dialog.dismiss();
                        break;
                    case R.id.d_never:
                        sharedpreferenceNever.save(MainActivity.this, 1);
                        dialog.dismiss();
                        break;
                }
            }
        };
        button_yes.setOnClickListener(onClickListener);
        button_later.setOnClickListener(onClickListener);
        button_never.setOnClickListener(onClickListener);
        dialog.show();
        // Once the dialog is shown, the flag is removed so its window can take focus again.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; a result other than OK is logged and nothing else
        // happens.
        if (requestCode == 1002) {
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);

            }
        }
    }

    @Override
    public void onClick(View v) {
        animateClicked(v);

        // Briefly making the view focusable in touch mode lets requestFocus move focus to it.
        // Focusability is turned off again so later taps act as clicks instead of first taking
        // focus.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                playClickSound();
                finish();
                break;

            case R.id.btnColor:
                // The book id is stored before startActivity, and the "s1" extra carries the title
                // text for the grid screen.
                colingBookID = 17;
                intent = new Intent(MainActivity.this, GridActivityColoringBook2.class);
                intent.putExtra("s1", "Coloring Game");
                startActivity(intent);
                break;

            case R.id.btnConnect:
                colingBookID = 18;
                intent = new Intent(MainActivity.this, GridActivityColoringBook2.class);
                intent.putExtra("s1", "Connect Game");
                startActivity(intent);
                break;
            case R.id.btnMaze:
                colingBookID = 19;
                intent = new Intent(MainActivity.this, GridActivityColoringBook2.class);
                intent.putExtra("s1", "Maze Game");
                startActivity(intent);
                break;

            case R.id.c1:
                loadFragment(new FirstFragment());
                break;
            case R.id.c2:
                loadFragment(new HomeFragment());
                break;
            case R.id.c3:
                loadFragment(new ThirdFragment());
                break;
            case R.id.c4:
                loadFragment(new ForthFragment());
                break;
            case R.id.btnRateUs:
                playClickSound();
                break;

        }
    }

    public void playClickSound() {
        // A new player is created on each call.
        new MyMediaPlayer(this).playClickSound();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locks landscape again each time the configuration changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }
}

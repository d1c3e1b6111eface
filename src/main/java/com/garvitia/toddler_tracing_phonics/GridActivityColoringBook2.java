/*
 * Shows a two-column grid of drawing pages for the book chosen in the static
 * MainActivity.colingBookID, and adds more pages it downloads from a content server. initList
 * picks the bundled image ids and the storage folder name in dir. loadLocalPic fills the shared
 * imageList with those ids and then with any PNGs saved earlier. checkTotalServerImages reads a
 * page count from the server on a worker thread and queues a Volley download for each numbered PNG
 * not yet on disk; each saved file is added to imageList and the adapter is refreshed. Short taps
 * on the mute, video and rate buttons only ask for a long press, and onLongClick does the actual
 * work.
 */
package com.garvitia.toddler_tracing_phonics;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GridActivityColoringBook2 extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    public RecyclerView recyclerView;
    ImageView back, linesheet, newpage, ivMute, ivYoutube;
    ImageAdapter2 imageAdapter;
    TextView textHeader;
    Intent intent;
    public String dir = "";
    MyMediaPlayer myMediaPlayer;
    public SharedPreference settingSp;
    /**
     * Static, so every instance of this screen shares it, and loadLocalPic clears it on each
     * create. An entry is either a drawable id written as a decimal string or the absolute path of
     * a downloaded PNG.
     */
    public   static ArrayList<String> imageList= new ArrayList<>();
    /**
     * The folder name and a file name are appended to this base, giving for example base +
     * "coloring/0.txt" for the count file and base + "coloring/3.png" for a page.
     */
    public String fileUrl="http://apps.example/wp-content/uploads/ABCTracing/";
    /**
     * Set on the download thread from the first line of the server's count file.
     */
    int maxImageCount;
    RequestQueue queue;
ImageView ivRate;
    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_grid_coloring_book2);
        // API 19 and lower use the plain-HTTP base and newer releases use HTTPS; the property read
        // below can still replace either one.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            fileUrl="http://apps.example/wp-content/uploads/ABCTracing/";

        }else {
            fileUrl="https://apps.example/wp-content/uploads/ABCTracing/";

        }
        // A run points the content server elsewhere with this setting.
        fileUrl = System.getProperty("contentServer", fileUrl);
        // On a new instance the field is always null, so a fresh preference helper is built on
        // every create.
        if(settingSp==null)
        {
            settingSp=new SharedPreference("name_music","key_music");
        }

        mAdView = findViewById(R.id.adView);


        ImageView btnshare = findViewById(R.id.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                final String appPackageName = getPackageName();

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Kids Learning Game");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        "Try this awesome kids learning game: https://play.google.com/store/apps/details?id="+appPackageName);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);

            }
        });
        // When the intent has no extras, getExtras returns null and getString throws; the catch
        // then leaves the header with its layout text.
        Intent startIntent=getIntent();
        try
        {
            Bundle extras=startIntent.getExtras();

            String title=extras.getString("s1");
            textHeader=findViewById(R.id.text_header);
            textHeader.setText(title);
        }
        catch (Exception e)
        {
           Log.d("sds","");

        }

        // The order matters: initList sets dir and the bitmap ids that loadLocalPic and the
        // download check read, and initIds finds ivMute before setvalueMusic sets its icon.
        initList();
        initIds();
        setvalueMusic();
        initialize();
        loadLocalPic();
        checkTotalServerImages();
    }

    private void initList() {

            // For ids 14 to 16, and for any id not matched below, dir stays "" and MyConstant
            // keeps whatever bitmap and sound arrays it already held.
            if (MainActivity.colingBookID == 14||MainActivity.colingBookID == 15|| MainActivity.colingBookID == 16) {

            }
            else if (MainActivity.colingBookID == 17) {

                MyConstant.selectedBitmapids = MyConstant.bitmapIds51;
                MyConstant.selected_soundIds = MyConstant.soundIds51;
                dir = "coloring";
            }else if (MainActivity.colingBookID == 18) {

                MyConstant.selectedBitmapids = MyConstant.bitmapIds52;
                MyConstant.selected_soundIds = MyConstant.soundIds52;
                dir = "connect";
            }
        else if (MainActivity.colingBookID == 19) {

                MyConstant.selectedBitmapids = MyConstant.bitmapIds53;
                MyConstant.selected_soundIds = MyConstant.soundIds52;
                dir = "maze";
            }

    }

    @Override
    public void onClick(View v) {

        animateClicked(v);

        // Mute, video and rate only play a click and show the long-press hint here. onLongClick
        // returns true, so a long press does not also fire this handler.
        switch (v.getId()) {

            case R.id.btnRateUs:
                Log.d("sds","");
                myMediaPlayer.playSound(R.raw.click);
                Toast.makeText(GridActivityColoringBook2.this, R.string.longpress, Toast.LENGTH_LONG).show();
                break;
            case R.id.mute:
                myMediaPlayer.playSound(R.raw.click);
                Toast.makeText(GridActivityColoringBook2.this, R.string.longpress, Toast.LENGTH_LONG).show();

                break;

            case R.id.youtube:
                myMediaPlayer.playSound(R.raw.click);

                Toast.makeText(GridActivityColoringBook2.this, R.string.longpress, Toast.LENGTH_LONG).show();
                break;


            case R.id.back:

                myMediaPlayer.playSound(R.raw.click);
                finishActivity();

                break;
            // The static flag is set before DrawActivity is started, and this screen finishes, so
            // back does not return to it.
            case R.id.linesheet:
                myMediaPlayer.playSound(R.raw.colortouch2);
                finish();
                GridActivityColoringBook.line=true;
                intent=new Intent(GridActivityColoringBook2.this,DrawActivity.class);
                startActivity(intent);

                break;

            case R.id.newsheet:
                myMediaPlayer.playSound(R.raw.colortouch1);
                finish();
                GridActivityColoringBook.blank=true;
                intent=new Intent(GridActivityColoringBook2.this,DrawActivity.class);
                startActivity(intent);
                break;

        }
    }

    private void animateClicked(View v) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(anim);
    }

    private void initialize() {
        // -1 clears any page picked on an earlier visit.
        MyConstant.selectedImageFromBitmap = -1;
        Display display = getWindowManager().getDefaultDisplay();
        // The full display size is stored in the shared constants for later screens to read.
        MyConstant.heightInPixels = display.getHeight();
        MyConstant.widthInPixels = display.getWidth();
        // Every click handler plays its sound through this player. It is created in onCreate, so
        // it exists before any click can be delivered.
        myMediaPlayer = new MyMediaPlayer(this);

    }



    private void initIds() {
        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
        newpage = findViewById(R.id.newsheet);
        linesheet = findViewById(R.id.linesheet);
        ivMute = findViewById(R.id.mute);
        ivYoutube = findViewById(R.id.youtube);
        ivRate = findViewById(R.id.btnRateUs);
        ivRate.setOnClickListener(this);
        back.setOnClickListener(this);
        newpage.setOnClickListener(this);
        linesheet.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivYoutube.setOnClickListener(this);
        ivMute.setOnLongClickListener(this);
        ivYoutube.setOnLongClickListener(this);
        ivRate.setOnLongClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Two columns filled top to bottom; items of different heights stagger instead of lining
        // up in rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

    }

    public boolean isNetworkAvailable(){
        ConnectivityManager cm=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo=cm.getActiveNetworkInfo();
        // Returns false when no network is active or the active one is not connected.
        return activeNetworkInfo!=null && activeNetworkInfo.isConnected();
    }

    private void checkTotalServerImages() {
        // Network reads are not allowed on the main thread, so the count file is read and
        // downloads are queued from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isNetworkAvailable()){
                        URL url = new URL(fileUrl+dir+"/0.txt");
                        Log.d("Download_Testing", "url: "+fileUrl+dir+"/0.txt");
                        boolean flag=true;
                        BufferedReader bufferedReader = new BufferedReader (new InputStreamReader(url.openStream()));
                        // A file whose first line is "5" makes the loop below check 1.png through
                        // 5.png. An empty file gives null, and parseInt then throws, so the catch
                        // below logs it and nothing is downloaded.
                        maxImageCount=Integer.parseInt(bufferedReader.readLine());
                        Log.d("Download_Testing", "max: "+maxImageCount);
                        for (int i=1; i<=maxImageCount; i++){
                            String file=i+".png";
                            // Only pages missing from the private folder are requested, so pages
                            // already saved are not fetched again on later visits.
                            if(checkifImageExists(file)==null){
                                if (!flag){
                                }
                                else {
                                    flag=false;
                                }
                                startDownload(file);
                            }

                        }
                        bufferedReader.close();





                    }
                }catch (Exception e){
                    Log.d("Download_Testing", "error: "+e.toString());
                }
            }
        }).start();

    }

    /**
     * The first call builds the screen's one Volley queue, which onDestroy stops. Max width and
     * height of 0 mean Volley does not downscale, and RGB_565 drops alpha. Volley delivers both
     * listeners on the main thread, so updating the adapter there is allowed.
     */
    public void startDownload(final String fileName) {
        if (queue == null)
            queue = Volley.newRequestQueue(this);
        ImageRequest imageRequest = new ImageRequest(fileUrl+dir+"/"+fileName,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // Each response is written to disk first, and the list grows only if the
                        // write succeeded.
                        String path = saveBitmapToInternalStorage(response, fileName);
                        Log.d("Download_Testing", "path: "+path);
                        if(path!=null){
                            Bitmap b = BitmapFactory.decodeFile(path);

                            imageList.add(path);
                            // The adapter gets the same shared list, with the new path appended at
                            // the end.
                            imageAdapter.refresh(imageList);


                        }

                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: "+error.toString());
            }
        });

        queue.add(imageRequest);
    }


    /**
     * Returns the absolute path of the named file in this book's private folder, or null when no
     * such file exists. Context.getDir creates the folder if it is missing.
     */
    public String checkifImageExists(String imagename)
    {
        String path= null;
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir, Context.MODE_PRIVATE);
        File file = new File(directory,imagename);
        Log.d("ImagesActivity", " string "+file);
        if (file.exists()) {
            path=file.getAbsolutePath();
        }
        return path;
    }

    /**
     * The grid shows the bundled pages first, followed by downloaded files. The adapter is created
     * only after both groups are in the list.
     */
    private void loadLocalPic() {
        imageList.clear();

        for(int i=0; i<MyConstant.selectedBitmapids.length; i++){
            imageList.add(String.valueOf(MyConstant.selectedBitmapids[i]).trim());
        }
        loadPictures();
        imageAdapter = new ImageAdapter2(this, imageList);
        recyclerView.setAdapter(imageAdapter);
    }

    private void loadPictures() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir, Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();

            if (files != null && files.length>0) {
                // listFiles gives no fixed order, so walking it backwards does not promise any
                // particular order of downloaded pages.
                for (int i = files.length-1; i >= 0; i--) {
                    imageList.add(files[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Writes the bitmap as PNG into the book's private folder, replacing any file of the same
     * name, and returns its absolute path, or null on an IOException. The quality value 100 has no
     * effect for lossless PNG.
     */
    public String saveBitmapToInternalStorage(Bitmap bmp, String fileName) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir, Context.MODE_PRIVATE);

        File path = new File(directory, fileName);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return path.getAbsolutePath();
    }

    /**
     * The system back key behaves like the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        myMediaPlayer.playSound(R.raw.click);
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue exists only after the first download was queued. Stopping it halts Volley's
        // dispatch threads, so queued requests are no longer processed.
        if (queue != null)
            queue.stop();
        System.gc();
    }


    public void finishActivity() {
        // The shared flag is raised before the screen finishes.
        MyConstant.showNewApp = true;
        GridActivityColoringBook2.this.finish();
    }

    private void setvalueMusic() {
        // true shows the music_off icon and false shows the music icon; onLongClick keeps the same
        // mapping when it toggles.
        MyConstant.musicSetting =settingSp.getSettingMusic(GridActivityColoringBook2.this);

        if(MyConstant.musicSetting == false){
            ivMute.setImageResource(R.mipmap.music);
        }else{
            ivMute.setImageResource(R.mipmap.music_off);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Immersive sticky mode hides the status and navigation bars, which return only briefly after
     * a swipe.
     */
    private void hideNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The UI flags are applied again on every resume, so the bars stay hidden after the screen
        // returns to the foreground.
        hideNavigation();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(MyConstant.musicSetting){
        }
    }

    private LinearLayout mAdView;


    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.btnRateUs:
                rateUs();
                break;

            case R.id.mute:
                // Each long press flips the setting, swaps the icon and saves the new value at
                // once.
                if(!MyConstant.musicSetting)
                {
                    ivMute.setImageResource(R.mipmap.music_off);
                    MyConstant.musicSetting=true;
                    settingSp.saveSettingMusic(GridActivityColoringBook2.this,MyConstant.musicSetting);

                }
                else
                {
                    ivMute.setImageResource(R.mipmap.music);
                    MyConstant.musicSetting=false;
                    settingSp.saveSettingMusic(GridActivityColoringBook2.this,MyConstant.musicSetting);
                }
                break;

            case R.id.youtube:
                openURl();
                break;
        }
        return true;
    }
    private void toast(String s, String w) {
        Log.e("unity-->>",w);
    }

    private void openURl() {

        Intent intent =
                new Intent(Intent.ACTION_VIEW);
        Random r = new Random();
        // nextInt(2) returns 0 or 1, so each link is chosen with equal chance.
        int selectLink=r.nextInt(2);
        if(selectLink==0){
            intent.setData(Uri.parse("https://videos.example/c/SampleChannel?sub_confirmation=1"));
        }else{
            intent.setData(Uri.parse("https://videos.example/watch?v=sample&list=samplelist&index=1"));
        }


        // When no app can open the link, nothing is started, which avoids an
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            startActivity(intent);
        }
    }


    private void rateUs() {
        final String appPackageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appPackageName));
        PackageManager packageManager = getPackageManager();

        // Looks through the apps that handle the market link for the Play Store package and
        // launches that one directly, with new-task, reset and clear-top flags.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        boolean found = false;
        for(ResolveInfo resolveInfo : resolveInfos){
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if(packageName.equals("com.android.vending")){
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName,
                        activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(componentName);
                startActivity(intent);
                found = true;
                break;
            }
        }
        // Without a matching store app, the same details page is opened as a web link.
        if(!found){
            //Google Play is not installed
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName)));
        }
    }
}

/*
 * Runs one category as a series of swipeable pages. Each page shows an asset image and a text, and
 * the sound for that text is played through Constant.playSound. onCreate reads the category id
 * from the "cat" extra, loads that category's entries from the database and builds the pager. It
 * then plays the first page, and plays again on every later page selection. Next and Prev move one
 * page at a time. Pressing Next on the last page schedules a play-again dialog, which either
 * restarts this category in a new activity or closes the screen.
 */
package com.garvitia.toddler_tracing_phonics.preSchool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.garvitia.toddler_tracing_phonics.util.DialogInterface;
import com.github.ybq.parallaxviewpager.ParallaxViewPager;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PreSchoolGame extends AppCompatActivity {

    private ParallaxViewPager mParallaxViewPager;
    /**
     * Read from the intent in onCreate and kept so that "play again" can restart the same
     * category.
     */
    int categoryID = 0;
    List<GameData> gameDataList = new ArrayList<>();
    Database database;
    TextToSpeech textToSpeech;
    ProgressDialog progressDialog;
    /**
     * Created on the main thread, so posted runnables run there. It holds only the pending
     * play-again dialog.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_school_game);

        // An intent without "cat" gives category 0.
        categoryID = getIntent().getIntExtra("cat", 0);

        database = new Database(this);
        try {
            database.createDataBase();
            database.openDataBase();
        } catch (IOException | SQLException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is read while the database is open, and close follows.
        gameDataList = database.getGameList(categoryID);
        database.close();
        mParallaxViewPager = findViewById(R.id.viewpager);
        // The adapter is in place before the page listener and the first playback, so page 0
        // already exists.
        initViewPager();
        mParallaxViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for button moves alike, playing the newly shown page's
                // text.
                Constant.playSound(PreSchoolGame.this, gameDataList.get(position).getText().toString(),
                        progressDialog);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created before the direct playback on the next line. Every later selection passes this
        // same dialog.
        progressDialog = new ProgressDialog(this);
        // The first page is played here directly. An empty list throws IndexOutOfBoundsException
        // at this get(0).
        Constant.playSound(this, gameDataList.get(0).getText().toString(), progressDialog);

        findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ViewPager clamps the index: with 5 pages at index 4, asking for 5 leaves it
                    // at 4. The last-page check then passes again.
                    mParallaxViewPager.setCurrentItem(mParallaxViewPager.getCurrentItem() + 1);
                    // On the last page, offer to play the category again.
                    if (mParallaxViewPager.getCurrentItem() == gameDataList.size() - 1) {
                        // The dialog appears 1000 ms after the last Next press on that page, and
                        // not once the screen is closing.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing())
                                    return;

                                Constant.showPlayAgainDialog(PreSchoolGame.this, new DialogInterface() {
                                    @Override
                                    public void dialogBtnNo() {
                                        finish();
                                    }

                                    @Override
                                    public void dialogBtnYes() {
                                        // Starts a fresh PreSchoolGame for the same category and
                                        // finishes this one, so the list is loaded again and play
                                        // starts from page 0.
                                        startActivity(new Intent(PreSchoolGame.this,
                                                PreSchoolGame.class).putExtra("cat", categoryID));
                                        finish();
                                    }
                                });

                            }
                        }, 1000);
                    }


                } catch (Exception e) {
                    // Any failure while moving or scheduling is logged, and the press is otherwise
                    // ignored.
                    Log.e("error-->>", e.toString());
                }
            }
        });

        findViewById(R.id.imgPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On page 0 the requested index of -1 is clamped to 0, so nothing moves. Going
                    // back never schedules the dialog.
                    mParallaxViewPager.setCurrentItem(
                            mParallaxViewPager.getCurrentItem() - 1);

                } catch (Exception e) {
                }
            }
        });

    }


    /**
     * Pages are built only when the pager asks for them and removed when it drops them. Each page
     * takes its image name from getName and its label from getText.
     */
    private void initViewPager() {
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added and returned.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent, then added below with MATCH_PARENT in both
                // directions.
                View v = View.inflate(container.getContext(), R.layout.adp_pre_school_game, null);
                ImageView imgPreSchool = v.findViewById(R.id.imgPreSchool);
                TextView tvName = v.findViewById(R.id.tvName);
                try {
                    // Image lookup failures are ignored, and the text is still set.
                    imgPreSchool.setImageDrawable(Constant.getImageFromAsset(PreSchoolGame.this,
                            gameDataList.get(position).getName()));
                } catch (Exception e) {
                }
                tvName.setText(gameDataList.get(position).getText());
                container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return v;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key object returned by instantiateItem.
                return view == object;
            }

            @Override
            public int getCount() {

                // The page count is the number of entries loaded for the category.
                return gameDataList.size();
            }

        };

        mParallaxViewPager.setAdapter(pagerAdapter);
    }
}

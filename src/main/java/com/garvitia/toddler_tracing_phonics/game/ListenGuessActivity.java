/*
 * Runs a listen-and-guess round. It loads every catDetails item once, shuffles them, and plays the
 * sound for one randomly chosen target. It then shows four distinct choices in a two-column grid,
 * and the target is also passed separately to ListenGuessAdapter. getRandomArray drives each
 * round, and both next and previous start a new one. Every tenth call to getRandomArray shows a
 * play-again dialog instead of a round.
 */
package com.garvitia.toddler_tracing_phonics.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.ads.AdsInterface;
import com.garvitia.toddler_tracing_phonics.ads.ManageAds;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.garvitia.toddler_tracing_phonics.util.DialogInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ListenGuessActivity extends AppCompatActivity {

    Database database;
    ArrayList<LearningDataModel> learningDataModelArrayList;
    ImageView iVQuestion;
    RecyclerView rv_exam;
    Random random;
    public ArrayList<LearningDataModel> examQuestionAnswerList;
    Context context;
    ListenGuessAdapter listenGuessAdapter;
    int correctPosition;
    TextView tvName, txtTitleSubHome;
    /**
     * Counts calls to getRandomArray, starting at 0, so the first round runs with counter 1.
     */
    Integer counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_listen_guess);

        database = new Database(this);
        try {
            database.createDataBase();
            database.openDataBase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        context = this;
        // Must follow openDataBase, because initDefine reads through the helper's database field.
        initDefine();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back shows an ad first, and the activity finishes only when that ad is
                // dismissed.
                ManageAds.showAds(ListenGuessActivity.this, new AdsInterface() {
                    @Override
                    public void adDismiss() {
                        ListenGuessActivity.this.finish();

                    }
                });
            }
        });
    }

    private void initDefine() {
        iVQuestion = findViewById(R.id.iVQuestion);
        rv_exam = findViewById(R.id.rv_exam);
        tvName = findViewById(R.id.tvName);
        txtTitleSubHome = findViewById(R.id.txtTitleSubHome);

        Intent intent = getIntent();

        learningDataModelArrayList = new ArrayList<>();
        learningDataModelArrayList = database.getSoundGameList();
        // Closed right after loading, so later rounds draw only on this in-memory list.
        database.close();
        Collections.shuffle(learningDataModelArrayList);

        txtTitleSubHome.setText(intent.getStringExtra("SubCate"));
        getRandomArray();
    }

    private void getRandomArray() {
        counter++;
        // Calls 1 to 9 play rounds, and call 10 shows the dialog. Yes starts a fresh instance
        // whose counter begins at 0 again, and No finishes.
        if (counter % 10 == 0) {
            Constant.showPlayAgainDialog(ListenGuessActivity.this, new DialogInterface() {
                @Override
                public void dialogBtnNo() {
                    finish();
                }

                @Override
                public void dialogBtnYes() {
                    startActivity(new Intent(ListenGuessActivity.this, ListenGuessActivity.class));
                    finish();
                }
            });
        } else {
            random = new Random();
            examQuestionAnswerList = new ArrayList<>();
            // The target index is kept in this field because onClickSound and setRvAdapter read it
            // after this method returns.
            correctPosition = random.nextInt(learningDataModelArrayList.size());

            // The showTitle text is what gets played, so the spoken cue matches the tvName label
            // set next.
            Constant.playSound(this, learningDataModelArrayList.get(correctPosition).showTitle, null);
            tvName.setText(learningDataModelArrayList.get(correctPosition).showTitle);
            Glide.with(context).load(R.drawable.btn_sound).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(iVQuestion);
            iVQuestion.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_amn));
            // The target goes in first, so it is always among the four choices.
            examQuestionAnswerList.add(learningDataModelArrayList.get(correctPosition));
            do {
                int tempPosition = random.nextInt(learningDataModelArrayList.size());
                // contains relies on equals, which LearningDataModel does not override, so two
                // rows with the same text still count as different choices. The loop needs at
                // least four items in the list to reach a size of four.
                if (!examQuestionAnswerList.contains(learningDataModelArrayList.get(tempPosition))) {
                    examQuestionAnswerList.add(learningDataModelArrayList.get(tempPosition));
                }

            } while (examQuestionAnswerList.size() != 4);

            // Shuffling keeps the correct choice from always being in the first cell.
            Collections.shuffle(examQuestionAnswerList);

            setRvAdapter();
        }

    }

    public void onClickSound(View view) {
        // Replays the current target's title without starting a new round.
        Constant.playSound(this, learningDataModelArrayList.get(correctPosition).showTitle, null);
    }

    private void setRvAdapter() {
        // Two columns for four choices gives a 2 by 2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        rv_exam.setLayoutManager(gridLayoutManager);
        // The adapter gets the target apart from the choice list, so it can tell which tapped item
        // is correct.
        listenGuessAdapter = new ListenGuessAdapter(context, examQuestionAnswerList, learningDataModelArrayList.get(correctPosition));
        rv_exam.setAdapter(listenGuessAdapter);
    }

    public void onClickNext(View view) {
        // Starts a new random round, and it counts toward the tenth-call dialog.
        getRandomArray();
    }

    public void onClickPrev(View view) {
        // Does exactly the same as next: there is no history, so previous also draws a new random
        // round.
        getRandomArray();
    }

    public void onClickBack(View view) {
        finish();
    }
}

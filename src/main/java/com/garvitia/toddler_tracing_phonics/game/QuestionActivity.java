/*
 * Runs one timed maths quiz. onCreate adds four answer buttons, starts the countdown and asks the
 * first question. Each tap scores the answer and calls nextQuestion, which ends the quiz after the
 * last question. The timer's onFinish also ends it. endQuiz runs only once, so whichever limit
 * comes first stops the timer and opens the play-again dialog. Yes there starts a new quiz
 * activity, and both answers close this one.
 */
package com.garvitia.toddler_tracing_phonics.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.garvitia.toddler_tracing_phonics.util.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Maths quiz: Constant.questions_number sums of two numbers below Constant.max__number_value, each
 * answered by picking one of four choices, against a countdown of Constant.time_inseconds. When the
 * questions or the time run out, the play-again dialog offers a new quiz.
 */
public class QuestionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The number of buttons, which is also how many distinct choices each question gets.
     */
    static final int CHOICES = 4;

    private final Random random = new Random();
    TextView tvQuestion, tvScore, tvTimer;
    LinearLayout layChoices;
    CountDownTimer timer;
    int questionNo, score, answer;
    boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvScore = findViewById(R.id.tvScore);
        tvTimer = findViewById(R.id.tvTimer);
        layChoices = findViewById(R.id.layChoices);
        for (int i = 0; i < CHOICES; i++) {
            Button choice = new Button(this);
            choice.setTextSize(32);
            choice.setOnClickListener(this);
            layChoices.addView(choice);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The countdown ticks each second for the whole quiz, not per question.
        timer = new CountDownTimer(Constant.time_inseconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the seconds up: 4500 ms left shows 5, so the display reaches 0 only in
                // onFinish.
                tvTimer.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                tvTimer.setText("0");
                endQuiz();
            }
        };
        timer.start();
        nextQuestion();
    }

    void nextQuestion() {
        // Ending is checked before counting, so questionNo never goes past questions_number.
        if (questionNo == Constant.questions_number) {
            endQuiz();
            return;
        }
        questionNo++;
        int first = random.nextInt(Constant.max__number_value);
        int second = random.nextInt(Constant.max__number_value);
        answer = first + second;
        tvQuestion.setText(first + " + " + second + " = ?");
        // The score is over the questions already answered, so the current one is left out.
        tvScore.setText("Score " + score + " / " + (questionNo - 1));

        ArrayList<Integer> choices = new ArrayList<>();
        choices.add(answer);
        while (choices.size() < CHOICES) {
            // Wrong choices come from 0 to 2 * max - 2, the whole range any sum can take. contains
            // keeps all four different, and the right answer is added first.
            int other = random.nextInt(2 * Constant.max__number_value - 1);
            if (!choices.contains(other)) {
                choices.add(other);
            }
        }
        Collections.shuffle(choices);
        for (int i = 0; i < CHOICES; i++) {
            ((Button) layChoices.getChildAt(i)).setText(String.valueOf(choices.get(i)));
        }
    }

    @Override
    public void onClick(View v) {
        // After the end, taps on the buttons do nothing more.
        if (ended) {
            return;
        }
        boolean right = Integer.parseInt(((Button) v).getText().toString()) == answer;
        if (right) {
            score++;
        }
        Toast.makeText(this, right ? "Right" : "Wrong", Toast.LENGTH_SHORT).show();
        nextQuestion();
    }

    void endQuiz() {
        // Guards against a second end when the time runs out after the last answer, or the other
        // way round.
        if (ended) {
            return;
        }
        ended = true;
        timer.cancel();
        tvScore.setText("Score " + score + " / " + questionNo);
        Constant.showPlayAgainDialog(this, new DialogInterface() {
            @Override
            public void dialogBtnYes() {
                // A fresh activity gives a clean score, count and timer rather than resetting
                // these fields.
                startActivity(new Intent(QuestionActivity.this, QuestionActivity.class));
                finish();
            }

            @Override
            public void dialogBtnNo() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled here as well, so a timer still running when the screen closes cannot call
        // endQuiz on a finished activity.
        super.onDestroy();
        timer.cancel();
    }
}

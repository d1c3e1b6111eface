/*
 * Plays the listen-and-guess game, the letter drag-and-drop game and the timed sums quiz through
 * their own views. Outcomes are read from ShadowToast, ShadowDialog and the games' fields. A game
 * is opened directly with Host.open, or reached from the start and main screens when its layout on
 * a real screen matters. Drag events are made by calling DragEvent's obtain through reflection and
 * are handed straight to the game's onDrag, so no platform drag is needed.
 */
package com.garvitia.toddler_tracing_phonics.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.toddler_tracing_phonics.Host;
import com.garvitia.toddler_tracing_phonics.MainActivity;
import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.StartActivity;
import com.garvitia.toddler_tracing_phonics.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void listenGuessMarksTheRightPictureAndSaysAWrongOneIsWrong() {
        // correctPosition indexes learningDataModelArrayList, and the word at that index is the
        // one whose title the screen shows.
        ListenGuessActivity game = Host.open(ListenGuessActivity.class);
        LearningDataModel word = game.learningDataModelArrayList.get(game.correctPosition);
        assertEquals(word.showTitle, ((TextView) game.findViewById(R.id.tvName)).getText().toString());
        RecyclerView choices = game.findViewById(R.id.rv_exam);
        assertEquals(4, choices.getAdapter().getItemCount());
        // right is the word's place among the four shown pictures. (right + 1) % 4 picks a
        // different one and wraps around: right 3 gives 0.
        int right = game.examQuestionAnswerList.indexOf(word);
        choices.findViewHolderForAdapterPosition((right + 1) % 4).itemView.performClick();
        assertEquals("Wrong, try again", ShadowToast.getTextOfLatestToast());
        assertFalse(word.isTrue());
        choices.findViewHolderForAdapterPosition(right).itemView.performClick();
        assertEquals("Right, " + word.showTitle, ShadowToast.getTextOfLatestToast());
        assertTrue(word.isTrue());
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void eachRoundShowsItsFourPicturesUnmarkedOnTheScreen() {
        StartActivity start = Host.open(StartActivity.class);
        Host.tap(start, start.findViewById(R.id.imgStart));
        MainActivity main = (MainActivity) Host.follow(start);
        Host.tap(main, main.findViewById(R.id.imgSoundGame));
        ListenGuessActivity game = (ListenGuessActivity) Host.follow(main);
        // From here on the rounds draw from round one's words, so the word picked right comes back.
        game.learningDataModelArrayList.retainAll(game.examQuestionAnswerList);
        RecyclerView choices = game.findViewById(R.id.rv_exam);
        int[] at = new int[2], next = new int[2];
        game.findViewById(R.id.imgNext).getLocationInWindow(next);
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                View picture = choices.findViewHolderForAdapterPosition(i).itemView;
                picture.getLocationInWindow(at);
                // The bottom edge of each picture must not pass the top of the next button, in
                // window coordinates.
                assertTrue(at[1] + picture.getHeight() <= next[1]);
                assertEquals(Color.TRANSPARENT, ((ColorDrawable) picture.getBackground()).getColor());
            }
            String asked = ((TextView) game.findViewById(R.id.tvName)).getText().toString();
            int right = 0;
            while (!game.examQuestionAnswerList.get(right).showTitle.equals(asked)) right++;
            View picture = choices.findViewHolderForAdapterPosition(right).itemView;
            Host.tap(game, picture);
            assertEquals(Color.GREEN, ((ColorDrawable) picture.getBackground()).getColor());
            Host.tap(game, game.findViewById(R.id.imgNext));
        }
    }

    /**
     * Takes the last public obtain with more than one parameter and fills its arguments by type,
     * so the same code fits whatever parameter list the running platform has. Only parameter 0
     * gets the action, and other ints get 0. Floats get 0, booleans get result, an Object gets
     * localState, and the clip types get the one-item text clip. Any other type stays null.
     */
    private static DragEvent drag(int action, View localState, boolean result) throws Exception {
        Method obtain = null;
        for (Method m : DragEvent.class.getMethods())
            if (m.getName().equals("obtain") && m.getParameterCount() > 1) obtain = m;
        ClipData data = new ClipData("letter", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item("letter"));
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) args[i] = i == 0 ? action : 0;
            else if (types[i] == float.class) args[i] = 0f;
            else if (types[i] == boolean.class) args[i] = result;
            else if (types[i] == Object.class) args[i] = localState;
            else if (types[i] == ClipDescription.class) args[i] = data.getDescription();
            else if (types[i] == ClipData.class) args[i] = data;
        }
        return (DragEvent) obtain.invoke(null, args);
    }

    /** Long-presses the letter and drops it on the row; the drag's end reaches both rows. */
    private static void drop(AbcdDragAndDrop game, Button letter, LinearLayout row) throws Exception {
        letter.performLongClick();
        game.onDrag(row, drag(DragEvent.ACTION_DROP, letter, true));
        game.onDrag(game.findViewById(R.id.layout1), drag(DragEvent.ACTION_DRAG_ENDED, letter, true));
        game.onDrag(game.findViewById(R.id.layout2), drag(DragEvent.ACTION_DRAG_ENDED, letter, true));
    }

    /**
     * Drops each letter into the answer row, in the order given. The first letter is dropped back
     * on its own row first, then on the answer row twice, taken back and put there again: it
     * counts once.
     */
    private static String spell(boolean inOrder) throws Exception {
        // Only the visible letter buttons are gathered, in their order in the row.
        AbcdDragAndDrop game = Host.open(AbcdDragAndDrop.class);
        LinearLayout answerRow = game.findViewById(R.id.layout1);
        LinearLayout letters = game.findViewById(R.id.layout2);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < letters.getChildCount(); i++)
            if (letters.getChildAt(i).getVisibility() == View.VISIBLE) buttons.add((Button) letters.getChildAt(i));
        // Out of order swaps the first two letters: [a, b, c] becomes [b, a, c].
        if (!inOrder) buttons.add(0, buttons.remove(1));
        // Reset here, so the dialog checked below comes from this spelling only.
        ShadowDialog.reset();
        drop(game, buttons.get(0), letters);
        for (Button letter : buttons) {
            drop(game, letter, answerRow);
            if (letter != buttons.get(0)) continue;
            drop(game, letter, answerRow);
            drop(game, letter, letters);
            drop(game, letter, answerRow);
        }
        // One child per letter in the answer row, so the repeated drops of the first letter added
        // no extra child.
        assertEquals(buttons.size(), answerRow.getChildCount());
        assertNotNull(ShadowDialog.getLatestDialog());
        // A new game opens on each call, so the toast returned belongs to this spelling: "Right
        // Ans" or "Wrong Ans".
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void lettersDroppedInOrderAreRightAndOutOfOrderWrong() throws Exception {
        assertEquals("Right Ans", spell(true));
        assertEquals("Wrong Ans", spell(false));
    }

    @Test
    public void quizCountsRightAnswersOnlyAndEndsWhenTheTimeRunsOut() {
        // Each question reads as "a + b". Split on spaces, sum[0] and sum[2] are the numbers, so
        // "3 + 4" gives the answer "7". The first round clicks the choice that matches it and the
        // second round clicks the first choice that does not. The score shows right answers over
        // questions asked.
        QuestionActivity quiz = Host.open(QuestionActivity.class);
        TextView score = quiz.findViewById(R.id.tvScore);
        LinearLayout choices = quiz.findViewById(R.id.layChoices);
        for (boolean right : new boolean[]{true, false}) {
            String[] sum = ((TextView) quiz.findViewById(R.id.tvQuestion)).getText().toString().split(" ");
            String answer = String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]));
            for (int i = 0; i < choices.getChildCount(); i++) {
                Button choice = (Button) choices.getChildAt(i);
                if (choice.getText().toString().equals(answer) == right) {
                    choice.performClick();
                    break;
                }
            }
        }
        assertEquals("Score 1 / 2", score.getText().toString());
        ShadowDialog.reset();
        // Moves the clock on by Constant.time_inseconds seconds. Then the end dialog must be
        // showing and the timer must read 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constant.time_inseconds));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("0", ((TextView) quiz.findViewById(R.id.tvTimer)).getText().toString());
    }
}

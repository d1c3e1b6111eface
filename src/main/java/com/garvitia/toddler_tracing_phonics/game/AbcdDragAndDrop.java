package com.garvitia.toddler_tracing_phonics.game;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.garvitia.toddler_tracing_phonics.util.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Spelling game. It shows an image and plays its word, and the word's letters sit on up to five
 * buttons. The child long-presses a button and drags it into layout1. Once as many letters as the
 * word has are dropped, the spelled word is compared with the answer, ignoring case.
 */
public class AbcdDragAndDrop extends AppCompatActivity implements View.OnDragListener, View.OnLongClickListener {

    Database database;
    ArrayList<LearningDataModel> learningDataModelArrayList;
    /**
     * Counts rounds. Every tenth call to getRandomArray shows the play-again dialog instead of a
     * new word.
     */
    Integer counter=0;
    public ArrayList<LearningDataModel> examQuestionAnswerList;
    private Random random;
    Context context;
    ImageView iVQuestion;
    private Button btn1, btn2, btn3, btn4, btn5;
    private String ans;
    private String ansWritten = "";
    private int correctPosition;
    private String selectedWord = "";
    /**
     * Set at ACTION_DROP: true only when the letter came into layout1 from the other layout.
     */
    private boolean placed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abcd_drag_and_drop);

        database = new Database(this);
        try {
            // createDataBase copies the asset on first run. openDataBase must succeed before
            // getAbcdGameData, which reads the opened connection.
            database.createDataBase();
            database.openDataBase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        context = this;
        iVQuestion = findViewById(R.id.iVQuestion);
        btn1 = findViewById(R.id.lbl);
        btn1.setTag("DRAGGABLE BUTTON 1");
        btn1.setOnLongClickListener(this);

        btn2 = findViewById(R.id.btnDrag);
        btn2.setTag("DRAGGABLE BUTTON 2");
        btn2.setOnLongClickListener(this);

        btn3 = findViewById(R.id.btn3);
        btn3.setTag("DRAGGABLE BUTTON 3");
        btn3.setOnLongClickListener(this);

        btn4 = findViewById(R.id.btn4);
        btn4.setTag("DRAGGABLE BUTTON 4");
        btn4.setOnLongClickListener(this);

        btn5 = findViewById(R.id.btn5);
        btn5.setTag("DRAGGABLE BUTTON 5");
        btn5.setOnLongClickListener(this);

        View topLinearLayout = findViewById(R.id.layout1);
        topLinearLayout.setOnDragListener(this);

        View bottomLinearLayout = findViewById(R.id.layout2);
        bottomLinearLayout.setOnDragListener(this);

        learningDataModelArrayList = new ArrayList<>();
        // Holds only words of 3 to 5 letters, because getAbcdGameData filters them.
        learningDataModelArrayList = database.getAbcdGameData();
        database.close();
        Collections.shuffle(learningDataModelArrayList);

        getRandomArray();
    }

    private void getRandomArray() {
        counter++;
        // Counter starts at 0 and is incremented first, so the dialog appears when it reaches 10,
        // 20 and so on.
        if(counter%10==0){
            Constant.showPlayAgainDialog(AbcdDragAndDrop.this, new DialogInterface() {
                @Override
                public void dialogBtnNo() {
                    finish();
                }

                @Override
                public void dialogBtnYes() {
                     startActivity(new Intent(AbcdDragAndDrop.this, AbcdDragAndDrop.class));
                    finish();
                }
            });
        }else {
            random = new Random();
            examQuestionAnswerList = new ArrayList<>();
            // nextInt needs a non-empty list.
            correctPosition = random.nextInt(learningDataModelArrayList.size());

            Constant.playSound(this, learningDataModelArrayList.get(correctPosition).showTitle, null);
            iVQuestion.setImageDrawable(Constant.getImageFromAsset(context, learningDataModelArrayList.get(correctPosition).getImage()));
            iVQuestion.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_amn));
            ans = learningDataModelArrayList.get(correctPosition).getShowTitle();
            Log.e("ans-->>", ans);
            // Each letter goes to the button matching its position, so btn1 holds the first
            // letter.
            for (int i = 0; i < ans.length(); i++) {
                if (i == 0)
                    btn1.setText(ans.charAt(i) + "");
                else if (i == 1)
                    btn2.setText(ans.charAt(i) + "");
                else if (i == 2)
                    btn3.setText(ans.charAt(i) + "");
                else if (i == 3)
                    btn4.setText(ans.charAt(i) + "");
                else if (i == 4)
                    btn5.setText(ans.charAt(i) + "");
            }

            // A 4-letter word hides btn5, and a 3-letter word also hides btn4. A 5-letter word
            // uses all five buttons.
            if (ans.length() == 4) {
                btn5.setVisibility(View.GONE);
            }

            if (ans.length() == 3) {
                btn5.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Remembers the pressed button's letter. ACTION_DRAG_ENDED appends it to ansWritten.
        selectedWord = ((Button) view).getText().toString();

        // The button's tag becomes the clip text, so every button must have a tag.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());

        //Create a new ClipData using the tag as a label, the plain text MIME type, and
        //the already-created item. This will create a new ClipDescription object within the
        //ClipData, and set its MIME type entry to "text/plain"
        String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};

        ClipData data = new ClipData(view.getTag().toString(), mimeTypes, item);


        //Instantiates the drag shadow builder.
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

        //Starts the drag
        view.startDrag(data, myShadow, view, 0);

        return true;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Handles each of the expected events

        //regarding the drag event type
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:

                // Only text/plain drags are accepted. Returning false means this layout gets no
                // further events for that drag.
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                    return true;
                else //Return false. If no drag events will be received
                    return false;

            case DragEvent.ACTION_DRAG_ENTERED:

                //Applies a gray tint to the View to indicate that the View can accept the data
                //that is being dragged.
                view.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

                view.invalidate();

                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                //Removes the gray tint to return the View to its original appearance
                view.getBackground().clearColorFilter();

                view.invalidate();

                return true;

            case DragEvent.ACTION_DROP:
                String data = event.getClipData().getItemAt(0).getText().toString();

                view.getBackground().clearColorFilter();

                // Invalidate the view to force a redraw in the new tint
                view.invalidate();

                // Local state is the dragged button itself, as passed to startDrag.
                View draggedView = (View) event.getLocalState();

                ViewGroup previousParent = (ViewGroup) draggedView.getParent();
                placed = view.getId() == R.id.layout1 && previousParent != view;
                // A letter taken back out of layout1 leaves the spelled word too.
                if (previousParent.getId() == R.id.layout1 && previousParent != view) {
                    int at = previousParent.indexOfChild(draggedView);
                    ansWritten = ansWritten.substring(0, at) + ansWritten.substring(at + 1);
                }

                // The button has to leave its old parent before it can be added to the target
                // layout.
                previousParent.removeView(draggedView);

                LinearLayout layoutParent = (LinearLayout) view;

                layoutParent.addView(draggedView);

                draggedView.setVisibility(View.VISIBLE);

                return true;

            // ENDED reaches both layouts. The layout1 check makes each drop into layout1 from the
            // other layout append the letter once.
            case DragEvent.ACTION_DRAG_ENDED:

                view.getBackground().clearColorFilter();

                // Invalidate the view to force a redraw in the new tint
                view.invalidate();

                // Does a getResult(), and displays what happened
                if (event.getResult()) {

                    if (view.getId() == R.id.layout1 && placed) {
                        ansWritten += selectedWord;
                        // The word is judged only when the letter count matches. For example,
                        // "CAT" is checked after three successful drops.
                        if (ans.length() == ansWritten.length()) {
                            if (ansWritten.equalsIgnoreCase(ans)) {
                                Toast.makeText(context, "Right Ans", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Wrong Ans", Toast.LENGTH_SHORT).show();
                            }

                            Constant.showPlayAgainDialog(AbcdDragAndDrop.this, new DialogInterface() {
                                @Override
                                public void dialogBtnNo() {
                                    finish();
                                }

                                @Override
                                public void dialogBtnYes() {
                                    startActivity(new Intent(AbcdDragAndDrop.this, AbcdDragAndDrop.class));
                                    finish();
                                }
                            });
                        }
                    }

                    break;
                }
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                //ignore the event
                return true;
            default: //unknown case
        }//end switch

        //An unknown action type was received.
        return false;
    }
}

/*
 * Shows the picture choices of one listening round as square-ish image tiles. The constructor
 * clears every choice's true mark. A tap compares the tapped model with the correct one, colours
 * the tile, and shows and speaks the result. Marks live on the shared model objects, so a rebind
 * shows green again for a choice answered in this round.
 */
package com.garvitia.toddler_tracing_phonics.game;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.toddler_tracing_phonics.util.Constant;

import java.util.ArrayList;

/**
 * The four pictures of a listening round. A tap on the right one marks it true and says so; a tap
 * on another says it is wrong.
 */
public class ListenGuessAdapter extends RecyclerView.Adapter<ListenGuessAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<LearningDataModel> choices;
    private final LearningDataModel correct;

    public ListenGuessAdapter(Context context, ArrayList<LearningDataModel> choices, LearningDataModel correct) {
        this.context = context;
        this.choices = choices;
        this.correct = correct;
        // A new round starts unmarked, though its words may have been answered in an earlier one.
        for (LearningDataModel choice : choices) {
            choice.setTrue(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Two rows of pictures fit the list's height.
        int size = Math.min(parent.getResources().getDisplayMetrics().widthPixels / 5, parent.getHeight() / 2);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setPadding(8, 8, 8, 8);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LearningDataModel choice = choices.get(position);
        final ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageDrawable(Constant.getImageFromAsset(context, choice.getImage()));
        // Only the green mark is kept on the model; red from a wrong tap lasts only until the tile
        // is bound again.
        imageView.setBackgroundColor(choice.isTrue() ? Color.GREEN : Color.TRANSPARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer;
                // This compares references, so correct must be the same object as one of the items
                // in choices.
                if (choice == correct) {
                    choice.setTrue(true);
                    imageView.setBackgroundColor(Color.GREEN);
                    answer = "Right, " + choice.getShowTitle();
                } else {
                    imageView.setBackgroundColor(Color.RED);
                    answer = "Wrong, try again";
                }
                Toast.makeText(context, answer, Toast.LENGTH_SHORT).show();
                // The same text that is shown is passed on to be spoken.
                Constant.playSound(context, answer, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Binds a RecyclerView of picture cells from a list of strings. Positions below the length of
 * MyConstant.selectedBitmapids hold resource ids as text, and later positions hold file paths.
 * Lock display and click handling both read the statics MainActivity.isBuy and
 * MainActivity.colingBookID, so these must be set before binding. A tap on an open cell stores the
 * choice in MyConstant statics, finishes the host activity and starts DrawActivity. A tap on a
 * locked cell plays a refusal sound. refresh swaps in a new list and rebinds every cell.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.ImageViewHolder> {

    int pageIndex;
    int selectedIndex;
    MyMediaPlayer mediaPlayer;
    private Context mCtx;

    private ArrayList<String> list;

    public ImageAdapter2(Context mCtx, ArrayList<String> list) {
        this.mCtx = mCtx;
        this.list = list;
        // One player per adapter, reused for every refusal sound from locked cells.
        mediaPlayer = new MyMediaPlayer(mCtx);

    }

    public void animateClicked(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(myAnim);
    }

    private Drawable getDrawable(String str) {
        return Drawable.createFromPath(str);
    }

    /**
     * The context given to the constructor must be an Activity, or the cast throws
     * ClassCastException. The host is finished first and DrawActivity is started from the same
     * context, so the grid is not left on the back stack.
     */
    public void finishActivityOnItemSelect() {
        ((Activity) mCtx).finish();
        mCtx.startActivity(new Intent(mCtx, DrawActivity.class));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps a reference to the given list rather than a copy; notifyDataSetChanged rebinds all
     * visible cells because no per-item change is reported.
     */
    public void refresh(ArrayList<String> filteredList) {
        this.list = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, final int position) {

        try {
            // built-in pictures are resource ids, the rest are file paths
            if (position < MyConstant.selectedBitmapids.length) {
                // The split relies on the list keeping the built-in entries first. For example,
                // with 30 built-in ids, position 29 is parsed as an integer resource id and
                // position 30 is decoded from a file path. A non-numeric string below that bound
                // throws NumberFormatException, which is only logged, and the recycled holder
                // keeps its previous image.
                imageViewHolder.itemImage.setImageResource(Integer.parseInt(list.get(position)));
            } else
                imageViewHolder.itemImage.setImageDrawable(getDrawable(list.get(position)));

        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }


        // When bought, the lock is hidden outright. Otherwise each book has a free prefix: 26
        // cells for book 17, 15 for book 18 and 10 for book 19. For any other book id the lock
        // visibility is left as the layout or the recycled holder had it.
        if (MainActivity.isBuy) {
            imageViewHolder.lockImage.setVisibility(View.GONE);
        } else {
            if (MainActivity.colingBookID == 17) {
                if (position < 26)
                    imageViewHolder.lockImage.setVisibility(View.INVISIBLE);
                else
                    imageViewHolder.lockImage.setVisibility(View.VISIBLE);
            } else if (MainActivity.colingBookID == 18) {
                if (position < 15)
                    imageViewHolder.lockImage.setVisibility(View.INVISIBLE);
                else
                    imageViewHolder.lockImage.setVisibility(View.VISIBLE);
            } else if (MainActivity.colingBookID == 19) {
                if (position < 10)
                    imageViewHolder.lockImage.setVisibility(View.INVISIBLE);
                else
                    imageViewHolder.lockImage.setVisibility(View.VISIBLE);
            }
        }

        // The click branches repeat the same free-prefix limits as the lock display, so a change
        // to one limit has to be made in both places. The captured final position is the one from
        // bind time.
        imageViewHolder.itemFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                if (MainActivity.isBuy) {
                    // These statics are written before finishActivityOnItemSelect runs, so they
                    // are already set when DrawActivity starts.
                    MyConstant.selectedImageFromBitmap = position;
                    MyConstant.fromGridActivityColoringBook = true;
                    MyConstant.selectedTool = 1;
                    finishActivityOnItemSelect();
                } else if (MainActivity.colingBookID == 17) {
                    if (position < 26) {
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 1;
                        finishActivityOnItemSelect();
                    } else {
                        mediaPlayer.playSound(R.raw.no);
                    }
                } else if (MainActivity.colingBookID == 18) {
                    if (position < 15) {
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 1;
                        finishActivityOnItemSelect();
                    } else {
                        mediaPlayer.playSound(R.raw.no);
                    }
                } else if (MainActivity.colingBookID == 19) {
                    if (position < 10) {
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 1;
                        finishActivityOnItemSelect();
                    } else {
                        mediaPlayer.playSound(R.raw.no);
                    }
                }
            }

        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied to the cell.
        View view = inflater.inflate(R.layout.grid_layout_view, null);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        FrameLayout itemFrame;
        ImageView itemImage;
        ImageView lockImage;


        public ImageViewHolder(View itemView) {
            super(itemView);
            itemFrame = itemView.findViewById(R.id.imageView);
            itemImage = itemView.findViewById(R.id.imageViewInside);
            lockImage = itemView.findViewById(R.id.lock);
        }
    }
}

/*
 * Adapts a Category list to a FancyCoverFlow that appears to have no end. getCount reports
 * Integer.MAX_VALUE and getItem wraps each position back into the list. getCoverFlowItem inflates
 * a tile one third of the screen wide only when no recycled view is given, and keeps its views in
 * a holder stored in the view's tag. Tapping a tile's image starts PreSchoolGame with the category
 * id in the "cat" extra.
 */
package com.garvitia.toddler_tracing_phonics.preSchool;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.model.Category;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.dalong.francyconverflow.FancyCoverFlow;
import com.dalong.francyconverflow.FancyCoverFlowAdapter;

import java.util.List;

public class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {

    private Context mContext;
    /**
     * Must hold at least one category: getItem takes the position modulo its size, and a size of
     * zero throws ArithmeticException.
     */
    public List<Category> list;

    public MyFancyCoverFlowAdapter(Context context, List<Category> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (reuseableView == null) {
            reuseableView = LayoutInflater.from(mContext).inflate(R.layout.item_fancycoverflow, null);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            // Each new tile is a third of the display width, so a 1080-pixel-wide display gives
            // 360-pixel tiles. Recycled views keep the width they were created with.
            reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ViewHolder();
            viewHolder.name = reuseableView.findViewById(R.id.name);
            viewHolder.catImage = reuseableView.findViewById(R.id.catImage);
            // The holder rides in the tag, so the reuse branch gets the views back without
            // findViewById.
            reuseableView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) reuseableView.getTag();
        }

        final Category category = getItem(i);
        viewHolder.name.setText(category.getName());
        // A new listener is set on every bind, so a reused view opens the category it was bound to
        // last.
        viewHolder.catImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, PreSchoolGame.class).putExtra("cat", category.getId()));
            }
        });
        try {
            viewHolder.catImage.setImageDrawable(Constant.getImageFromAsset(mContext,
                    category.getImageName()));
        } catch (Exception e) {
        }

        return reuseableView;
    }

    // Positions wrap around the list so the cover flow scrolls endlessly.
    @Override
    public Category getItem(int i) {
        // With four categories, position 9 gives 9 % 4 = 1, the second category.
        return list.get(i % list.size());
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int i) {
        // The id is the raw position, so repeats of the same category get different ids.
        return i;
    }

    static class ViewHolder {
        TextView name;
        ImageView catImage;
    }
}

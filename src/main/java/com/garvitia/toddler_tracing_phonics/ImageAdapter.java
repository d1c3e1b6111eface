/*
 * Fills a grid with one cell per entry of MyConstant.selectedBitmapids and loads each image with
 * Picasso. A layout is inflated only when no recycled view is passed in. Every cell hides its lock
 * icon and returns the inner FrameLayout found by id, not the inflated root.
 */
package com.garvitia.toddler_tracing_phonics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter {
    Context mContext;

    public ImageAdapter(Context context) {
        System.err.println("image adapter");
        mContext = context;
    }

    public int getCount() {
        // The count reads the shared static array each time it is asked, so the grid size follows
        // whatever array MyConstant holds at that moment.
        return MyConstant.selectedBitmapids.length;
    }

    public Object getItem(int i) {
        return MyConstant.selectedBitmapids[i];
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_layout_view1, viewGroup, false);
        }
        FrameLayout frameLayout = view.findViewById(R.id.imageView);
        ImageView image = view.findViewById(R.id.imageViewInside);
        ImageView lock = view.findViewById(R.id.lock);
        // INVISIBLE rather than GONE keeps the lock's space in the cell layout.
        lock.setVisibility(View.INVISIBLE);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Picasso.get().load(MyConstant.selectedBitmapids[i]).into(image);
        System.err.println("image adapte imageView"+frameLayout);
        return frameLayout;

    }
}

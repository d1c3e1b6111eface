/*
 * Home screen that lists the pre-school categories from the database in a horizontal RecyclerView.
 * onCreate creates and opens the database, reads every category into mFancyCoverFlows, closes the
 * database and attaches MyListAdapter, which reads that list by position. Tapping a tile's image
 * starts PreSchoolGame with the category id in the "cat" extra. The back button finishes the
 * activity.
 */
package com.garvitia.toddler_tracing_phonics.preSchool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.model.Category;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.android.billingclient.api.BillingClient;
import com.dalong.francyconverflow.FancyCoverFlow;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PreSchoolActivityHome extends Activity {


    /**
     * Starts empty and is replaced in onCreate by the list the database returns. The adapter reads
     * whatever list this field holds.
     */
    List<Category> mFancyCoverFlows = new ArrayList<>();
    Database database;
    private FancyCoverFlow mfancyCoverFlow;
    private MyFancyCoverFlowAdapter mMyFancyCoverFlowAdapter;
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_school_home);


        // The order is create, open, query, close. If create or open throws, the error is printed
        // and getAllCategory is still called.
        database = new Database(this);
        try {
            database.createDataBase();
            database.openDataBase();
        } catch (IOException | SQLException e) {
            e.printStackTrace();
        }
        // Categories are read while the database is open, before close is called.
        mFancyCoverFlows = database.getAllCategory();
        database.close();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // In this activity, the view with id fancyCoverFlow is used as a RecyclerView.
        RecyclerView recyclerView = findViewById(R.id.fancyCoverFlow);
        MyListAdapter adapter = new MyListAdapter();
        // Horizontal and not reversed, so the first category sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

    }


    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        @Override
        public MyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fancycoverflow, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyListAdapter.ViewHolder holder, final int position) {
            // Held in a final local so the click listener opens the category bound at this
            // position.
            final Category myListData = mFancyCoverFlows.get(position);
            holder.name.setText(myListData.getName());
            try {
                holder.catImage.setImageDrawable(Constant.getImageFromAsset(PreSchoolActivityHome.this,
                        myListData.getImageName()));
            } catch (Exception e) {
            }
            holder.catImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "cat" extra carries the category id. PreSchoolGame reads it with a
                    // default of 0 and loads that category's pages.
                    startActivity(new Intent(PreSchoolActivityHome.this,
                            PreSchoolGame.class).putExtra("cat", myListData.getId()));
                }
            });

            // A multiple of 3 is tested first, so 0 and 3 get shape2 and 4 gets shape4. Twelve is
            // a multiple of both 3 and 4 and gets shape2. Every other position, such as 1 or 5,
            // gets shape5, so a recycled holder does not keep the colour of an earlier binding.
            if (position % 3 == 0) {
                holder.layBack.setBackgroundResource(R.drawable.bg_shape2);
            } else if (position % 4 == 0) {
                holder.layBack.setBackgroundResource(R.drawable.bg_shape4);
            } else {
                holder.layBack.setBackgroundResource(R.drawable.bg_shape5);
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the current list, so an empty result from the database shows no
            // tiles.
            return mFancyCoverFlows.size();
        }

        /**
         * Looks up the image, name and background views once per inflated item, so later binds
         * skip findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView catImage;
            public TextView name;
            public LinearLayout layBack;

            public ViewHolder(View itemView) {
                super(itemView);
                this.catImage = itemView.findViewById(R.id.catImage);
                this.name = itemView.findViewById(R.id.name);
                this.layBack = itemView.findViewById(R.id.layBack);
            }
        }

    }
}

/*
 * Shows a fixed list of six music entries as a horizontal row of tiles, in the same layout as the
 * pre-school home screen. onCreate first creates, opens and closes the database. It then fills
 * listMusic and attaches MyListAdapter, which reads that list by position. Tapping a tile's image
 * stores the chosen entry in the static selectedMusic and starts MusicListenActivity. The back
 * button finishes the activity.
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
import com.garvitia.toddler_tracing_phonics.model.MusicListData;
import com.garvitia.toddler_tracing_phonics.util.Constant;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends Activity {


    /**
     * The adapter reads this list by position. It is filled once in onCreate, before the adapter
     * is attached, so the item count is fixed at six.
     */
    List<MusicListData> listMusic = new ArrayList<>();

    Database database;

    /**
     * Assigned just before MusicListenActivity is started. No extra is put on that intent, so the
     * chosen entry is carried only by this static field.
     */
    public static MusicListData selectedMusic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_school_home);


        // createDataBase runs before openDataBase. An IOException or SQLException from either is
        // printed and onCreate carries on, and close is called in every case.
        database = new Database(this);
        try {
            database.createDataBase();
            database.openDataBase();
        } catch (IOException | SQLException e) {
            e.printStackTrace();
        }
        database.close();
        // The entries alternate "ABCD" and "Number": indices 0, 2 and 4 are ABCD and 1, 3 and 5
        // are Number, each with its own raw sound resource.
        listMusic.add(new MusicListData("ABCD", "sound_abcd",R.raw.sound_abcd));
        listMusic.add(new MusicListData("Number", "sound_number",R.raw.sound_1234));
        listMusic.add(new MusicListData("ABCD", "sound_abcd",R.raw.sound_abcd));
        listMusic.add(new MusicListData("Number", "sound_number",R.raw.sound_1234));
        listMusic.add(new MusicListData("ABCD", "sound_abcd",R.raw.sound_abcd));
        listMusic.add(new MusicListData("Number", "sound_number",R.raw.sound_1234));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.fancyCoverFlow);
        MyListAdapter adapter = new MyListAdapter();
        // The row scrolls horizontally and is not reversed, so index 0 sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

    }


    /**
     * The adapter is an inner class, so it reads the enclosing activity's listMusic and starts
     * activities from it.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        @Override
        public MyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated against the parent so it gets the parent's layout params.
            // attachToRoot is false because RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fancycoverflow, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyListAdapter.ViewHolder holder, final int position) {
            final MusicListData myListData = listMusic.get(position);
            holder.name.setText(myListData.getName());
            // Any exception from the asset lookup is ignored, and the tile still shows its name.
            try {
                holder.catImage.setImageDrawable(Constant.getImageFromAsset(MusicListActivity.this,
                        myListData.getImageName()));
            } catch (Exception e) {
            }
            holder.catImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again by the position captured when this holder was
                    // bound.
                    selectedMusic = listMusic.get(position);
                    startActivity(new Intent(MusicListActivity.this, MusicListenActivity.class));
                }
            });

            // A multiple of 3 is tested first, so 0 and 3 get shape2 and 4 gets shape4. Every
            // other position, 1, 2 and 5, gets shape5, so a recycled holder does not keep the
            // colour of an earlier binding.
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
            return listMusic.size();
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

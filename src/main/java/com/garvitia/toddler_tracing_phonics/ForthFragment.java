/*
 * Opens the colouring, connect and maze books. A tap plays a pop animation, draws a new
 * MainActivity.myRandomNo and sets MainActivity.colingBookID. It then starts
 * GridActivityColoringBook2 with a title in the "s1" extra, so that activity gets the book both
 * from the static and from the title.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Colouring page: the coloring (17), connect (18) and maze (19) books, each opening
 * GridActivityColoringBook2 with the "s1" title MainActivity gives it.
 */
public class ForthFragment extends Fragment implements View.OnClickListener {

    View rootView;

    private void animateClicked(View view) {
        Animation animZoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animZoomin);
    }

    @Override
    public void onClick(View v) {
        animateClicked(v);
        MainActivity.myRandomNo = MainActivity.getRandomAd();
        // The intent is built first so each case can add its own title to it.
        Intent intent = new Intent(getActivity(), GridActivityColoringBook2.class);
        // Only the three registered views reach here, so every start carries a book id and a
        // title.
        switch (v.getId()) {
            case R.id.iv17:
                MainActivity.colingBookID = 17;
                intent.putExtra("s1", "Coloring Game");
                break;
            case R.id.iv18:
                MainActivity.colingBookID = 18;
                intent.putExtra("s1", "Connect Game");
                break;
            case R.id.iv19:
                MainActivity.colingBookID = 19;
                intent.putExtra("s1", "Maze Game");
                break;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forth, container, false);
        Animation animFlip = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);
        // All three pictures share one flip animation and start it together.
        for (int id : new int[]{R.id.iv17, R.id.iv18, R.id.iv19}) {
            rootView.findViewById(id).setOnClickListener(this);
            rootView.findViewById(id).startAnimation(animFlip);
        }
        return rootView;
    }
}

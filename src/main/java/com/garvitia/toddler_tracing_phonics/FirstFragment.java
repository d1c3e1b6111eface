/*
 * Opens the pre-writing books. Each tap plays a pop animation and draws a new
 * MainActivity.myRandomNo. It then records which book was chosen in MainActivity.colingBookID
 * before starting GridActivityColoringBook, which reads that shared value.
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
 * Pre-writing page: dots (book 12), lines (book 1) and curves (book 2), each opening
 * GridActivityColoringBook for the book id it stores in MainActivity.colingBookID.
 */
public class FirstFragment extends Fragment implements View.OnClickListener {

    View rootView;

    private void animateClicked(View view) {
        Animation animZoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animZoomin);
    }

    @Override
    public void onClick(View v) {
        animateClicked(v);
        // A new value is drawn on every tap, before the book starts.
        MainActivity.myRandomNo = MainActivity.getRandomAd();
        // Only these three views get this listener, so one of the cases always sets the book id.
        switch (v.getId()) {
            case R.id.iv12:
                MainActivity.colingBookID = 12;
                break;
            case R.id.iv1:
                MainActivity.colingBookID = 1;
                break;
            case R.id.iv2:
                MainActivity.colingBookID = 2;
                break;
        }
        startActivity(new Intent(getActivity(), GridActivityColoringBook.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_first, container, false);
        Animation animFlip = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);
        // One flip animation object runs on all three pictures, so they flip together.
        for (int id : new int[]{R.id.iv12, R.id.iv1, R.id.iv2}) {
            rootView.findViewById(id).setOnClickListener(this);
            rootView.findViewById(id).startAnimation(animFlip);
        }
        return rootView;
    }
}

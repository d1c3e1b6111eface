/*
 * A menu page of five coloring book images. Each tap plays a pop animation, moves focus to the
 * tapped image, refreshes MainActivity.myRandomNo and writes a book number into the static
 * MainActivity.colingBookID before starting a grid activity. The Intent carries no extras, so the
 * choice reaches the next screen only through that static field, and the write has to come before
 * startActivity. onCreateView wires all five images to this fragment as their single click
 * listener and plays a flip animation on them.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ThirdFragment extends Fragment implements View.OnClickListener {

    View rootView;

    ImageView coloringBook1Image;
    ImageView coloringBook2Image;
    ImageView coloringBook3Image;
    ImageView coloringBook4Image;
    ImageView coloringBook5Image;

    /**
     * Holds the most recent Intent passed to startActivity; each case assigns it inline.
     */
    Intent launchIntent;

    private void animateClicked(View view) {
        Animation animZoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        view.startAnimation(animZoomin);
    }
    @Override
    public void onClick(View v) {

        animateClicked(v);
        // Making the view focusable in touch mode for a moment lets requestFocus take focus from
        // whatever held it, and focusability is then turned back off.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        // This runs before the switch, so the value is refreshed on every tap, even for a view
        // whose id matches no case.
        MainActivity.myRandomNo = MainActivity.getRandomAd();

        switch (v.getId()) {
            case R.id.iv31:

                MainActivity.colingBookID = 6;
                startActivity(launchIntent = new Intent(getActivity(), GridActivityColoringBook.class));

                break;
            case R.id.iv32:

                MainActivity.colingBookID = 8;
                startActivity(launchIntent = new Intent(getActivity(), GridActivityColoringBook.class));

                break;
            case R.id.iv33:

                MainActivity.colingBookID = 7;
                startActivity(launchIntent = new Intent(getActivity(), GridActivityColoringBook.class));

                break;
            // The only book that opens GridActivityColoringBook2; the other four go to
            // GridActivityColoringBook.
            case R.id.iv34:

                MainActivity.colingBookID = 15;
                startActivity(launchIntent = new Intent(getActivity(), GridActivityColoringBook2.class));

                break;
            case R.id.iv35:

                MainActivity.colingBookID = 22;
                startActivity(launchIntent = new Intent(getActivity(), GridActivityColoringBook.class));

                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_third, container, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        coloringBook1Image = rootView.findViewById(R.id.iv31);
        coloringBook2Image = rootView.findViewById(R.id.iv32);
        coloringBook3Image = rootView.findViewById(R.id.iv33);
        coloringBook4Image = rootView.findViewById(R.id.iv34);
        coloringBook5Image = rootView.findViewById(R.id.iv35);

        coloringBook1Image.setOnClickListener(this);
        coloringBook2Image.setOnClickListener(this);
        coloringBook3Image.setOnClickListener(this);
        coloringBook4Image.setOnClickListener(this);
        coloringBook5Image.setOnClickListener(this);

        // All five images share a single Animation object, so they flip in step.
        Animation animFlip = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);
        coloringBook1Image.startAnimation(animFlip);
        coloringBook2Image.startAnimation(animFlip);
        coloringBook3Image.startAnimation(animFlip);
        coloringBook4Image.startAnimation(animFlip);
        coloringBook5Image.startAnimation(animFlip);

        return rootView;
    }

}

/*
 * Home menu whose tiles set the static MainActivity.colingBookID and then open
 * GridActivityColoringBook through gotoNext; that screen and GridActivityColoringBook2 read the
 * id. Most tiles use the shared onClick, which also stores a random ad number in MainActivity, and
 * a few use their own listeners. The coloring button instead sets id 17 and opens
 * GridActivityColoringBook2 directly with a title extra. Game buttons and the free-draw button
 * open their activities the same way gotoNext does: after an interstitial is dismissed when one is
 * loaded, otherwise at once. The free-draw button is shown only when the database returns recent
 * items.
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

import com.garvitia.toddler_tracing_phonics.ads.AdsInterface;
import com.garvitia.toddler_tracing_phonics.ads.ManageAds;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.game.AbcdDragAndDrop;
import com.garvitia.toddler_tracing_phonics.game.ListenGuessActivity;
import com.garvitia.toddler_tracing_phonics.game.QuestionActivity;
import com.garvitia.toddler_tracing_phonics.game.puzzle.ImageSelectionActivity;
import com.garvitia.toddler_tracing_phonics.signature.PaintActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {

    View rootView;
    ImageView ivBook21, ivBook22, ivBook23, ivBook24, ivBook25, ivBook26,ivCursiveSmall, ivCursiveCaps;
    ImageView imgFreeHandDraw;
    Database dbHelper;
    private void animateClicked(View v) {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.pop_in_low);
        v.startAnimation(anim);
    }

    /**
     * Tile ids map as: iv21 to 3, iv22 to 4, iv23 to 5, iv24 to 14, iv25 to 20, iv26 to 21,
     * cursive_caps to 23, cursive_small to 24.
     */
    @Override
    public void onClick(View v) {
        animateClicked(v);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        // Every tile handled here picks a new random value before navigating.
        MainActivity.myRandomNo = MainActivity.getRandomAd();
        switch (v.getId()) {
            case R.id.iv21:
                MainActivity.colingBookID = 3;
                gotoNext();
                break;
            case R.id.iv22:
                MainActivity.colingBookID = 4;
                gotoNext();
                break;
            case R.id.iv23:
                MainActivity.colingBookID = 5;
                gotoNext();
                break;
            case R.id.iv24:
                MainActivity.colingBookID = 14;
                gotoNext();
                break;
            case R.id.iv25:
                MainActivity.colingBookID = 20;
                gotoNext();
                break;
            case R.id.iv26:
                MainActivity.colingBookID = 21;
                gotoNext();
                break;

            case R.id.cursive_caps:
                MainActivity.colingBookID = 23;
                gotoNext();
                break;

            case R.id.cursive_small:
                MainActivity.colingBookID = 24;
                gotoNext();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        imgFreeHandDraw = rootView.findViewById(R.id.imgFreeHandDraw);
        ivBook21 = rootView.findViewById(R.id.iv21);
        ivBook22 = rootView.findViewById(R.id.iv22);
        ivBook23 = rootView.findViewById(R.id.iv23);
        ivBook24 = rootView.findViewById(R.id.iv24);
        ivBook25 = rootView.findViewById(R.id.iv25);
        ivBook26 = rootView.findViewById(R.id.iv26);
        ivCursiveCaps = rootView.findViewById(R.id.cursive_caps);
        ivCursiveSmall = rootView.findViewById(R.id.cursive_small);

        ivBook21.setOnClickListener(this);
        // This listener is replaced further down by the button's own handler, so the switch below
        // never sees this view.
        imgFreeHandDraw.setOnClickListener(this);
        ivBook22.setOnClickListener(this);
        ivBook23.setOnClickListener(this);
        ivBook24.setOnClickListener(this);
        ivBook25.setOnClickListener(this);
        ivBook26.setOnClickListener(this);
        ivCursiveCaps.setOnClickListener(this);
        ivCursiveSmall.setOnClickListener(this);

        // One Animation object drives all six book tiles, so they flip together.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.flip);
        ivBook21.startAnimation(animation);
        ivBook22.startAnimation(animation);
        ivBook23.startAnimation(animation);
        ivBook24.startAnimation(animation);
        ivBook25.startAnimation(animation);
        ivBook26.startAnimation(animation);

        // iv11 sets 12, iv13 sets 2 and iv35 sets 22. These skip the shared onClick, so they do
        // not pick a new random ad value.
        rootView.findViewById(R.id.iv11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.colingBookID = 12;
                gotoNext();

            }
        });

        rootView.findViewById(R.id.iv13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.colingBookID =2;
                gotoNext();

            }
        });

        rootView.findViewById(R.id.iv35).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.colingBookID = 22;
                gotoNext();

            }
        });

        rootView.findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.colingBookID = 17;
                // This button goes straight to the second grid screen without an ad, and the "s1"
                // extra becomes that screen's header text.
                Intent intent=new Intent(getActivity(), GridActivityColoringBook2.class);
                intent.putExtra("s1","Coloring Game");
                startActivity(intent);

            }
        });

        try {
            // dbHelper is null only the first time this fragment instance builds its view, so the
            // recent-items check runs once per instance.
            if(dbHelper==null) {
                dbHelper = new Database(getActivity());
                try {
                    dbHelper.openDataBase();
                    // If opening the database or reading recent items throws, the button is
                    // hidden. close still runs after the inner catch.
                    if(!dbHelper.getRecent().isEmpty())
                        imgFreeHandDraw.setVisibility(View.VISIBLE);
                    else
                        imgFreeHandDraw.setVisibility(View.GONE);
                } catch (Exception e) {
                    imgFreeHandDraw.setVisibility(View.GONE);
                }
                dbHelper.close();
            }
        }catch (Exception e){
        }
        imgFreeHandDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When an interstitial is loaded, the activity starts only in the dismiss
                // callback. Otherwise it starts at once.
                if (ManageAds.mInterstitialAd!=null){

                    ManageAds.showAds(getActivity(), new AdsInterface() {
                        @Override
                        public void adDismiss() {

                            Intent i = new Intent(getActivity(), PaintActivity.class);
                            startActivity(i);
                        }
                    });
                }else {
                    Intent i = new Intent(getActivity(), PaintActivity.class);
                    startActivity(i);
                }

            }
        });

        rootView.findViewById(R.id.imgSoundGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ManageAds.mInterstitialAd!=null){

                    ManageAds.showAds(getActivity(), new AdsInterface() {
                        @Override
                        public void adDismiss() {

                            Intent i = new Intent(getActivity(), ListenGuessActivity.class);
                            startActivity(i);
                        }
                    });
                }else {
                    Intent i = new Intent(getActivity(), ListenGuessActivity.class);
                    startActivity(i);
                }

            }
        });

        rootView.findViewById(R.id.imgMaths).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ManageAds.mInterstitialAd!=null){

                    ManageAds.showAds(getActivity(), new AdsInterface() {
                        @Override
                        public void adDismiss() {

                            Intent i = new Intent(getActivity(), QuestionActivity.class);
                            startActivity(i);
                        }
                    });
                }else {
                    Intent i = new Intent(getActivity(), QuestionActivity.class);
                    startActivity(i);
                }
            }
        });

        rootView.findViewById(R.id.imgPuzzle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ManageAds.mInterstitialAd!=null){

                    ManageAds.showAds(getActivity(), new AdsInterface() {
                        @Override
                        public void adDismiss() {

                            Intent i = new Intent(getActivity(), ImageSelectionActivity.class);
                            startActivity(i);
                        }
                    });
                }else {
                    Intent i = new Intent(getActivity(), ImageSelectionActivity.class);
                    startActivity(i);
                }
            }
        });

        rootView.findViewById(R.id.imgAbcdPuzzle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ManageAds.mInterstitialAd!=null){

                    ManageAds.showAds(getActivity(), new AdsInterface() {
                        @Override
                        public void adDismiss() {

                            Intent i = new Intent(getActivity(), AbcdDragAndDrop.class);
                            startActivity(i);
                        }
                    });
                }else {
                    Intent i = new Intent(getActivity(), AbcdDragAndDrop.class);
                    startActivity(i);
                }
            }
        });
        return rootView;
    }

    Intent intent;
    /**
     * The caller must set colingBookID first, because the grid screen reads it rather than an
     * intent extra. The intent is kept in a field in both branches.
     */
    void gotoNext(){
        if(ManageAds.mInterstitialAd!=null) {
            ManageAds.showAds(getActivity(), new AdsInterface() {
                @Override
                public void adDismiss() {
                    intent = new Intent(getActivity(), GridActivityColoringBook.class);
                    startActivity(intent);
                }

            });
        }
        else
            startActivity(intent = new Intent(getActivity(), GridActivityColoringBook.class));
    }

}

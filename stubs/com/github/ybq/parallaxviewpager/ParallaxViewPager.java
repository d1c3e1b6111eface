// Small replacement for the parallax view pager library (not served): a plain ViewPager, without the parallax effect.
package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ParallaxViewPager extends ViewPager {
    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

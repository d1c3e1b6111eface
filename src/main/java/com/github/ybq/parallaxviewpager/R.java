package com.github.ybq.parallaxviewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static final int interpolator = 0x7f0301af;
        public static final int left_shadow = 0x7f030212;
        public static final int mode = 0x7f03025d;
        public static final int outset = 0x7f030279;
        public static final int right_shadow = 0x7f0302b1;
        public static final int shadow_width = 0x7f0302c4;

        private attr() {}
    }

    public static final class id {
        public static final int left_overlay = 0x7f090168;
        public static final int none = 0x7f0901ba;
        public static final int right_overlay = 0x7f0901e1;

        private id() {}
    }

    public static final class styleable {
        public static final int ParallaxViewPager_interpolator = 0x00000000;

        public static final int ParallaxViewPager_left_shadow = 0x00000001;

        public static final int ParallaxViewPager_mode = 0x00000002;

        public static final int ParallaxViewPager_outset = 0x00000003;

        public static final int ParallaxViewPager_right_shadow = 0x00000004;

        public static final int ParallaxViewPager_shadow_width = 0x00000005;

        public static final int[] ParallaxViewPager = {
            0x7f0301af, 0x7f030212, 0x7f03025d, 0x7f030279,
            0x7f0302b1, 0x7f0302c4
        };

        private styleable() {}
    }
}

/*
 * Holds the app's shared constants and process-wide mutable state as public static fields of one
 * class that has no methods. The resource-id arrays list drawable images and raw sounds in a fixed
 * order, so an index picks the same item wherever an array is read. The non-final fields act as
 * global variables: any class can read or write them, and a value lasts until the process ends or
 * some code assigns it again. The final String and boolean fields are compile-time constants, so
 * their values are copied into the classes that use them, and changing one means rebuilding those
 * classes.
 */
package com.garvitia.toddler_tracing_phonics;

import org.json.JSONArray;

public class MyConstant {

        /**
         * Both are plain String constants; a reader gets the text itself, so renaming the field is
         * safe but changing the text changes every place it is sent.
         */
        public  static  final  String FIREBASE_EVENT="My_Game";
        public  static  final  String FIREBASE_GAME_NAME="Game_Name";

        public  static final boolean MUSIC_ON=false;
        public  static final boolean MUSIC_OFF=false;
        /**
         * Starts false; being static and non-final, whatever one screen sets here is what the next
         * reader sees.
         */
        public static boolean  erase=false;
        /**
         * These three start at 0 and stay 0 until some code assigns them, so readers must not
         * treat them as real sizes before that.
         */
        public static int  drawHeight=0;
        public static int  drawWidth=0;
        public static int strokeWidth = 0;

        public static   boolean showNewApp=false;

        public static  boolean mute=false;
        public static int drawColor=0;
        /**
         * With no initialiser Java sets these to 0 until they are assigned.
         */
        public static int widthInPixels;
        public static int heightInPixels;
        /**
         * Six final String names of the same kind; as compile-time constants their text is inlined
         * wherever they are used.
         */
        public  static final String  DIR_CONNECT= "connect";
        public  static final String DIR_MAZE = "maze";
        public  static final String DIR_COLORING = "coloring";
        public static final String DIR_NUM_WORKSHEET = "worksheet_number";
        public static final String DIR_ALPHA_WORKSHEET = "worksheet_alphabet";
        public static final String DIR_SHAPE_WORKSHEET = "worksheet_shapes";



        /**
         * Twelve drawable ids at index 0 to 11; selectedBitmapids starts with the same first
         * image.
         */
        public static Integer[] bitmapIds11=
                {R.drawable.line_dot1,R.drawable.line_dot2,R.drawable.line_dot3,
                        R.drawable.line_dot4,R.drawable.line_dot5,R.drawable.line_dot6,
                        R.drawable.line_dot7,R.drawable.line_dot8,R.drawable.line_dot9,
                        R.drawable.line_dot10,R.drawable.line_dot11,R.drawable.line_dot12};


        /**
         * Fourteen ids at index 0 to 13; soundIds12 has the same count of entries before its final
         * click entry.
         */
        public static Integer[] bitmapIds12=
                {R.drawable.line_line1,R.drawable.line_line2,R.drawable.line_line3,
                        R.drawable.line_line4,R.drawable.line_line5,R.drawable.line_line6,
                        R.drawable.line_line7,R.drawable.line_line8,R.drawable.line_line9,
                        R.drawable.line_line10,R.drawable.line_line11,R.drawable.line_line12,
                        R.drawable.line_line13,R.drawable.line_line14};

        /**
         * Nineteen ids at index 0 to 18; soundIds13 also has nineteen entries before its final
         * click entry.
         */
        public static Integer[] bitmapIds13=
                {R.drawable.line_curve1,R.drawable.line_curve2,R.drawable.line_curve3,
                        R.drawable.line_curve4,R.drawable.line_curve5,R.drawable.line_curve6,
                        R.drawable.line_curve7,R.drawable.line_curve8,R.drawable.line_curve9,
                        R.drawable.line_curve10,R.drawable.line_curve11,R.drawable.line_curve12,
                        R.drawable.line_curve13,R.drawable.line_curve14,R.drawable.line_curve15,
                        R.drawable.line_curve16,R.drawable.line_curve17,R.drawable.line_curve18,
                        R.drawable.line_curve19};


        /**
         * Twenty-six ids in a to z order, so index 0 is a and index 25 is z; bitmapIds25 keeps the
         * same order, so one index gives both images of one letter, for example 2 gives white_c
         * and c_letter.
         */
        public static Integer[] whiteBitmapIds25=
                {R.drawable.white_a,R.drawable.white_b,R.drawable.white_c,
                        R.drawable.white_d,R.drawable.white_e,R.drawable.white_f,
                        R.drawable.white_g,R.drawable.white_h,R.drawable.white_i,
                        R.drawable.white_j,R.drawable.white_k,R.drawable.white_l,
                        R.drawable.white_m,R.drawable.white_n,R.drawable.white_o,
                        R.drawable.white_p,R.drawable.white_q,R.drawable.white_r,
                        R.drawable.white_s,R.drawable.white_t,R.drawable.white_u,
                        R.drawable.white_v,R.drawable.white_w,R.drawable.white_x,
                        R.drawable.white_y,R.drawable.white_z};


        /**
         * Same a to z order as whiteBitmapIds25 and as the letter sounds in soundIds21 to
         * soundIds23, where index 0 is a.
         */
        public static Integer[] bitmapIds25=
                {R.drawable.a_letter,R.drawable.b_letter,R.drawable.c_letter,
                        R.drawable.d_letter,R.drawable.e_letter,R.drawable.f_letter,
                        R.drawable.g_letter,R.drawable.h_letter,R.drawable.i_letter,
                        R.drawable.j_letter,R.drawable.k_letter,R.drawable.l_letter,
                        R.drawable.m_letter,R.drawable.n_letter,R.drawable.o_letter,
                        R.drawable.p_letter,R.drawable.q_letter,R.drawable.r_letter,
                        R.drawable.s_letter,R.drawable.t_letter,R.drawable.u_letter,
                        R.drawable.v_letter,R.drawable.w_letter,R.drawable.x_letter,
                        R.drawable.y_letter,R.drawable.z_letter};

        /**
         * Small-letter images in a to z order, matching bitmapIds26 index for index, for example
         * 25 gives white_small_z and small_z.
         */
        public static Integer[] whiteBitmapIds26=
                {R.drawable.white_small_a,R.drawable.white_small_b,R.drawable.white_small_c,
                        R.drawable.white_small_d,R.drawable.white_small_e,R.drawable.white_small_f,
                        R.drawable.white_small_g,R.drawable.white_small_h,R.drawable.white_small_i,
                        R.drawable.white_small_j,R.drawable.white_small_k,R.drawable.white_small_l,
                        R.drawable.white_small_m,R.drawable.white_small_n,R.drawable.white_small_o,
                        R.drawable.white_small_p,R.drawable.white_small_q,R.drawable.white_small_r,
                        R.drawable.white_small_s,R.drawable.white_small_t,R.drawable.white_small_u,
                        R.drawable.white_small_v,R.drawable.white_small_w,R.drawable.white_small_x,
                        R.drawable.white_small_y,R.drawable.white_small_z};

        public static Integer[] bitmapIds26=
                {R.drawable.small_a,R.drawable.small_b,R.drawable.small_c,
                        R.drawable.small_d,R.drawable.small_e,R.drawable.small_f,
                        R.drawable.small_g,R.drawable.small_h,R.drawable.small_i,
                        R.drawable.small_j,R.drawable.small_k,R.drawable.small_l,
                        R.drawable.small_m,R.drawable.small_n,R.drawable.small_o,
                        R.drawable.small_p,R.drawable.small_q,R.drawable.small_r,
                        R.drawable.small_s,R.drawable.small_t,R.drawable.small_u,
                        R.drawable.small_v,R.drawable.small_w,R.drawable.small_x,
                        R.drawable.small_y,R.drawable.small_z};



        /**
         * Fifteen ids at index 0 to 14; soundIds33 has fifteen entries before its final click
         * entry.
         */
        public static Integer[] bitmapIds33=
                {R.drawable.num_prac1,R.drawable.num_prac2,R.drawable.num_prac3,
                        R.drawable.num_prac4,R.drawable.num_prac5,R.drawable.num_prac6,
                        R.drawable.num_prac7,R.drawable.num_prac8,R.drawable.num_prac9,
                        R.drawable.num_prac10,R.drawable.num_prac11,R.drawable.num_prac12,
                        R.drawable.num_prac13,R.drawable.num_prac14,R.drawable.num_prac15
                };
        /**
         * Ten ids where the index is the number minus one, for example index 4 gives number5;
         * whiteBitmapIds35 follows the same order, so 4 there gives white5.
         */
        public static Integer[] bitmapIds35=
                {R.drawable.number1, R.drawable.number2, R.drawable.number3,
                        R.drawable.number4, R.drawable.number5, R.drawable.number6, R.drawable.number7,
                        R.drawable.number8, R.drawable.number9, R.drawable.number10};

        public static Integer[] whiteBitmapIds35=
                {R.drawable.white1, R.drawable.white2, R.drawable.white3,
                        R.drawable.white4, R.drawable.white5, R.drawable.white6, R.drawable.white7,
                        R.drawable.white8, R.drawable.white9, R.drawable.white10};

        /**
         * Five ids at index 0 to 4.
         */
        public static Integer[] bitmapIds51=
                {R.drawable.c_1,R.drawable.c_2,R.drawable.c_3,
                        R.drawable.c_4,R.drawable.c_5 };

        /**
         * Seven ids at index 0 to 6, the same count as bitmapIds53.
         */
        public static Integer[] bitmapIds52=
                {R.drawable.connect_1, R.drawable.connect_2, R.drawable.connect_3,
                        R.drawable.connect_4,R.drawable.connect_5,R.drawable.connect_6,
                        R.drawable.connect_7};


        public static Integer[] bitmapIds53 =
                {R.drawable.maze_1,R.drawable.maze_2,R.drawable.maze_3,
                        R.drawable.maze_4,R.drawable.maze_5,R.drawable.maze_6,
                        R.drawable.maze_7};

    /**
     * Starts as a one-item array holding the first image of bitmapIds11; because the field is not
     * final, it can be pointed at any other array at run time.
     */
    public static Integer[] selectedBitmapids=
            {R.drawable.line_dot1};


    /**
     * Every sound array here ends with R.raw.click, so click sits at index length minus 1; this
     * one has thirteen entries before click, which is at index 13.
     */
    public static Integer[] soundIds11 =

            {R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,
                    R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,R.raw.click  };

    /**
     * Fourteen entries, then click at index 14.
     */
    public static Integer[] soundIds12 =

            {R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,
                    R.raw.colortouch10,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,R.raw.click  };

    /**
     * Nineteen entries, then click at index 19.
     */
    public static Integer[] soundIds13 =

            {R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,
                    R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,
                    R.raw.colortouch8,R.raw.colortouch9,R.raw.click  };

    /**
     * Twenty entries, then click at index 20.
     */
    public static Integer[] soundIds14 =

            {R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,
                    R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,R.raw.colortouch3,R.raw.colortouch4,R.raw.colortouch5,R.raw.colortouch6,R.raw.colortouch7,
                    R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,R.raw.click  };



    /**
     * Letter sounds for a to z at index 0 to 25 and click at 26, in the same letter order as the
     * letter image arrays.
     */
    public static Integer[] soundIds21 =
            {R.raw.a_for_apple  ,R.raw.b_for_ball, R.raw.c_for_car, R.raw.d_for_dog,
                    R.raw.e_for_elephant, R.raw.f_for_fox, R.raw.g_for_goat, R.raw.h_for_hat,
                    R.raw.i_for_igloo,R.raw.j_for_joker,R.raw.k_for_kangaroo, R.raw.l_for_lion,
                    R.raw.m_for_mouse,R.raw.n_for_nest,R.raw.o_for_owl, R.raw.p_for_pig,
                    R.raw.q_for_queen,R.raw.r_for_rabbit,R.raw.s_for_sun,R.raw.t_for_train,
                    R.raw.u_for_umbrella,R.raw.v_for_violin, R.raw.w_for_whale,R.raw.x_for_xlyophone, R.raw.y_for_yak,
                    R.raw.z_for_zebra,R.raw.click };

    /**
     * Holds the same list as soundIds21 but is a separate array, so a write to one leaves the
     * other unchanged.
     */
    public static Integer[] soundIds22 =
            {R.raw.a_for_apple  ,R.raw.b_for_ball, R.raw.c_for_car, R.raw.d_for_dog,
                    R.raw.e_for_elephant, R.raw.f_for_fox, R.raw.g_for_goat, R.raw.h_for_hat,
                    R.raw.i_for_igloo,R.raw.j_for_joker,R.raw.k_for_kangaroo, R.raw.l_for_lion,
                    R.raw.m_for_mouse,R.raw.n_for_nest,R.raw.o_for_owl, R.raw.p_for_pig,
                    R.raw.q_for_queen,R.raw.r_for_rabbit,R.raw.s_for_sun,R.raw.t_for_train,
                    R.raw.u_for_umbrella,R.raw.v_for_violin, R.raw.w_for_whale,R.raw.x_for_xlyophone, R.raw.y_for_yak,
                    R.raw.z_for_zebra,R.raw.click };
    /**
     * Plain letter sounds a to z at index 0 to 25, then click at 26.
     */
    public static Integer[] soundIds23 =
            {R.raw.a ,R.raw.b, R.raw.c, R.raw.d,
                    R.raw.e, R.raw.f, R.raw.g, R.raw.h,
                    R.raw.i,R.raw.j,R.raw.k, R.raw.l,
                    R.raw.m,R.raw.n,R.raw.o, R.raw.p,
                    R.raw.q,R.raw.r,R.raw.s,R.raw.t,
                    R.raw.u,R.raw.v, R.raw.w,R.raw.x, R.raw.y,
                    R.raw.z,R.raw.click };

    /**
     * Twenty-four touch sounds cycling through colortouch1 to colortouch10, then click at index
     * 24.
     */
    public static Integer[] soundIds24 = {R.raw.colortouch1, R.raw.colortouch2, R.raw.colortouch3,
            R.raw.colortouch4, R.raw.colortouch5, R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,
            R.raw.colortouch10,R.raw.colortouch1, R.raw.colortouch2, R.raw.colortouch3,
            R.raw.colortouch4, R.raw.colortouch5, R.raw.colortouch6,R.raw.colortouch7,R.raw.colortouch8,R.raw.colortouch9,
            R.raw.colortouch10,R.raw.colortouch1, R.raw.colortouch2, R.raw.colortouch3,
            R.raw.colortouch4,R.raw.click};

    /**
     * Number sounds n_1 to n_20 at index 0 to 19, so the index is the number minus one, for
     * example 6 gives n_7; click is at index 20.
     */
    public static Integer[] soundIds31 =
            {R.raw.n_1 ,R.raw.n_2, R.raw.n_3, R.raw.n_4,
                    R.raw.n_5, R.raw.n_6, R.raw.n_7, R.raw.n_8,
                    R.raw.n_9,R.raw.n_10,R.raw.n_11, R.raw.n_12,
                    R.raw.n_13,R.raw.n_14,R.raw.n_15, R.raw.n_16,
                    R.raw.n_17,R.raw.n_18,R.raw.n_19,R.raw.n_20,
                    R.raw.click };

    /**
     * Same contents as soundIds31, held in its own array.
     */
    public static Integer[] soundIds32 =
            {R.raw.n_1 ,R.raw.n_2, R.raw.n_3, R.raw.n_4,
                    R.raw.n_5, R.raw.n_6, R.raw.n_7, R.raw.n_8,
                    R.raw.n_9,R.raw.n_10,R.raw.n_11, R.raw.n_12,
                    R.raw.n_13,R.raw.n_14,R.raw.n_15, R.raw.n_16,
                    R.raw.n_17,R.raw.n_18,R.raw.n_19,R.raw.n_20,
                    R.raw.click };

    /**
     * Fifteen entries, then click at index 15.
     */
    public static Integer[] soundIds33 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6, R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,
                    R.raw.colortouch3, R.raw.colortouch4,R.raw.colortouch5,
                    R.raw.click };

    /**
     * Twenty-five entries, then click at index 25.
     */
    public static Integer[] soundIds34 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6, R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,
                    R.raw.colortouch3, R.raw.colortouch4,R.raw.colortouch5, R.raw.colortouch6,
                    R.raw.colortouch7, R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,
                    R.raw.colortouch5, R.raw.colortouch6,R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.click };

    /**
     * Nine entries mixing shape sounds and touch sounds, then click at index 9; for example index
     * 1 is shape_triangle and index 8 is shape_star.
     */
    public static Integer[] soundIds41 =
            {R.raw.colortouch1,R.raw.shape_triangle , R.raw.colortouch2, R.raw.colortouch3,
                    R.raw.shape_diamond, R.raw.shape_heart, R.raw.colortouch4, R.raw.shape_pentagon,
                    R.raw.shape_star, R.raw.click  };

    /**
     * Same nine entries and final click as soundIds41, held in a separate array.
     */
    public static Integer[] soundIds42 =
            {R.raw.colortouch1,R.raw.shape_triangle , R.raw.colortouch2, R.raw.colortouch3,
                    R.raw.shape_diamond, R.raw.shape_heart, R.raw.colortouch4, R.raw.shape_pentagon,
                    R.raw.shape_star, R.raw.click  };

    /**
     * Ten touch sounds in order colortouch1 to colortouch10, then click at index 10.
     */
    public static Integer[] soundIds43 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6, R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.colortouch10, R.raw.click };

    /**
     * Twenty entries, then click at index 20.
     */
    public static Integer[] soundIds44 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6, R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,
                    R.raw.colortouch3, R.raw.colortouch4,R.raw.colortouch5, R.raw.colortouch6,
                    R.raw.colortouch7, R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,
                    R.raw.click };


    /**
     * Thirty-five entries, then click at index 35.
     */
    public static Integer[] soundIds51 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6, R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9, R.raw.colortouch10,R.raw.colortouch1,R.raw.colortouch2,
                    R.raw.colortouch3, R.raw.colortouch4,R.raw.colortouch5, R.raw.colortouch6,
                    R.raw.colortouch7, R.raw.colortouch8,R.raw.colortouch9,R.raw.colortouch10,
                    R.raw.colortouch1,R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3,
                    R.raw.colortouch4,R.raw.colortouch5, R.raw.colortouch6,R.raw.colortouch7,
                    R.raw.colortouch8,R.raw.colortouch9, R.raw.colortouch10,R.raw.colortouch1,
                    R.raw.colortouch2,R.raw.colortouch3, R.raw.colortouch4, R.raw.click };

    /**
     * Twenty-two entries, then click at index 22.
     */
    public static Integer[] soundIds52 =
            {R.raw.colortouch1,R.raw.colortouch2, R.raw.colortouch3, R.raw.colortouch4,
                    R.raw.colortouch5, R.raw.colortouch6,R.raw.colortouch7, R.raw.colortouch8,
                    R.raw.colortouch9,R.raw.colortouch10,R.raw.colortouch10,R.raw.colortouch1, R.raw.colortouch2,
                    R.raw.colortouch3,R.raw.colortouch4, R.raw.colortouch5,R.raw.colortouch6,
                    R.raw.colortouch7,R.raw.colortouch8, R.raw.colortouch9,R.raw.colortouch10,
                    R.raw.colortouch10,R.raw.click };

    /**
     * Starts as "CapsLetter"; any code can replace it at run time.
     */
    public static String currentListKey="CapsLetter";
    public static int rimgNo = 0;
    public static double screenRatio=0.0;

    /**
     * Null until some code assigns an array, so indexing it before then throws
     * NullPointerException.
     */
    public static Integer[] selected_soundIds=null;

    /**
     * Starts at -1, which is not a valid array index, so it must be set before it is used to pick
     * an item from an array.
     */
    public static int selectedImageFromBitmap=-1;
    public static int  selectedTool = 0;
    public static int brush1Width=0;
    public static int brushWidth=0;
    /**
     * Starts at 20; other fields nearby start at 0 and get their values at run time.
     */
    public static int colorCount=20;
    public static int eraseWidth=0;
    public static int penWidth=0;
    /**
     * Null until assigned; readers must check for null or run after the code that fills it.
     */
    public static int[] pixels = null;
    public static boolean fromGridActivityColoringBook = false;

    /**
     * Starts as false, the value of MUSIC_ON; unlike that constant, it can be changed at run time.
     */
    public static boolean musicSetting=MUSIC_ON;

    public static boolean updateChecked=false;

    public static String bannerPlacementId="bannerads";
    public static String interstitialPlacementId="";

    public static boolean isViewRender=false;
    /**
     * Has no initialiser, so it is null until some code assigns a JSONArray.
     */
    public static JSONArray allFigures;

    public static float eraseY;
    public static float eraseX;
    /**
     * Starts at 80, while eraseX and eraseY start at 0 because they have no initialiser.
     */
    public static float eraseR=80;

    /**
     * Starts at 0 and is changed only by code outside this class.
     */
    public static  int typeFill=0;
}

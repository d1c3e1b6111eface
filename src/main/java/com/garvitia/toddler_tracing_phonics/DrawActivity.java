package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;

public class DrawActivity extends Activity {
}

package com.garvitia.toddler_tracing_phonics.signature;

import android.app.Activity;

public class PaintActivity extends Activity {
}

package com.garvitia.toddler_tracing_phonics.preSchool;

import android.app.Activity;

public class MusicListenActivity extends Activity {
}

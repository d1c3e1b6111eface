package com.garvitia.toddler_tracing_phonics.game;

import android.app.Activity;

public class QuestionActivity extends Activity {
}

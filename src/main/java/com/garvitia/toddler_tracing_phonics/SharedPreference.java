package com.garvitia.toddler_tracing_phonics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preference file with one key: an int (a counter or a flag), the music setting or the
 * "don't show" flag. getBuyChoise reads the stored purchase choice, which nothing writes, so it is 0.
 */
public class SharedPreference {

    private final String prefName;
    private final String prefKey;

    public SharedPreference(String prefName, String prefKey) {
        this.prefName = prefName;
        this.prefKey = prefKey;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public int getValue(Context context) {
        return prefs(context).getInt(prefKey, 0);
    }

    public void save(Context context, int value) {
        prefs(context).edit().putInt(prefKey, value).commit();
    }

    public boolean getSettingMusic(Context context) {
        return prefs(context).getBoolean(prefKey, MyConstant.MUSIC_ON);
    }

    public void saveSettingMusic(Context context, boolean value) {
        prefs(context).edit().putBoolean(prefKey, value).commit();
    }

    /** Read through MainActivity.context, which MainActivity sets before it asks. */
    public boolean getDialogNoShow() {
        return prefs(MainActivity.context).getBoolean(prefKey, false);
    }

    public static int getBuyChoise(Context context) {
        return context.getSharedPreferences("pref_name_buy", Context.MODE_PRIVATE).getInt("pref_key_buy", 0);
    }
}

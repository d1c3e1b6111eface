/*
 * Shows a grid of pictures for the coloring, letter or number book picked in MainActivity and
 * starts the drawing or tracing screen for the tapped cell. onCreate first points the shared
 * static arrays in MyConstant at the right picture and sound set, keyed on
 * MainActivity.colingBookID, and for IDs 20, 21 and 22 also loads a JSON list. It then wires the
 * buttons and the grid. A grid tap checks the position against a per-book limit that depends on
 * MainActivity.isBuy, writes the choice into MyConstant's static fields, finishes this activity
 * and starts DrawActivity or LetterTracingActivity. Extra buttons toggle music, share, rate and
 * open a video link; taps on some of them only show a hint, and the real action runs on long
 * press.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import org.json.JSONObject;

public class GridActivityColoringBook extends Activity implements OnClickListener, OnLongClickListener {

	/**
	 * Static, so the grid view stays reachable through the class after onCreate has bound it.
	 */
	public static GridView mHlvCustomList;
	ImageView back, ivMute, ivYoutube, ivRate, newpage, linesheet;
	private LinearLayout mAdView;
	public MyMediaPlayer myMediaPlayer;
	public SharedPreference settingSp;
	TextView text_header;
	public Intent intent;
	/**
	 * Position of the last tapped grid cell, rewritten on every tap and readable through the
	 * class.
	 */
	public static int gridPos;
	/**
	 * Set to true just before DrawActivity is started from the line-sheet or blank-sheet button;
	 * nothing in this class clears them.
	 */
	public static boolean line, blank;

	/**
	 * Plays the pop_in_low animation on any tapped view as visual feedback; used by both button
	 * clicks and grid taps.
	 */
	public void animateClicked(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
	}
	/**
	 * Combines immersive-sticky and fullscreen flags so the status and navigation bars stay hidden
	 * and come back only briefly after a swipe; called from onCreate and again from onResume
	 * because the system can clear these flags while the activity is in the background.
	 */
	private void hideNavigation() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_IMMERSIVE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}
	/**
	 * Resets the selection and records the screen size in MyConstant before the layout is set.
	 */
	private void intialize() {

		// -1 means no picture is chosen yet; a grid tap replaces it with the tapped position.
		MyConstant.selectedImageFromBitmap = -1;
		Display display = getWindowManager().getDefaultDisplay();
		MyConstant.heightInPixels = display.getHeight();
		MyConstant.widthInPixels = display.getWidth();


	}

	/**
	 * Opens one of two video links, chosen at random.
	 */
	private void openURl() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Random random=new Random();
		// nextInt(2) returns 0 or 1, so each link is picked about half the time.
		if(random.nextInt(2)==0)
		{
			intent.setData(Uri.parse("https://www.youtube.example/c/ExampleChannel?sub_confirmation=1"));
		}else
		{
			intent.setData(Uri.parse("https://www.youtube.example/watch?v=example&list=examplelist&index=1"));
		}

		// Starts the viewer only when some app can handle the link, which avoids an
		// ActivityNotFoundException on devices without a browser.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}
	/**
	 * Copies the stored music preference into MyConstant.musicSetting and sets the mute icon to
	 * match: a stored false shows the music icon, a stored true shows music_off.
	 */
	private void setvalueMusic() {
		if (!settingSp.getSettingMusic(GridActivityColoringBook.this)) {
			MyConstant.musicSetting = false;
			ivMute.setImageResource(R.mipmap.music);
		} else {
			MyConstant.musicSetting = true;
			ivMute.setImageResource(R.mipmap.music_off);
		}
	}
	/**
	 * Used by the back button and onBackPressed; raises MyConstant.showNewApp before closing so
	 * that flag is set whenever the user leaves the grid this way.
	 */
	public void finishActivity() {
		MyConstant.showNewApp = true;
		GridActivityColoringBook.this.finish();
	}
	/**
	 * Closes the grid and opens DrawActivity; the selection travels only through MyConstant's
	 * static fields, since the intent carries no extras.
	 */
	public void finishActivityOnItemSelect() {
		GridActivityColoringBook.this.finish();
		intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
		startActivity(intent);
	}


	/**
	 * Handles plain taps for every button registered with this listener; each one animates first.
	 */
	public void onClick(View view) {
		animateClicked(view);
		switch (view.getId()) {
		case R.id.back:
			myMediaPlayer.playSound(R.raw.click);

			finishActivity();
			break;

		// The blank sheet raises the static blank flag before DrawActivity starts.
		case R.id.newsheet:
			myMediaPlayer.playSound(R.raw.colortouch1);

			GridActivityColoringBook.this.finish();
			blank = true;
			intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
			startActivity(intent);
			break;
		// The line sheet raises the static line flag before DrawActivity starts.
		case R.id.linesheet:
			myMediaPlayer.playSound(R.raw.colortouch2);

			GridActivityColoringBook.this.finish();
			line = true;
			intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
			startActivity(intent);
			break;

		// Mute, video and rate taps only show the long-press hint; their real actions are in
		// onLongClick, so a single accidental tap does nothing.
		case R.id.mute:
			myMediaPlayer.playSound(R.raw.click);

			Toast.makeText(GridActivityColoringBook.this, R.string.longpress,Toast.LENGTH_LONG).show();
			break;
		case R.id.youtube:
			myMediaPlayer.playSound(R.raw.click);

			Toast.makeText(GridActivityColoringBook.this, R.string.longpress,Toast.LENGTH_LONG).show();
			break;
		case R.id.btnRateUs:
			Toast.makeText(GridActivityColoringBook.this, getString(R.string.longpress),Toast.LENGTH_SHORT).show();
			break;

		}
	}


	/**
	 * Must set up the MyConstant arrays before the adapter is created, because the grid and the
	 * click handlers both read MyConstant.selectedBitmapids and MyConstant.selected_soundIds.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideNavigation();

		// Created lazily with a fixed preference file and key; setvalueMusic at the end of
		// onCreate reads through it.
		if(settingSp==null){
			settingSp= new SharedPreference("name_music","key_music");
		}
		// Picks the picture and sound arrays for the chosen book; IDs with no matching branch
		// leave the arrays as they were.
		int colingBookID = MainActivity.colingBookID;
		if (colingBookID == 12) {
			MyConstant.selectedBitmapids = MyConstant.bitmapIds11;
			MyConstant.selected_soundIds = MyConstant.soundIds11;
		} else if (colingBookID == 1) {
			MyConstant.selectedBitmapids = MyConstant.bitmapIds12;
			MyConstant.selected_soundIds = MyConstant.soundIds12;
		} else if (colingBookID == 2) {
			MyConstant.selectedBitmapids = MyConstant.bitmapIds13;
			MyConstant.selected_soundIds = MyConstant.soundIds13;
		} else if (colingBookID == 13) {

		} else if (colingBookID == 3) {




		} else if (colingBookID == 4) {



		} else if (colingBookID == 5) {


		} else if (colingBookID == 20) {
			// For the letter and number books the key names the JSON array that readJSONData
			// stores in MyConstant.allFigures, so currentListKey has to be set before that call.
			MyConstant.currentListKey = "CapsLetter";
			readJSONData();
			MyConstant.selectedBitmapids = MyConstant.bitmapIds25;
			MyConstant.selected_soundIds = MyConstant.soundIds23;
		}
		else if (colingBookID == 21) {
			MyConstant.currentListKey = "SmallLetter";
			readJSONData();
			MyConstant.selectedBitmapids = MyConstant.bitmapIds26;
			MyConstant.selected_soundIds = MyConstant.soundIds23;
		}


		else if (colingBookID == 6) {


		} else if (colingBookID == 7) {


		} else if (colingBookID == 8) {

			MyConstant.selectedBitmapids = MyConstant.bitmapIds33;
			MyConstant.selected_soundIds = MyConstant.soundIds33;
		}
		else if (colingBookID == 22) {
			MyConstant.currentListKey = "Numbers";
			readJSONData();
			MyConstant.selectedBitmapids = MyConstant.bitmapIds35;
			MyConstant.selected_soundIds = MyConstant.soundIds31;
		}
		intialize();
		setContentView(R.layout.grid_layout);
		mAdView = findViewById(R.id.adView);

		ImageView share = findViewById(R.id.btnshare);

		// Shares a plain-text message holding a store link built from this app's package name,
		// letting the user pick the target app.
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String link = getPackageName();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, "Kids Learning Game");
				intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome kids learning game: https://play.google.com/store/apps/details?id=" + link);
				intent.setType("text/plain");
				startActivity(intent);

			}
		});


		// The title comes from the "s1" extra; if the intent has no extras the resulting exception
		// is caught and the header keeps its layout text.
		try {
			String title = getIntent().getExtras().getString("s1");
			text_header=findViewById(R.id.text_header);
			text_header.setText(title);

		} catch (Exception exception) {
			Log.d("sds", "");
		}
		myMediaPlayer=new MyMediaPlayer(this);
		mHlvCustomList = findViewById(R.id.hlvCustomList);
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		newpage = findViewById(R.id.newsheet);
		newpage.setOnClickListener(this);
		linesheet = findViewById(R.id.linesheet);
		linesheet.setOnClickListener(this);
		ivMute = findViewById(R.id.mute);
		ivMute.setOnClickListener(this);
		ivMute.setOnLongClickListener(this);
		ivYoutube = findViewById(R.id.youtube);
		ivYoutube.setOnClickListener(this);
		ivYoutube.setOnLongClickListener(this);
		ivRate = findViewById(R.id.btnRateUs);
		ivRate.setOnClickListener(this);
		ivRate.setOnLongClickListener(this);


		// The adapter is built after the MyConstant arrays are chosen, so it shows the selected
		// book.
		ImageAdapter adapter = new ImageAdapter(this);
		mHlvCustomList.setAdapter(adapter);
		adapter = new ImageAdapter(this);
		mHlvCustomList.setFocusable(false);
		adapter.notifyDataSetChanged();
		// A tap validates the position for the current book, plays that item's sound, stores the
		// choice in MyConstant and moves to the next screen.
		mHlvCustomList
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {

						Log.d("dddddddddddd",
								String.valueOf(position)
										+ MainActivity.colingBookID);
						try {

							animateClicked(v);

							// Recorded before any checks, so gridPos holds the tapped cell even
							// when the tap is refused.
							gridPos = position;

							// Focus-in-touch-mode is switched on only around requestFocus, so the
							// tapped cell can take focus once without staying focusable for later
							// touches.
							v.setFocusableInTouchMode(true);
							v.requestFocus();
							v.setFocusableInTouchMode(false);
							// Without a purchase most books allow only the first positions; for
							// example with colingBookID 2, position 19 opens the picture but
							// position 20 plays the "no" sound and the grid stays open.
							if (!MainActivity.isBuy) {

								if (MainActivity.colingBookID == 2) {
									if (position <= 19) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										// Every accepted tap also sets the selected tool to 1 and
										// marks that the selection came from this grid.
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								} else if (MainActivity.colingBookID == 13) {

									myMediaPlayer
											.playSound(MyConstant.selected_soundIds[position]);
									MyConstant.selectedImageFromBitmap = position;
									MyConstant.fromGridActivityColoringBook = true;
									MyConstant.selectedTool = 1;
									finishActivityOnItemSelect();

								} else if (MainActivity.colingBookID == 14) {
									if (position <= 24) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								} else if (MainActivity.colingBookID == 20) {
									if (position <= 26) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",false);
										startActivity(intent);
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 21) {
									if (position <= 26) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",false);
										startActivity(intent);
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}


								else if (MainActivity.colingBookID == 6) {
									if (position <= 20) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								} else if (MainActivity.colingBookID == 7) {
									if (position <= 20) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								} else if (MainActivity.colingBookID == 8) {
									if (position <= 15) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 15) {
									if (position <= 25) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 22) {
									// The number book accepts positions 0 to 10, that is 11 cells.
									if (position <= 10) {


										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",false);
										startActivity(intent);



									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}

								else if (MainActivity.colingBookID == 11) {
									if (position <= 10) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 16) {
									if (position <= 20) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 17) {
									if (position <= 36) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 18) {
									if (position <= 20) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 19) {
									if (position <= 21) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 23 || MainActivity.colingBookID == 24) {
									if (position <= 26) {
										myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finishActivityOnItemSelect();
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								} else {

									myMediaPlayer
											.playSound(MyConstant.selected_soundIds[position]);
									MyConstant.selectedImageFromBitmap = position;
									MyConstant.fromGridActivityColoringBook = true;
									MyConstant.selectedTool = 1;
									finishActivityOnItemSelect();
								}

							} else {

								if (MainActivity.colingBookID == 20) {
									if (position <= 26) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",true);
										startActivity(intent);
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}
								else if (MainActivity.colingBookID == 21) {
									if (position <= 26) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",true);
										startActivity(intent);
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}

								else if (MainActivity.colingBookID == 22) {
									if (position <= 10) {
										myMediaPlayer
												.playSound(MyConstant.selected_soundIds[position]);
										MyConstant.selectedImageFromBitmap = position;
										MyConstant.fromGridActivityColoringBook = true;
										MyConstant.selectedTool = 1;
										finish();
										intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
										intent.putExtra("paid",true);
										startActivity(intent);
									} else {
										myMediaPlayer.playSound(R.raw.no);
									}
								}



								else {

									myMediaPlayer
											.playSound(MyConstant.selected_soundIds[position]);
									MyConstant.selectedImageFromBitmap = position;
									MyConstant.fromGridActivityColoringBook = true;
									MyConstant.selectedTool = 1;
									finishActivityOnItemSelect();
								}
							}
						} catch (IndexOutOfBoundsException e) {

							e.printStackTrace();
						}

					}
				});


		// Long presses only write log lines for a few positions and return false, so the press is
		// reported as not consumed.
		mHlvCustomList
				.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,
							View v, int position, long id) {
						try {

							if (MainActivity.isBuy) {

								// Compares against the last index of the selected picture array,
								// so it depends on onCreate having chosen an array.
								if (position == MyConstant.selectedBitmapids.length - 1) {
									Log.w("", "Android Market is not installed");
								}
							} else {


								if (MainActivity.colingBookID == 2) {
									if (position == 19) {
										Log.w("",
												"Android Market is not installed");
									}
								}

								else if (MainActivity.colingBookID == 7) {
									if (position == 10) {
										Log.w("",
												"Android Market is not installed");
									}
								}

								else if (MainActivity.colingBookID == 11) {
									if (position == 10) {
										Log.w("",
												"Android Market is not installed");
									}
								}

								else if (position == MyConstant.selectedBitmapids.length - 1) {
									Log.d("sds", "");
								}
							}
							return false;

						} catch (IndexOutOfBoundsException e) {

							e.printStackTrace();
							return true;
						}
					}
				});
		// Runs last so the mute icon reflects the stored preference once the views exist.
		setvalueMusic();
	}
	public void onDestroy()
	{
		super.onDestroy();
		// Only asks the runtime for a garbage collection; it may be ignored.
		System.gc();
	}

	/**
	 * Performs the actions that plain taps on these buttons only hint at; always returns true, so
	 * the long press is consumed.
	 */
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.btnRateUs:
			rateUs();
			break;
		case R.id.mute:

			// Flips MyConstant.musicSetting, swaps the icon and saves the new value, so
			// setvalueMusic restores the same state the next time the grid opens.
			if (!MyConstant.musicSetting) {
				ivMute.setImageResource(R.mipmap.music_off);
				MyConstant.musicSetting = true;
				settingSp.saveSettingMusic(GridActivityColoringBook.this,
						true);
			} else {
				ivMute.setImageResource(R.mipmap.music);
				MyConstant.musicSetting = false;
				settingSp.saveSettingMusic(GridActivityColoringBook.this, false);
			}

			break;

		case R.id.youtube:
			openURl();
			break;
		}
		return true;
	}
	public void onPause() {
		super.onPause();
	}
	public void onResume()
	{
		super.onResume();
		hideNavigation();
	}

	public void onStart() {
		super.onStart();
	}
	/**
	 * Opens the store page for this app, preferring the installed store app and falling back to
	 * the web page.
	 */
	public void rateUs() {
		String packageName = getPackageName();

		String webUrl = "https://play.google.com/store/apps/details?id=" + packageName;
		String marketUrl = "market://details?id=" + packageName;
		Intent intent = new Intent(
				Intent.ACTION_VIEW, Uri.parse(marketUrl));
		PackageManager manager = getPackageManager();
		boolean found = false;
		// Looks through every activity that can handle the market link and pins the intent to the
		// first one from the store package, so another handler is never chosen.
		for (ResolveInfo resolveInfo : manager.queryIntentActivities(
				intent, 0)) {

			if (resolveInfo.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {

				ActivityInfo activity = resolveInfo.activityInfo;

				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName,
						activity.name);
				intent.setComponent(name);
				startActivity(intent);
				found = true;
				break;
			}
		}


		// No matching store app was found, so the same page opens through the https link in
		// whatever app handles it.
		if (!found) {
			Intent webIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(webUrl));
			startActivity(webIntent);
		}
	}
	/**
	 * Loads the JSON asset and stores the array named by MyConstant.currentListKey in
	 * MyConstant.allFigures.
	 */
	public void readJSONData()
	{
		String json=null;
		try
		{
			// The asset is read twice: once to check for null and once for the text that is
			// parsed.
			if(DataFile.readJSONFromAsset(this)!=null)
			{
				json=DataFile.readJSONFromAsset(this);
				JSONObject obj = new JSONObject(json);
				// An empty object leaves allFigures unchanged; a missing key makes getJSONArray
				// throw JSONException, which ends in the error toast below.
				if(obj.length() > 0)
				{
					MyConstant.allFigures = obj.getJSONArray(MyConstant.currentListKey);
				}
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
			Toast.makeText(GridActivityColoringBook.this, "Error Occurs", Toast.LENGTH_SHORT).show();
			Log.d("ERROR_OCCURS",e.toString());
		}
	}

	/**
	 * Does not call super; finishActivity closes the screen itself after the click sound, so back
	 * behaves like the on-screen back button.
	 */
	public void onBackPressed() {
		myMediaPlayer.playSound(R.raw.click);

		finishActivity();
	}
}

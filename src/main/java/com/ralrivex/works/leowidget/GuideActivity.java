/*
 * Runs a swipeable guide whose page is tracked in total, from 0 on the first page down to -4 on
 * the last. onCreate reads the "tf" checkbox flag and the "mainOrNot" flag from the "idea"
 * preferences, jumps to LeoWidgetActivity when both are true, and builds the views. onTouchEvent
 * turns each horizontal swipe into a page flip and keeps the indicator images in step with total.
 * On the last page it also posts a delayed message that animates the flower. onClick leaves for
 * the home screen or LeoWidgetActivity or toggles the checkbox, and onStop finishes the activity
 * whenever it stops being visible.
 */
package com.ralrivex.works.leowidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class GuideActivity extends Activity implements View.OnClickListener {

	ViewFlipper viewFlipper;
	/**
	 * Horizontal position of the last ACTION_DOWN; ACTION_UP compares against it to tell a
	 * leftward swipe from a rightward one.
	 */
	float startX;
	/**
	 * Page offset: 0 is the first page and each leftward swipe lowers it by one, down to -4 on the
	 * fifth page; onTouchEvent never moves it outside 0 to -4.
	 */
	int total = 0;
	ViewFlipper viewFlipperStar;
	NotificationManager notificationManager;
	boolean appInstalled = false;
	Notification notification;
	SharedPreferences setting;
	/**
	 * Read from "mainOrNot" with default true; when a stored false is read, onCreate resets the
	 * preference to true.
	 */
	boolean mainOrNot;
	/**
	 * Mirrors the "tf" preference; onCreate loads it and each checkbox click flips both together.
	 */
	boolean checked;
	Button cButton;
	Button show_or_not;
	ImageView leftb1;
	ImageView leftb2;
	ImageView leftb3;
	ImageView leftb4;
	ImageView leftb5;
	ImageView lefty1;
	ImageView lefty2;
	ImageView lefty3;
	ImageView lefty4;
	ImageView lefty5;
	ImageView righty1;
	ImageView righty2;
	ImageView righty3;
	ImageView righty4;
	ImageView star;
	private ImageView flower;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// read flags from preferences
		setting = getSharedPreferences("idea", MODE_PRIVATE);
		mainOrNot = setting.getBoolean("mainOrNot", true);
		checked = setting.getBoolean("tf", false);
		System.out.println("bl" + checked);
		System.out.println("mg" + mainOrNot);
		// If the checkbox is ticked and mainOrNot is set, open main directly
		if (checked && mainOrNot) {
			// finish() does not end onCreate, so the code below still runs and inflates the guide
			// layout before the activity closes.
			Intent intent = new Intent();
			intent.setClass(GuideActivity.this, LeoWidgetActivity.class);
			startActivity(intent);
			finish();
		}
		//set the flag
		if(!mainOrNot){
			// Only a stored false reaches here; writing true means the next launch with the box
			// ticked goes straight to LeoWidgetActivity.
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("mainOrNot", true);
			editor.commit();
		}
		setContentView(R.layout.guide_layout);
		/**
		 * initialization
		 */
		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		viewFlipperStar = (ViewFlipper) findViewById(R.id.star_over);
		leftb1 = (ImageView) findViewById(R.id.blue_left1);
		leftb2 = (ImageView) findViewById(R.id.blue_left2);
		leftb3 = (ImageView) findViewById(R.id.blue_left3);
		leftb4 = (ImageView) findViewById(R.id.blue_left4);
		leftb5 = (ImageView) findViewById(R.id.blue_left5);
		lefty1 = (ImageView) findViewById(R.id.yellow_left1);
		lefty2 = (ImageView) findViewById(R.id.yellow_left2);
		lefty3 = (ImageView) findViewById(R.id.yellow_left3);
		lefty4 = (ImageView) findViewById(R.id.yellow_left4);
		lefty5 = (ImageView) findViewById(R.id.yellow_left5);
		righty1 = (ImageView) findViewById(R.id.yellow_right1);
		righty2 = (ImageView) findViewById(R.id.yellow_right2);
		righty3 = (ImageView) findViewById(R.id.yellow_right3);
		righty4 = (ImageView) findViewById(R.id.yellow_right4);
		flower = (ImageView) findViewById(R.id.flower);
		/**
		 * end of initialization
		 */
		cButton = (Button) findViewById(R.id.checkbox);
		// gougou2 marks the ticked state and gougou1 the unticked one, matching the drawables that
		// onClick swaps.
		if (checked) {
			cButton.setBackgroundResource(R.drawable.gougou2);
		} else {
			cButton.setBackgroundResource(R.drawable.gougou1);
		}
		findViewById(R.id.turn_main).setOnClickListener(this);
		findViewById(R.id.guide_know).setOnClickListener(this);
		findViewById(R.id.checkbox).setOnClickListener(this);
	}

	/**
	 * Only what == 1 is handled; it is sent with a 1000 ms delay when total reaches -4 and
	 * animates the flower image through LeoWidgetActivity.imageAnimation.
	 */
	@SuppressLint("HandlerLeak") private Handler ImgChangeHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LeoWidgetActivity lw = new LeoWidgetActivity();
				lw.imageAnimation(flower, getApplicationContext());
				break;
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			break;
		case MotionEvent.ACTION_UP:

			// A rightward swipe moves back a page. On the first page the break leaves the outer
			// switch, so nothing flips, total stays 0, and the indicator update and print are
			// skipped.
			if (event.getX() > startX) {
				if (total == 0) {
					break;
				} else if (total == -4) {
					viewFlipperStar.setInAnimation(this, R.anim.in_uptodown);
					viewFlipperStar.setOutAnimation(this, R.anim.out_downtoup);
					viewFlipperStar.showNext();
				}
				viewFlipper.setInAnimation(this, R.anim.in_lefttoright);
				viewFlipper.setOutAnimation(this, R.anim.out_lefttoright);
				viewFlipper.showPrevious();
				total++;
			} else if (event.getX() < startX) {
				// On the last page a leftward swipe is ignored the same way, so total never goes
				// below -4.
				if (total == -4) {
					break;
				} else if (total == -3) {
					System.out.println("totalstar");
					viewFlipperStar.setInAnimation(this, R.anim.in_uptodown);
					viewFlipperStar.setOutAnimation(this, R.anim.out_downtoup);
					viewFlipperStar.showNext();
				}
				viewFlipper.setInAnimation(this, R.anim.in_righttoleft);
				viewFlipper.setOutAnimation(this, R.anim.out_righttoleft);
				viewFlipper.showNext();
				total--;
			}
			// With n = -total, visibility follows a fixed pattern: of the blue images only
			// leftb(n+1) is visible, lefty1 to lefty n and righty1 to righty(4-n) are visible, and
			// lefty5 stays hidden in every case. An ACTION_UP at the same x as startX flips no
			// page but still reapplies this pattern.
			switch (total) {
			case 0:
				leftb1.setVisibility(View.VISIBLE);
				leftb2.setVisibility(View.INVISIBLE);
				leftb3.setVisibility(View.INVISIBLE);
				leftb4.setVisibility(View.INVISIBLE);
				leftb5.setVisibility(View.INVISIBLE);
				lefty1.setVisibility(View.INVISIBLE);
				lefty2.setVisibility(View.INVISIBLE);
				lefty3.setVisibility(View.INVISIBLE);
				lefty4.setVisibility(View.INVISIBLE);
				lefty5.setVisibility(View.INVISIBLE);
				righty1.setVisibility(View.VISIBLE);
				righty2.setVisibility(View.VISIBLE);
				righty3.setVisibility(View.VISIBLE);
				righty4.setVisibility(View.VISIBLE);
				break;
			case -1:
				leftb1.setVisibility(View.INVISIBLE);
				leftb2.setVisibility(View.VISIBLE);
				leftb3.setVisibility(View.INVISIBLE);
				leftb4.setVisibility(View.INVISIBLE);
				leftb5.setVisibility(View.INVISIBLE);
				lefty1.setVisibility(View.VISIBLE);
				lefty2.setVisibility(View.INVISIBLE);
				lefty3.setVisibility(View.INVISIBLE);
				lefty4.setVisibility(View.INVISIBLE);
				lefty5.setVisibility(View.INVISIBLE);
				righty1.setVisibility(View.VISIBLE);
				righty2.setVisibility(View.VISIBLE);
				righty3.setVisibility(View.VISIBLE);
				righty4.setVisibility(View.INVISIBLE);
				break;
			case -2:
				leftb1.setVisibility(View.INVISIBLE);
				leftb2.setVisibility(View.INVISIBLE);
				leftb3.setVisibility(View.VISIBLE);
				leftb4.setVisibility(View.INVISIBLE);
				leftb5.setVisibility(View.INVISIBLE);
				lefty1.setVisibility(View.VISIBLE);
				lefty2.setVisibility(View.VISIBLE);
				lefty3.setVisibility(View.INVISIBLE);
				lefty4.setVisibility(View.INVISIBLE);
				lefty5.setVisibility(View.INVISIBLE);
				righty1.setVisibility(View.VISIBLE);
				righty2.setVisibility(View.VISIBLE);
				righty3.setVisibility(View.INVISIBLE);
				righty4.setVisibility(View.INVISIBLE);
				break;
			case -3:
				leftb1.setVisibility(View.INVISIBLE);
				leftb2.setVisibility(View.INVISIBLE);
				leftb3.setVisibility(View.INVISIBLE);
				leftb4.setVisibility(View.VISIBLE);
				leftb5.setVisibility(View.INVISIBLE);
				lefty1.setVisibility(View.VISIBLE);
				lefty2.setVisibility(View.VISIBLE);
				lefty3.setVisibility(View.VISIBLE);
				lefty4.setVisibility(View.INVISIBLE);
				lefty5.setVisibility(View.INVISIBLE);
				righty1.setVisibility(View.VISIBLE);
				righty2.setVisibility(View.INVISIBLE);
				righty3.setVisibility(View.INVISIBLE);
				righty4.setVisibility(View.INVISIBLE);
				break;
			case -4:
				// Each ACTION_UP that reaches this switch with total at -4 queues another flower
				// animation one second later, including a tap with no movement.
				ImgChangeHandler.sendEmptyMessageDelayed(1, 1000);
				leftb1.setVisibility(View.INVISIBLE);
				leftb2.setVisibility(View.INVISIBLE);
				leftb3.setVisibility(View.INVISIBLE);
				leftb4.setVisibility(View.INVISIBLE);
				leftb5.setVisibility(View.VISIBLE);
				lefty1.setVisibility(View.VISIBLE);
				lefty2.setVisibility(View.VISIBLE);
				lefty3.setVisibility(View.VISIBLE);
				lefty4.setVisibility(View.VISIBLE);
				lefty5.setVisibility(View.INVISIBLE);
				righty1.setVisibility(View.INVISIBLE);
				righty2.setVisibility(View.INVISIBLE);
				righty3.setVisibility(View.INVISIBLE);
				righty4.setVisibility(View.INVISIBLE);
				break;
			}
			System.out.println(total);
		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Go to homepage
		case R.id.guide_know:
			// ACTION_MAIN with CATEGORY_HOME brings up the home screen rather than
			// LeoWidgetActivity.
			Intent it = new Intent(Intent.ACTION_MAIN);
			it.addCategory(Intent.CATEGORY_HOME);
			startActivity(it);
			finish();
			break;
		// Set flag of hooking
		case R.id.checkbox:
			// The drawable, the stored "tf" value and the checked field flip together; commit
			// writes synchronously, so the next onCreate reads the new value.
			SharedPreferences.Editor editor = setting.edit();
			if (checked) {
				cButton.setBackgroundResource(R.drawable.gougou1);
				editor.putBoolean("tf", false);
				checked = false;
			} else {
				cButton.setBackgroundResource(R.drawable.gougou2);
				editor.putBoolean("tf", true);
				checked = true;
			}
			editor.commit();
			break;
		//Enter main
		case R.id.turn_main:
			Intent intent = new Intent(); 
			intent.setClass(GuideActivity.this, LeoWidgetActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on every stop means returning to the guide recreates it, and onCreate rereads
		// both preferences.
		finish();
	}

}

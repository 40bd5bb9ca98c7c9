/*
 * Bottom dialog with two wheels for picking an hour from "00" to "23" and a minute from "00" to
 * "59". Each wheel stores its value in a field when a scroll ends. Tapping Done passes both fields
 * to the optional listener and dismisses. Closing by touching outside reports nothing.
 */
package com.raltedex.dc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.dc.customview.ScrollerNumberPicker;
import com.raltedex.library.dialog.SDDialogBase;
import com.hahatg.sj.R;

import java.util.ArrayList;

/**
 * 时、分选择滚轮dialog
 * 
 */
public class DataTimeWheelDialog extends SDDialogBase {
	private ScrollerNumberPicker mSnp_text1;
	private ScrollerNumberPicker mSnp_text2;
	private TextView mTv_done;

	/**
	 * Index 0 is the starting position of both wheels, so pressing Done without moving either
	 * reports "00" and "00".
	 */
	private static final int DEFAULT_POS = 0;
	private Text1Text2WheelDialogListener mText1Text2WheelDialogListener;

	ArrayList<String> mListHour = new ArrayList<String>();
	ArrayList<String> mListMinute = new ArrayList<String>();

	private String time_h;
	private String time_m;

	public void setmText1Text2WheelDialogListener(Text1Text2WheelDialogListener mText1Text2WheelDialogListener) {
		this.mText1Text2WheelDialogListener = mText1Text2WheelDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_wheel_text1_text2_dc);
		init();
	}

	private void init() {
		register();
		padding(0, 0, 0, 0);
		// Touching outside dismisses without calling the listener; only the Done button reports a
		// time.
		setCanceledOnTouchOutside(true);
		initInfo();
	}

	private void register() {
		mSnp_text1 = findViewById(R.id.snp_text1);
		mSnp_text2 = findViewById(R.id.snp_text2);
		mTv_done = findViewById(R.id.tv_done);

		mTv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is optional; with none set, Done only closes the dialog.
				if (mText1Text2WheelDialogListener != null) {
					mText1Text2WheelDialogListener.onDismiss(time_h, time_m);
				}
				dismiss();
			}
		});
	}

	private void initInfo() {

		for (int i = 0; i < 24; i++) {
			// Pads single digits so every entry has two characters, e.g. 7 becomes "07" while 15
			// stays "15"; minutes use the same rule below.
			if (i < 10) {
				mListHour.add("0" + i);
			} else {
				mListHour.add("" + i);
			}
		}

		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				mListMinute.add("0" + i);
			} else {
				mListMinute.add("" + i);
			}

		}

		// Seeds the reported values to match the wheels' default position, so Done has a value
		// even if no wheel is moved.
		time_h = mListHour.get(DEFAULT_POS);
		time_m = mListMinute.get(DEFAULT_POS);

		mSnp_text1.setData(mListHour);
		mSnp_text1.setDefault(DEFAULT_POS);
		mSnp_text2.setData(mListMinute);
		mSnp_text2.setDefault(DEFAULT_POS);

		mSnp_text1.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void selecting(int id, String text) {

			}

			// Only the final value of a scroll is stored; the intermediate values passed to
			// selecting are ignored.
			@Override
			public void endSelect(int id, String text) {
				time_h = text;
			}
		});

		mSnp_text2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void selecting(int id, String text) {

			}

			@Override
			public void endSelect(int id, String text) {
				time_m = text;
			}
		});
	}

	public interface Text1Text2WheelDialogListener {
		public void onDismiss(String hour, String minute);
	}
}

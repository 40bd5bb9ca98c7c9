/*
 * Shows one location's reservation orders as three tabs, each swapping its own fragment into one
 * content container. onCreate sets the title type and layout. init then reads the location id and
 * starting tab index from the intent, creates the three fragments with that id, and wires the
 * tabs. The tab navigator's listener maps index 0, 1 and 2 to the new-order, order-record and
 * verification fragments. initIntent must run before addFragments, which copies mLid into each
 * fragment, and addFragments must run before initTabs, whose starting-tab selection can reach the
 * listener.
 */
package com.raltedex.dc;

import android.os.Bundle;
import android.view.View;

import com.raltedex.BaseActivity;
import com.raltedex.constant.Constant;
import com.raltedex.dc.fragment.DcReservationOrderLeftFragment_dc;
import com.raltedex.dc.fragment.DcReservationOrderMiddleFragment_dc;
import com.raltedex.dc.fragment.DcReservationOrderRightFragment_dc;
import com.raltedex.library.customview.SDTabUnderline;
import com.raltedex.library.customview.SDViewBase;
import com.raltedex.library.customview.SDViewNavigatorManager;
import com.hahatg.sj.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 预约订单页面
 *
 */
public class ReservationOrderActivity_dc extends BaseActivity
{
	public static final String EXTRA_ID = "extra_id";
	public static final String EXTRA_INDEX = "extra_index";
	private String mLid;
	/**
	 * Starting tab from the intent, 0 when the extra is absent; a value outside 0 to 2 falls to
	 * the listener's default branch, which switches no fragment.
	 */
	private int mIndex;

	private DcReservationOrderLeftFragment_dc mFragReservationLeft;
	private DcReservationOrderMiddleFragment_dc mFragReservationMiddle;
	private DcReservationOrderRightFragment_dc mFragReservationRight;

	@ViewInject(R.id.tab_reservationleft)
	private SDTabUnderline mTab_reservationLeft;
	@ViewInject(R.id.tab_reservationmiddle)
	private SDTabUnderline mTab_reservationMiddle;
	@ViewInject(R.id.tab_reservationright)
	private SDTabUnderline mTab_reservationRight;

	private SDViewNavigatorManager mNavigatorManager = new SDViewNavigatorManager();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_reservation_dc);
		init();
	}

	private void init()
	{
		initTitle();
		initIntent();
		addFragments();
		initTabs();
	}

	private void initTitle()
	{
		mTitle.setMiddleTextTop("订座订单");
	}

	private void initIntent()
	{
		// May be null when the launching intent lacks the extra; it is passed to all three
		// fragments unchanged.
		mLid = getIntent().getStringExtra(EXTRA_ID);
		mIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
	}

	private void addFragments()
	{
		mFragReservationLeft = new DcReservationOrderLeftFragment_dc();
		mFragReservationLeft.setId(mLid);

		mFragReservationMiddle = new DcReservationOrderMiddleFragment_dc();
		mFragReservationMiddle.setId(mLid);

		mFragReservationRight = new DcReservationOrderRightFragment_dc();
		mFragReservationRight.setId(mLid);
	}

	private void initTabs()
	{
		mTab_reservationLeft.setTextTitle("新订单");
		mTab_reservationMiddle.setTextTitle("订单记录");
		mTab_reservationRight.setTextTitle("验证");

		// The array order fixes the index handed to onItemClick: left is 0, middle 1, right 2.
		SDViewBase[] items = { mTab_reservationLeft, mTab_reservationMiddle, mTab_reservationRight };
		mNavigatorManager.setmListener(new SDViewNavigatorManager.SDViewNavigatorManagerListener()
		{
			@Override
			public void onItemClick(View v, int index)
			{
				switch (index)
				{
				case 0:
					clickReservationLeft();
					break;
				case 1:
					clickReservationMiddle();
					break;
				case 2:
					clickReservationRight();
					break;

				default:
					break;
				}

			}

		});
		mNavigatorManager.setItems(items);
		mNavigatorManager.setSelectIndex(mIndex, null, true);
	}

	/**
	 * 点击新订单
	 */
	private void clickReservationLeft()
	{
		// The field keeps one instance for the activity's life, so each tap hands toggle the same
		// fragment rather than a new one.
		getSDFragmentManager().toggle(R.id.act_reservation_dc_fl_content, null, mFragReservationLeft);
	}

	/**
	 * 点击订单记录
	 */
	private void clickReservationMiddle()
	{
		getSDFragmentManager().toggle(R.id.act_reservation_dc_fl_content, null, mFragReservationMiddle);
	}

	/**
	 * 点击验证
	 */
	private void clickReservationRight()
	{
		getSDFragmentManager().toggle(R.id.act_reservation_dc_fl_content, null, mFragReservationRight);
	}

}

/*
 * Shows one location's takeaway orders as three tabs, each swapping its own fragment into one
 * content container. onCreate sets the title type and layout. init then reads the location id and
 * starting index from the intent, sets the title, builds the three fragments with that id and
 * wires the tabs. The navigator's listener maps index 0, 1 and 2 to the new-order, order-record
 * and urge-order fragments. initIntent has to precede addFragments, which passes mLid on, and both
 * must precede initTabs, since its final starting-tab selection can reach the listener.
 */
package com.raltedex.dc;

import android.os.Bundle;
import android.view.View;

import com.raltedex.BaseActivity;
import com.raltedex.constant.Constant;
import com.raltedex.dc.fragment.DcTakeawayOrderLeftFragment_dc;
import com.raltedex.dc.fragment.DcTakeawayOrderMiddleFragment_dc;
import com.raltedex.dc.fragment.DcTakeawayOrderRightFragment_dc;
import com.raltedex.library.customview.SDTabUnderline;
import com.raltedex.library.customview.SDViewBase;
import com.raltedex.library.customview.SDViewNavigatorManager;
import com.hahatg.sj.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 外卖订单页面
 *
 */
public class TakeawayOrderActivity_dc extends BaseActivity
{

	public static final String EXTRA_ID = "extra_id";
	public static final String EXTRA_INDEX = "extra_index";

	/**
	 * Starting tab, 0 when the extra is missing; only 0 to 2 switch a fragment in the listener.
	 */
	private int mIndex;
	private String mLid;
	private DcTakeawayOrderLeftFragment_dc mFragTakeawayLeft;
	private DcTakeawayOrderMiddleFragment_dc mFragTakeawayMiddle;
	private DcTakeawayOrderRightFragment_dc mFragTakeawayRight;
	@ViewInject(R.id.tab_takeawayleft)
	private SDTabUnderline mTab_takeawayLeft;
	@ViewInject(R.id.tab_takeawaymiddle)
	private SDTabUnderline mTab_takeawayMiddle;
	@ViewInject(R.id.tab_takeawayright)
	private SDTabUnderline mTab_takeawayRight;

	private SDViewNavigatorManager mNavigatorManager = new SDViewNavigatorManager();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_takeaway_dc);
		init();
	}
	private void init() {
		initIntent();
		initTitle();
		addFragments();
		initTabs();
	}

	private void addFragments()
	{
		mFragTakeawayLeft = new DcTakeawayOrderLeftFragment_dc();
		mFragTakeawayLeft.setId(mLid);

		mFragTakeawayMiddle = new DcTakeawayOrderMiddleFragment_dc();
		mFragTakeawayMiddle.setId(mLid);

		mFragTakeawayRight = new DcTakeawayOrderRightFragment_dc();
		mFragTakeawayRight.setId(mLid);
	}
	private void initIntent()
	{
		mIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
		// May be null if the extra is absent; each fragment receives it as is.
		mLid = getIntent().getStringExtra(EXTRA_ID);
	}
	private void initTitle() {
		mTitle.setMiddleTextTop("外卖列表");
		
	}
	private void initTabs()
	{
		mTab_takeawayLeft.setTextTitle("新订单");
		mTab_takeawayMiddle.setTextTitle("订单记录");
		mTab_takeawayRight.setTextTitle("催单");

		// Array position is the index onItemClick receives: 0 left, 1 middle, 2 right.
		SDViewBase[] items = { mTab_takeawayLeft, mTab_takeawayMiddle, mTab_takeawayRight };
		mNavigatorManager.setmListener(new SDViewNavigatorManager.SDViewNavigatorManagerListener()
		{
			@Override
			public void onItemClick(View v, int index)
			{
				switch (index)
				{
				case 0:
					clickTakeawayLeft();
					break;
				case 1:
					clickTakeawayMiddle();
					break;
				case 2:
					clickTakeawayRight();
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
	private void clickTakeawayLeft()
	{
		// Reuses the fragment built in addFragments on every tap rather than creating a new one.
		getSDFragmentManager().toggle(R.id.act_takeaway_dc_fl_content, null, mFragTakeawayLeft);
	}
	/**
	 * 点击订单记录
	 */
	private void clickTakeawayMiddle()
	{
		getSDFragmentManager().toggle(R.id.act_takeaway_dc_fl_content, null, mFragTakeawayMiddle);
	}
	/**
	 * 点击催单
	 */
	private void clickTakeawayRight()
	{
		getSDFragmentManager().toggle(R.id.act_takeaway_dc_fl_content, null, mFragTakeawayRight);
	}
}

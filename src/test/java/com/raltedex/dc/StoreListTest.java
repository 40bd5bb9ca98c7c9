/*
 * Checks the store list screen against the test server: each row's name, order badges and dc and
 * reserve sections, that a recycled row clears what it showed before, that a pull reloads after
 * the server changed, that a row without location info opens nothing, that settlement empties the
 * unsettled money once, that quitting returns to login and that back must be pressed twice to
 * leave.
 */
package com.raltedex.dc;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.hahatg.sj.R;
import com.raltedex.AppTestCase;
import com.raltedex.LoginActivity;
import com.raltedex.application.App;
import com.raltedex.dc.model.AccountInfoModel;
import com.raltedex.dc.model.Order_infoModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreListTest extends AppTestCase
{
	private DcActivity_dc mActivity;

	private void pull()
	{
		// A 300 pixel drag down on the pull-to-refresh view reloads the list.
		drag(mActivity.findViewById(R.id.ptrlv_content), 300);
	}

	/** the badge's text, or null when it is hidden */
	private static String badge(View row, int id)
	{
		View v = row.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? text(v) : null;
	}

	private static boolean shown(View row, int id)
	{
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void listShowsEachStoreAndAPullReloadsIt() throws Exception
	{
		mActivity = start(DcActivity_dc.class, null);
		assertEquals("¥123.45", text(mActivity.findViewById(R.id.tv_unbalance_money)));
		// Store 1 has both takeaway and reservation sections and badges.
		View r1 = row(mActivity, 0);
		assertEquals("好味餐厅(人民路店)", text(r1.findViewById(R.id.tv_location_name)));
		assertEquals("7", badge(r1, R.id.tv_takeaway_number));
		assertEquals("7", badge(r1, R.id.tv_reservation_number));
		assertTrue(shown(r1, R.id.ll_is_dc) && shown(r1, R.id.ll_is_reserve));
		View r2 = row(mActivity, 1);
		assertEquals("好味餐厅(五一路店)", text(r2.findViewById(R.id.tv_location_name)));
		assertEquals("1", badge(r2, R.id.tv_takeaway_number));
		// Store 2 has no reservation section, so its reservation badge is hidden.
		assertNull(badge(r2, R.id.tv_reservation_number));
		assertTrue(shown(r2, R.id.ll_is_dc) && !shown(r2, R.id.ll_is_reserve));
		View r3 = row(mActivity, 2);
		assertEquals("好味餐厅(江滨店)", text(r3.findViewById(R.id.tv_location_name)));
		assertNull(badge(r3, R.id.tv_takeaway_number));
		assertEquals("1", badge(r3, R.id.tv_reservation_number));
		assertTrue(!shown(r3, R.id.ll_is_dc) && shown(r3, R.id.ll_is_reserve));

		// The server accepts order 101 without the screen knowing, so the badge keeps its old
		// value until the pull reloads.
		server("{\"ctl\":\"dc_biz_order\",\"act\":\"accept\",\"id\":101}");
		assertEquals("7", badge(row(mActivity, 0), R.id.tv_takeaway_number));
		pull();
		assertEquals("6", badge(row(mActivity, 0), R.id.tv_takeaway_number));
	}

	@Test
	public void aRecycledRowDropsWhatItsLastStoreShowed()
	{
		mActivity = start(DcActivity_dc.class, null);
		View row = row(mActivity, 0);
		// Row 0's view is handed back as the convertView for store 3; getView must overwrite every
		// field, not only the ones store 3 has.
		list(mActivity).getAdapter().getView(2, row, list(mActivity));
		assertEquals("好味餐厅(江滨店)", text(row.findViewById(R.id.tv_location_name)));
		assertNull(badge(row, R.id.tv_takeaway_number));
		assertFalse(shown(row, R.id.ll_is_dc));
	}

	@Test
	public void aStoreWithoutItsInfoOpensNoManagement()
	{
		mActivity = start(DcActivity_dc.class, null);
		((Order_infoModel) list(mActivity).getAdapter().getItem(0)).setLocation_info(null);
		// With the first store's location info cleared, the management entry must start nothing.
		click(row(mActivity, 0).findViewById(R.id.tv_administration));
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}

	@Test
	public void settlementEmptiesTheMoneyAndASecondIsRefused()
	{
		mActivity = start(DcActivity_dc.class, null);
		click(mActivity.findViewById(R.id.tv_settlement));
		// The toast carries the server's amount unformatted, while the refreshed header shows
		// ¥0.00 after the pull.
		assertEquals("申请结算成功，结算金额123.4500元", lastToast());
		pull();
		assertEquals("¥0.00", text(mActivity.findViewById(R.id.tv_unbalance_money)));
		click(mActivity.findViewById(R.id.tv_settlement));
		assertEquals("暂无可结算金额", lastToast());
	}

	@Test
	public void quitLoginReturnsToLogin()
	{
		// A user is set first so there is one for quitting to clear.
		App.getApp().setmLocalUser(new AccountInfoModel());
		mActivity = start(DcActivity_dc.class, null);
		// The quit entry sits in the list's last adapter item, after the store rows.
		View footer = row(mActivity, list(mActivity).getAdapter().getCount() - 1);
		click(footer.findViewById(R.id.tv_quit_login));
		// The confirm dialog must be accepted before the login screen starts.
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(R.id.tv_confirm));
		startNext(mActivity, LoginActivity.class);
		assertTrue(mActivity.isFinishing());
		assertNull(App.getApp().getmLocalUser());
	}

	@Test
	public void backTwiceExits()
	{
		mActivity = start(DcActivity_dc.class, null);
		// The first back is consumed and only warns with a toast.
		assertTrue(mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出!", lastToast());
		assertFalse(mActivity.isFinishing());
		// The second press follows at once, inside whatever window the screen allows, and finishes
		// it.
		mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(mActivity.isFinishing());
	}
}

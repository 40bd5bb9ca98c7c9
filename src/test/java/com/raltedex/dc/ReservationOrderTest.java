/*
 * Drives the reservation screen that store 1's row opens, against the test server: new
 * reservations page in and leave the list when confirmed, the history follows the date picked from
 * a menu, and the verification keypad builds a code that can be consumed only once, for the store
 * picked from a menu. Each test starts the store list, taps an entry on its first row and follows
 * the started intent with startNext; the store list stays in mMain so its badge can be read after
 * a change.
 */
package com.raltedex.dc;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.AppTestCase;
import com.raltedex.dc.model.Dc_orderModel;
import com.hahatg.sj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReservationOrderTest extends AppTestCase
{
	/**
	 * Indexed by digit, so KEYS[3] is the keypad's 3 key.
	 */
	private static final int[] KEYS = { R.id.fra_tab0_btn0, R.id.fra_tab0_btn1, R.id.fra_tab0_btn2, R.id.fra_tab0_btn3, R.id.fra_tab0_btn4,
			R.id.fra_tab0_btn5, R.id.fra_tab0_btn6, R.id.fra_tab0_btn7, R.id.fra_tab0_btn8, R.id.fra_tab0_btn9 };

	private DcActivity_dc mMain;

	/** Opens the reservation screen from that entry of store 1's row on the store list. */
	private ReservationOrderActivity_dc open(int entry)
	{
		mMain = start(DcActivity_dc.class, null);
		click(row(mMain, 0).findViewById(entry));
		return startNext(mMain, ReservationOrderActivity_dc.class);
	}

	private void type(ReservationOrderActivity_dc activity, String digits)
	{
		for (char c : digits.toCharArray())
		{
			// c - '0' turns a digit character into its key index; anything but 0 to 9 falls
			// outside the array.
			click(activity.findViewById(KEYS[c - '0']));
		}
	}

	/** Verifies the typed code; true when the "是否消费？" dialog shows, which is then confirmed. */
	private boolean verifyAndConsume(ReservationOrderActivity_dc activity)
	{
		click(activity.findViewById(R.id.frag_tab0_btn_verify));
		// The latest dialog may be one from an earlier verify that has already closed, so only a
		// showing one counts as a new confirm.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!dialog.isShowing())
		{
			return false;
		}
		// The question is the first child of fl_content.
		assertEquals("是否消费？", text(((ViewGroup) dialog.findViewById(R.id.fl_content)).getChildAt(0)));
		click(dialog.findViewById(R.id.tv_confirm));
		return true;
	}

	@Test
	public void confirmingANewReservationTakesItOffTheList()
	{
		ReservationOrderActivity_dc activity = open(R.id.ll_reservation_neworder);
		// First page of five reservations.
		assertEquals("#201 #202 #203 #209 #210", column(activity, R.id.tv_id));
		pullUp(activity);
		// Pulling up at the end loaded the second page, seven rows in all.
		assertEquals(7, list(activity).getAdapter().getCount());
		click(action(row(activity, 0), "确认"));
		assertEquals("操作成功", lastToast());
		// After confirming, the list is the first page again without #201, so #211 moves in.
		assertEquals("#202 #203 #209 #210 #211", column(activity, R.id.tv_id));
		// The store list's reservation badge drops from 7 to 6.
		assertEquals("6", text(row(mMain, 0).findViewById(R.id.tv_reservation_number)));
	}

	@Test
	public void anOrderWithoutAStateShowsNoStateOrActions()
	{
		ReservationOrderActivity_dc activity = open(R.id.ll_reservation_neworder);
		((Dc_orderModel) list(activity).getAdapter().getItem(0)).setBiz_order_state(null);
		// The first item's state was cleared in place; a row built fresh from it must show an
		// empty state and hide the actions bar.
		assertEquals("", text(row(activity, 0).findViewById(R.id.tv_state_format)));
		assertEquals(View.GONE, row(activity, 0).findViewById(R.id.ll_tv).getVisibility());
	}

	@Test
	public void historyShowsTheChosenDate()
	{
		ReservationOrderActivity_dc activity = open(R.id.ll_reservation_history);
		assertEquals("2026-12-15", text(activity.findViewById(R.id.tv_time)));
		assertEquals("#201 #202 #209 #210 #211", column(activity, R.id.tv_id));
		pullUp(activity);
		// Confirming a history row does not remove it: the list afterwards is unchanged.
		click(action(row(activity, 0), "确认"));
		assertEquals("#201 #202 #209 #210 #211", column(activity, R.id.tv_id));
		pullUp(activity);
		// Six history rows in all once the second pull has run.
		assertEquals(6, list(activity).getAdapter().getCount());
		click(activity.findViewById(R.id.tv_time));
		// Menu item 2 is another date, whose total and rows replace the old ones.
		pickMenu(2);
		assertEquals("2026-12-13", text(activity.findViewById(R.id.tv_time)));
		assertEquals("2", text(activity.findViewById(R.id.tv_total_number)));
		assertEquals("#205 #206", column(activity, R.id.tv_id));
	}

	@Test
	public void aCodeTypedOnTheKeypadIsConsumedOnce()
	{
		ReservationOrderActivity_dc activity = open(R.id.ll_reservation_verification);
		assertEquals("好味餐厅(人民路店)", text(activity.findViewById(R.id.tv_store)));
		type(activity, "123456789");
		// The entry groups the digits by four, separated by spaces.
		assertEquals("1234 5678 9", text(activity.findViewById(R.id.frag_tab0_et_num)));
		click(activity.findViewById(R.id.frag_tab0_ib_delete));
		// Delete drops the last digit together with its now empty group.
		assertEquals("1234 5678", text(activity.findViewById(R.id.frag_tab0_et_num)));
		click(activity.findViewById(R.id.frag_tab0_ib_delete));
		assertEquals("1234 567", text(activity.findViewById(R.id.frag_tab0_et_num)));
		type(activity, "89012");
		// Twelve digits fill three groups.
		assertEquals("1234 5678 9012", text(activity.findViewById(R.id.frag_tab0_et_num)));

		assertTrue(verifyAndConsume(activity));
		assertEquals("消费成功", lastToast());
		// The same code a second time brings no confirm dialog, only the server's already-used
		// message.
		assertFalse(verifyAndConsume(activity));
		assertEquals("该验证码已使用", lastToast());

		click(activity.findViewById(R.id.frag_tab0_ib_delete));
		type(activity, "9");
		// Changing the last digit to 9 gives a code the server does not know.
		assertFalse(verifyAndConsume(activity));
		assertEquals("验证码不存在", lastToast());
	}

	@Test
	public void aPickedStoreVerifiesItsOwnCodes()
	{
		ReservationOrderActivity_dc activity = open(R.id.ll_reservation_verification);
		click(activity.findViewById(R.id.tv_store));
		// Menu item 2 is the third store, whose own 12-digit code is then accepted.
		pickMenu(2);
		assertEquals("好味餐厅(江滨店)", text(activity.findViewById(R.id.tv_store)));
		type(activity, "300000000001");
		assertTrue(verifyAndConsume(activity));
		assertEquals("消费成功", lastToast());
	}
}

/*
 * Drives the takeaway order screen that store 1's row opens, against the test server: new orders
 * come in pages of five, the history follows a picked date, the date menu stays shut until the
 * first answer arrives, the urge tab lists urged orders, and accepting or closing an order changes
 * it on the server and reloads the first page. serverOrder reads an order back from the server
 * behind the screen to check what was stored, while closeFirst and reason drive the close dialog,
 * whose reason list marks the picked reason and has a field for a typed one.
 */
package com.raltedex.dc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.AppTestCase;
import com.raltedex.dc.model.Dc_orderModel;
import com.hahatg.sj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TakeawayOrderTest extends AppTestCase
{
	private DcActivity_dc mMain;

	/** Opens the takeaway screen from that entry of store 1's row on the store list. */
	private TakeawayOrderActivity_dc open(int entry)
	{
		mMain = start(DcActivity_dc.class, null);
		click(row(mMain, 0).findViewById(entry));
		return startNext(mMain, TakeawayOrderActivity_dc.class);
	}

	/** Store 1's takeaway order of 2026-12-15 with that id, as the server has it now. */
	private JsonObject serverOrder(String id) throws IOException
	{
		// Asks the server for the store's order list of one day and picks the order by id; a
		// missing id fails the test.
		for (JsonElement e : server("{\"ctl\":\"dc_biz_order\",\"act\":\"order\",\"lid\":\"1\",\"date\":\"2026-12-15\"}").getAsJsonArray("dc_order"))
		{
			if (id.equals(e.getAsJsonObject().get("id").getAsString()))
			{
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError("no order " + id);
	}

	/** Opens the close dialog of the list's first order. */
	private Dialog closeFirst(TakeawayOrderActivity_dc activity)
	{
		click(action(row(activity, 0), "关闭订单"));
		return ShadowDialog.getLatestDialog();
	}

	private static String reason(Dialog dialog, int i)
	{
		ListView lv = (ListView) dialog.findViewById(R.id.lv_content);
		// Row i of the dialog's reason list, built fresh, so a picked reason shows its ✓ mark.
		return text(lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_reason));
	}

	@Test
	public void newOrdersComePageByPage()
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_neworder);
		assertEquals("#101 #102 #103 #104 #105", column(activity, R.id.tv_id));
		pullUp(activity);
		// The second page brings the last two orders.
		assertEquals("#101 #102 #103 #104 #105 #106 #107", column(activity, R.id.tv_id));
		pullUp(activity);
		// A third pull finds no more pages, says so in a toast and keeps the seven rows.
		assertEquals("未找到更多数据", lastToast());
		assertEquals(7, list(activity).getAdapter().getCount());
	}

	@Test
	public void historyShowsTheChosenDatesFirstPage()
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_history);
		assertEquals("2026-12-15", text(activity.findViewById(R.id.tv_time)));
		// All eight orders of that day fit on the first page, so pulling up adds none.
		assertEquals("8", text(activity.findViewById(R.id.tv_total_number)));
		pullUp(activity);
		assertEquals(8, list(activity).getAdapter().getCount());
		click(activity.findViewById(R.id.tv_time));
		// Menu item 1 is another day with two orders.
		pickMenu(1);
		assertEquals("2026-12-14", text(activity.findViewById(R.id.tv_time)));
		assertEquals("2", text(activity.findViewById(R.id.tv_total_number)));
		assertEquals("#109 #110", column(activity, R.id.tv_id));
	}

	@Test
	public void theDateMenuWaitsForTheFirstAnswer()
	{
		// With the server stopped before the screen starts, its first request fails.
		mServer.stop();
		TakeawayOrderActivity_dc activity = start(TakeawayOrderActivity_dc.class,
				new Intent().putExtra(TakeawayOrderActivity_dc.EXTRA_ID, "1").putExtra(TakeawayOrderActivity_dc.EXTRA_INDEX, 1));
		// Tapping the date must not open the menu while no date list has arrived.
		click(activity.findViewById(R.id.tv_time));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog is null when no dialog has been made in this test at all.
		assertTrue(dialog == null || !dialog.isShowing());
	}

	@Test
	public void anOrderWithoutAStateShowsNoStateOrActions()
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_neworder);
		((Dc_orderModel) list(activity).getAdapter().getItem(0)).setBiz_order_state(null);
		// The state was cleared in place on the first item; a row built fresh shows no state text
		// and hides its actions.
		assertEquals("", text(row(activity, 0).findViewById(R.id.tv_state_format)));
		assertEquals(View.GONE, row(activity, 0).findViewById(R.id.ll_tv).getVisibility());
	}

	@Test
	public void urgeTabListsTheUrgedOrdersAndATabClickSwitches()
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_Urge);
		// The urge tab lists only the urged orders, by order number.
		assertEquals("20261215102 20261215105 20261215108", column(activity, R.id.tv_order_sn));

		click(activity.findViewById(R.id.tab_takeawayleft));
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.act_takeaway_dc_fl_content);
		// The left tab hides the first content child, and the list in the second child starts at
		// #101.
		assertEquals(View.GONE, content.getChildAt(0).getVisibility());
		ListView lv = ((PullToRefreshListView) content.getChildAt(1).findViewById(R.id.ptrlv_content)).getRefreshableView();
		assertEquals("#101", text(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_id)));
	}

	@Test
	public void acceptingAnOrderReloadsTheFirstPageAndTheBadge() throws IOException
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_neworder);
		// Two pages are loaded before accepting, to show that the reload drops back to the first
		// page.
		pullUp(activity);
		click(action(row(activity, 0), "接单"));
		assertEquals("已接单", serverOrder("101").getAsJsonObject("biz_order_state").get("state_format").getAsString());
		// The accepted #101 is gone and five first-page rows remain, not the seven loaded before.
		assertEquals("#102 #103 #104 #105 #106", column(activity, R.id.tv_id));
		// Store 1's takeaway badge on the store list went from 7 to 6.
		assertEquals("6", text(row(mMain, 0).findViewById(R.id.tv_takeaway_number)));
	}

	@Test
	public void closingAnOrderTakesTheFirstReasonOrTheTypedOne() throws IOException
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_neworder);
		Dialog dialog = closeFirst(activity);
		// Confirming without any choice closes with the reason already picked, the first one.
		click(dialog.findViewById(R.id.tv_confirm));
		assertEquals("订单已关闭", lastToast());
		assertFalse(dialog.isShowing());
		assertEquals("假订单", serverOrder("101").get("close_reason").getAsString());
		assertEquals("#102", text(row(activity, 0).findViewById(R.id.tv_id)));

		dialog = closeFirst(activity);
		// Each new dialog marks the first reason again.
		assertEquals("✓ 假订单", reason(dialog, 0));
		EditText et = (EditText) dialog.findViewById(R.id.et_reason);
		// laid out on the host's screen, the typed-reason field and the buttons stay in view
		assertTrue(et.getHeight() > 0 && et.getGlobalVisibleRect(new Rect()));
		assertTrue(dialog.findViewById(R.id.tv_confirm).getGlobalVisibleRect(new Rect()));
		et.setText("顾客改约");
		// Typing clears the picked mark, so the typed text becomes the reason.
		assertEquals("假订单", reason(dialog, 0));
		click(dialog.findViewById(R.id.tv_confirm));
		assertEquals("顾客改约", serverOrder("102").get("close_reason").getAsString());
		assertEquals("#103", text(row(activity, 0).findViewById(R.id.tv_id)));
	}

	@Test
	public void closingNeedsAReasonAndAPickedOneBeatsTypedText() throws IOException
	{
		TakeawayOrderActivity_dc activity = open(R.id.ll_takeaway_neworder);
		Dialog dialog = closeFirst(activity);
		EditText et = (EditText) dialog.findViewById(R.id.et_reason);
		et.setText("x");
		// Typing x clears the first reason's mark, and emptying the field then leaves neither a
		// picked reason nor text.
		et.setText("");
		click(dialog.findViewById(R.id.tv_confirm));
		assertEquals("请选择或输入关闭原因", lastToast());
		assertTrue(dialog.isShowing());
		// The refusal keeps the same dialog open and opens no new one.
		assertSame(dialog, ShadowDialog.getLatestDialog());

		et.setText("顾客改约");
		ListView lv = (ListView) dialog.findViewById(R.id.lv_content);
		// Picking reason 3 clears the typed text, so the picked reason is what gets sent.
		lv.performItemClick(lv.getAdapter().getView(3, null, lv), 3, 3);
		assertEquals("", text(et));
		click(dialog.findViewById(R.id.tv_confirm));
		assertEquals("美食已售完", serverOrder("101").get("close_reason").getAsString());
	}
}

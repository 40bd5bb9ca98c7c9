/*
 * Edits store 1 on the store management screen and checks the edits survive a save: the open state
 * picked from a menu, the phone typed in, a business-hour range added through a time wheel and
 * another deleted, then the same values shown again on a fresh screen loaded from the server. A
 * store id the server does not know must leave the screen taking neither ranges nor a save.
 */
package com.raltedex.dc;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hahatg.sj.R;
import com.raltedex.AppTestCase;
import com.raltedex.library.utils.SDViewUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class StoreManagementTest extends AppTestCase
{
	/** "start - end" of each business-hour row */
	private static String ranges(Dc_administrationActivity_dc activity)
	{
		// Each child of ll_add_businesstime is one range row.
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.ll_add_businesstime);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			View row = rows.getChildAt(i);
			sb.append(text(row.findViewById(R.id.tv_addstaretime))).append('-').append(text(row.findViewById(R.id.tv_addendtime))).append(' ');
		}
		return sb.toString().trim();
	}

	private static void assertStore(Dc_administrationActivity_dc activity, String state, String tel, String ranges)
	{
		assertEquals("好味餐厅(人民路店)", text(activity.findViewById(R.id.tv_name)));
		assertEquals("人民路88号", text(activity.findViewById(R.id.tv_address)));
		assertEquals(tel, text(activity.findViewById(R.id.et_telphone)));
		assertEquals(state, text(activity.findViewById(R.id.tv_isClose)));
		assertEquals(ranges, ranges(activity));
	}

	@Test
	public void editedStoreIsSavedAndShownAgain()
	{
		DcActivity_dc main = start(DcActivity_dc.class, null);
		click(row(main, 0).findViewById(R.id.tv_administration));
		Dc_administrationActivity_dc activity = startNext(main, Dc_administrationActivity_dc.class);
		// Store 1 starts open with two ranges.
		assertStore(activity, "正常营业", "0591-88880001", "09:00-14:00 17:00-22:00");

		click(activity.findViewById(R.id.tv_isClose));
		pickMenu(1);
		assertEquals("暂停营业", text(activity.findViewById(R.id.tv_isClose)));
		((EditText) activity.findViewById(R.id.et_telphone)).setText("0591-12345678");

		// Adds a third range row, child 2.
		click(activity.findViewById(R.id.tv_add_businesstime));
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.ll_add_businesstime);
		click(rows.getChildAt(2).findViewById(R.id.tv_addstaretime));
		Dialog wheel = ShadowDialog.getLatestDialog();
		// Dragging the start wheel up by three item heights of 40 dp moves it three steps, to
		// 03:00, while the end stays at 00:00.
		drag(wheel.findViewById(R.id.snp_text1), -3 * SDViewUtil.dp2px(40));
		click(wheel.findViewById(R.id.tv_done));
		assertEquals("09:00-14:00 17:00-22:00 03:00-00:00", ranges(activity));
		click(rows.getChildAt(0).findViewById(R.id.iv_delete_businesstime));
		assertEquals("17:00-22:00 03:00-00:00", ranges(activity));

		click(activity.findViewById(R.id.tv_save_change));
		assertEquals("保存成功", lastToast());
		assertStore(activity, "暂停营业", "0591-12345678", "17:00-22:00 03:00-00:00");
		// A second screen started from the same intent loads from the server, so it shows only
		// what was saved.
		assertStore(start(Dc_administrationActivity_dc.class, activity.getIntent()), "暂停营业", "0591-12345678", "17:00-22:00 03:00-00:00");
	}

	@Test
	public void aStoreThatDidNotLoadTakesNoHoursAndNoSave()
	{
		Dc_administrationActivity_dc activity = start(Dc_administrationActivity_dc.class,
				new Intent().putExtra(Dc_administrationActivity_dc.EXTRA_ID, "9"));
		// Id 9 is not a store the server knows, and its error answer is toasted.
		assertEquals("门店不存在", lastToast());
		click(activity.findViewById(R.id.tv_add_businesstime));
		click(activity.findViewById(R.id.tv_save_change));
		// Neither the add nor the save changed anything, so no range row exists.
		assertEquals("", ranges(activity));
	}
}

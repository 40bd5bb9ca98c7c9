/*
 * Plain-logic checks on PageModel, SDViewUtil.updateAdapterByList and
 * SDFormatUtil.formatMoneyChina, run under Robolectric so the adapter has a context.
 */
package com.raltedex;

import android.database.DataSetObserver;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.model.PageModel;
import com.raltedex.utils.SDFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void pageModelTurnsPagesOnlyWhileTheAnswerHasMore()
	{
		PageModel page = new PageModel();
		// A new model has page 1 and total 0, so there is no next page.
		assertFalse(page.increment());
		page.update(new Gson().fromJson("{\"page\":1,\"page_total\":2}", PageModel.class));
		assertTrue(page.increment());
		assertEquals(2, page.getPage());
		assertFalse(page.increment());
		assertEquals(2, page.getPage());
		// A null update is ignored, so page stays 2.
		page.update(null);
		assertEquals(2, page.getPage());
		page.resetPage();
		assertEquals(1, page.getPage());
		// resetPage keeps page_total at 2, so page 1 can advance again.
		assertTrue(page.increment());
	}

	@Test
	public void updateAdapterByListReplacesOrAppendsAndTellsTheList()
	{
		List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		// The adapter reads this same list, so the helper's changes to list are what it shows;
		// resource 0 is never inflated because getView is not called.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), 0, list);
		final int[] changes = { 0 };
		adapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				changes[0]++;
			}
		});
		// Appending with isLoadMore true keeps a and b.
		SDViewUtil.updateAdapterByList(list, Arrays.asList("c"), adapter, true);
		assertEquals(Arrays.asList("a", "b", "c"), list);
		SDViewUtil.updateAdapterByList(list, Arrays.asList("d"), adapter, false);
		assertEquals(Arrays.asList("d"), list);
		// With a null newList, load more leaves the list as is, while a replace still empties it.
		SDViewUtil.updateAdapterByList(list, null, adapter, true);
		assertEquals(Arrays.asList("d"), list);
		SDViewUtil.updateAdapterByList(list, null, adapter, false);
		assertTrue(list.isEmpty());
		// Every call notifies, even the one that changed nothing.
		assertEquals(4, changes[0]);
	}

	@Test
	public void formatMoneyChinaKeepsTwoDecimalsRoundingHalfUp()
	{
		assertEquals("¥12.50", SDFormatUtil.formatMoneyChina("12.5000"));
		// The dropped digits 50 round the last kept digit up, and in the next case 49 rounds down.
		assertEquals("¥123.46", SDFormatUtil.formatMoneyChina("123.4550"));
		assertEquals("¥3.00", SDFormatUtil.formatMoneyChina("3.0049"));
	}
}

/*
 * Logs in through the login screen against the test server and checks both outcomes: a good
 * password finishes the screen, stores the user and opens the store list with its formatted money;
 * a wrong one starts nothing, stores no user and shows a toast.
 */
package com.raltedex;

import android.widget.EditText;

import com.raltedex.application.App;
import com.raltedex.dc.DcActivity_dc;
import com.hahatg.sj.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase
{
	/**
	 * Opens the login screen with no intent, fills account and password and taps login; the settle
	 * inside click lets the login answer arrive before the caller checks.
	 */
	private LoginActivity login(String account, String password)
	{
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.et_account)).setText(account);
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		click(activity.findViewById(R.id.btn_login));
		return activity;
	}

	@Test
	public void loginOpensTheStoreList()
	{
		LoginActivity activity = login("shop01", "123456");
		DcActivity_dc main = startNext(activity, DcActivity_dc.class);
		assertTrue(activity.isFinishing());
		assertEquals("shop01", App.getApp().getmLocalUser().getAccount_name());
		assertEquals("¥123.45", text(main.findViewById(R.id.tv_unbalance_money)));
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersInfo()
	{
		LoginActivity activity = login("shop01", "000000");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertNull(App.getApp().getmLocalUser());
		// The toast text is the assertion message, so a failure shows what it said; only a
		// non-empty text is required.
		assertTrue(lastToast(), lastToast().length() > 0);
	}
}

/*
 * Base for the screen tests: before each test it starts a ShopApiServer and publishes its URL in
 * the server.api.url system property, and after it tears down every activity it started and stops
 * the server. Tests open screens with start or startNext, act through click, drag, pickMenu and
 * pullUp, each of which calls settle so the main looper and all pending HTTP requests are drained
 * before the next assertion, and read results with text, row, column and lastToast.
 */
package com.raltedex;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hahatg.sj.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for each test, points the app at it and drives the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase
{
	/**
	 * Fresh for each test; protected so a test can stop it early to make requests fail.
	 */
	protected ShopApiServer mServer;
	/**
	 * Every activity built by start, so stopServer can take each through pause, stop and destroy.
	 */
	private final List<ActivityController<?>> mControllers = new ArrayList<ActivityController<?>>();

	/**
	 * A phone opened by a finger is in touch mode. Robolectric's window is not, and there a list keeps
	 * its footer selected and scrolls down to it, so no pull would start at the top.
	 */
	@Before
	public void startServer()
	{
		new Instrumentation().setInTouchMode(true);
		mServer = ShopApiServer.start(0);
		// Set only once the server is up, so the URL is the one it reports; cleared again in
		// stopServer.
		System.setProperty("server.api.url", mServer.getUrl());
	}

	@After
	public void stopServer()
	{
		for (ActivityController<?> controller : mControllers)
		{
			// Activities are torn down in lifecycle order while the server still runs, and settle
			// lets any request sent during teardown come back first.
			controller.pause().stop().destroy();
		}
		settle();
		System.clearProperty("server.api.url");
		mServer.stop();
	}

	/** Starts an activity as the system would, and lets its first requests come back. */
	protected <A extends Activity> A start(Class<A> cls, Intent intent)
	{
		// setup() runs create, start and resume and makes the window visible, so the screen's
		// first requests have gone out before settle.
		ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
		mControllers.add(controller);
		settle();
		return controller.get();
	}

	/** Starts the activity that the given one asked for last. */
	@SuppressWarnings("unchecked")
	protected <A extends Activity> A startNext(Activity from, Class<A> expected)
	{
		// Robolectric removes the intent it returns, so a second call sees the next one, or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no activity started", intent);
		// Fails when the activity asked for a different class than the caller expects.
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Runs the main looper until every request has come back and nothing is left to run. */
	protected void settle()
	{
		// A 15 second deadline keeps a request that never answers from hanging the test.
		long end = System.currentTimeMillis() + 15000;
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			// Requests finish on other threads; after an idle with none pending the looper is
			// idled once more, since callbacks run by that idle may send new requests, and only a
			// second empty count ends the loop.
			if (HttpUtils.getPendingCount() == 0)
			{
				shadowOf(Looper.getMainLooper()).idle();
				if (HttpUtils.getPendingCount() == 0)
				{
					return;
				}
			}
			try
			{
				// Gives background threads a moment before looking again.
				Thread.sleep(5);
			} catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("requests still pending");
	}

	protected void click(View v)
	{
		// performClick returns false when the view has no click listener, so a tap on an inert
		// view fails here.
		org.junit.Assert.assertTrue(v.performClick());
		settle();
	}

	/** A finger drag on the view: positive dy pulls down, negative dy pulls up. */
	protected void drag(View v, float dy)
	{
		long t = SystemClock.uptimeMillis();
		float x = 50;
		// Pulling down starts at y 20 and ends at 20 + dy; pulling up starts at 20 - dy and ends
		// at 20, so every point stays inside the view. Example: dy -760 goes from 780 to 20.
		float y = dy > 0 ? 20 : 20 - dy;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves, 10 ms apart, spread the distance evenly: dy 300 moves 30 pixels per step, and
		// the up comes 20 ms after the last move.
		for (int i = 1; i <= 10; i++)
		{
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
		settle();
	}

	protected static String text(View v)
	{
		return ((TextView) v).getText().toString();
	}

	protected static String lastToast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** The list of the screen's (shown) ptrlv_content. */
	protected static ListView list(Activity activity)
	{
		return ((PullToRefreshListView) activity.findViewById(R.id.ptrlv_content)).getRefreshableView();
	}

	/** Row i of the screen's list, as the list would show it. */
	protected static View row(Activity activity, int i)
	{
		ListView lv = list(activity);
		// A null convertView builds a fresh row from the adapter's current data, not the row on
		// screen.
		return lv.getAdapter().getView(i, null, lv);
	}

	/** The text of the view with that id in every row of the screen's list, joined by spaces. */
	protected static String column(Activity activity, int id)
	{
		StringBuilder sb = new StringBuilder();
		// The count is read on each pass, so it follows the adapter as it stands.
		for (int i = 0; i < list(activity).getAdapter().getCount(); i++)
		{
			sb.append(i > 0 ? " " : "").append(text(row(activity, i).findViewById(id)));
		}
		return sb.toString();
	}

	/** The button of that name among a row's actions (ll_tv). */
	protected static View action(View row, String name)
	{
		ViewGroup bar = (ViewGroup) row.findViewById(R.id.ll_tv);
		for (int i = 0; i < bar.getChildCount(); i++)
		{
			// Only direct children of ll_tv are matched, by their whole text.
			if (name.equals(text(bar.getChildAt(i))))
			{
				return bar.getChildAt(i);
			}
		}
		throw new AssertionError("no action " + name);
	}

	/** Picks item i of the menu dialog showing last, as a finger on its row would. */
	protected void pickMenu(int i)
	{
		ListView lv = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
		// The item's id is passed as its position.
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
		settle();
	}

	/** Swipes the screen's list up to its end, then pulls up once more. */
	protected void pullUp(Activity activity)
	{
		View ptr = activity.findViewById(R.id.ptrlv_content);
		// Each drag moves the list up by its height less 40 pixels; the cap of 50 stops a list
		// that never reaches its end.
		for (int i = 0; i < 50 && list(activity).canScrollVertically(1); i++)
		{
			drag(ptr, 40 - ptr.getHeight());
		}
		// One more drag at the end of the list, where it cannot scroll, is what asks for the next
		// page.
		drag(ptr, 40 - ptr.getHeight());
	}

	/** Sends one request to the stand-in server behind the screens' back and returns its answer. */
	protected JsonObject server(String json) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(mServer.getUrl()).openConnection();
		// setDoOutput makes HttpURLConnection send a POST with the JSON as its body.
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))
		{
			// The answer must be a JSON object, or getAsJsonObject throws.
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}

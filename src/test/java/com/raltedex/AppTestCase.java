package com.raltedex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils_2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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
	protected ShopApiServer mServer;
	private final List<ActivityController<?>> mControllers = new ArrayList<ActivityController<?>>();

	@Before
	public void startServer()
	{
		mServer = ShopApiServer.start(0);
		System.setProperty("server.api.url", mServer.getUrl());
	}

	@After
	public void stopServer()
	{
		for (ActivityController<?> controller : mControllers)
		{
			controller.pause().stop().destroy();
		}
		settle();
		System.clearProperty("server.api.url");
		mServer.stop();
	}

	/** Starts an activity as the system would, and lets its first requests come back. */
	protected <A extends Activity> A start(Class<A> cls, Intent intent)
	{
		ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
		mControllers.add(controller);
		settle();
		return controller.get();
	}

	/** Starts the activity that the given one asked for last. */
	@SuppressWarnings("unchecked")
	protected <A extends Activity> A startNext(Activity from, Class<A> expected)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no activity started", intent);
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Runs the main looper until every request has come back and nothing is left to run. */
	protected void settle()
	{
		long end = System.currentTimeMillis() + 15000;
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (HttpUtils_2.getPendingCount() == 0)
			{
				shadowOf(Looper.getMainLooper()).idle();
				if (HttpUtils_2.getPendingCount() == 0)
				{
					return;
				}
			}
			try
			{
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
		org.junit.Assert.assertTrue(v.performClick());
		settle();
	}

	/** A finger drag on the view: positive dy pulls down, negative dy pulls up. */
	protected void drag(View v, float dy)
	{
		long t = SystemClock.uptimeMillis();
		float x = 50;
		float y = dy > 0 ? 20 : 20 - dy;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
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
}

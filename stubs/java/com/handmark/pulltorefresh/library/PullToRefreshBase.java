// Small stand-in for Android-PullToRefresh's PullToRefreshBase, written for this project because the library is not
// served here in a usable form. No header/footer or loading views: a vertical drag at the list's top or end calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout
{

	public enum Mode
	{
		/**
		 * No MANUAL_REFRESH_ONLY here, which the library's Mode also has.
		 */
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View>
	{
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View>
	{
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;
	private int mTouchSlop;
	private float mDownY;
	/** true once the current drag has passed the touch slop and been decided */
	private boolean mDragDecided;

	public PullToRefreshBase(Context context)
	{
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T getRefreshableView()
	{
		return mRefreshableView;
	}

	public void setMode(Mode mode)
	{
		this.mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener)
	{
		this.mOnRefreshListener = listener;
		this.mOnRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener)
	{
		this.mOnRefreshListener2 = listener;
		this.mOnRefreshListener = null;
	}

	public void setRefreshing()
	{
		mRefreshing = true;
		callPullDown();
	}

	public void onRefreshComplete()
	{
		mRefreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return handleDrag(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		handleDrag(ev);
		return true;
	}

	/** returns true when this event started a refresh (the drag is then taken from the list) */
	private boolean handleDrag(MotionEvent ev)
	{
		switch (ev.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mDragDecided = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			// A refresh fires as soon as the drag passes the touch slop, while the library waits
			// for the pull to pass its header height and be released.
			if (!mDragDecided && Math.abs(dy) > mTouchSlop)
			{
				mDragDecided = true;
				return pull(dy > 0);
			}
			break;
		}
		return false;
	}

	private boolean pull(boolean down)
	{
		if (mRefreshing)
		{
			return false;
		}
		if (down && (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH) && isAtEdge(-1))
		{
			mRefreshing = true;
			callPullDown();
			return true;
		}
		if (!down && (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) && isAtEdge(1))
		{
			mRefreshing = true;
			// With only an OnRefreshListener set, a pull from the end calls nothing here, while
			// the library calls onRefresh for either direction.
			if (mOnRefreshListener2 != null)
			{
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
			return true;
		}
		return false;
	}

	private boolean isAtEdge(int direction)
	{
		if (mRefreshableView instanceof ViewGroup && ((ViewGroup) mRefreshableView).getChildCount() == 0)
		{
			return true;
		}
		return !mRefreshableView.canScrollVertically(direction);
	}

	private void callPullDown()
	{
		if (mOnRefreshListener != null)
		{
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null)
		{
			mOnRefreshListener2.onPullDownToRefresh(this);
		}
	}

}

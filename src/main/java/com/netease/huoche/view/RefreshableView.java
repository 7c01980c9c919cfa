package com.netease.huoche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A view that, pulled down far enough while enabled, asks its listener to refresh; the listener
 * ends the refresh with finishRefreshing().
 */
public class RefreshableView extends LinearLayout {

	public interface RefreshListener {
		void onRefresh(RefreshableView view);
	}

	private static final int PULL_DISTANCE_PX = 100;

	private RefreshListener listener;
	/**
	 * False until setRefreshEnabled(true), so a pull does nothing before then.
	 */
	private boolean refreshEnabled;
	/**
	 * Set when a refresh starts; pulls are ignored until finishRefreshing clears it.
	 */
	private boolean refreshing;
	private boolean pulled;
	private float downY;

	public RefreshableView(Context context) {
		super(context);
	}

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	/**
	 * @param id a number the caller gives; this view does not use it
	 */
	public void setRefreshListener(RefreshListener listener, int id) {
		this.listener = listener;
	}

	public void finishRefreshing() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulled = false;
			// Taking DOWN is what brings the MOVE and UP events of this gesture here.
			return true;
		case MotionEvent.ACTION_MOVE:
			// The last move decides: pulling past 100 px and back up again cancels the pull.
			pulled = event.getY() - downY > PULL_DISTANCE_PX;
			return true;
		case MotionEvent.ACTION_UP:
			if (pulled && refreshEnabled && !refreshing && listener != null) {
				refreshing = true;
				listener.onRefresh(this);
			}
			pulled = false;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}

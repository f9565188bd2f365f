/*
 * A ListView with a pull-down refresh header and an optional load-more footer. onTouchEvent tracks
 * a drag from the top of the list and moves the header through PULL_TO_REFRESH, RELEASE_TO_REFRESH
 * and REFRESHING, and changeHeaderViewByState applies each state's padding, text and spinner. The
 * owner's OnRefreshListener must end a refresh with onRefreshComplete, which hides the header.
 * After setCanLoadMore(true), loading more starts on a footer click or when scrolling stops with
 * the last row shown, and the owner ends it with onLoadMoreComplete or setHasNoMoreData.
 */
package com.renvelor.sport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvelor.sport.R;
import com.renvelor.sport.util.TimeDataOrString;

/**
 * 下拉刷新（头部 list_header），滑到底部或点击底部加载更多（底部 list_footer）的 ListView
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Header states. headState holds one of them, and after initialisation only
	 * changeHeaderViewByState assigns it.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	// 手指移动距离与头部下拉距离之比
	private static final int RATIO = 3;

	private View headView;
	private TextView tipsTextView, lastUpdatedTextView;
	private ProgressBar headProgressBar;
	/**
	 * The header is hidden by a top padding of minus this height.
	 */
	private int headContentHeight;
	private int headState = DONE;
	/**
	 * True once a drag's start point has been taken with the list at its top; cleared on up or
	 * cancel.
	 */
	private boolean isRecored = false;
	/**
	 * Y of the touch where recording began, in view pixels.
	 */
	private int startY;

	private View endRootView;
	private TextView endLoadTipsTextView;
	private ProgressBar endLoadProgressBar;
	/**
	 * Stays false until setCanLoadMore(true), and the footer views stay null until then.
	 */
	private boolean canLoadMore = false;
	private boolean isLoadingMore = false;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headView = LayoutInflater.from(context).inflate(R.layout.list_header, this, false);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		// measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height even
		// before layout.
		headView.measure(0, 0);
		headContentHeight = headView.getMeasuredHeight();
		// DONE pads the header up by its full height, so the list starts with it hidden.
		changeHeaderViewByState(DONE);
		// The header is not selectable and occupies position 0, so getFirstVisiblePosition() == 0
		// means the list is at its top.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Down and move share this code, so a drag that began lower in the list starts
			// recording once the top comes into view; startY is then the point where that
			// happened.
			if (!isRecored && getFirstVisiblePosition() == 0) {
				isRecored = true;
				startY = (int) event.getY();
			}
			// The header moves only while it is not refreshing and no load-more is running.
			if (isRecored && headState != REFRESHING && !isLoadingMore) {
				// The finger distance is divided by RATIO with integer division. With a 60 px
				// header, a 120 px drag gives offset 40, which is PULL_TO_REFRESH with padding
				// -20. A drag of 180 px or more gives offset 60 or more, which is
				// RELEASE_TO_REFRESH.
				int offset = ((int) event.getY() - startY) / RATIO;
				if (offset > 0) {
					changeHeaderViewByState(offset >= headContentHeight ? RELEASE_TO_REFRESH
							: PULL_TO_REFRESH);
					// For these two states changeHeaderViewByState sets only the text, so this
					// padding is what makes the header follow the finger; it is fully shown once
					// offset reaches its height.
					headView.setPadding(0, offset - headContentHeight, 0, 0);
				} else if (headState != DONE) {
					changeHeaderViewByState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Clearing the flag makes the next drag record a new start point.
			isRecored = false;
			// A release past the threshold refreshes only when a listener is set; without one, the
			// else branch returns to DONE. A release during REFRESHING leaves the header open
			// until onRefreshComplete.
			if (headState == RELEASE_TO_REFRESH && refreshListener != null) {
				changeHeaderViewByState(REFRESHING);
				refreshListener.onRefresh();
			} else if (headState != REFRESHING) {
				changeHeaderViewByState(DONE);
			}
			break;
		}
		// The event still reaches ListView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(event);
	}

	private void changeHeaderViewByState(int state) {
		headState = state;
		headProgressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		switch (state) {
		case RELEASE_TO_REFRESH:
			tipsTextView.setText(R.string.p2refresh_release_refresh);
			break;
		case REFRESHING:
			// REFRESHING pins the header fully shown at zero padding, where it stays until
			// onRefreshComplete.
			headView.setPadding(0, 0, 0, 0);
			tipsTextView.setText(R.string.p2refresh_doing_head_refresh);
			break;
		case PULL_TO_REFRESH:
			tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
			break;
		case DONE:
			headView.setPadding(0, -headContentHeight, 0, 0);
			tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
			break;
		}
	}

	public void onRefreshComplete() {
		// Writes the last-updated text from the current time, formatted by
		// TimeDataOrString.getStringDate2, before hiding the header.
		lastUpdatedTextView.setText(getContext().getString(R.string.p2refresh_refresh_lasttime)
				+ TimeDataOrString.getStringDate2(System.currentTimeMillis()));
		changeHeaderViewByState(DONE);
	}

	/**
	 * 打开加载更多：第一次调用时加上底部
	 */
	public void setCanLoadMore(boolean pCanLoadMore) {
		canLoadMore = pCanLoadMore;
		// The null check means the footer is inflated and added only once, however often this is
		// called.
		if (canLoadMore && endRootView == null) {
			endRootView = LayoutInflater.from(getContext()).inflate(R.layout.list_footer, this, false);
			endLoadTipsTextView = (TextView) endRootView.findViewById(R.id.load_more);
			endLoadProgressBar = (ProgressBar) endRootView.findViewById(R.id.pull_to_refresh_progress);
			endRootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					loadMore();
				}
			});
			addFooterView(endRootView);
		}
		// With canLoadMore false this only clears isLoadingMore and leaves the footer text as it
		// was. With true it also resets the footer to its click prompt and hides the spinner.
		onLoadMoreComplete();
	}

	private void loadMore() {
		// Nothing starts while a load or refresh is running, before setCanLoadMore(true), after
		// setHasNoMoreData, or with no listener. Repeated scroll stops or clicks therefore start
		// only one load at a time.
		if (canLoadMore && !isLoadingMore && headState != REFRESHING && loadMoreListener != null) {
			isLoadingMore = true;
			endLoadTipsTextView.setText(R.string.p2refresh_doing_end_refresh);
			endLoadProgressBar.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}

	public void onLoadMoreComplete() {
		isLoadingMore = false;
		if (canLoadMore) {
			endLoadTipsTextView.setText(R.string.p2refresh_end_click_load_more);
			endLoadProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 没有更多数据：底部提示，不再加载
	 */
	public void setHasNoMoreData() {
		// The footer views are used below, so setCanLoadMore(true) must have run once before this;
		// otherwise endLoadTipsTextView is null.
		canLoadMore = false;
		isLoadingMore = false;
		endLoadTipsTextView.setText(R.string.p2refresh_end_no_more);
		endLoadProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停在底部时加载更多
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	/**
	 * Required by OnScrollListener; all the scroll handling is in onScrollStateChanged.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setOnLoadListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}

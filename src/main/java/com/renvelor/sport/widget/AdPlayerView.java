/*
 * Shows a paged banner carousel with a row of dot indicators and a title. addAdView builds one
 * page per entry, installs the adapter and listener, draws the dots and starts a timer. Every five
 * seconds the timer advances currIndex and a Handler moves the pager. onPageSelected updates the
 * dots and title and stores the position back in currIndex, so swipes and timer steps stay in
 * step. Tapping a page opens a screen chosen by the entry's type, and the timer is cancelled when
 * the view leaves the window.
 */
package com.renvelor.sport.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.renvelor.sport.R;
import com.renvelor.sport.activity.EventDetailsActivity;
import com.renvelor.sport.activity.NewsDetailActivity;
import com.renvelor.sport.model.AdPlayer;
import com.renvelor.sport.util.ImageCacheManager;
import com.renvelor.sport.util.ScreenUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdPlayerView extends LinearLayout {
	private Context context;
	private LayoutInflater inflater;
	private List<AdPlayer> adPlayers;
	private ViewPager viewPager;
	private TextView txPlayerTitle;
	private String spTitle;
	private LinearLayout llDian;
	private List<View> pagerViews;
	private View view;
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;

	// 图片宽度
	private int bmpW;

	public AdPlayerView(Context context) {
		super(context);
		this.context = context;
		initview();
	}

	private void initview() {
		view = View.inflate(context, R.layout.view_ad_player, null);
		int width = ScreenUtility.getScreenWidth(getContext());
		// The host is the full screen width and 20 px taller than the 2:1 page images, so 720 px
		// wide gives 380 px high.
		addView(view, new LinearLayout.LayoutParams(width, width / 2 + 20));
		viewPager = (ViewPager) view.findViewById(R.id.home_player_viewapger);
		llDian = (LinearLayout) view.findViewById(R.id.home_player_addian);
		txPlayerTitle = (TextView) view.findViewById(R.id.home_player_title);
		pagerViews = new ArrayList<View>();
		// The context must be an Activity, or this cast throws ClassCastException.
		inflater = ((Activity) context).getLayoutInflater();
	}

	/**
	 * Draws one dot per page, the first selected at 7 dp and the rest at 5 dp, matching page 0,
	 * which addAdView selects.
	 */
	private void setdian() {
		llDian.removeAllViews();
		for (int i = 0; i < pagerViews.size(); i++) {
			ImageView imageView = new ImageView(context);
			if (i == 0) {
				setDianSize(imageView, R.drawable.shape_ad_sel, 7);
			} else {
				setDianSize(imageView, R.drawable.shape_ad_unsel, 5);
			}
			llDian.addView(imageView);
		}

	}

	/**
	 * A null list is ignored and leaves the current pages in place. An empty list throws
	 * IndexOutOfBoundsException when the first title is read. A later call replaces the pages,
	 * adapter and dots, but the timer is started only once.
	 */
	public void addAdView(List<AdPlayer> adInfos) {

		int width = ScreenUtility.getScreenWidth(context);
		if (adInfos != null) {
			this.adPlayers = adInfos;
			// Old pages are dropped so the adapter, dots and timer see only the new entries.
			pagerViews.clear();
			for (int i = 0; i < adInfos.size(); i++) {

				View view = inflater.inflate(R.layout.view_viewpager, null);
				NetworkImageView imageView = (NetworkImageView) view
						.findViewById(R.id.palyer_viewpager_iv);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						width, width / 2);

				imageView.setLayoutParams(params);

				imageView.setDefaultImageResId(R.color.all_list_xian);
				imageView.setErrorImageResId(R.color.all_list_xian);

				// Each entry's thumb is used as the full URL, with no host prefix added.
				imageView.setImageUrl(adInfos.get(i).getThumb(),
						ImageCacheManager.getInstance().getImageLoader());

				pagerViews.add(view);
			}

			viewPager.setAdapter(new MyViewPagerAdapter(pagerViews));
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
			txPlayerTitle.setText(adInfos.get(0).getTitle());

			setdian();
			startTimer();
		}
	}

	/**
	 * Hands out the prebuilt page views. instantiateItem returns the view itself as the key, which
	 * isViewFromObject compares by identity.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;// 构造方法，参数是我们的页卡，这样比较方便。
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mListViews.get(position));// 删除页卡
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) { // 这个方法用来实例化页卡
			container.addView(mListViews.get(position), 0);// 添加页卡
			// The listener captures position, so a tap reads the entry at that index in the list
			// last passed to addAdView; a null entry is ignored.
			mListViews.get(position).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {

							AdPlayer player = adPlayers.get(position);
							if (player == null) {
								return;
							}

							// Type 1 opens the event detail, type 2 opens the URL with
							// ACTION_VIEW, and any other type opens the news detail with the title
							// set by setSportTitle.
							switch (player.getSport_type()) {
							default:
								Intent intent = new Intent(context,
										NewsDetailActivity.class);
								intent.putExtra("id", player.getId());
								intent.putExtra("catid", player.getCatid());
								intent.putExtra("sportTitle", spTitle);
								context.startActivity(intent);
								break;

							case 1:
								Intent intent_event = new Intent(context,
										EventDetailsActivity.class);
								intent_event.putExtra("eventId",
										player.getSport_eventid());
								context.startActivity(intent_event);
								break;

							case 2:
								Uri uri = Uri.parse(player.getUrl());
								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(it);
								break;
							}

						}
					});

			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();// 返回页卡的数量
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * These are computed once, when the listener is built, from the values offset and bmpW
		 * hold then.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			Animation animation = new TranslateAnimation(one * currIndex, one
					* position, 0, 0);

			// Storing the position lets the next timer tick continue from the page the user swiped
			// to. For example, after a swipe to page 1 of 3, the next tick shows page 2.
			currIndex = position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);

			for (int i = 0; i < pagerViews.size(); i++) {
				if (i == position) {
					setDianSize(llDian.getChildAt(i), R.drawable.shape_ad_sel,
							7);
					txPlayerTitle.setText(adPlayers.get(position).getTitle());
				} else {
					setDianSize(llDian.getChildAt(i),
							R.drawable.shape_ad_unsel, 5);
				}
			}
		}
	}

	/**
	 * Runs on the Timer thread, so it only computes the next index and posts it; the Handler moves
	 * the pager. With 3 pages the index goes 1, 2, then from 3 wraps back to 0.
	 */
	private TimerTask task = new TimerTask() {
		public void run() {
			if (pagerViews != null) {
				currIndex = currIndex + 1;
				if (currIndex > pagerViews.size() - 1) {
					currIndex = 0;
				}

				if (handler != null) {
					handler.sendEmptyMessage(currIndex);
				}
			}

		}
	};

	private Timer timer;
	private Handler handler;

	private void startTimer() {

		if (handler == null) {
			// The no-argument Handler binds to the looper of the thread calling addAdView,
			// normally the main thread, so setCurrentItem runs where views may be changed.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					super.handleMessage(msg);
					viewPager.setCurrentItem(msg.what);

				}
			};
		}
		// The single task field can be scheduled only once, so the timer is built and scheduled on
		// the first call only: the first tick comes after 5 s, then one every 5 s. After
		// onDetachedFromWindow cancels it, the field stays set and later calls do not restart it.
		if (timer == null) {
			timer = new Timer(false);
			timer.schedule(task, 5000, 5000);
		}
	}

	/**
	 * The carousel leaves the window when its activity is destroyed (a list header that scrolls
	 * away stays attached). The timer stops there, so its thread no longer ticks or holds this view
	 * and the activity.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
		}
	}

	public void setSportTitle(String title) {
		spTitle = title;
	}

	
	/**
	 * Applies the dot drawable and a square size in dp, with 3 dp margins on the left and right,
	 * centred vertically in the dot row.
	 */
	private void setDianSize(View view, int bgId,int selSize) {
		
		view.setBackgroundResource(bgId);
		LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(
				ScreenUtility.dip2px(context, selSize), ScreenUtility.dip2px(context, selSize));
		ps.setMargins(ScreenUtility.dip2px(context, 3), 0, ScreenUtility.dip2px(context, 3), 0);
		ps.gravity = Gravity.CENTER_VERTICAL;
		view.setLayoutParams(ps);
	}
}

/*
 * Exercises HomeActivity's first screen against the backend: the top title, the event banner
 * carousel, and the news list paged three at a time with a pull-to-refresh header and a load-more
 * footer. It also covers the failure paths, with the backend stopped or replaced by a server that
 * answers an error, and the taps that open the event page, news pages or a browser. The helpers
 * reach the header and footer through the HeaderViewListAdapter that wraps HomeNewsAdapter, and
 * they feed raw touch events to the list to drive the pull gesture. The list helpers need home and
 * list, which open() or the failure tests set first.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelor.sport.activity.EventDetailsActivity;
import com.renvelor.sport.activity.HomeActivity;
import com.renvelor.sport.activity.NewsDetailActivity;
import com.renvelor.sport.adapter.HomeNewsAdapter;
import com.renvelor.sport.model.NewsList;
import com.renvelor.sport.widget.AdPlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HomeActivityTest extends BackendTestCase {

	private static final String EVENT = "2026城市春季马拉松";

	/**
	 * Kept so the carousel test can drive the activity to destroy.
	 */
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;
	private ListView list;

	private void open() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
		list = (ListView) home.findViewById(R.id.home_news_list);
		// Three rows is the backend's page size, so this waits for the first page.
		waitForRows(3);
	}

	private HeaderViewListAdapter rows() {
		return (HeaderViewListAdapter) list.getAdapter();
	}

	private HomeNewsAdapter news() {
		return (HomeNewsAdapter) rows().getWrappedAdapter();
	}

	private void waitForRows(int count) {
		waitFor(() -> news().getCount() == count);
	}

	/**
	 * Position 0 of the wrapping adapter is the header view and the last position is the footer.
	 * Asking for them again returns the same views whose texts the list updates.
	 */
	private View header() {
		return rows().getView(0, null, list);
	}

	private View footer() {
		return rows().getView(rows().getCount() - 1, null, list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Builds an event at x 100 and the given y, with the same down and event time, and hands it
	 * straight to the list's own touch handling.
	 */
	private void touch(int action, int y) {
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
	}

	@Test
	public void startShowsEventBannersAndFirstPage() {
		open();
		View screen = home.getWindow().getDecorView();
		assertEquals("成都约跑", text(screen, R.id.txt_topmenu_mid));
		assertEquals(EVENT, text(screen, R.id.home_event_title));
		assertEquals("2026城市春季马拉松报名开启", text(screen, R.id.home_player_title));
		assertEquals("马拉松新手入门指南", ((NewsList) news().getItem(0)).getTitle());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pullDownRefreshesPageOneAndAShortPullDoesNot() {
		open();
		// A second page is loaded first, so the refresh can be seen to replace the six rows with
		// page one's three rather than append to them.
		footer().performClick();
		waitForRows(6);

		touch(MotionEvent.ACTION_DOWN, 0);
		// A 30 px pull stays below the release threshold. The tip keeps its idle text, and lifting
		// the finger starts no refresh.
		touch(MotionEvent.ACTION_MOVE, 30);
		assertEquals("下拉可以刷新", text(header(), R.id.head_tipsTextView));
		touch(MotionEvent.ACTION_UP, 30);
		assertEquals("下拉可以刷新", text(header(), R.id.head_tipsTextView));

		touch(MotionEvent.ACTION_DOWN, 0);
		// A 2000 px pull passes the threshold. The tip asks to release, lifting starts the
		// refresh, and after page one returns the tip is idle again with a last-updated line.
		touch(MotionEvent.ACTION_MOVE, 2000);
		assertEquals("松开立即刷新", text(header(), R.id.head_tipsTextView));
		touch(MotionEvent.ACTION_UP, 2000);
		assertEquals("正在刷新…", text(header(), R.id.head_tipsTextView));
		waitForRows(3);
		assertEquals("下拉可以刷新", text(header(), R.id.head_tipsTextView));
		assertTrue(text(header(), R.id.head_lastUpdatedTextView).startsWith("最近更新："));
		assertEquals("马拉松新手入门指南", ((NewsList) news().getItem(0)).getTitle());
	}

	@Test
	public void loadMoreAppendsPagesUntilThereIsNoMore() {
		open();
		footer().performClick();
		// The footer switches to its loading text as soon as it is clicked, before the answer
		// arrives.
		assertEquals("正在加载…", text(footer(), R.id.load_more));
		waitForRows(6);
		assertEquals("马拉松新手入门指南", ((NewsList) news().getItem(0)).getTitle());
		// Row 3 is the first item of page two, so the rows were appended after page one's.
		assertEquals("104", ((NewsList) news().getItem(3)).getId());
		assertEquals("点击加载更多", text(footer(), R.id.load_more));

		footer().performClick();
		// The third page holds a single item and reports no more. The footer then says so, and a
		// further click leaves it unchanged.
		waitForRows(7);
		assertEquals("没有更多了", text(footer(), R.id.load_more));
		footer().performClick();
		assertEquals("没有更多了", text(footer(), R.id.load_more));
	}

	@Test
	public void networkFailureShowsTheDialogAndEndsTheListStates() {
		// Backend.stop clears the proxy properties, so the old port is read first and set back.
		// Requests then still go to that address, where nothing answers any more, and they fail at
		// the network level.
		String port = System.getProperty("http.proxyPort");
		backend.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		list = (ListView) home.findViewById(R.id.home_news_list);
		// Waits until the latest dialog carries a message view.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message_content) != null);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("网络请求失败", text(dialog, R.id.message_content));
		assertEquals("下拉可以刷新", text(header(), R.id.head_tipsTextView));
		assertEquals("点击加载更多", text(footer(), R.id.load_more));
		// After the failure, no rows were added and both the header and the footer are back in
		// their idle states.
		assertEquals(0, news().getCount());
	}

	@Test
	public void serverErrorWithoutDataShowsItsMessageAndEndsTheListStates() throws Exception {
		backend.stop();
		// A server on a free port that answers every path with error_code 1, a message and no
		// data. The proxy is pointed at it.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "{\"error_code\":1,\"message\":\"服务器维护中\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			list = (ListView) home.findViewById(R.id.home_news_list);
			// This error shows as a toast, not as the failure dialog.
			waitFor(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			footer().performClick();
			assertEquals("正在加载…", text(footer(), R.id.load_more));
			// The load-more request gets the same answer. That makes a second toast, and the
			// footer returns to its idle text instead of staying on loading.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			assertEquals("点击加载更多", text(footer(), R.id.load_more));
		} finally {
			// Stopped in finally so the server's thread never outlives the test.
			server.stop(0);
		}
	}

	@Test
	public void bannerCarouselHasAPageAndDotPerBannerAndAdvancesEveryFiveSeconds() throws Exception {
		// The threads that exist before opening are noted, so the carousel's timer can be found
		// afterwards as the only new thread named Timer…, the default name java.util.Timer gives
		// its threads.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		open();
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_player_viewapger);
		// Three banners in the answer give three pages and three dots.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) home.findViewById(R.id.home_player_addian)).getChildCount());

		// Moving to the last page shows that banner's title. From there the next tick of the timer
		// wraps back to page 0.
		pager.setCurrentItem(2);
		assertEquals("赛道路线正式公布", text(home.getWindow().getDecorView(), R.id.home_player_title));
		// the timer wraps from the last page to the first
		waitFor(() -> pager.getCurrentItem() == 0);
		assertEquals("2026城市春季马拉松报名开启",
				text(home.getWindow().getDecorView(), R.id.home_player_title));

		// closing the screen stops the carousel's timer thread
		Set<Thread> timers = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		timers.removeIf(thread -> before.contains(thread) || !thread.getName().startsWith("Timer"));
		assertEquals(1, timers.size());
		controller.pause().stop().destroy();
		Thread timer = timers.iterator().next();
		// Waits up to five seconds for the timer thread to end after the activity is destroyed.
		timer.join(5000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void bannerAndNewsTapsOpenBySportType() {
		open();
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_player_viewapger);
		// a later answer without banners keeps the pages and what they open
		((AdPlayerView) pager.getParent().getParent()).addAdView(null);
		pager.setCurrentItem(1);
		assertEquals(3, pager.getChildCount());
		Map<String, Intent> opened = new HashMap<String, Intent>();
		// Each page is tapped in turn. The started intent is keyed by its short class name, or by
		// its action when it names no component, as the browser intent does.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
			Intent intent = shadowOf(home).getNextStartedActivity();
			opened.put(intent.getComponent() == null ? intent.getAction()
					: intent.getComponent().getShortClassName(), intent);
		}
		// The three banner kinds open the event page with its id, a browser on the banner's URL,
		// and a news page that also carries the event title from the page answer.
		assertEquals("12", opened.get(".activity.EventDetailsActivity").getStringExtra("eventId"));
		assertEquals("http://www.example.com/run",
				opened.get(Intent.ACTION_VIEW).getDataString());
		Intent news = opened.get(".activity.NewsDetailActivity");
		assertEquals("103", news.getStringExtra("id"));
		assertEquals("7", news.getStringExtra("catid"));
		assertEquals(EVENT, news.getStringExtra("sportTitle"));

		// A news row opens the news page with that row's id and catid and the same event title.
		news().getView(0, null, list).findViewById(R.id.item_news).performClick();
		Intent row = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), row.getComponent().getClassName());
		assertEquals("101", row.getStringExtra("id"));
		assertEquals("6", row.getStringExtra("catid"));
		assertEquals(EVENT, row.getStringExtra("sportTitle"));
	}

	@Test
	public void applyTextOpensTheEventPage() {
		open();
		home.findViewById(R.id.home_apply).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(EventDetailsActivity.class.getName(), intent.getComponent().getClassName());
	}
}

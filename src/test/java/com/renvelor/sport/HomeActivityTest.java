package com.renvelor.sport;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.renvelor.sport.activity.HomeActivity;
import com.renvelor.sport.adapter.HomeNewsAdapter;
import com.renvelor.sport.model.NewsList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends BackendTestCase {

	private HomeActivity home;

	private HomeNewsAdapter news() {
		return (HomeNewsAdapter) ((HeaderViewListAdapter) ((android.widget.ListView) home
				.findViewById(R.id.home_news_list)).getAdapter()).getWrappedAdapter();
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsEventBannersAndFirstPage() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitFor(() -> news().getCount() > 0);
		assertEquals("成都约跑", text(R.id.txt_topmenu_mid));
		assertEquals("2026城市春季马拉松", text(R.id.home_event_title));
		assertEquals("2026城市春季马拉松报名开启", text(R.id.home_player_title));
		assertEquals(3, news().getCount());
		assertEquals("马拉松新手入门指南", ((NewsList) news().getItem(0)).getTitle());
	}
}

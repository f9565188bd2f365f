/*
 * Serializable home-page payload with getters only. It holds the event name, the carousel items,
 * one page of news items and a flag for whether another page can be fetched.
 */
package com.renvelor.sport.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：赛事名称、轮播和一页新闻
 */
public class HomeData implements Serializable {

	private String event_name;// 赛事名称
	private List<AdPlayer> hd;// 轮播
	private List<NewsList> data;// 新闻
	private boolean hasMore;// 是否还有下一页

	public String getEvent_name() {
		return event_name;
	}

	public List<AdPlayer> getHd() {
		return hd;
	}

	public List<NewsList> getData() {
		return data;
	}

	public boolean isHasMore() {
		return hasMore;
	}
}

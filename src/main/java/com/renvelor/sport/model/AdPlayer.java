/*
 * Serializable holder for one home-page carousel item. It exposes only getters and nothing in the
 * class sets its fields. sport_type decides which of the other fields applies to the item.
 */
package com.renvelor.sport.model;

import java.io.Serializable;

/**
 * 首页轮播
 */
public class AdPlayer implements Serializable {

	private String id;// 新闻ID
	private String catid;// 分类ID
	private String title;// 标题
	private String thumb;// 图片
	private String url;// 外部链接
	private int sport_type;// 1 赛事详情，2 外部链接，其他 新闻
	private String sport_eventid;// 赛事ID

	public String getId() {
		return id;
	}

	public String getCatid() {
		return catid;
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getUrl() {
		return url;
	}

	public int getSport_type() {
		return sport_type;
	}

	public String getSport_eventid() {
		return sport_eventid;
	}
}

/*
 * Serializable holder for a single news item on the home list, with getters only. HomeData.getData
 * returns a List of these.
 */
package com.renvelor.sport.model;

import java.io.Serializable;

/**
 * 首页新闻列表项
 */
public class NewsList implements Serializable {

	private String id;// 新闻ID
	private String catid;// 分类ID
	private String title;// 标题
	private String description;// 摘要
	private String catname;// 分类名称
	private String thumb;// 缩略图

	public String getId() {
		return id;
	}

	public String getCatid() {
		return catid;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getCatname() {
		return catname;
	}

	public String getThumb() {
		return thumb;
	}
}

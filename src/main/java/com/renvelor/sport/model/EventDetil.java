/*
 * Serializable holder for one event's details, exposed through getters only. Every value,
 * including time and price, is kept as a string, so any arithmetic or formatting needs parsing
 * first.
 */
package com.renvelor.sport.model;

import java.io.Serializable;

/**
 * 赛事详情
 */
public class EventDetil implements Serializable {

	private String title;// 赛事名称
	private String explain;// 介绍
	/**
	 * The value counts seconds, so multiply by 1000 before using it with Java's millisecond time
	 * APIs.
	 */
	private String sTime;// 活动时间，单位为秒
	private String contact;// 咨询电话
	private String address;// 活动地点
	private String price;// 参赛费用
	private String cover;// 封面图片

	public String getTitle() {
		return title;
	}

	public String getExplain() {
		return explain;
	}

	public String getsTime() {
		return sTime;
	}

	public String getContact() {
		return contact;
	}

	public String getAddress() {
		return address;
	}

	public String getPrice() {
		return price;
	}

	public String getCover() {
		return cover;
	}
}

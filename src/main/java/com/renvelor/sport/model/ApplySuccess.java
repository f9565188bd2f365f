/*
 * Serializable registration record with getters only, which lets it travel between screens as the
 * "applyInfo" intent extra. It nests the registered event's details as an EventDetil, and the
 * tests build it from JSON with GsonTools.
 */
package com.renvelor.sport.model;

import java.io.Serializable;

/**
 * 报名信息
 */
public class ApplySuccess implements Serializable {

	private String oid;// 订单号
	private String name;// 姓名
	private String phone;// 手机号码
	/**
	 * The gender is kept as the code string, not as display text; the result page shows 女 for "2".
	 */
	private String gender;// 性别 1男 2女
	private String idcard;// 身份证号码
	private String birthday;// 出生日期
	private String email;// 邮件地址
	private EventDetil event_content;// 报名的赛事

	public String getOid() {
		return oid;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getGender() {
		return gender;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getEmail() {
		return email;
	}

	public EventDetil getEvent_content() {
		return event_content;
	}
}

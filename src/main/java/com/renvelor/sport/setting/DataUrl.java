/*
 * Holds the server endpoint URLs as constants. Every one except the payment gateway address is
 * built by appending a query path to apiServer, so changing apiServer moves all of them together.
 */
package com.renvelor.sport.setting;

/**
 * 链接地址
 * */
public class DataUrl {
	/*
	 * 接口服务器地址
	 */
	public static final String apiServer = "http://api.sport.example/";
	/*
	 * 新闻首页轮播的新闻信息
	 */
	public static final String HOME_News = apiServer
			+ "index.php?s=/Api/Run/get_news.html&client=android";
	/*
	 * 活动详情的数据
	 */
	public static final String EventDetatil = apiServer
			+ "index.php?s=/Api/Run/activityDetail.html&client=android";
	/*
	 * 提交活动报名环节
	 */
	public static final String EventApply = apiServer
			+ "index.php?s=/Api/Run/dosign.html&client=android";
	/*
	 * 支付宝验证接口
	 */
	public static final String ALIPAY_REQUEST_TOKEN_URL = "http://wappaygw.alipay.com/service/rest.htm";
	/**
	 * Unlike the other apiServer endpoints, this payment notify address carries no client=android
	 * parameter.
	 */
	public static final String AliPayNOTIFYURL = apiServer + "index.php?s=/Api/Run/pay_notify.html";
}

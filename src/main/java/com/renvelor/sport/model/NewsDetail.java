/*
 * Serializable holder for one news article's fields, with a plain getter and setter for each. In
 * HttpRequestHelper it is filled from the "data" object of a news-detail reply and handed to
 * HttpCallBackNewsLisener.success. Every field is a String except content, which is a list of
 * strings. No value is parsed, checked or defaulted here, so numbers, flags and times stay as
 * text.
 */
package com.renvelor.sport.model;

import java.io.Serializable;
import java.util.List;

public class NewsDetail implements Serializable {

	/**
	 * Ids here and below are kept as text, so callers must parse them before any numeric
	 * comparison.
	 */
	private String id;// 主键
	private String tid;// 冗余的专题ID
	private String topic_link;// 标题链接
	/**
	 * The count is stored as a string; "12" and "012" are different values to equals().
	 */
	private String favorites;// 关注人数
	/**
	 * The push flags are strings, so a caller tests them by text comparison rather than as
	 * booleans.
	 */
	private String is_push_mobile;// 是否已推送
	private String is_push_ipad;// 是否推送iPad
	private String catid;// 分类ID
	private String typeid;// 类型ID
	private String title;// 标题
	private String baidu_title;// 百度新闻标题
	private String list_title;// 列表标题
	private String app_title;// app列表标题
	/**
	 * This time and the other time fields are unparsed strings with no format enforced in this
	 * class.
	 */
	private String show_time;// 时效时间
	private String shequ_news;// 二级标题
	private String atype;// 相连接的新闻类别
	private String topicid;// 相连接的新闻ID
	private String picsid;// 多图ID
	private String copyfrom;// 来源
	private String other_media;// 其他媒体
	private String description;// 备注
	private String reporter;// 记者
	private String cats;// 图片组ID
	private String weibo_topic;// weibo 话题
	private String updatetime;// 更新时间
	/**
	 * This is the only list field; it is null unless set, so callers should check it before
	 * iterating.
	 */
	private List<String> content;//新闻详情
	private String thumb;// 缩略图
	private String relation;// 相关文章
	private String inputtime;// 录入时间
	private String posids;// 推荐位
	private String groupids_view;// 会员可访问
	private String voteid;// 投票调用ID
	private String islink;// 转向链接
	private String url;// Url
	private String listorder;// 排序号
	private String template;// 模板
	/**
	 * Like the push flags, the comment permission is plain text, and its allowed values are not
	 * checked here.
	 */
	private String allow_comment;// 是否允许评论
	private String status;// 状态
	private String readpoint;// 阅读收费
	private String username;// 用户
	private String modelid;// 模型
	private String comefrom;//信息来源

	/**
	 * Each getter returns the stored value directly, which is null for any field never set.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTopic_link() {
		return topic_link;
	}

	public void setTopic_link(String topic_link) {
		this.topic_link = topic_link;
	}

	public String getFavorites() {
		return favorites;
	}

	public void setFavorites(String favorites) {
		this.favorites = favorites;
	}

	public String getIs_push_mobile() {
		return is_push_mobile;
	}

	public void setIs_push_mobile(String is_push_mobile) {
		this.is_push_mobile = is_push_mobile;
	}

	public String getIs_push_ipad() {
		return is_push_ipad;
	}

	public void setIs_push_ipad(String is_push_ipad) {
		this.is_push_ipad = is_push_ipad;
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBaidu_title() {
		return baidu_title;
	}

	public void setBaidu_title(String baidu_title) {
		this.baidu_title = baidu_title;
	}

	public String getList_title() {
		return list_title;
	}

	public void setList_title(String list_title) {
		this.list_title = list_title;
	}

	public String getApp_title() {
		return app_title;
	}

	public void setApp_title(String app_title) {
		this.app_title = app_title;
	}

	public String getShow_time() {
		return show_time;
	}

	public void setShow_time(String show_time) {
		this.show_time = show_time;
	}

	public String getShequ_news() {
		return shequ_news;
	}

	public void setShequ_news(String shequ_news) {
		this.shequ_news = shequ_news;
	}

	public String getAtype() {
		return atype;
	}

	public void setAtype(String atype) {
		this.atype = atype;
	}

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getPicsid() {
		return picsid;
	}

	public void setPicsid(String picsid) {
		this.picsid = picsid;
	}

	public String getCopyfrom() {
		return copyfrom;
	}

	public void setCopyfrom(String copyfrom) {
		this.copyfrom = copyfrom;
	}

	public String getOther_media() {
		return other_media;
	}

	public void setOther_media(String other_media) {
		this.other_media = other_media;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReporter() {
		return reporter;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public String getCats() {
		return cats;
	}

	public void setCats(String cats) {
		this.cats = cats;
	}

	public String getWeibo_topic() {
		return weibo_topic;
	}

	public void setWeibo_topic(String weibo_topic) {
		this.weibo_topic = weibo_topic;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	/**
	 * The stored list itself is returned, not a copy, so changes by the caller alter this object's
	 * content.
	 */
	public List<String> getContent() {
		return content;
	}

	/**
	 * The given reference is kept as is; a null argument leaves content null.
	 */
	public void setContent(List<String> content) {
		this.content = content;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getInputtime() {
		return inputtime;
	}

	public void setInputtime(String inputtime) {
		this.inputtime = inputtime;
	}

	public String getPosids() {
		return posids;
	}

	public void setPosids(String posids) {
		this.posids = posids;
	}

	public String getGroupids_view() {
		return groupids_view;
	}

	public void setGroupids_view(String groupids_view) {
		this.groupids_view = groupids_view;
	}

	public String getVoteid() {
		return voteid;
	}

	public void setVoteid(String voteid) {
		this.voteid = voteid;
	}

	public String getIslink() {
		return islink;
	}

	public void setIslink(String islink) {
		this.islink = islink;
	}

	/**
	 * The link is returned exactly as set, with no validation or encoding.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Any string, including null, is accepted without checks.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getListorder() {
		return listorder;
	}

	public void setListorder(String listorder) {
		this.listorder = listorder;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getAllow_comment() {
		return allow_comment;
	}

	public void setAllow_comment(String allow_comment) {
		this.allow_comment = allow_comment;
	}

	/**
	 * The status is kept as text, and no set of valid values is defined in this class.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReadpoint() {
		return readpoint;
	}

	public void setReadpoint(String readpoint) {
		this.readpoint = readpoint;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getModelid() {
		return modelid;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}

	public String getComefrom() {
		return comefrom;
	}

	/**
	 * Like every setter here, this overwrites the field with no side effects on the other fields.
	 */
	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}
}
